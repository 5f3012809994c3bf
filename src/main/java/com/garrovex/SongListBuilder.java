/*
 * Builds one row of ringtone tiles in a LinearLayout container. Each valid RingtoneItem gets one
 * inflated view with a cover, a count label, a shortened name and an owner. Each tile's cover
 * layout and count TextView are registered in two static maps under groupId + "_" + musicId, so
 * the static setCoverImage and setWaitingLabel can update tiles later from any builder. Taps go to
 * ClickConfirmListener, and the two load methods start InitTask3 or ProviderServiceTask for a
 * single item.
 */
package com.garrovex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovex.api.DataService;
import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;
import com.woweigekuang.R;

import java.util.ArrayList;
import java.util.HashMap;

// 铃声集合 水平滚动铃声列表
public final class SongListBuilder {
	Context context;
	private int groupId;
	/**
	 * Holds RingtoneItem entries; renderSongs skips null or incomplete ones.
	 */
	private ArrayList songs;
	private LinearLayout container;
	/**
	 * Optional; when non-null it is read at the same index as songs, so it needs at least as many
	 * entries.
	 */
	private ArrayList labels;
	DataService client;
	DataServiceCmomp service;
	Intent intent;
	/**
	 * Static and so shared by every builder; each new builder replaces it with a fresh
	 * MediaPlayer.
	 */
	public static MediaPlayer player;
	/**
	 * Keys look like "3_abc" for group 3 and music id abc. A later tile with the same key replaces
	 * the earlier entry, and nothing here removes entries.
	 */
	public static HashMap layoutsByKey = new HashMap();
	public static HashMap viewsByKey = new HashMap();
	Handler handler = new ShouyeInitHandler(this);

	public SongListBuilder(Context context, int groupId, ArrayList songs,
			LinearLayout container, ArrayList labels) {
		this.context = context;
		this.groupId = groupId;
		this.songs = songs;
		this.container = container;
		this.labels = labels;
		this.client = new DataService();
		this.intent = new Intent();
		this.service = new DataServiceCmomp();
		this.player = new MediaPlayer();

	}

	// note: call me in GUI thread
	public static void setCoverImage(int groupId, String ringtoneId,
			Bitmap coverImage) {
		String key = groupId + "_" + ringtoneId;
		// Does nothing if no tile with that key has been rendered yet.
		if (SongListBuilder.layoutsByKey.containsKey(key)) {
			LinearLayout layout = (LinearLayout) SongListBuilder.layoutsByKey
					.get(key);
			layout.setBackgroundDrawable(new BitmapDrawable(coverImage));
		}
	}

	// note: call me in GUI thread
	public static void setWaitingLabel(String ringtoneId) {
		// Only tiles built with groupId 0 are looked up here.
		String key = 0 + "_" + ringtoneId;
		if (SongListBuilder.viewsByKey.containsKey(key)) {
			TextView labelView = (TextView) SongListBuilder.viewsByKey.get(key);
			String text = (String) labelView.getText();
			// Keeps the text before the last "在用" and appends "等在用", so a label "A在用" becomes
			// "A等在用".
			text = text.substring(0, text.lastIndexOf("在用"));
			labelView.setText(text + "等在用");

		}
	}

	public final void initAndLoadSongInfo(Context context, RingtoneItem item) {
		// Uses the context passed in here, whereas loadSongInfo uses the context stored at
		// construction.
		new InitTask3(this, context, item).execute("");
	}

	public final void loadSongInfo(RingtoneItem item) {
		new ProviderServiceTask(this, context, item).execute("");
	}

