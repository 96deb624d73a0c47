/*
 * Builds the load-error alert from R.string.load_error; its OK button has a null listener, so
 * tapping it only dismisses the dialog.
 */
package com.ZennoTro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the pages' dialogs.
 */
final class DialogFactory {

	/** The load-error alert, dialog 0 of each page. */
	static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setMessage(R.string.load_error)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}

}
