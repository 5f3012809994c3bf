/*
 * Opens FriendsLingshengActivity for one contact row; HaoyouLingyinAdapter attaches it only to
 * rows whose enabled flag is true.
 */
package com.garrovex;

import android.content.Intent;
import android.view.View;

import com.garrovex.api.ListingState;

final class ContactClickListener implements View.OnClickListener {
    private final ListingState contact;
    final HaoyouLingyinAdapter adapter;

    ContactClickListener(HaoyouLingyinAdapter contactAdapter, ListingState contactInfo)
    {
        adapter = contactAdapter;
        contact = contactInfo;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(adapter.context, com.garrovex.FriendsLingshengActivity.class);
        // The first item holds the display name and getName the phone number, matching what the
        // row shows.
        intent.putExtra("name", (String)contact.getItems().get(0));
        intent.putExtra("phoneNumber", contact.getName());
        adapter.context.startActivity(intent);
    }
}
