/*
 * Holds one friend-list row's views; FriendSelectAdapter fills it and both toggle listeners update
 * it.
 */
package com.garrovex;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class FriendSelectViewHolder {
   ImageView avatar;
   TextView name;
   TextView number;
   TextView pinyin;
   LinearLayout row;
   Button toggleButton;
}
