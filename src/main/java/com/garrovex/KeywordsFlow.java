/*
 * Filled in two steps. feedKeyword queues words, then show rebuilds all child views from the queue
 * and empties it, so a second show without feeding again leaves the view empty. The click listener
 * must be set before show, because each TextView gets the listener held at that moment.
 */
package com.garrovex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 热词显示：feedKeyword 收集热词，show 把它们排成每行三个可点击的 TextView，然后清空收集的词。
 */
public final class KeywordsFlow extends LinearLayout
{
  private ArrayList keywords = new ArrayList();
  private View.OnClickListener itemClickListener;

  public KeywordsFlow(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public final void setOnItemClickListener(View.OnClickListener listener)
  {
    this.itemClickListener = listener;
  }

  public final void feedKeyword(String keyword)
  {
    this.keywords.add(keyword);
  }

  public final void show()
  {
    removeAllViews();
    LinearLayout row = null;
    for (int i = 0; i < this.keywords.size(); i++)
    {
      // Every third word starts a new row, so 7 words give rows of 3, 3 and 1.
      if (i % 3 == 0)
      {
        row = new LinearLayout(getContext());
        addView(row);
      }
      TextView word = new TextView(getContext());
      word.setText((String)this.keywords.get(i));
      word.setTextSize(18);
      word.setPadding(20, 15, 20, 15);
      word.setOnClickListener(this.itemClickListener);
      // Zero width with weight 1 shares a row equally among its words, so a last row with one word
      // gives it the full width.
      row.addView(word, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
    this.keywords.clear();
  }
}
