/*
 * Loads further search pages as the result list nears its end, using the activity's searching,
 * noMorePages and page fields.
 */
package com.garrovex;

import android.content.Context;
import android.widget.AbsListView;

final class SearchScrollListener
  implements AbsListView.OnScrollListener
{
  final UserSearchActivity activity;
  private Context context;

  public SearchScrollListener(UserSearchActivity activity, Context context)
  {
    this.activity = activity;
    this.context = context;
    // Clearing searching here lets the first near-end scroll load.
    this.activity.searching = false;
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // load the next page when the list is scrolled to within two items of its end
    if (totalItemCount - (firstVisibleItem + visibleItemCount) <= 2)
    {
      // Example: with 20 items and 5 shown from 13, 2 remain, so it loads page and then advances
      // it. searching is set either way, so later scrolls wait.
      if (!this.activity.searching && !this.activity.noMorePages)
      {
        this.activity.loadSearchPage(this.activity.page);
        this.activity.page = (1 + this.activity.page);
      }
      this.activity.searching = true;
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
