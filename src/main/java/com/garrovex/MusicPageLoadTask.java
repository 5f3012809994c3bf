/*
 * Background task that requests one page of ten ringtones for a category, starting at the given
 * offset. A ResultDispatcher delivers the result to MusicPageHandler.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.ResultDispatcher;
import com.garrovex.api.RingtoneApi;

final class MusicPageLoadTask extends
		AsyncTask
{
	final FenleiActivity activity;
	/**
	 * Created during construction, so MusicPageHandler runs on the constructing thread's looper.
	 */
	Handler handler = new MusicPageHandler(this);
	private Context context;
	int categoryId;
	private int offset;
	private int pageSize;

	public MusicPageLoadTask(FenleiActivity activity,
			Context context, int categoryId, int offset)
	{
	    this.activity = activity;
		this.context = context;
		// categoryId is also the dispatcher's code and the key into loadedMap and pageIndexMap.
		this.categoryId = categoryId;
		this.offset = offset;
		// Fixed at 10, matching the page-full test and the offset step in MusicPageHandler.
		pageSize = 10;
	}

	protected final Object doInBackground(Object... params)
	{
		ResultDispatcher dispatcher = new ResultDispatcher(handler, categoryId);
		dispatcher.dispatch(new RingtoneApi().getMusicList(categoryId, offset, pageSize));

		return "";
	}
}
