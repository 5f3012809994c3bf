/*
 * Starts the membership-check flow from the confirm button.
 */
package com.garrovex;

import android.view.View;

import com.woweigekuang.R;

/**
 * 查询按钮点击监听
 */
final class QueryClickListener implements View.OnClickListener {

	/**
	 * 宿主
	 */
	final ShitingActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            宿主
	 */
	QueryClickListener(ShitingActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 点击事件
	 * 
	 * @param v
	 *            View
	 */
	@Override
	public final void onClick(final View v) {
		// Disabling the button blocks repeat submits until a failure path in CoinPurchaseHandler,
		// OrderHandler or InitHandler re-enables it. InitHandler routes action 20000 to
		// MemberCheckTask.
		activity.confirmButton.setBackgroundResource(R.drawable.qurenchulizhong);
		activity.confirmButton.setEnabled(false);
		activity.submitAction(20000, -1);
	}
}
