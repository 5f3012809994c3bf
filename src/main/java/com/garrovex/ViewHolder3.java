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
	/**
	 * Filled fresh in every getView call and never reused between rows.
	 */
	LinearLayout layout;
	TextView indexId;
	ImageView imageId;
	ProgressBar progressBar;
	TextView titleId;
	TextView ownerId;
	TextView listenTimesId;
	TextView downloadTimesId;
	ImageView priceImageId;
	LinearLayout layout2;
	TextView priceId;
	Button buttonId1;
	Button buttonId2;
}
