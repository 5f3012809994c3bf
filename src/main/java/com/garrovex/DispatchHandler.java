/*
 * Continues a MobileInitByCodeTask after its initialisation attempt. On success, msg.what selects
 * which follow-up task to start, and each task is built from the owner's saved ringtone and the
 * static DaogouActivity.imsi. On failure, every saved value is handed back to
 * adapter.initAndSubmitAction.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class DispatchHandler extends Handler {
    final MobileInitByCodeTask owner;

    DispatchHandler(MobileInitByCodeTask owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        if(((ResultMessage)msg.obj).success)
        {
            // Codes without a case, for example 10005, fall to default and start nothing.
            switch(msg.what)
            {
                default:
                    break;

                // 10006 is the only case that passes the row position and the row views along.
                case 10006:
                    (new ListenAddressTask(owner.adapter, owner.context, DaogouActivity.imsi, owner.music, owner.position, owner.indexView, owner.playIcon, owner.progressBar, owner.validText)).execute(new String[] {
                        ""
                    });
                    break;

                case 30001:
                    (new MembershipTask(owner.adapter, owner.context, DaogouActivity.imsi, owner.music)).execute(new String[] {
                        ""
                    });
                    break;

                // 30002 and 30003 both pass owner.level, while 30001 passes only the ringtone.
                case 30002:
                    (new PurchaseTask2(owner.adapter, owner.context, DaogouActivity.imsi, owner.music, owner.level)).execute(new String[] {
                        ""
                    });
                    break;

                case 30003:
                    (new DownloadTask(owner.adapter, owner.context, DaogouActivity.imsi, owner.music, owner.level)).execute(new String[] {
                        ""
                    });
                    break;

                // The gift target is read from the static FriendsLingshengActivity.phoneNumber at
                // this moment, not from the owner.
                case 30004:
                    (new GiftTask(owner.adapter, owner.context, DaogouActivity.imsi, owner.music, FriendsLingshengActivity.phoneNumber)).execute(new String[] {
                        ""
                    });
                    break;
            }
        } else
        {
            System.out.println("(FriendsAdapter)初始化没有成功,重新初始化");
            // Initialisation failed: let the adapter start it again
            owner.adapter.initAndSubmitAction(owner.context, owner.actionId, owner.music, owner.position, owner.indexView, owner.playIcon, owner.progressBar, owner.validText, owner.level);
        }
        super.handleMessage(msg);
    }
}
