/*
 * Slides a view in or out over 500 ms by moving its LinearLayout bottomMargin. The constructor
 * picks the direction from the current margin and makes the view visible. A margin of 0 animates
 * to minus the view's height and then hides the view, while any other margin animates back to 0.
 * For example, with height 120 and margin 0, the end is -120 and the margin is -60 halfway
 * through.
 */
package com.garrovex;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * 通过改变 bottomMargin 实现展开/收起的动画
 */
public final class ExpandAnimation extends Animation
{
	// 动画开始时该view的layoutmarginBottom属性值
	private int marginStart;

	// 动画结束时该view的layout的marginBottom属性值
	private int marginEnd;

	// 为true时动画结束后隐藏该view
	private boolean hideAfter = false;

	// 动画是否已经结束
	private boolean animationDone = false;

	private View view;

	private LinearLayout.LayoutParams layoutParams;

	public ExpandAnimation(View view)
	{
		setDuration(500);

		this.view = view;

		// The view must already carry LinearLayout.LayoutParams, or this cast fails.
		layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
		// 该值为0说明在动画结束时该view会被隐藏
		hideAfter = (layoutParams.bottomMargin == 0);
		marginStart = layoutParams.bottomMargin;
		// getHeight is 0 before the view is laid out, so the collapse distance would then be 0.
		marginEnd = (marginStart == 0 ? (0 - view.getHeight()) : 0);

		Logger.log("ExpandAnimation", "mIsVisibleAfter : " + hideAfter
				+ ", mMarginStart : " + marginStart + ", mMarginEnd : "
				+ marginEnd);

		view.setVisibility(View.VISIBLE);
	}

	protected final void applyTransformation(float interpolatedTime,
			Transformation transformation)
	{
		super.applyTransformation(interpolatedTime, transformation);
		// Frames before the end interpolate linearly from marginStart to marginEnd.
		if (interpolatedTime < 1.0f)
		{
			layoutParams.bottomMargin = marginStart
					+ (int) ((marginEnd - marginStart) * interpolatedTime);
			view.requestLayout();
		}
		else if (!animationDone)
		{
			// The final frame is applied once, guarded by animationDone, even if the animation
			// reports time 1.0 again.
			layoutParams.bottomMargin = marginEnd;
			view.requestLayout();
			if (hideAfter)
			{
				view.setVisibility(View.GONE);
			}
			animationDone = true;
		}
	}
}
