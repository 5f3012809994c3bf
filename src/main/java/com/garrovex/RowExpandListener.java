/*
 * Toggles a row's expanded flag in MyRingAdapter.states, animates that row's button bar with
 * ExpandAnimation, and redraws the list when the animation ends. Because the listener waits for
 * its own animation to end, the adapter lays rows out again from the flags only after the view has
 * finished moving.
 */
package com.garrovex;

import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;

import com.garrovex.api.FlagHolder;
import com.garrovex.api.RingtoneItem;
import com.woweigekuang.R;

/**
 * 点击彩铃行：展开或收起该行的按钮栏
 */
final class RowExpandListener implements AdapterView.OnItemClickListener,
		Animation.AnimationListener {
	/**
	 * 获取我的彩铃的主类
	 */
	final MyCailingActivity activity;

	RowExpandListener(MyCailingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		RingtoneItem item = (RingtoneItem) activity.adapter.getItem(position);

		// Every listed musicId needs a FlagHolder in states; otherwise holder is null and the
		// toggle below throws.
		FlagHolder holder = (FlagHolder) MyRingAdapter.states.get(item
				.getMusicId());

		// The flag is flipped before the animation starts, so the redraw at the end already sees
		// the new state.
		holder.setExpanded(!holder.getExpanded());

		// The row is drawn again from the flags when the animation ends.
		View detailLayout = view.findViewById(R.id.mycailing_btn_layout);

		Animation animation = new ExpandAnimation(detailLayout);

		animation.setAnimationListener(this);

		detailLayout.startAnimation(animation);
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The redraw replaces the animated view with one drawn from the flags.
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
