/*
 * Handles the confirm button of the delete dialog. If the ringtone is the one playing, it first
 * goes through the shared play button; it then marks the ringtone as deleting, so getView disables
 * its delete button, and hands off to the adapter's deleteRingtone.
 */
package com.garrovex;

import android.content.DialogInterface;
import android.widget.Button;

import com.garrovex.api.FlagHolder;

/**
 * 删除彩铃确认对话框的listener
 * 
 * 
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	/**
	 * 彩铃的仓库
	 */
	final MyRingAdapter adapter;

	String id;

	int position;

	Button button;

	public DeleteConfirmListener(final MyRingAdapter adapter, Button button,
			String id, int position) {
		this.adapter = adapter;

		this.button = button;

		this.id = id;

		this.position = position;
	}

	@Override
	public final void onClick(final DialogInterface arg0, final int arg1) {
		arg0.dismiss();

		// If the row being deleted is the one currently playing, the shared playButton's click
		// handler is triggered before deletion starts.
		if (adapter.player != null && adapter.player.isPlaying()
				&& id.equals(adapter.playingId)) {
			adapter.playButton.performClick();
		}

		((FlagHolder) adapter.states.get(id)).setDeleting(true);

		/** 删除彩铃 */
		adapter.deleteRingtone(button, id, position);
	}
}
