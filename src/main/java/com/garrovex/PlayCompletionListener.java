/*
 * When a track ends, pauses the player, sets the adapter's shared paused and completed flags and
 * redraws the list so getView shows the current row as stopped.
 */
package com.garrovex;

import android.media.MediaPlayer;

final class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
	final RecommendAdapter adapter;
	public PlayCompletionListener(RecommendAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onCompletion(MediaPlayer player) {
		Logger.log("setOnCompletionListener : ", "播放完成以后……");
		player.pause();
		adapter.isPaused = true;
		adapter.isPlayCompleted = true;
		adapter.notifyDataSetChanged();
	}
}
