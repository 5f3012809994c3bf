/*
 * Starts loading the next page of the selected category when the list nears its end. It only does
 * so while that category's loadedMap flag is true, and it requests from the offset stored in
 * pageIndexMap.
 */
package com.garrovex;

import android.content.Context;
import android.widget.AbsListView;

final class LoadMoreScrollListener implements android.widget.AbsListView.OnScrollListener
{
    final FenleiActivity activity;
    private Context context;

    public LoadMoreScrollListener(FenleiActivity activity, Context context)
    {
        this.activity = activity;
        this.context = context;
    }

    /**
     * For example, 30 rows with 0 to 9 shown leaves 20 below.
     */
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // 距离列表底部不超过2项时加载下一页
        int remaining = totalItemCount - (firstVisibleItem + visibleItemCount);
        // An empty list gives 0 - (0 + 0) = 0, so it also triggers a load when the flag allows it.
        if (remaining <= 2)
        {
            // The selected category must have entries in both loadedMap and pageIndexMap.
            if (activity.loadedMap != null && activity.loadedMap.isEmpty() ^ true && ((Boolean)activity.loadedMap.get(activity.selectedId)).booleanValue())
            {
                int offset = ((Integer)activity.pageIndexMap.get(activity.selectedId)).intValue();
                // The flag is cleared before the task starts, so repeated onScroll calls during
                // the fetch start no second request. MusicPageHandler sets it to true again only
                // when a full page of 10 arrives.
                activity.loadedMap.put(activity.selectedId, Boolean.valueOf(false));
                (new MusicPageLoadTask(activity, context, activity.selectedId.intValue(), offset)).execute(new String[] {
                    ""
                });
            } else
            if (activity.loadedMap != null && activity.loadedMap.isEmpty() ^ true && !((Boolean)activity.loadedMap.get(activity.selectedId)).booleanValue());
        }
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

}
