package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

//定购
final class PurchaseTask extends AsyncTask {
	Handler handler;
	final FriendsLingshengActivity activity;
	private Context context;
	private String productId;
	private String payload;

	// 构造函数
	public PurchaseTask(FriendsLingshengActivity activity, Context context, String productId, String payload) {
		// The no-argument Handler constructor binds to the current thread's looper, so build this
		// task on the UI thread.
		this.handler = new PurchaseResultHandler(this);
		this.activity = activity;
		this.context = context;
		this.productId = productId;
		this.payload = payload;
	}

	// 调用购买接口
	@Override
	protected Object doInBackground(Object... arg0) {
		// The result arrives later through handler, not through the returned value.
		FriendsLingshengActivity.dataHelper.getRingtonesByPhone(this.handler,0,productId,payload);
		return "";

	}

}
