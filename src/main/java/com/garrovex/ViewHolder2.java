/*
 * Holds the six views of one friends row, found by id in FriendsAdapter.getView.
 */
package com.garrovex;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder2
{
  ImageView cover;
  TextView musicName;
  TextView owner;
  TextView listenNumber;
  TextView downloadNumber;
  ImageView imageIcon;
}
