/*
 * Builds rows of ringtone updates, one per ChannelInfo, each showing its first ringtone's name and
 * owner next to the channel title, and wires each row's tap into the preview chain. The adapter
 * holds the Intent that the handlers and PlayPreviewTask fill before ShitingActivity starts.
 * startPlay begins the longer path through MobileIdTask, MobileIdHandler, FetchAddressTask,
 * FetchAddressHandler and PlayPreviewTask.
 */
package com.garrovex;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrovex.api.DataService;
import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.ChannelInfo;
import com.garrovex.api.RingtoneItem;
import com.woweigekuang.R;

public final class HaoyougengxinAdapter extends ArrayListAdapter {
	public HaoyougengxinAdapter(Context context) {
		super(context);
		// player is static, so each new adapter replaces the MediaPlayer shared with
		// PlayPreviewTask.
		player = new MediaPlayer();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.haoyougengxinadapter, null);
		UpdateViewHolder updateViewHolder = new UpdateViewHolder();

		updateViewHolder.musicNameView = (TextView) view
				.findViewById(R.id.haoyougengxin_musicname);

		updateViewHolder.musicOwnerView = (TextView) view
				.findViewById(R.id.haoyougengxin_musicowner);

		updateViewHolder.ownerView = (TextView) view
				.findViewById(R.id.haoyougengxin_owner);

		ChannelInfo contactItem = (ChannelInfo) items.get(position);
		RingtoneItem musicBean = null;

		// A ChannelInfo with no items shows placeholder text and gets no click listener.
		if (contactItem.getItems().size() > 0)
			musicBean = (RingtoneItem) contactItem.getItems().get(0);

		if (musicBean != null) {
			updateViewHolder.musicNameView.setText(musicBean.getName());
			updateViewHolder.musicOwnerView.setText(musicBean.getOwner());
		} else {
			updateViewHolder.musicNameView.setText("歌名信息正在刷新中……");
			updateViewHolder.musicOwnerView.setText("歌手信息正在刷新中……");
		}

		updateViewHolder.ownerView.setText(contactItem.getTitle());

		// The owner flag and default text are read from HaoyougengxinActivity statics when the row
		// is bound, not when it is tapped.
		boolean isOwner = HaoyougengxinActivity.isOwner;
		String stringValue = HaoyougengxinActivity.defaultText;
		String phoneNumber = contactItem.getTitle();

		if (musicBean != null) {
			view.setOnClickListener(new UpdateItemClickListener(this, context,
					musicBean, isOwner, stringValue, phoneNumber));
		}

		return view;
	}

	public static MediaPlayer player;
	/**
	 * One Intent serves every tap, so extras from an earlier tap stay until overwritten.
	 */
	Intent intent = new Intent();
	public DataService dataManager = new DataService();
	public DataServiceCmomp mobileManager = new DataServiceCmomp();

	public final void startPlay(Context context, RingtoneItem musicBean,
			boolean isOwner, String stringValue, String phoneNumber) {
		(new MobileIdTask(this, context, musicBean, isOwner, stringValue,
				phoneNumber)).execute(new String[] { "" });
	}
}
