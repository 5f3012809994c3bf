/*
 * Fetches one recommendation row and downloads its covers before dispatching, so the handler never
 * touches the network. The static coverCache is shared by all rows, so a song already cached by an
 * earlier run or another row's task is not downloaded again. The typeId also serves as the
 * dispatch code and tells the handler which row to build.
 */
package com.garrovex;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.LinearLayout;

import com.garrovex.api.ResultDispatcher;
import com.garrovex.api.ResultMessage;
import com.garrovex.api.RingtoneApi;
import com.garrovex.api.RingtoneItem;

import java.util.List;

/**
 * 获取首页一行推荐铃音（typeId 1 到 4），封面下载到 ShouyeActivity.coverCache（musicId -> Bitmap）。
 * 结果交给 RecommendListHandler，在 container 中建立这一行。
 */
final class RecommendListTask extends AsyncTask {

	RecommendListTask(ShouyeActivity activity, int typeId, LinearLayout container) {
		this.activity = activity;
		this.typeId = typeId;
		this.container = container;
	}

	final ShouyeActivity activity;
	int typeId;
	LinearLayout container;
	Handler handler = new RecommendListHandler(this);

	@Override
	protected final Object doInBackground(Object... params) {
		System.out.println("(DataService)--> 获取首页推荐铃音！！！typeid : " + typeId);
		ResultMessage result = (ResultMessage) new RingtoneApi().getRecommendMusicList(typeId, 0, 10);
		if (result.success) {
			List items = (List) result.data;
			for (int i = 0; i < items.size(); i++) {
				RingtoneItem item = (RingtoneItem) items.get(i);
				// Items are skipped when they have no picture URL or their musicId is already in
				// the cache.
				if (item.getPictureUrl() != null && !ShouyeActivity.coverCache.containsKey(item.getMusicId())) {
					Bitmap bitmap = ShouyeActivity.loadImage(item.getPictureUrl());
					// A null bitmap is not stored, so a failed cover is tried again the next time
					// this row loads.
					if (bitmap != null) {
						ShouyeActivity.coverCache.put(item.getMusicId(), bitmap);
					}
				}
			}
		}
		// Failed requests are dispatched too, so the handler can log result.data.
		new ResultDispatcher(handler, typeId).dispatch(result);
		return "";
	}
}
