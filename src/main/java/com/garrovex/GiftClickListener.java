/*
 * Handles a tap on a row's gift button by reporting action 30004. If the song has an entry in the
 * shared giftStates map, it sets that entry to state 2 and disables the button.
 */
package com.garrovex;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.garrovex.api.RingtoneItem;
import com.woweigekuang.R;

final class GiftClickListener implements View.OnClickListener {
	final RecommendAdapter adapter;

	private Context context;
	private RingtoneItem music;
	private Button button;

	public GiftClickListener(RecommendAdapter adapter, Context context,
			RingtoneItem music, Button button) {
		this.adapter = adapter;
		this.context = context;
		this.music = music;
		this.button = button;
	}

	@Override
	public final void onClick(View view) {
		// Unlike the buy listener, this passes the context stored in this listener.
		adapter.submitAction(30004, context, music, -1);
		if (RecommendAdapter.giftStates.containsKey(music.getMusicId())) {
			RecommendAdapter.giftStates.put(music.getMusicId(), 2);
			button.setBackgroundResource(R.drawable.tuijianchulizhong);
			button.setEnabled(false);
			adapter.notifyDataSetChanged();
		}
	}
}
