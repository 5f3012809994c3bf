/*
 * Plain holder for the views of one HaoyouLingyinAdapter row, filled fresh on every getView call
 * and not kept afterwards.
 */
package com.garrovex;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ContactViewHolder {
    LinearLayout layout;
    TextView pinyinView;
    ImageView lingyinImage;
    TextView nameView;
    TextView phoneView;
    TextView kaitongView;
    TextView mobileView;

    ContactViewHolder() {
    }
}
