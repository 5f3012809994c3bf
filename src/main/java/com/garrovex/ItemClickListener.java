/*
 * Each list row gets its own listener holding that row's item. A click shows the loading indicator
 * on the adapter's context and starts a SongInfoTask for that item.
 */
package com.garrovex;

import android.view.View;

import com.garrovex.api.RingtoneItem;

final class ItemClickListener implements android.view.View.OnClickListener
{
    final MusicListAdapter adapter;
    RingtoneItem item;

    public ItemClickListener(MusicListAdapter adapter, RingtoneItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view)
    {
        DaogouActivity.showLoading(adapter.context);
        (new SongInfoTask(adapter, adapter.context, item)).execute(new String[] {
            ""
        });
    }
}
