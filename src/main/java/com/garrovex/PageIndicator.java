/*
 * Adds sum indicator dots to a layout, each an ImageView with the point1 background and 2 px side
 * padding, and records each one in dots under its index.
 */
package com.garrovex;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.woweigekuang.R;

import java.util.HashMap;

public final class PageIndicator
{
  public static void addDots(Context context, int sum, HashMap dots, LinearLayout circleLayout)
  {
    for (int i = 0; i < sum; i++)
    {
      ImageView imgView = new ImageView(context);
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      imgView.setLayoutParams(layoutParams);
      imgView.setPadding(2, 0, 2, 0);
      imgView.setBackgroundResource(R.drawable.point1);
      // Keys run from 0, so sum 3 stores 0, 1 and 2, replacing any views already under those keys.
      dots.put(Integer.valueOf(i), imgView);
      circleLayout.addView(imgView);
    }
  }
}
