/*
 * All network work happens before any UI change: the list request and every image download run on
 * the background thread, and only then is the result sent on, so initGallery finds the images
 * already in place. A failed list request skips the downloads but is still dispatched, so the
 * handler can log the reason.
 */
package com.garrovex;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.ResultDispatcher;
import com.garrovex.api.ResultMessage;
import com.garrovex.api.RingtoneApi;
import com.garrovex.api.RingtoneItem;

import java.util.List;

/**
 * 获取首页焦点图列表，并把每张图片下载到 ShouyeActivity.focusImages（位置 -> Bitmap）。
 * 结果交给 PlayPictureHandler。
 */
final class PlayPictureTask extends AsyncTask {

	PlayPictureTask(ShouyeActivity activity) {
		this.activity = activity;
	}

	final ShouyeActivity activity;
	Handler handler = new PlayPictureHandler(this);

	@Override
	protected final Object doInBackground(Object... params) {
		System.out.println("(DataService)--> 获取轮播焦点图列表！！！");
		ResultMessage result = (ResultMessage) new RingtoneApi().getPlayPicture();
		if (result.success) {
			List items = (List) result.data;
			// Keys are list indexes; for example the third item is stored under 2. An item with no
			// URL, or whose download returns null, leaves no entry for its index.
			for (int i = 0; i < items.size(); i++) {
				String url = ((RingtoneItem) items.get(i)).getPictureUrl();
				Bitmap bitmap = url == null ? null : ShouyeActivity.loadImage(url);
				if (bitmap != null) {
					ShouyeActivity.focusImages.put(i, bitmap);
				}
			}
		}
		// The dispatch code is always 0, because the handler does not tell results apart.
		new ResultDispatcher(handler, 0).dispatch(result);
		return "";
	}
}
