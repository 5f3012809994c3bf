/*
 * Runs after MediaCreateTask has built the player: it closes the loading dialog and opens the
 * activity held in the builder's intent.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

/**
 * Hides the loading dialog and starts the builder's intent (ShitingActivity).
 */
final class MediaCreateHandler extends Handler {

	MediaCreateHandler(MediaCreateTask task) {
		this.task = task;
	}

	final MediaCreateTask task;

	@Override
	public final void handleMessage(Message msg) {
		DaogouActivity.dismissLoading();
		// The intent's target class and extras must already be set on the builder before the task
		// runs.
		task.builder.context.startActivity(task.builder.intent);
		super.handleMessage(msg);
	}
}
