/*
 * Handles a tap on the confirm button by showing its busy background, disabling it and starting
 * action 20000 on the listening activity.
 */
package com.garrovex;

import android.view.View;

import com.woweigekuang.R;

final class BuyClickListener2 implements View.OnClickListener {

	BuyClickListener2(ShitingActivityNotification activity) {
		this.activity = activity;
	}
	
	final ShitingActivityNotification activity;

	@Override
	public final void onClick(View v) {
		activity.confirmButton.setBackgroundResource(R.drawable.qurenchulizhong);
		// Disabling stops repeat taps; MobileInitResultHandler enables the button again when
		// initialisation fails.
		activity.confirmButton.setEnabled(false);
		activity.submitAction(20000, -1);
	}

}
