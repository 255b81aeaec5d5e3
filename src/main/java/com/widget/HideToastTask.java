/*
 * Runnable that hides the shared toast through ToastCompat's reflected hide method.
 */
package com.widget;

final class HideToastTask implements Runnable {

	@Override
	public final void run() {
		try {
			ToastCompat.hideMethod.invoke(ToastCompat.tnObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
