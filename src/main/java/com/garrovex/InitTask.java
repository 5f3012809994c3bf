/*
 * Background task that calls initMobile with the static appContext and initHandler. Any exception
 * is caught and printed, and the task returns an empty string.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

/**
 * 初始化 异步任务
 */
final class InitTask extends AsyncTask
{
	/**
	 * Every new InitTask overwrites this static context, and InitResultHandler reads it for its
	 * toasts and reports.
	 */
	static Context appContext;
	
	/**
	 * Created once, when the class initializes, on that thread's looper.
	 */
	static Handler initHandler = new InitResultHandler();

	public InitTask(Context mainAppContext)
	{
		appContext = mainAppContext;
	}
	
	private static String init()
	{
		try
		{
			Logger.log("DaogouActivity","正在走初始化流程……");
			DaogouActivity.mobileService.initMobile(appContext, initHandler);
		}
		catch (Exception e)
		{
			System.out.println("(DaogouActivity)移动端初始化--异常失败");
		}
		return "";
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		return init();
	}
}
