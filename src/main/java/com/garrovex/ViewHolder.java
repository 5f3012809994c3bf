/*
 * Holds the views of one ringtone row, filled by MusicListAdapter.getView.
 */
package com.garrovex;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{

	// 序号，歌曲名，演唱者，播放次数，下载次数
	TextView indexView;
	TextView nameView;
	TextView ownerView;
	TextView listenView;
	TextView downloadView;

	ImageView playIcon;
}
