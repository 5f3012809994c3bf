/*
 * Finishes PlayPictureTask on the handler's thread. A successful result carries the list whose
 * images the task has already downloaded, so the gallery can be built at once.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

import java.util.List;

/**
 * 焦点图列表到达后，把铃音放入 focusSongs 并建立焦点图。失败时只记录日志。
 */
final class PlayPictureHandler extends Handler {

	PlayPictureHandler(PlayPictureTask task) {
		this.task = task;
	}

	final PlayPictureTask task;

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage result = (ResultMessage) msg.obj;
		if (result.success) {
			// addAll appends to whatever focusSongs already holds, and list positions must match
			// the index keys the task used in focusImages.
			task.activity.focusSongs.addAll((List) result.data);
			task.activity.initGallery();
		} else {
			System.out.println("(ShouyeActivity)获取焦点图失败原因：" + result.data);
		}
		super.handleMessage(msg);
	}
}
