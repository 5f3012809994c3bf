/*
 * Holds one row's button, ringtone id and list position. On click it puts the button into a busy
 * look, then hands all three to the adapter's confirmDelete.
 */
package com.garrovex;

import android.view.View;
import android.widget.Button;

import com.woweigekuang.R;

/**
 * 删除彩铃的按钮，先弹出确认对话框
 */
final class DeleteClickListener implements View.OnClickListener {
	/**
	 * 彩铃的仓库
	 */
	final MyRingAdapter adapter;

	Button button;

	String id;

	int position;

	public DeleteClickListener(MyRingAdapter adapter, Button button,
			String id, int position) {
		this.adapter = adapter;

		this.button = button;

		this.id = id;

		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// DeleteCancelListener restores the background and enables the button again.
		button.setBackgroundResource(R.drawable.sheweimorenchulizhong);

		// Disabling stops a second tap from opening another confirmation while this one is
		// pending.
		button.setEnabled(false);

		adapter.confirmDelete(button, id, position);
	}
}