	// 铃声列表 创建
	public final void renderSongs(boolean leftCornerLabelIsPlayCount) {
		for (int songIndex = 0; songIndex < this.songs.size(); songIndex++) {
			RingtoneItem item = (RingtoneItem) this.songs.get(songIndex);

			String label = null;
			if (this.labels != null) {
				// A null label for an index falls through to the play or download count below.
				label = (String) this.labels.get(songIndex);
			}
			LinearLayout song = null;

			// An item missing a music id or name produces no tile, so the container can end up
			// with fewer views than songs.
			if ((item != null) && (item.getMusicId() != null) && (item.getName() != null)) {
				song = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.addhorizontalscrollview, null);
				LinearLayout coverLayout = (LinearLayout) song
						.findViewById(R.id.childLinearLayout);
				// 图片
				if ((item.getPictureUrl() == null) || (item.getPicture() == null)) {
					// Math.random() is in [0,1), so coverIndex is an integer from 1 to 20, matching
					// cases tt1 to tt20.
					int coverIndex = (int) (Math.random() * 20 + 1);
					switch (coverIndex) {
					case 1:
						coverLayout.setBackgroundResource(R.drawable.tt1);
						break;
					case 2:
						coverLayout.setBackgroundResource(R.drawable.tt2);
						break;
					case 3:
						coverLayout.setBackgroundResource(R.drawable.tt3);
						break;
					case 4:
						coverLayout.setBackgroundResource(R.drawable.tt4);
						break;
					case 5:
						coverLayout.setBackgroundResource(R.drawable.tt5);
						break;
					case 6:
						coverLayout.setBackgroundResource(R.drawable.tt6);
						break;
					case 7:
						coverLayout.setBackgroundResource(R.drawable.tt7);
						break;
					case 8:
						coverLayout.setBackgroundResource(R.drawable.tt8);
						break;
					case 9:
						coverLayout.setBackgroundResource(R.drawable.tt9);
						break;
					case 10:
						coverLayout.setBackgroundResource(R.drawable.tt10);
						break;
					case 11:
						coverLayout.setBackgroundResource(R.drawable.tt11);
						break;
					case 12:
						coverLayout.setBackgroundResource(R.drawable.tt12);
						break;
					case 13:
						coverLayout.setBackgroundResource(R.drawable.tt13);
						break;
					case 14:
						coverLayout.setBackgroundResource(R.drawable.tt14);
						break;
					case 15:
						coverLayout.setBackgroundResource(R.drawable.tt15);
						break;
					case 16:
						coverLayout.setBackgroundResource(R.drawable.tt16);
						break;
					case 17:
						coverLayout.setBackgroundResource(R.drawable.tt17);
						break;
					case 18:
						coverLayout.setBackgroundResource(R.drawable.tt18);
						break;
					case 19:
						coverLayout.setBackgroundResource(R.drawable.tt19);
						break;
					case 20:
						coverLayout.setBackgroundResource(R.drawable.tt20);
						break;
					}
				} else {
					coverLayout.setBackgroundDrawable(new BitmapDrawable(item.getPicture()));
				}
				// This key is what lets setCoverImage swap in a downloaded bitmap once it arrives.
				String key = this.groupId + "_" + item.getMusicId();
				SongListBuilder.layoutsByKey.put(key, coverLayout);
				// add count text to layout
				TextView countView = (TextView) song.findViewById(R.id.downloadText);
				SongListBuilder.viewsByKey.put(key, countView);
				String count = "";
				// An explicit label wins over the flag, so label "A" gives "A在用". Without a label,
				// the flag chooses between play count and download count.
				if (label != null) {
					count = label + "在用";
				} else if (leftCornerLabelIsPlayCount) {
					count = "播放：" + item.getListenNumber();
				} else {
					count = "下载：" + item.getDownloadNumber();
				}
				countView.setText(count);
				// 歌名
				TextView ringtoneName = (TextView) song
						.findViewById(R.id.musicName);
				String displayName = item.getName();
				// Names longer than 7 characters are cut to 5 characters plus "...", so a
				// 10-character name shows as 8 characters, while a 7-character name is kept whole.
				if (displayName.length() > 7) {
					displayName = displayName.substring(0, 5) + "...";
				}
				ringtoneName.setText(displayName);

				// 来源
				TextView sourceName = (TextView) song
						.findViewById(R.id.musicOwner);
				if (item.getOwner() == null) {
					sourceName.setText("");
				} else {
					sourceName.setText(item.getOwner());
				}

				// 设置监听
				song.setOnClickListener(new ClickConfirmListener(this, item, label));

			}

			if (song != null) {
				// Tiles are appended and nothing is cleared first, so calling renderSongs twice on
				// the same container adds the tiles again.
				container.addView(song);
			}
		}
	};
}
