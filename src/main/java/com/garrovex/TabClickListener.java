/*
 * One listener per category button. A click greys the previously selected button and marks this
 * one red, then records the category as selected. It finds the list index through categoryIds,
 * switches the activity's adapter and pager page to that list, and starts loading offset 0 if the
 * list is still empty.
 */
package com.garrovex;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.woweigekuang.R;

final class TabClickListener implements android.view.View.OnClickListener
{
	final FenleiActivity activity;
	private Context context;
	private int categoryId;
	private Button button;
	// 只在第一次切到空列表时加载
	private boolean needLoad;
	

	public TabClickListener(FenleiActivity activity,
			Context context, int categoryId, Button button)
	{
	    this.activity = activity;
		this.context = context;
		// selectedIndex is looked up from categoryId below.
		this.categoryId = categoryId;
		this.button = button;
		needLoad = true;
	}

	public final void onClick(View view)
	{
	    // selectedButton must already be set before the first click, or this throws.
	    activity.selectedButton.setBackgroundResource(R.drawable.fenyeanniu1);
        activity.selectedButton.setTextColor(Color.parseColor("#b2b2b2"));
        button.setBackgroundResource(R.drawable.fenyeanniu2);
        button.setTextColor(Color.RED);
        activity.selectedButton = button;
        activity.selectedId = Integer.valueOf(categoryId);
        // If the id is not in categoryIds, selectedIndex keeps its previous value.
        for(int i = 0; i < FenleiActivity.categoryIds.size(); i++) {
        	if(((Integer) FenleiActivity.categoryIds.get(i)).intValue() == categoryId) {
        		activity.selectedIndex = i;
        		break;
        	}
        }
        // selectedIndex is used as an index into listViews, the same list the pager shows.
        ListView listview = (ListView)activity.listViews.get(activity.selectedIndex);
        activity.adapter = (MusicListAdapter)listview.getAdapter();
        activity.viewPager.setCurrentItem(activity.selectedIndex);
        // needLoad is per listener, so only the first click on an empty list loads. If that load
        // brings nothing, later clicks do not retry.
        if(activity.adapter.getCount() == 0 && needLoad) {
        	needLoad = false;
        	DaogouActivity.showLoading(context);
        	// The activity is passed as both the activity and the context.
        	new MusicPageLoadTask(activity, activity, categoryId, 0).execute(new String[] {
        			""
        		});
        }
		
	}
}
