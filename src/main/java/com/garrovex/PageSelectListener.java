package com.garrovex;

import android.widget.Button;

final class PageSelectListener implements android.support.v4.view.q
{
	final FenleiActivity activity;

	PageSelectListener(FenleiActivity fenleiactivity)
	{
	    activity = fenleiactivity;
	}

    /**
     * Maps page index i to its category id, then highlights and clicks that category's button.
     * Every id needs a button.
     */
    public final void a(int i)
    {
        Integer cateId = (Integer) FenleiActivity.categoryIds.get(i);
        Button button = (Button) activity.categoryButtons.get(cateId);
        activity.showButton(button);
        button.performClick();

    }

}
