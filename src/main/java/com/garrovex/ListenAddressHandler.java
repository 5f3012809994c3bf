/*
 * Handles the trial-info reply from ListenAddressTask. It stores the link, price and invalid date
 * on the song, writes them to the row's validity text, dismisses loading and starts PlayTask for
 * the same row. On failure it dismisses loading and shows a cannot-play toast.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.TrialInfo;
import com.garrovex.api.ResultMessage;
import com.woweigekuang.R;

final class ListenAddressHandler extends Handler {
	final ListenAddressTask task;

	ListenAddressHandler(ListenAddressTask task) {
		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage result = (ResultMessage) msg.obj;
		if (result.success) {
			TrialInfo trialInfo = (TrialInfo) result.data;
			task.music.setListenAddress(trialInfo.getLink());
			task.music.setPrice(trialInfo.getPrice());
			task.music.setStopDate(trialInfo.getInvalidDate());
			String price = null;
			// The price is read with two implied decimal places. For example, "5" gives 0.05, "15"
			// gives 0.15 and "1500" gives 15.00, while null or blank gives 0.00.
			String rawPrice = task.music.getPrice();
			if (rawPrice == null) {
				price = "0.00";
			} else {
				rawPrice = rawPrice.trim();
				if (rawPrice.length() < 3) {
					if (rawPrice.length() == 0) {
						price = "0.00";
					} else if (rawPrice.length() == 1) {
						// 0.01转化
						price = "0.0" + rawPrice;
					} else if (rawPrice.length() == 2) {
						// 0.11转化
						price = "0." + rawPrice;
					}
				} else {
					price = rawPrice.substring(0, rawPrice.length() - 2) + "."
							+ rawPrice.substring(rawPrice.length() - 2);
				}
			}
			String year = "0000";
			String month = "00";
			String day = "00";
			String invalidDate = task.music.getStopDate();
			// A value of eight or more characters is split as yyyy, MM and then the rest as the
			// day. A null or shorter value shows 0000-00-00.
			if (invalidDate != null && invalidDate.trim().length() >= 8) {
				year = invalidDate.substring(0, 4);
				month = invalidDate.substring(4, 6);
				day = invalidDate.substring(6);
			}
			task.validText.setText("有效时间至 " + year + "-" + month + "-" + day
					+ ", 资费 " + price + "元");
			Logger.log("ListenAddress", "有效时间至 " + year + "-" + month + "-"
					+ day + ", 资费 " + price + "元");
			// Loading is dismissed before playback starts and also in the failure branch, so the
			// loading view shown by PlayClickListener is closed on both paths.
			DaogouActivity.dismissLoading();
			new PlayTask(task.adapter, task.context,
					task.music, task.position, task.indexView,
					task.playIcon, task.progressBar).execute("");
		} else {
			DaogouActivity.dismissLoading();
			System.out.println("(FriendsAdapter)获取试听地址失败！！！");
			Toast.makeText(task.adapter.context, R.string.musicnotplay,
					Toast.LENGTH_LONG).show();
		}
		super.handleMessage(msg);
	}

}
