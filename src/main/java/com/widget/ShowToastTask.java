/*
 * Runnable that shows the shared toast through ToastCompat's reflected show method.
 */
package com.widget;

final class ShowToastTask implements Runnable {

	@Override
	public final void run() {
		try {
			ToastCompat.showMethod.invoke(ToastCompat.tnObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
