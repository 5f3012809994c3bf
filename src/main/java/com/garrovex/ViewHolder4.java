/*
 * Holds one row's child views so they need not be looked up again. All fields are package-private
 * and are set from outside the class.
 */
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
	ImageView defaultIcon;
	TextView titleText;
	TextView ownerText;
	TextView stopDateText;
	Button playButton;
	ProgressBar progressBar;
	LinearLayout detailLayout;
	Button setDefaultButton;
	Button giftButton;
	Button deleteButton;
}
