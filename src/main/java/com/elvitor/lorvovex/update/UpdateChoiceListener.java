/*
 * Receives the update-info dialog's answer, true for confirm, together with the dialog's position.
 */
package com.elvitor.lorvovex.update;

public interface UpdateChoiceListener {
	public abstract void onResult(boolean isOk, int position);
}
