/*
 * Applies the current default ringtone result from SetDefaultRingTask to the list. It first binds
 * the activity's items to the adapter, then reads the nested result map. It marks the default ring
 * active in the shared states map, records its position and id as the selection, and redraws. The
 * loading dialog is dismissed on every path once a ResultMessage arrives.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.FlagHolder;
import com.garrovex.api.ResultMessage;
import com.garrovex.api.RingtoneItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 显示当前默认彩铃的handler
 * 
 * 
 */
final class SetDefaultRingHandler extends Handler {
	/**
	 * 获取当前默认彩铃的线程
	 */
	final SetDefaultRingTask task;

	SetDefaultRingHandler(SetDefaultRingTask task) {

		this.task = task;

	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		// The adapter is rebound before the result is checked, so the list shows even when the
		// lookup fails; a null or empty items list leaves the adapter as it was.
		if (task.activity.items != null && !task.activity.items.isEmpty()) {
			task.activity.adapter.setItems(task.activity.items);

			task.activity.listView.setAdapter(task.activity.adapter);
		}

		ResultMessage resultMessage = (ResultMessage) msg.obj;

		if (resultMessage.success) {
			HashMap data = (HashMap) resultMessage.data;

			Iterator iterator = data.keySet().iterator();

			String key;
			HashMap result;

			// Only the first outer key is read. Its value is a map whose first key is a Boolean,
			// and only when that key is true does its value hold the ring list.
			if (iterator.hasNext()) {
				key = (String) iterator.next();

				result = (HashMap) data.get(key);

				Iterator innerItera = result.keySet().iterator();

				if (innerItera.hasNext()) {
					Boolean exist = (Boolean) innerItera.next();

					if (exist) {
						ArrayList<RingtoneItem> list = (ArrayList<RingtoneItem>) result
								.get(exist);

						if (list != null && !list.isEmpty()) {
							// The first ring in the list is taken as the default; any other
							// entries are ignored.
							RingtoneItem ringtoneItem = list.get(0);

							// A holder is created with true when missing, or the existing one gets
							// setActive(true), so getView shows the active icon and disables the
							// set-default button.
							if (MyRingAdapter.states == null) {
								MyRingAdapter.states = new HashMap<String, FlagHolder>();

								FlagHolder holder = new FlagHolder(true);

								MyRingAdapter.states.put(ringtoneItem
										.getMusicId(), holder);
							} else {
								/**
								 * 判断是否已经存在了。存在了就true。否则添加进去
								 */
								if (MyRingAdapter.states
										.containsKey(ringtoneItem.getMusicId())) {
									FlagHolder holder = (FlagHolder) MyRingAdapter.states
											.get(ringtoneItem.getMusicId());

									holder.setActive(true);

								} else {
									FlagHolder holder = new FlagHolder(true);

									MyRingAdapter.states.put(ringtoneItem
											.getMusicId(), holder);
								}
							}

							// Linear search by music id through the activity's items; if nothing
							// matches, selectedPosition and selectedId keep their earlier values.
							for (int index = 0; index < task.activity.items
									.size(); index++) {
								if (ringtoneItem.getMusicId().equals(
										((RingtoneItem) task.activity.items
												.get(index)).getMusicId())) {
									MyRingAdapter.selectedPosition = index;

									MyRingAdapter.selectedId = ringtoneItem
											.getMusicId();

									break;
								}
							}

							task.activity.adapter.notifyDataSetChanged();
						}
					} else {
						System.out
								.println("(MyCailingActivity)没有获取到了默认彩铃");
					}
				} else {
					System.out
							.println("(MyCailingActivity)没有获取到了默认彩铃 -- 没有获取到值");
				}
			}

			DaogouActivity.dismissLoading();
		} else {
			DaogouActivity.dismissLoading();

			System.out.println("(MyCailingActivity )获取我的彩铃的默认彩铃失败！！！--》"
					+ resultMessage.data);
		}
	}
}
