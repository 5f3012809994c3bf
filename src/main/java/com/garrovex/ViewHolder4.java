package com.garrovex;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 我的彩铃列表每一行的子视图
 */
final class ViewHolder4 {
	ImageView coverImage;
	TextView titleText;
	TextView subtitleText;
	TextView durationText;
	Button playButton;
	ProgressBar progressBar;
	LinearLayout detailLayout;
	Button shareButton;
	Button giftButton;
	Button buyButton;
}
