/*
 * Click listener that opens a new TehuiDialog2 on every click, built with the stored context and
 * the fixed arguments true and 0.
 */
package com.garrovex;

import android.content.Context;
import android.view.View;

/**
 * 特惠会员按钮：弹出开通特惠会员的对话框
 */
final class ListenClickListener implements View.OnClickListener {
	/**
	 * 获取我的彩铃的主类
	 */
	final MyCailingActivity activity;

	private Context context;

	/**
	 * 按会员级别：0 级别为1（或查询失败），1 级别为2
	 */
	private int mode;

	public ListenClickListener(MyCailingActivity activity, Context context,
			int mode) {
		this.activity = activity;

		this.context = context;

		this.mode = mode;
	}

	@Override
	public final void onClick(View v) {
		new TehuiDialog2(context, true, 0).show();
	}
}
