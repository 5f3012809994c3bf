/*
 * Pauses the preview, adds the time since the last start to playedMillis, stops the progress
 * timer, clears active and swaps the pause button for the play button.
 */
package com.garrovex;

import android.view.View;

final class PausePlaybackClickListener implements View.OnClickListener {

	PausePlaybackClickListener(ShitingActivityNotification activity) {
		this.activity = activity;
	}
	
	final ShitingActivityNotification activity;

	@Override
	public final void onClick(View v) {
		activity.player.pause();
		// Example: playedMillis of 3000 with a start 2000 ms ago gives 5000.
		activity.playedMillis = (activity.playedMillis +
			       System.currentTimeMillis()) -
				activity.startMillis;
		activity.timer.cancel();
		activity.active = false;
		
		activity.pauseButton.setVisibility(View.GONE);
		activity.playButton.setVisibility(View.VISIBLE);
	}

}
