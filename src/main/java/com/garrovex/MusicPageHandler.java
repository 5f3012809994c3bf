/*
 * Handles one page of ringtones for a category. It updates that category's "can load more" flag in
 * loadedMap and its offset in pageIndexMap. It appends the items only if the category is still
 * selected. Every branch clears the loading indicator, and a failure or null list stops further
 * loading.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

import java.util.ArrayList;

final class MusicPageHandler extends Handler
{
	final MusicPageLoadTask task;

	MusicPageHandler(MusicPageLoadTask task)
	{
	    this.task = task;
	}

	public final void handleMessage(Message msg)
	{
		ResultMessage resultMessage = (ResultMessage) msg.obj;
		if (resultMessage.success)
		{
			ArrayList list = (ArrayList) resultMessage.data;
			if (list != null)
			{
				// Fewer than 10 items marks the last page. A full page moves the stored offset on
				// by 10, for example from 20 to 30, so pageIndexMap must already hold this
				// category.
				if (list.size() < 10)
				{
					task.activity.loadedMap.put(task.categoryId, Boolean.valueOf(false));
				}
				else
				{
					task.activity.loadedMap.put(task.categoryId, Boolean.valueOf(true));
					int offset = ((Integer) task.activity.pageIndexMap.get(task.categoryId))
							.intValue();
					task.activity.pageIndexMap.put(task.categoryId, Integer
							.valueOf(offset + 10));
				}
				// activity.adapter belongs to the currently selected list, so this check keeps a
				// late page from landing in another category's list.
				if (task.activity.selectedId.intValue() == task.categoryId)
				{
					task.activity.adapter.addItems(list);
				}
				DaogouActivity.dismissLoading();
			}
			else
			{
				DaogouActivity.dismissLoading();
				// A null list is treated like a failure: loading for this category stops.
				task.activity.loadedMap.put(task.categoryId, Boolean.valueOf(false));
			}
		}
		else
		{
			DaogouActivity.dismissLoading();
			task.activity.loadedMap.put(task.categoryId, Boolean.valueOf(false));
		}
		super.handleMessage(msg);
	}
}
