/*
 * Receives the channel lookup result that BatchChannelTask2 requested and fills the adapter's
 * shared Intent for ShitingActivity. The success flag becomes the isOwner extra and the ringtone
 * travels serialized in a Bundle. It then picks the next step: either it restarts the fetch chain
 * through adapter.startPlay, or it launches PlayPreviewTask straight away.
 */
package com.garrovex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class BatchChannelHandler extends Handler {
    BatchChannelHandler(BatchChannelTask2 owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        ResultMessage resultmessage = (ResultMessage)msg.obj;
        if(resultmessage.success)
        {
            owner.adapter.intent.putExtra("isOwner", true);
            owner.adapter.intent.putExtra("stringValue", (String)resultmessage.data);
        } else
        {
            // On failure no stringValue is put here, so the shared Intent keeps whatever an
            // earlier tap left until PlayPreviewTask writes it again.
            owner.adapter.intent.putExtra("isOwner", false);
        }
        owner.adapter.intent.setClass(owner.context, com.garrovex.ShitingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("musicBean", owner.music);
        owner.adapter.intent.putExtra("bundleBean", bundle);
        owner.adapter.intent.putExtra("whichActivity", "HaoyougengxinAdapter");
        // Without a complete listen address the trial data is fetched again first
        if(owner.music.getListenAddress() == null || "".equals(owner.music.getListenAddress()) || owner.music.getPrice() == null || "".equals(owner.music.getPrice()) || owner.music.getStopDate() == null || "".equals(owner.music.getStopDate()))
        {
            DaogouActivity.showLoading(owner.context);
            Logger.log("HaoyougengxinAdapter", "木有试听地址，我需要重新下载试听地址");
            // The data is cast to String on both outcomes, so a failed result must also carry a
            // String or null.
            owner.adapter.startPlay(owner.context, owner.music, resultmessage.success, (String)resultmessage.data, owner.name);
        } else
        {
            (new PlayPreviewTask(owner.adapter, owner.context, owner.music, resultmessage.success, (String)resultmessage.data, owner.name)).execute(new String[] {
                ""
            });
        }
        super.handleMessage(msg);
    }

    final BatchChannelTask2 owner;
}
