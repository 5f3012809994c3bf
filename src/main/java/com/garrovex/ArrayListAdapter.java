/*
 * Abstract list adapter over a raw ArrayList, leaving view building to subclasses. addItems and
 * setItems change the list and notify the view, and getCount and getItem treat a null list as
 * empty.
 */
package com.garrovex;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class ArrayListAdapter extends BaseAdapter
{
  static int counter = 0;
  protected Context context;
  protected ArrayList items;

  public ArrayListAdapter(Context context)
  {
    this.context = context;
  }

  public final void addItems(ArrayList items)
  {
    // With no list yet, the passed list is kept rather than copied, so later appends also grow the
    // caller's list.
    if (this.items == null)
      this.items = items;
    else
      this.items.addAll(items);
    notifyDataSetChanged();
  }

  public final void setItems(ArrayList items)
  {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getCount()
  {
    if (this.items == null)
      return 0;
    return this.items.size();
  }

  @Override
  public Object getItem(int position)
  {
    if (position >= getCount())
      return null;
    if (this.items == null)
      return null;
    return this.items.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }
}
