/*
 * Handles the reply to LoadMoreTask's recommendation request on the handler's thread. A full page
 * of 10 items advances activity.pageIndex and keeps paging open; a shorter page, an empty or null
 * list, or a failed result marks allLoaded. Every path rebinds recommendAdapter to recommendList
 * and ends with dismissLoading.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.ResultMessage;
import com.garrovex.api.RingtoneItem;

import java.util.ArrayList;

//推荐铃声 处理
final class LoadMoreHandler extends Handler {
	final LoadMoreTask task;

	// 构造函数
	LoadMoreHandler(LoadMoreTask task) {
		this.task = task;
	}

	// 结果处理
	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		// message.obj is cast without a check, so every message sent to this handler must carry a
		// ResultMessage.
		ResultMessage result = (ResultMessage) message.obj;

		if (result.success) {
			// 获取铃声列表
			ArrayList<RingtoneItem> list = (ArrayList<RingtoneItem>) result.data;

			if ((list != null) && (!list.isEmpty())) {
				// 判断 列表数 是否达到上限
				if (list.size() == 10) {
					// 10 matches the pageSize set in LoadMoreTask; for example, pageIndex 0 with
					// 10 items returned becomes 10, which the next LoadMoreTask passes to
					// getRecommend.
					task.activity.pageIndex += 10;
					task.activity.allLoaded = false;

				} else {
					// A short page, such as 7 items, is treated as the last one, and pageIndex is
					// left unchanged.
					task.activity.allLoaded = true;

				}

				// The new page replaces recommendItems instead of appending to it, so only the
				// latest page is shown.
				task.activity.recommendItems = list;
				FriendsLingshengActivity.recommendAdapter.setItems(task.activity.recommendItems);

				task.activity.recommendList.setAdapter(FriendsLingshengActivity.recommendAdapter);

			} else {
				// A null or empty list keeps the previous recommendItems on screen and only marks
				// the end of data.
				task.activity.allLoaded = true;
				FriendsLingshengActivity.recommendAdapter.setItems(task.activity.recommendItems);

				task.activity.recommendList.setAdapter(FriendsLingshengActivity.recommendAdapter);
				
				Toast.makeText(task.context, "没有更多推荐歌曲下载", Toast.LENGTH_SHORT)
				.show();

			}

			// dismissLoading is called on both the success and failure paths.
			DaogouActivity.dismissLoading();

		} else {
			// A failed request is handled like reaching the end, so no further pages are requested
			// after an error.
			task.activity.allLoaded = true;
			FriendsLingshengActivity.recommendAdapter.setItems(task.activity.recommendItems);

			task.activity.recommendList.setAdapter(FriendsLingshengActivity.recommendAdapter);
			
			Toast.makeText(task.context, "没有更多推荐歌曲下载", Toast.LENGTH_SHORT)
					.show();

			DaogouActivity.dismissLoading();

		}

	}
}
