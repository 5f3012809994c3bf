/*
 * Groups the three text views of one HaoyougengxinAdapter row.
 */
package com.garrovex;

import android.widget.TextView;

final class UpdateViewHolder {
    TextView musicNameView;
    TextView musicOwnerView;
    TextView ownerView;

    UpdateViewHolder() {
    }
}
