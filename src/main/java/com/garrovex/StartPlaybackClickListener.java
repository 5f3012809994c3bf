/*
 * Starts or resumes the preview, records startMillis for the pause sum, schedules
 * PlaybackProgressTimerTask every second after one second, sets active and shows the pause button.
 */
package com.garrovex;

import android.view.View;

import java.util.Timer;

final class StartPlaybackClickListener implements View.OnClickListener {

	StartPlaybackClickListener(ShitingActivityNotification activity) {
		this.activity = activity;
	}
	
	final ShitingActivityNotification activity;

	@Override
	public final void onClick(View v) {
		activity.player.start();
		activity.startMillis = System.currentTimeMillis();
		// A fresh Timer is created because pausing cancels the previous one, and a cancelled Timer
		// cannot be reused.
		activity.timer = new Timer();
		activity.timer.schedule(new PlaybackProgressTimerTask(this), 1000, 1000);
		activity.active = true;
		
		activity.pauseButton.setVisibility(View.VISIBLE);
		activity.playButton.setVisibility(View.GONE);
	}

}
