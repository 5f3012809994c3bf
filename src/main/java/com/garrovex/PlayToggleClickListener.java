/*
 * Handles the play button of one ringtone row and, as the player's prepared listener, starts
 * playback once buffering completes. All rows share the static MyRingAdapter.player and playingId,
 * so only one preview plays at a time; the adapter's isPreparing, isPaused and isLoading flags
 * decide how rows are redrawn. A click on the row already in playingId toggles pause; a click on
 * any other row releases the old player and prepares a new one asynchronously.
 */
package com.garrovex;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.garrovex.api.RingtoneItem;

/**
 * 试听按钮：同一首彩铃暂停/继续播放，另一首彩铃停止原来的后缓冲播放
 */
final class PlayToggleClickListener implements View.OnClickListener,
		MediaPlayer.OnPreparedListener {
	/**
	 * 彩铃的仓库
	 */
	final MyRingAdapter adapter;

	private Context context;

	private RingtoneItem ring;

	private Button button;

	private ProgressBar progressBar;

	public PlayToggleClickListener(MyRingAdapter adapter, Context context,
			RingtoneItem ring, Button button, ProgressBar progressBar) {
		this.adapter = adapter;

		this.context = context;

		this.ring = ring;

		this.button = button;

		this.progressBar = progressBar;
	}

	@Override
	public final void onClick(View v) {
		// Other screens stop this preview by clicking the static playButton.
		MyRingAdapter.playButton = button;

		// The player must exist as well, so after a failed setup, which resets playingId to empty,
		// the next click takes the new-track path.
		if (ring.getMusicId().equals(MyRingAdapter.playingId)
				&& MyRingAdapter.player != null) {
			/** 正在播放就暂停，暂停了就继续播放；准备中不处理 */
			if (MyRingAdapter.player.isPlaying()) {
				MyRingAdapter.player.pause();

				adapter.isPaused = true;
			} else if (!adapter.isPreparing) {
				MyRingAdapter.player.start();

				adapter.isPaused = false;
			}
		} else {
			/** 结束原来的播放 */
			if (MyRingAdapter.player != null) {
				// release frees the old player's native resources; the field is overwritten with a
				// new instance below.
				MyRingAdapter.player.release();
			}

			// playingId is set before preparing, so a second click on the same row during
			// buffering reaches the toggle branch instead of restarting the download.
			MyRingAdapter.playingId = ring.getMusicId();

			adapter.isPreparing = true;

			adapter.isPaused = false;

			adapter.isLoading = true;

			try {
				MyRingAdapter.player = new MediaPlayer();

				MyRingAdapter.player.setDataSource(context,
						Uri.parse(ring.getListenAddress()));

				MyRingAdapter.player
						.setOnBufferingUpdateListener(new BufferingListener(
								adapter, ring, progressBar, button));

				// Registering this listener means onPrepared runs once prepareAsync completes.
				MyRingAdapter.player.setOnPreparedListener(this);

				MyRingAdapter.player.prepareAsync();
			} catch (Exception exception) {
				exception.printStackTrace();

				// Clearing playingId and isPreparing returns the row to its idle state; isLoading
				// is left as set above.
				MyRingAdapter.playingId = "";

				adapter.isPreparing = false;
			}
		}

		// Redraws on every click so rows reflect the flags that were just changed.
		adapter.notifyDataSetChanged();
	}

	/**
	 * 缓冲完成后开始播放
	 */
	@Override
	public final void onPrepared(MediaPlayer player) {
		adapter.isPreparing = false;

		adapter.isLoading = false;

		player.start();

		adapter.notifyDataSetChanged();
	}
}
