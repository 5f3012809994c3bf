/*
 * Holds one row's values from HaoyougengxinAdapter.getView; a tap always starts a new task, so
 * repeated taps each run their own lookup.
 */
package com.garrovex;

import android.content.Context;
import android.view.View;

import com.garrovex.api.RingtoneItem;

/**
 * On each tap, the channel description is looked up again through BatchChannelTask2 with this
 * row's ringtone and phone number.
 */
final class UpdateItemClickListener implements View.OnClickListener {

    public UpdateItemClickListener(HaoyougengxinAdapter adapter, Context context, RingtoneItem musicBean, boolean isOwner, String stringValue, String name)
    {
        this.adapter = adapter;
        this.context = context;
        music = musicBean;
        this.isOwner = isOwner;
        this.stringValue = stringValue;
        this.name = name;
    }

    /**
     * Only the adapter, context, ringtone and name go on; BatchChannelHandler derives the isOwner
     * extra from the lookup result instead.
     */
    @Override
    public final void onClick(View view)
    {
        (new BatchChannelTask2(adapter, context, music, name)).execute(new String[] {
            ""
        });
    }

    private Context context;
    private RingtoneItem music;
    private boolean isOwner;
    private String stringValue;
    private String name;
    final HaoyougengxinAdapter adapter;
}
