package com.garrovex;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.ResultMessage;
import com.garrovex.api.TrialInfo;
import com.woweigekuang.R;

/**
 * 音乐信息查询Handler
 */
final class MusicInfoHandler extends Handler {

	/**
	 * 宿主
	 */
	final ContactQueryTask host;

	/**
	 * 构造函数
	 * 
	 * @param host
	 *            宿主
	 */
	MusicInfoHandler(ContactQueryTask host) {
		super();
		this.host = host;
	}

	/**
	 * 处理 消息
	 * 
	 * @param msg
	 *            处理的消息
	 */
	@Override
	public final void handleMessage(Message msg) {
		ResultMessage result = (ResultMessage) msg.obj;
		if (result.success) {
			// data must be a TrialInfo with a non-null link, since Uri.parse rejects null. The
			// details are stored on the listener before playback starts, so they are kept even if
			// playback fails.
			TrialInfo info = (TrialInfo) result.data;

			// 将视听地址等信息存入铃音
			host.item.setListenAddress(info.getLink());
			host.item.setPrice(info.getPrice());
			host.item.setStopDate(info.getInvalidDate());
			host.item.setDownloadNumber(info.getDownloadNumber());
			host.item.setListenNumber(info.getListenNumber());

			// 调用播放视听地址
			Uri uri = Uri.parse(info.getLink());
			(new MediaCreateTask(host.owner, uri)).execute(new String[]{""});
		} else {
			// On failure the loading dialog is closed, a toast is shown, and no MediaCreateTask is
			// started.
			DaogouActivity.dismissLoading();
			Toast.makeText(host.owner.context, R.string.musicnotplay,
					Toast.LENGTH_LONG).show();
		}

		super.handleMessage(msg);
	}
}
