package com.garrovex;

import android.view.View;

import com.garrovex.api.RingtoneItem;

final class ItemClickListener2 implements View.OnClickListener {
	RingtoneItem musicBean;
	final FriendsAdapter adapter;

	public ItemClickListener2(FriendsAdapter adapter, RingtoneItem musicBean) {
		this.adapter = adapter;
		this.musicBean = musicBean;
	}

	/**
	 * Starts a row's flow: stop any recommend preview, show loading, then look up the channel
	 * description.
	 */
	public final void onClick(View v) {
		// stop the preview that is currently playing in the recommend list
		if ((RecommendAdapter.player != null) && (RecommendAdapter.player.isPlaying()))
			((View) RecommendAdapter.viewMap.get(RecommendAdapter.currentPosition)).performClick();
		// Hidden again once the player is created or the trial URL fetch fails.
		DaogouActivity.showLoading(adapter.context);
		new ShitingLaunchTask(adapter, adapter.context, musicBean).execute(new String[] { "" });
	}
}
