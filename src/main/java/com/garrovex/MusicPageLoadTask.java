package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.ResultDispatcher;
import com.garrovex.api.ResultMessage;
import com.garrovex.api.RingtoneApi;

final class MusicPageLoadTask extends
		AsyncTask
{
	final FenleiActivity activity;
	Handler handler = new MusicPageHandler(this);
	private Context context;
	int page;
	private int offset;
	private int pageSize;

	public MusicPageLoadTask(FenleiActivity fenleiactivity,
			Context currentContext, int categoryId, int each)
	{
	    activity = fenleiactivity;
		context = currentContext;
		// page holds the category id. It is also the dispatcher's code and the key into
		// loadedMap and pageIndexMap.
		page = categoryId;
		offset = each;
		// A page size of 10 matches the size check in MusicPageHandler.
		pageSize = 10;
	}

	protected final Object doInBackground(Object... params)
	{
		ResultDispatcher dispatcher = new ResultDispatcher(handler, page);
		new ResultMessage();
		dispatcher.dispatch((ResultMessage) new RingtoneApi().getMusicList(page, offset, pageSize));

		return "";
	}
}
