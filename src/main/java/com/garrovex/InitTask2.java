package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

/**
 * 初始化任务
 */
final class InitTask2 extends AsyncTask {

	/**
	 * 宿主
	 */
	final ShitingActivity activity;

	/**
	 * 上下文
	 */
	Context context;

	/**
	 * 业务ID
	 */
	int actionId;

	/**
	 * 业务金额
	 */
	int amount;

	/**
	 * Handler
	 */
	Handler handler = new InitHandler(this);

	/**
	 * 
	 * 构造函数
	 * 
	 * @param activity
	 *            宿主
	 * @param context
	 *            上下文
	 * @param actionId
	 *            业务ID
	 * @param amount
	 *            业务金额
	 */
	public InitTask2(ShitingActivity activity, Context context, int actionId,
			int amount) {
		super();
		this.activity = activity;
		this.context = context;
		this.actionId = actionId;
		this.amount = amount;
	}

	/**
	 * 初始化
	 */
	private String init() {
		// Exceptions from initMobile are caught and logged, so doInBackground always returns
		// normally. Results reach InitHandler only through messages that initMobile posts.
		try {
			activity.mobileService.initMobile(context, handler);
		} catch (Exception e) {
			System.out.println("(DaogouActivity)移动端初始化--异常失败");
		}
		return "";
	}

	/**
	 * 进行任务
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		return init();
	}

}
