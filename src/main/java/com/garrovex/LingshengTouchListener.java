/*
 * Gives the recommend button a pressed and released look. On release it loads the next page into
 * the recommend list, unless the activity's allLoaded flag is set.
 */
package com.garrovex;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.woweigekuang.R;

final class LingshengTouchListener implements View.OnTouchListener {
	final FriendsLingshengActivity activity;

	LingshengTouchListener(FriendsLingshengActivity activity) {
		this.activity = activity;

	}

	/**
	 * Other actions than ACTION_DOWN and ACTION_UP change nothing.
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.recommendImage.setBackgroundResource(R.drawable.huan2);
			activity.recommendText.setTextColor(Color.YELLOW);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.recommendImage.setBackgroundResource(R.drawable.huan);
			activity.recommendText.setTextColor(Color.WHITE);
			// The page fetch happens on release only, so a press that never gets an ACTION_UP
			// keeps the highlighted look and loads nothing.
			if (!activity.allLoaded) {
				DaogouActivity.showLoading(activity);
				// Preview playback is reset and the list emptied before LoadMoreTask starts on
				// pageIndex.
				RecommendAdapter.resetPlayer();
				activity.recommendList.setAdapter(null);
				new LoadMoreTask(activity, activity, activity.pageIndex).execute(new String[] { "" });
			} else {
				Toast.makeText(activity, "已经加载完成", Toast.LENGTH_SHORT).show();
			}
		}
		// Returning true consumes every touch event, so the view's own click handling does not
		// run.
		return true;
	}
}
