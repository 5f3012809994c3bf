/*
 * Pager adapter whose pages are the given views, one per category. instantiateItem adds the view
 * at that position and returns the view itself as the page key, so isViewFromObject compares by
 * identity. destroyItem logs its arguments and removes the same view. The count follows the list's
 * size at each call.
 */
package com.garrovex;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class ViewPagerAdapter extends android.support.v4.view.PagerAdapter
{
	final FenleiActivity activity;
	public List views;

	public ViewPagerAdapter(FenleiActivity activity, List views)
	{
	    this.activity = activity;
		this.views = views;
	}

	public final int getCount()
	{
		return views.size();
	}

	public final Object instantiateItem(View view, int arg1)
	{
		((ViewPager) view).addView((View) views.get(arg1), 0);
		return views.get(arg1);
	}

	public final void destroyItem(View arg0, int arg1, Object arg2)
	{
		Logger.log("lb", "arg0=" + arg0);
		Logger.log("lb", "arg1=" + arg1);
		Logger.log("lb", "arg2=" + arg2);
		Logger.log("lb", "mListViews.get(arg1)=" + views.get(arg1));
		((ViewPager) arg0).removeView((View) views.get(arg1));
	}

	public final boolean isViewFromObject(View arg0, Object arg1)
	{
		return arg0 == arg1;
	}
}
