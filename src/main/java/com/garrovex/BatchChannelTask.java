package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

//获取通道号
final class BatchChannelTask extends AsyncTask {
	private Context context;
	private int batchIndex;
	private int batchSize;
	private String productId;
	private String payload;

	// 构造函数
	public BatchChannelTask(Context context, int batchIndex, int batchSize,
			String productId, String payload) {
		// MobileInitHandler2 passes 1 or 0 as batchIndex for init success or failure, and passes
		// the init result code as batchSize.
		this.context = context;
		this.batchIndex = batchIndex;
		this.batchSize = batchSize;
		this.productId = productId;
		this.payload = payload;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return requestChannel();

	}

	// 获取通道号
	private String requestChannel() {
		// Any exception from startLocalServer is only logged. The result is always an empty
		// string, so a failure never reaches the caller.
		try {
			// 初始化本地服务
			FriendsLingshengActivity.dataHelper.startLocalServer(
					FriendsLingshengActivity.refreshHandler, DaogouActivity.appId,
					DaogouActivity.signature, DaogouActivity.imsi, DaogouActivity.packageName,
					DaogouActivity.sdkVersion, DaogouActivity.networkType, "channel_piliang2",
					batchIndex, batchSize, productId, payload);
		} catch (Exception e) {
			System.out.println("(DaogouActivity)初始化本地服务器--异常退出");
		}
		return "";
	}

}
