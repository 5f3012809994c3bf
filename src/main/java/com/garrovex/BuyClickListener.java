/*
 * Handles a tap on a row's buy button by reporting action 30001 to the adapter. If the song
 * already has an entry in the shared recommendStates map, it marks that entry as state 2 and
 * disables the button.
 */
package com.garrovex;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.garrovex.api.RingtoneItem;
import com.woweigekuang.R;

final class BuyClickListener implements View.OnClickListener {
	final RecommendAdapter adapter;

	private Context context;
	private RingtoneItem music;
	private Button button;

	public BuyClickListener(RecommendAdapter adapter, Context context,
			RingtoneItem music, Button button) {
		this.adapter = adapter;
		this.context = context;
		this.music = music;
		this.button = button;
	}

	@Override
	public final void onClick(View view) {
		// The adapter's own context is passed here, not the context stored in this listener.
		adapter.submitAction(30001, adapter.context, music, -1);
		// Songs with no key in recommendStates keep their state and an enabled button; no entry is
		// created for them.
		if (RecommendAdapter.recommendStates.containsKey(music.getMusicId())) {
			RecommendAdapter.recommendStates.put(music.getMusicId(), 2);
			button.setBackgroundResource(R.drawable.tuijianchulizhong);
			button.setEnabled(false);
			adapter.notifyDataSetChanged();
		}
	}
}
