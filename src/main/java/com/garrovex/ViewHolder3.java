/*
 * Holds the views that getView looks up in a newly inflated row, so it can fill them and hand them
 * to the row's click listeners.
 */
package com.garrovex;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表每一行的子视图
 */
final class ViewHolder3 {
	LinearLayout layout;
	TextView indexView;
	ImageView playIcon;
	ProgressBar progressBar;
	TextView titleView;
	TextView ownerView;
	TextView listenView;
	TextView downloadView;
	ImageView priceImage;
	LinearLayout buttonLayout;
	TextView priceView;
	Button giftButton;
	Button buyButton;
}
