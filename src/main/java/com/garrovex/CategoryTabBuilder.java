/*
 * Turns a list of ResultInfo categories into tab buttons. For each category it inflates the tab
 * layout, sets the button label from the message and appends the layout to the container. It
 * records the code both in a code-to-button map and in FenleiActivity's static categoryIds list.
 */
package com.garrovex;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garrovex.api.ResultInfo;
import com.woweigekuang.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class CategoryTabBuilder
{
    private Context context;
    private ArrayList categories;
    private LinearLayout container;
    private HashMap buttons;

    public CategoryTabBuilder(Context context, ArrayList categories, LinearLayout container)
    {
        this.context = context;
        this.categories = categories;
        this.container = container;
        buttons = new HashMap();
    }

    public final HashMap buildTabs()
    {
        for(int i = 0; i < categories.size(); i++)
        {
            ResultInfo category = (ResultInfo)categories.get(i);
            LinearLayout tabLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.fenleicatecoryadapter, null);
            Button button = (Button)tabLayout.findViewById(R.id.catecotyId);
            button.setText(category.getMessage());
            // If two categories share a code, the later button replaces the earlier one in the
            // map, though both tabs are still added.
            buttons.put(category.getCode(),button);
            // The static list keeps its old entries, so running buildTabs twice lists each code
            // twice; its order follows the tab order.
            FenleiActivity.categoryIds.add(Integer.valueOf(category.getCode()));
            container.addView(tabLayout);
        }

        return buttons;
    }

}
