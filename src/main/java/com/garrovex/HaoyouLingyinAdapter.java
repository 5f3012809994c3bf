/*
 * Builds the rows of the contact list, where each ListingState is either a one-character index
 * header or a contact. Contact rows show the first item as the name, getName as the number, a
 * carrier label and a status text driven by a three-valued enabled flag, which OpenCheckHandler
 * sets. Only rows whose flag is true get a ContactClickListener.
 */
package com.garrovex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovex.api.ListingState;
import com.woweigekuang.R;

import java.util.ArrayList;

public final class HaoyouLingyinAdapter extends ArrayListAdapter {
    public HaoyouLingyinAdapter(Context context) {
        super(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is never reused, so each holder
        // lives only for this call.
        View view = LayoutInflater.from(context).inflate(R.layout.haoyoulingyinadapter, null);

        ContactViewHolder contactViewHolder = new ContactViewHolder();
        contactViewHolder.layout = (LinearLayout) view.findViewById(R.id.haoyoulayout);
        contactViewHolder.pinyinView = (TextView) view.findViewById(R.id.haoyoupinyinxuyao);
        contactViewHolder.lingyinImage = (ImageView) view.findViewById(R.id.haoyoulingyinimage);
        contactViewHolder.nameView = (TextView) view.findViewById(R.id.haoyoulingyinname);
        contactViewHolder.phoneView = (TextView) view.findViewById(R.id.haoyoulingyinphonenumber);
        contactViewHolder.kaitongView = (TextView) view.findViewById(R.id.haoyoulingyinkaitong);
        contactViewHolder.mobileView = (TextView) view.findViewById(R.id.haoyoulingyinzhongguoyidong);

        ListingState contactInfo = (ListingState) items.get(position);
        // A single character marks an index header row
        if (contactInfo.getName().length() == 1) {
            // For example, a name of "K" shows only the header text and every contact view is
            // hidden.
            contactViewHolder.pinyinView.setVisibility(View.VISIBLE);
            contactViewHolder.layout.setVisibility(View.GONE);
            contactViewHolder.pinyinView.setText(contactInfo.getName());

            contactViewHolder.lingyinImage.setVisibility(View.GONE);
            contactViewHolder.nameView.setVisibility(View.GONE);
            contactViewHolder.phoneView.setVisibility(View.GONE);
            contactViewHolder.kaitongView.setVisibility(View.GONE);
            contactViewHolder.mobileView.setVisibility(View.GONE);
        } else {
            contactViewHolder.pinyinView.setVisibility(View.GONE);
            contactViewHolder.layout.setVisibility(View.VISIBLE);

            contactViewHolder.lingyinImage.setVisibility(View.VISIBLE);
            contactViewHolder.nameView.setVisibility(View.VISIBLE);
            contactViewHolder.phoneView.setVisibility(View.VISIBLE);
            contactViewHolder.kaitongView.setVisibility(View.VISIBLE);
            contactViewHolder.mobileView.setVisibility(View.VISIBLE);

            String name = contactInfo.getName();
            ArrayList contactLabelList = contactInfo.getItems();
            int mobileType = contactInfo.getCarrier();
            Boolean isEnabled = contactInfo.getEnabled();

            // isEnabled is a Boolean that may be null before OpenCheckHandler has answered; null
            // leaves the image at its layout default and clears the status text.
            if (isEnabled != null && isEnabled) {
                contactViewHolder.kaitongView.setText("已开通彩铃");
                contactViewHolder.lingyinImage.setBackgroundResource(R.drawable.zhongguoyidong);
                // Only this branch attaches a click listener, so disabled and unchecked contacts
                // do nothing when tapped.
                view.setOnClickListener(new ContactClickListener(this, contactInfo));
            } else if (isEnabled != null && !isEnabled) {
                contactViewHolder.lingyinImage.setBackgroundResource(R.drawable.nozhongguoyixong);
                // The status text for a disabled contact shows only for carrier type 1; other
                // carriers get an empty text.
                if (mobileType == 1) {
                    contactViewHolder.kaitongView.setText(
                            "未开通彩铃");
                } else {
                    contactViewHolder.kaitongView.setText("");
                }
            } else if (isEnabled == null) {
                contactViewHolder.kaitongView.setText("");
            }

            // Non-header rows need at least one item, or get(0) throws.
            contactViewHolder.nameView.setText((CharSequence) contactLabelList.get(0));
            contactViewHolder.phoneView.setText(name);
            // Carrier types 1, 2 and 3 each set a label; any other value leaves the mobile view
            // with its layout text.
            if (mobileType == 1) {
                contactViewHolder.mobileView.setText("中国移动");
            } else if (mobileType == 2) {
                contactViewHolder.mobileView.setText("中国电信");
            } else if (mobileType == 3) {
                contactViewHolder.mobileView.setText("中国联通");
            }
        }

        return view;
    }
}
