/*
 * Handles the cancel button of the delete dialog. It gives the row's delete button back its normal
 * enabled look, clears the deleting flag for that ringtone id, and redraws the list.
 */
package com.garrovex;

import android.content.DialogInterface;
import android.widget.Button;

import com.garrovex.api.FlagHolder;
import com.woweigekuang.R;

/**
 * 取消删除彩铃的listener
 */
final class DeleteCancelListener implements DialogInterface.OnClickListener {

	String id;

	Button button;

	/**
	 * 彩铃的仓库
	 */
	final MyRingAdapter adapter;

	public DeleteCancelListener(MyRingAdapter adapter, Button button,
			String id) {

		this.adapter = adapter;

		this.button = button;

		this.id = id;

	}

	@Override
	public final void onClick(final DialogInterface arg0, final int arg1) {
		button.setBackgroundResource(R.drawable.shanchubtn);

		button.setEnabled(true);

		((FlagHolder) adapter.states.get(id)).setDeleting(false);

		// The redraw is needed because getView reads the deleting flag when it decides whether to
		// disable the delete button; states must already hold an entry for id, which getView adds
		// on first draw.
		adapter.notifyDataSetChanged();

		arg0.dismiss();
	}
}
