/*
 * Handles the single message ChannelLoadTask sends when its background work ends, reading the
 * context and the intent that task filled in.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.woweigekuang.R;

/**
 * Hides the loading dialog shown by GalleryItemClickListener; what 1 opens the preview, what 0
 * (no listen info) shows a toast.
 */
final class ChannelLoadHandler extends Handler {

	ChannelLoadHandler(ChannelLoadTask task) {
		this.task = task;
	}

	final ChannelLoadTask task;

	@Override
	public final void handleMessage(Message msg) {
		// Dismissed before branching, so the dialog closes on both paths.
		DaogouActivity.dismissLoading();
		if (msg.what == 1) {
			task.context.startActivity(task.intent);
		} else {
			Toast.makeText(task.context, R.string.musicnotplay, Toast.LENGTH_LONG).show();
		}
		super.handleMessage(msg);
	}
}
