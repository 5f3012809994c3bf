/*
 * Shows the friend's ringtone library returned by PurchaseTask. On success, result.data maps each
 * phone number to a map keyed by a Boolean. When that key is true, the list stored under it fills
 * lingshengList; when it is false, noCailingText is shown instead. A failed result also shows
 * noCailingText.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garrovex.api.ResultMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

//好友彩铃库处理
final class PurchaseResultHandler extends Handler {
	final PurchaseTask task;

	// 构造函数
	PurchaseResultHandler(PurchaseTask task) {
		this.task = task;
	}

	// 结果处理
	@Override
	public final void handleMessage(Message message) {

		ResultMessage result = (ResultMessage) message.obj;
		if (result.success) {

			// 将结果转化为hash map
			HashMap phoneMap = (HashMap) result.data;
			// Every phone number entry is visited and each one sets visibility, so the last entry
			// processed decides which view stays visible.
			Iterator phoneIterator = phoneMap.keySet().iterator();
			while (phoneIterator.hasNext()) {
				// 获取手机号码
				String phoneNumber = (String) phoneIterator.next();
				// songMap is not null-checked, so every phone key must map to an inner map.
				HashMap songMap = (HashMap) phoneMap.get(phoneNumber);
				// 获取歌曲
				ArrayList<String> songArray = new ArrayList<String>();

				// An empty inner map leaves both views as they were for that phone number.
				Iterator songMapIterator = songMap.keySet().iterator();
				// 只处理第一个键
				if (songMapIterator.hasNext()) {
					// The key is unboxed to boolean, so it must be a non-null Boolean.
					boolean hasRingtone = (Boolean) songMapIterator.next();
					if (hasRingtone) {
						// The primitive is boxed back to Boolean for the lookup, which finds the
						// same true key that was just read.
						songArray = (ArrayList) songMap.get(hasRingtone);
						task.activity.noCailingText.setVisibility(View.GONE);
						task.activity.lingshengList.setVisibility(View.VISIBLE);
						task.activity.lingshengAdapter.setItems(songArray);
						task.activity.lingshengList.setAdapter(task.activity.lingshengAdapter);
						
					} else {
						task.activity.noCailingText.setVisibility(View.VISIBLE);
						task.activity.lingshengList.setVisibility(View.GONE);
					}

				}

			}
		} else {
			task.activity.noCailingText.setVisibility(View.VISIBLE);
			task.activity.lingshengList.setVisibility(View.GONE);
		}
		super.handleMessage(message);
	}
}
