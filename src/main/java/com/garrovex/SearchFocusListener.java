/*
 * Opens the suggestion drop-down of the search box whenever it gains focus; losing focus does
 * nothing. The view is cast to AutoCompleteTextView, so it must be one.
 */
package com.garrovex;

import android.view.View;
import android.widget.AutoCompleteTextView;

final class SearchFocusListener
  implements View.OnFocusChangeListener
{
  final UserSearchActivity activity;

  SearchFocusListener(UserSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View aView, boolean hasFocus)
  {
    AutoCompleteTextView view = (AutoCompleteTextView)aView;
    if(hasFocus)
    {
      view.showDropDown();
    }
  }
}
