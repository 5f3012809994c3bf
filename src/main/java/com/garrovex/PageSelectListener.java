package com.garrovex;

import android.widget.Button;

final class PageSelectListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{
	final FenleiActivity activity;

	PageSelectListener(FenleiActivity activity)
	{
	    this.activity = activity;
	}

    /**
     * Maps page index position to its category id, then highlights and clicks that category's
     * button.
     * Every id needs a button.
     */
    public final void onPageSelected(int position)
    {
        Integer cateId = (Integer) FenleiActivity.categoryIds.get(position);
        Button button = (Button) activity.buttonMap.get(cateId);
        activity.scrollToButton(button);
        button.performClick();

    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public final void onPageScrollStateChanged(int state)
    {
    }

}
