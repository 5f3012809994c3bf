/*
 * Holds one gift result row's views, which GiftResultAdapter fills and sets in getView.
 */
package com.garrovex;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class GiftResultViewHolder {
   ImageView icon;
   TextView name;
   TextView phoneNumber;
   TextView reason;
   LinearLayout reasonLayout;
   TextView status;
}
