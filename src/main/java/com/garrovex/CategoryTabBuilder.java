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

    public CategoryTabBuilder(Context context1, ArrayList arraylist, LinearLayout linearlayout)
    {
        context = context1;
        categories = arraylist;
        container = linearlayout;
        buttons = new HashMap();
    }

    public final HashMap buildTabs()
    {
        for(int i = 0; i < categories.size(); i++)
        {
            ResultInfo resultinfo = (ResultInfo)categories.get(i);
            LinearLayout linearlayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.fenleicatecoryadapter, null);
            Button button = (Button)linearlayout.findViewById(R.id.catecotyId);
            button.setText(resultinfo.getMessage());
            // Codes must be unique. A repeated code replaces the earlier button in the map, while
            // categoryIds still records the code twice.
            buttons.put(resultinfo.getCode(),button);
            // categoryIds is static and only appended to, so it follows the category order and
            // grows with every build.
            FenleiActivity.categoryIds.add(Integer.valueOf(resultinfo.getCode()));
            container.addView(linearlayout);
        }

        return buttons;
    }

}
