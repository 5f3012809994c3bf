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
	private ArrayList songs;
	private LinearLayout container;
	private ArrayList labels;
	DataService client;
	DataServiceCmomp service;
	Intent intent;
	public static MediaPlayer player;
	/**
	 * These static maps are shared by every builder and keyed "groupId_ringtoneId". This class
	 * only adds entries and never removes them.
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
		// player is static, so each new builder replaces the MediaPlayer shared by all instances.
		this.player = new MediaPlayer();

	}

	// note: call me in GUI thread
	public static void setCoverImage(int groupId, String ringtoneId,
			Bitmap coverImage) {
		// For example, groupId 3 and ringtoneId "a9" give key "3_a9". If no layout is stored under
		// the key, nothing happens.
		String key = groupId + "_" + ringtoneId;
		if (SongListBuilder.layoutsByKey.containsKey(key)) {
			LinearLayout l = (LinearLayout) SongListBuilder.layoutsByKey
					.get(key);
			l.setBackgroundDrawable(new BitmapDrawable(coverImage));
		}
	}

	// note: call me in GUI thread
	public static void setWaitingLabel(String ringtoneId) {
		// Group 0 is fixed, so only labels rendered by a builder with groupId 0 are found.
		String key = 0 + "_" + ringtoneId;
		if (SongListBuilder.viewsByKey.containsKey(key)) {
			TextView t = (TextView) SongListBuilder.viewsByKey.get(key);
			String s = (String) t.getText();
			// The label must contain "在用", or lastIndexOf gives -1 and substring throws. For
			// example, "X在用" becomes "X等在用".
			s = s.substring(0, s.lastIndexOf("在用"));
			t.setText(s + "等在用");

		}
	}

	public final void initAndLoadSongInfo(Context context, RingtoneItem item) {
		new InitTask3(this, context, item).execute("");
	}

	public final void loadSongInfo(RingtoneItem item) {
		new ProviderServiceTask(this, context, item).execute("");
	}

	// 铃声列表 创建
	public final void renderSongs(boolean leftCornerLabelIsPlayCount) {
		// When labels is not null, it must have at least as many entries as songs, because it is
		// read by the same index.
		for (int songIndex = 0; songIndex < this.songs.size(); songIndex++) {
			RingtoneItem ri = (RingtoneItem) this.songs.get(songIndex);

			String s = null;
			if (this.labels != null) {
				s = (String) this.labels.get(songIndex);
			}
			LinearLayout song = null;

			// Items without an id or name are skipped, song stays null, and nothing is added for
			// them.
			if ((ri != null) && (ri.getMusicId() != null) && (ri.getName() != null)) {
				song = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.addhorizontalscrollview, null);
				LinearLayout c = (LinearLayout) song
						.findViewById(R.id.childLinearLayout);
				// 图片
				if ((ri.getPictureUrl() == null) || (ri.getPicture() == null)) {
					// Math.random() is in [0,1), so t is an integer from 1 to 20, matching cases
					// tt1 to tt20.
					int t = (int) (Math.random() * 20 + 1);
					switch (t) {
					case 1:
						c.setBackgroundResource(R.drawable.tt1);
						break;
					case 2:
						c.setBackgroundResource(R.drawable.tt2);
						break;
					case 3:
						c.setBackgroundResource(R.drawable.tt3);
						break;
					case 4:
						c.setBackgroundResource(R.drawable.tt4);
						break;
					case 5:
						c.setBackgroundResource(R.drawable.tt5);
						break;
					case 6:
						c.setBackgroundResource(R.drawable.tt6);
						break;
					case 7:
						c.setBackgroundResource(R.drawable.tt7);
						break;
					case 8:
						c.setBackgroundResource(R.drawable.tt8);
						break;
					case 9:
						c.setBackgroundResource(R.drawable.tt9);
						break;
					case 10:
						c.setBackgroundResource(R.drawable.tt10);
						break;
					case 11:
						c.setBackgroundResource(R.drawable.tt11);
						break;
					case 12:
						c.setBackgroundResource(R.drawable.tt12);
						break;
					case 13:
						c.setBackgroundResource(R.drawable.tt13);
						break;
					case 14:
						c.setBackgroundResource(R.drawable.tt14);
						break;
					case 15:
						c.setBackgroundResource(R.drawable.tt15);
						break;
					case 16:
						c.setBackgroundResource(R.drawable.tt16);
						break;
					case 17:
						c.setBackgroundResource(R.drawable.tt17);
						break;
					case 18:
						c.setBackgroundResource(R.drawable.tt18);
						break;
					case 19:
						c.setBackgroundResource(R.drawable.tt19);
						break;
					case 20:
						c.setBackgroundResource(R.drawable.tt20);
						break;
					}
				} else {
					c.setBackgroundDrawable(new BitmapDrawable(ri.getPicture()));
				}
				// This uses the same key as setCoverImage, so a later cover replaces this
				// background. A repeated id overwrites the earlier entry.
				String key = this.groupId + "_" + ri.getMusicId();
				SongListBuilder.layoutsByKey.put(key, c);
				// add count text to layout
				TextView countView = (TextView) song.findViewById(R.id.downloadText);
				SongListBuilder.viewsByKey.put(key, countView);
				String count = "";
				// A label takes priority, then play count if requested, otherwise download count.
				if (s != null) {
					count = s + "在用";
				} else if (leftCornerLabelIsPlayCount) {
					count = "播放：" + ri.getListenNumber();
				} else {
					count = "下载：" + ri.getDownloadNumber();
				}
				countView.setText(count);
				// 歌名
				TextView ringtoneName = (TextView) song
						.findViewById(R.id.musicName);
				String s2 = ri.getName();
				// Names over 7 characters are cut to 5 plus "...", so 9 characters become 8. Names
				// of 6 or 7 characters show in full.
				if (s2.length() > 7) {
					s2 = s2.substring(0, 5) + "...";
				}
				ringtoneName.setText(s2);

				// 来源
				TextView sourceName = (TextView) song
						.findViewById(R.id.musicOwner);
				if (ri.getOwner() == null) {
					sourceName.setText("");
				} else {
					sourceName.setText(ri.getOwner());
				}

				// 设置监听
				song.setOnClickListener(new ClickConfirmListener(this, ri, s));

			}

			if (song != null) {
				container.addView(song);
			}
		}
	};
}
