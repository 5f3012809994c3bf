/*
 * Starts making one ringtone the default. It locks the row's FlagHolder and disables the button,
 * showing the in-progress background, before the adapter sends the request, so this button cannot
 * fire the request twice; SetDefaultHandler later clears the lock.
 */
package com.garrovex;

import android.view.View;
import android.widget.Button;

import com.garrovex.api.FlagHolder;
import com.woweigekuang.R;

/**
 * 设为默认彩铃的按钮
 */
final class SetDefaultClickListener implements View.OnClickListener {
	/**
	 * 彩铃的仓库
	 */
	final MyRingAdapter adapter;

	int position;

	Button button;

	String id;

	public SetDefaultClickListener(MyRingAdapter adapter, int position,
			Button button, String id) {
		this.adapter = adapter;

		this.position = position;

		this.button = button;

		this.id = id;
	}

	@Override
	public final void onClick(View v) {
		/** 锁定，处理中 */
		((FlagHolder) MyRingAdapter.states.get(id)).setLocked(true);

		button.setBackgroundResource(R.drawable.sheweimorenchulizhong);

		button.setEnabled(false);

		adapter.setDefaultRingtone(button, id, position);
	}
}
