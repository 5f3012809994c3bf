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
	private int tabIndex;
	private Button button;
	// 只在第一次切到空列表时加载
	private boolean needLoad;
	

	public TabClickListener(FenleiActivity fenleiactivity,
			Context currentContext, int currentCategoryId, Button currentButton)
	{
	    activity = fenleiactivity;
		context = currentContext;
		// tabIndex holds a category id, not a page position. selectedIndex is looked up from it
		// below.
		tabIndex = currentCategoryId;
		button = currentButton;
		needLoad = true;
	}

	public final void onClick(View view)
	{
	    activity.selectedButton.setBackgroundResource(R.drawable.fenyeanniu1);
        activity.selectedButton.setTextColor(Color.parseColor("#b2b2b2"));
        button.setBackgroundResource(R.drawable.fenyeanniu2);
        button.setTextColor(Color.RED);
        activity.selectedButton = button;
        activity.selectedId = Integer.valueOf(tabIndex);
        // If the id is not in categoryIds, selectedIndex keeps its previous value.
        for(int i = 0; i < FenleiActivity.categoryIds.size(); i++) {
        	if(((Integer) FenleiActivity.categoryIds.get(i)).intValue() == tabIndex) {
        		activity.selectedIndex = i;
        		break;
        	}
        }
        ListView listview = (ListView)activity.listViews.get(activity.selectedIndex);
        activity.adapter = (MusicListAdapter)listview.getAdapter();
        activity.viewPager.setCurrentItem(activity.selectedIndex);
        // Loads the first page at most once per listener, and only while the list is empty. Later
        // pages come from LoadMoreScrollListener.
        if(activity.adapter.getCount() == 0 && needLoad) {
        	needLoad = false;
        	DaogouActivity.showLoading(context);
        	new MusicPageLoadTask(activity, activity, tabIndex, 0).execute(new String[] {
        			""
        		});
        }
		
	}
}
