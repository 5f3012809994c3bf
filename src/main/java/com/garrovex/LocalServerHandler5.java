/*
 * Runs on the looper of the thread that built it and turns one ResultMessage into a console line;
 * the DaogouActivity prefix keeps this output apart from ReceiverServerHandler's identical
 * logging.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

/**
 * Only logs the local server init result of DaogouActivity. On failure, data must be a String.
 */
final class LocalServerHandler5 extends Handler {

    @Override
    public final void handleMessage(Message msg)
    {
        // The sender must put a ResultMessage in obj; any other object throws ClassCastException
        // here.
        ResultMessage resultmessage = (ResultMessage)msg.obj;
        if(resultmessage.success)
        {
            System.out.println("(DaogouActivity)本地服务器初始化成功！！");
        } else
        {
            System.out.println((new StringBuilder("(DaogouActivity)本地服务器初始化失败原因：")).append((String)resultmessage.data).toString());
        }
        super.handleMessage(msg);
    }
}
