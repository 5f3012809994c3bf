/*
 * Follows MobileInitTask4's full initialisation. Each reported outcome goes through
 * ChannelRegisterTask with the init code, message and ADActivity.versionName. A success continues
 * to FetchAddressTask only for type 10002, the same rule MobileIdHandler applies.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.InitResult;
import com.garrovex.api.ResultMessage;
import com.woweigekuang.ADActivity;

/**
 * Handles the full init result. It reports the outcome with status 1 on success or 0 on failure,
 * then continues or shows a toast.
 */
final class MobileInitHandler4 extends Handler {
    MobileInitHandler4(MobileInitTask4 owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        ResultMessage resultmessage = (ResultMessage)msg.obj;
        // The data is cast to InitResult before the outcome is checked, and the failure branches
        // call getCode on it, so failed results also need a non-null InitResult.
        InitResult initresult = (InitResult)resultmessage.data;
        if(resultmessage.success)
        {
            System.out.println("(haoyougengxinAdapter)移动初始化成功！！！");
            (new ChannelRegisterTask(new MyBroadcastReceiver(), owner.context, 1, initresult.getCode(), initresult.getMessage(), ADActivity.versionName)).execute(new String[] {
                ""
            });
            // Other types stop here after the report.
            if(owner.mobileType == 10002)
            {
                (new FetchAddressTask(owner.adapter, owner.context, owner.music, owner.isOwner, owner.stringValue, owner.name)).execute(new String[] {
                    ""
                });
            }
        } else
        if(initresult.getCode() == 99999)
        {
            // Code 99999 only shows a toast; unlike other failures it is not reported through
            // ChannelRegisterTask.
            Toast.makeText(owner.context, "\u6B63\u5728\u521D\u59CB\u5316\uFF0C\u8BF7\u7A0D\u7B49", Toast.LENGTH_LONG).show();
        } else
        {
            // For example, code 4 is logged, reported with status 0, and then shows its toast.
            System.out.println((new StringBuilder("(haoyougengxinAdapter)移动初始化失败原因：")).append(initresult.getCode()).toString());
            (new ChannelRegisterTask(new MyBroadcastReceiver(), owner.context, 0, initresult.getCode(), initresult.getMessage(), ADActivity.versionName)).execute(new String[] {
                ""
            });
            // The code is compared as a string. Codes 3, 4 and 5 each show a toast, and any other
            // code is only logged.
            String code = String.valueOf(initresult.getCode());
            if("3".equals(code))
            {
                Toast.makeText(owner.context, "\u8BF7\u4F7F\u7528\u4E2D\u56FD\u79FB\u52A8SIM\u5361", Toast.LENGTH_LONG).show();
            } else
            if("4".equals(code))
            {
                Toast.makeText(owner.context, "\u65E0SIM\u5361", Toast.LENGTH_LONG).show();
            } else
            if("5".equals(code))
            {
                // Code 5 shows the same text as code 99999, but only after the failure report.
                Toast.makeText(owner.context, "\u6B63\u5728\u521D\u59CB\u5316\uFF0C\u8BF7\u7A0D\u7B49", Toast.LENGTH_LONG).show();
            }
        }
        super.handleMessage(msg);
    }

    final MobileInitTask4 owner;
}
