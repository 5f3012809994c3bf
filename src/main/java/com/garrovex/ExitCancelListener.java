/*
 * Dismisses a dialog shown by ShouyeActivity by cancelling it and leaves the activity running; the
 * activity reference is stored but never read.
 */
package com.garrovex;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {

	ExitCancelListener(ShouyeActivity activity) {
		this.activity = activity;
	}
	
	final ShouyeActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
