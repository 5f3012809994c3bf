/*
 * Runs on the main thread when CategoryLoadTask's dispatcher delivers the category list. On
 * success with a non-empty list, it builds one tab button per category into titleLayout. It then
 * makes one empty ListView per button, each with its own MusicListAdapter and
 * LoadMoreScrollListener, and hands the lists to the activity's pager and buttons. On failure it
 * only dismisses the loading indicator.
 */
package com.garrovex;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garrovex.api.ResultMessage;

import java.util.ArrayList;
import java.util.Set;

final class CategoryLoadHandler extends Handler
{
	final CategoryLoadTask task;

	CategoryLoadHandler(CategoryLoadTask loadTask)
	{
	    task = loadTask;
	}

	public final void handleMessage(Message msg)
	{
		// msg.obj must be a ResultMessage, or this cast throws.
		ResultMessage resultMessage = (ResultMessage) msg.obj;
		if (resultMessage.success)
		{
			ArrayList categories = (ArrayList) resultMessage.data;
			// A null or empty list builds nothing. dismissLoading is called here only on failure.
			if (categories != null && !categories.isEmpty())
			{
				task.activity.buttonMap = (new CategoryTabBuilder(task.activity, categories, task.activity.titleLayout))
						.buildTabs();

				// Each list starts empty; its adapter is filled later by MusicPageLoadTask when
				// its tab is first selected.
				for (Integer categoryId : (Set<Integer>) task.activity.buttonMap.keySet())
				{
					ListView listview = new ListView(task.context);
					listview.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					listview.setCacheColorHint(Color.parseColor("#00000000"));
					listview.setDividerHeight(0);
					listview.setAdapter(new MusicListAdapter(task.context));
					listview.setOnScrollListener(new LoadMoreScrollListener(task.activity, task.context));
					task.activity.listViews.add(listview);
				}

				// These calls run only after listViews holds one view per category.
				task.activity.setupViewPager(task.activity.listViews);
				task.activity.initButtons();
				task.activity.loadFirstCategory();
			}
		}
		else
		{
			DaogouActivity.dismissLoading();
		}
		super.handleMessage(msg);
	}
}
