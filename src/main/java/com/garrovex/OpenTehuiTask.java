/*
 * Calls RingtoneApi.openSuperMember with DaogouActivity's imsi on a background thread and passes
 * the result to ResultDispatcher, which delivers it with the given code to OpenTehuiHandler. tag
 * only labels the log line.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.ResultDispatcher;
import com.garrovex.api.RingtoneApi;

/**
 * 开通特惠会员（openSuperMember），结果交给 OpenTehuiHandler
 */
final class OpenTehuiTask extends AsyncTask {
	final TehuiDialog2 owner;
	/**
	 * Built during construction, so it binds to the constructing thread's looper; showResult runs
	 * on that thread.
	 */
	Handler handler = new OpenTehuiHandler(this);
	Context context;
	int code;
	String tag;

	public OpenTehuiTask(TehuiDialog2 owner, Context context, int code, String tag) {
		this.owner = owner;
		this.context = context;
		this.code = code;
		this.tag = tag;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		System.out.println("(" + tag + ")开通特惠");
		new ResultDispatcher(handler, code).dispatch(new RingtoneApi().openSuperMember(DaogouActivity.imsi));
		return "";
	}
}
