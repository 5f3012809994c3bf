/*
 * Leaves the listening screen by cancelling the progress timer, stopping the player if it is
 * playing, opening DaogouActivity and finishing the current activity.
 */
package com.garrovex;

import android.content.Intent;
import android.view.View;

final class ExitPlaybackClickListener implements View.OnClickListener {

	ExitPlaybackClickListener(ShitingActivityNotification activity) {
		this.activity = activity;
	}
	
	final ShitingActivityNotification activity;

	@Override
	public final void onClick(View v) {
		activity.timer.cancel();
		if (activity.player != null && activity.player.isPlaying()) {
			activity.player.stop();
		}
		Intent intent = new Intent();
		intent.setClass(activity, DaogouActivity.class);
		activity.startActivity(intent);
		// Finishing after startActivity removes the listening screen from the back stack.
		activity.finish();
	}

}
