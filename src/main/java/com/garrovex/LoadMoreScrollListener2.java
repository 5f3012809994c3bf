/*
 * Asks PresentToFriendActivity for the next page of friends as the list nears its end.
 */
package com.garrovex;

import android.content.Context;
import android.widget.AbsListView;

final class LoadMoreScrollListener2 implements AbsListView.OnScrollListener {
   private Context context;
   final PresentToFriendActivity activity;
   
   public LoadMoreScrollListener2(PresentToFriendActivity activity, Context context) {
      this.activity = activity;
      this.context = context;
   }

   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // A page loads when two or fewer rows lie below the visible ones and pageOffset is still
      // below friendList's size. For example, with 30 rows, the first visible at 25 and 4 visible,
      // 30-(25+4)=1, so a page loads.
      if(totalItemCount - (firstVisibleItem + visibleItemCount) <= 2 && this.activity.pageOffset < PresentToFriendActivity.friendList.size()) {
         this.activity.loadNextPage();
      }

   }

   public final void onScrollStateChanged(AbsListView view, int scrollState) {
   }
}
