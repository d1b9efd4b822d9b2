/*
 * Extends ProgressDialog with a static show that sets title, message, indeterminate mode,
 * cancelability and cancel listener, then displays the dialog and returns it so the caller can
 * dismiss it later.
 */
package com.dormedor.aam.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The loading dialog the providers show while they download.
 */
public class LIProgressDialog extends ProgressDialog {

	public LIProgressDialog(Context context) {
		super(context);
	}

	public static LIProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		LIProgressDialog dialog = new LIProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}
}
