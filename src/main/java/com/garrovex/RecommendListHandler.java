/*
 * Finishes one RecommendListTask on the main thread. The task has already put the covers into
 * ShouyeActivity.coverCache, so after SongListBuilder renders the row this handler only looks up
 * each song and passes every cached cover to setCoverImage, keyed by the row's typeId and the
 * musicId.
 */
package com.garrovex;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;
import com.garrovex.api.RingtoneItem;

import java.util.ArrayList;

/**
 * 用 SongListBuilder 建立一行推荐铃音，再把已下载的封面设上（必须在 GUI 线程）。
 * 列表为空或请求失败时这一行保持为空。
 */
final class RecommendListHandler extends Handler {

	RecommendListHandler(RecommendListTask task) {
		this.task = task;
	}

	final RecommendListTask task;

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage result = (ResultMessage) msg.obj;
		if (result.success) {
			// result.data must be an ArrayList of RingtoneItem, the same list the task scanned for
			// covers.
			ArrayList songs = (ArrayList) result.data;
			// The first row shows play counts, the others download counts.
			new SongListBuilder(task.activity, task.typeId, songs, task.container, null).renderSongs(task.typeId == 1);
			// A song with no picture URL, or whose download failed, has no cache entry and gets no
			// setCoverImage call.
			for (int i = 0; i < songs.size(); i++) {
				String musicId = ((RingtoneItem) songs.get(i)).getMusicId();
				if (ShouyeActivity.coverCache.containsKey(musicId)) {
					SongListBuilder.setCoverImage(task.typeId, musicId, (Bitmap) ShouyeActivity.coverCache.get(musicId));
				}
			}
		} else {
			System.out.println("(ShouyeActivity)获取推荐铃音失败原因：" + result.data);
		}
		super.handleMessage(msg);
	}
}
