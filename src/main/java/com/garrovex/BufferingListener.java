/*
 * Reacts to MediaPlayer buffering progress for one ringtone row. It swaps that row's loading view
 * and play-ready view and sets the adapter's isLoading flag, which getView reads on the next
 * redraw.
 */
package com.garrovex;

import android.media.MediaPlayer;
import android.view.View;

import com.garrovex.api.RingtoneItem;

final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {

	/**
	 * 显示缓冲进度的加载中心对象
	 */
	private View loadingView;

	/**
	 * 显示有可以播放的入口对象
	 */
	private View readyView;

	/**
	 * 彩铃的对象信息
	 */
	private RingtoneItem ring;

	/**
	 * 彩铃的仓库
	 */
	final MyRingAdapter adapter;

	public BufferingListener(final MyRingAdapter adapter, RingtoneItem ring,
			final View loadingView, final View readyView) {
		this.adapter = adapter;

		this.ring = ring;

		this.loadingView = loadingView;

		this.readyView = readyView;
	}

	@Override
	public final void onBufferingUpdate(final MediaPlayer player,
			final int percent) {
		// Updates run only while the adapter's shared player exists and this listener's ring is
		// the one playing; the music id is trimmed before it is compared to playingId.
		if (adapter.player != null
				&& adapter.playingId.equals(ring.getMusicId().trim())) {
			int duration = adapter.player.getDuration();

			// Buffered end in milliseconds: with duration 30000 and percent 40, maxProgress is
			// 12000.
			int maxProgress = (int) (percent * 0.01 * duration);

			// Loading is shown when playback is within 2 seconds of the buffered end, unless
			// buffering is complete; for example, position 10500 gives 12500 > 12000, so loading
			// shows.
			if (adapter.player.getCurrentPosition() + 2000 > maxProgress
					&& percent != 100) {
				loadingView.setVisibility(View.VISIBLE);

				readyView.setVisibility(View.GONE);

				adapter.isLoading = true;
			} else {
				adapter.isLoading = false;

				loadingView.setVisibility(View.GONE);

				readyView.setVisibility(View.VISIBLE);
			}

			adapter.notifyDataSetChanged();
		}
	}
}
