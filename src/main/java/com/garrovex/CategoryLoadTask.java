/*
 * Background task that fetches the category list through RingtoneApi. A ResultDispatcher with code
 * 0 delivers the result to CategoryLoadHandler, and doInBackground returns an empty string.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.ResultDispatcher;
import com.garrovex.api.RingtoneApi;

final class CategoryLoadTask extends AsyncTask
{
	final FenleiActivity activity;
	/**
	 * Created while the task is constructed, so the handler runs on that thread's looper.
	 */
	Handler handler = new CategoryLoadHandler(this);
	Context context;

	public CategoryLoadTask(FenleiActivity activity, Context context)
	{
	    this.activity = activity;
		this.context = context;
	}

	protected final Object doInBackground(Object... params)
	{
		System.out.println("(DataService)--> 异步加载分类项！！！");
		ResultDispatcher dispatcher = new ResultDispatcher(handler, 0);
		dispatcher.dispatch(new RingtoneApi().getCategory());

		return "";
	}
}
