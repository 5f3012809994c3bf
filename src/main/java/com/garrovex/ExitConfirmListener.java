/*
 * Closes the home screen when a dialog button is pressed: clears the playing id, cancels and drops
 * the static gallery and refresh timers, stops the shared player, then finishes the activity.
 */
package com.garrovex;

import android.content.DialogInterface;
import android.os.Handler;

final class ExitConfirmListener implements DialogInterface.OnClickListener {

	ExitConfirmListener(ShouyeActivity activity) {
		this.activity = activity;
	}
	
	final ShouyeActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			// new Handler() takes the calling thread's looper; if quitting it throws, the catch
			// block runs the same teardown first and the code below then runs it again.
			new Handler().getLooper().quit();
		} catch (Exception e) {
			MyRingAdapter.playingId = "";
			if (ShouyeActivity.galleryTimer != null) {
				ShouyeActivity.galleryTimer.cancel();
				ShouyeActivity.galleryTimer = null;
			}
			if (ShouyeActivity.refreshTimer != null) {
				ShouyeActivity.refreshTimer.cancel();
				ShouyeActivity.refreshTimer = null;
			}
			// The player is stopped and set to null only while it is playing; a paused player
			// stays in place.
			if (MyRingAdapter.player != null && MyRingAdapter.player.isPlaying()) {
				MyRingAdapter.player.stop();
				MyRingAdapter.player = null;
			}
			activity.finish();
		}
		MyRingAdapter.playingId = "";
		if (ShouyeActivity.galleryTimer != null) {
			ShouyeActivity.galleryTimer.cancel();
			ShouyeActivity.galleryTimer = null;
		}
		if (ShouyeActivity.refreshTimer != null) {
			ShouyeActivity.refreshTimer.cancel();
			ShouyeActivity.refreshTimer = null;
		}
		// Each step checks for null first, so a second pass finds the timers already cleared.
		if (MyRingAdapter.player != null && MyRingAdapter.player.isPlaying()) {
			MyRingAdapter.player.stop();
			MyRingAdapter.player = null;
		}
		activity.finish();
	}

}
