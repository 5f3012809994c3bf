/*
 * Handles the mobile init result that InitTask's initMobile call delivers. On success it logs and
 * starts a ChannelBatchTask reporting flag 1. On failure, code 99999 only shows a wait toast. Any
 * other failure reports flag 0 and shows a toast for codes 3, 4 and 5.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.InitResult;
import com.garrovex.api.ResultMessage;
import com.woweigekuang.ADActivity;

final class InitResultHandler extends Handler
{
	public final void handleMessage(Message msg)
	{
		ResultMessage resultMessage = (ResultMessage) msg.obj;
		// data is cast to InitResult before success is checked, so both outcomes must carry an
		// InitResult.
		InitResult result = (InitResult) resultMessage.data;
		
		if (resultMessage.success)
		{
		    Logger.log("DaogouActivity", "移动端初始化成功");
			System.out.println("(DaogouActivity)移动初始化成功！！！-->" + resultMessage.data);
			 // Reports success with flag 1, the init code, the message and the app version.
			 new ChannelBatchTask(InitTask.appContext,1,result.getCode(),result.getMessage(),ADActivity.versionName).execute(new String[]{""});
		}
		else
		{
			// 99999 表示正在初始化
			if(99999==result.getCode())
			{
				Toast.makeText(InitTask.appContext, "正在初始化，请稍等", Toast.LENGTH_LONG).show();
			}
			else
			{
				 // Reports failure with flag 0, the failure code, its message and the app version.
				 new ChannelBatchTask(InitTask.appContext,0,result.getCode(),result.getMessage(),ADActivity.versionName).execute(new String[]{""});
				Logger.log("DaogouActivity", "移动端初始化成功");
				System.out.println("(DaogouActivity)移动初始化失败原因："
								+ String.valueOf(result.getCode()));
				// The code is compared as a string, so integer 3 becomes "3"; codes other than 3,
				// 4 and 5 show no toast.
				String resultCode = String.valueOf(result.getCode());
				if ("3".equals(resultCode))
				{
					Toast.makeText(InitTask.appContext, "请使用中国移动SIM卡", Toast.LENGTH_LONG).show();
				}
				else if ("4".equals(resultCode))
				{
					Toast.makeText(InitTask.appContext, "无SIM卡", Toast.LENGTH_LONG).show();
				}
				else if ("5".equals(resultCode)) {
					Toast.makeText(InitTask.appContext, "正在初始化，请稍等", Toast.LENGTH_LONG).show();
				}
			}
		}
		super.handleMessage(msg);
	}
}
