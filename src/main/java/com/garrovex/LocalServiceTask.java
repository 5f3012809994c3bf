package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Reports the mobile init outcome to the local server off the main thread. Callers pass initState
 * 1 after a successful mobile init and 0 after a failure, with resultCode set to the init result
 * code.
 */
final class LocalServiceTask extends AsyncTask
{
  private Context context;
  private String resultInfo;
  private String appVersion;
  private int initState;
  private int resultCode;

  public LocalServiceTask(Context context, int initState, int resultCode, String resultInfo, String appVersion)
  {
    this.context = context;
    this.initState = initState;
    this.resultCode = resultCode;
    this.resultInfo = resultInfo;
    this.appVersion = appVersion;
  }

  private String initLocalService()
  {
    try
    {
      com.garrovex.api.DataService.startLocalServer(UserSearchActivity.localServerHandler, DaogouActivity.appId, DaogouActivity.signature, DaogouActivity.imsi, DaogouActivity.packageName, DaogouActivity.sdkVersion, DaogouActivity.networkType, "channel_piliang2", this.initState, this.resultCode, this.resultInfo, this.appVersion);
    }
    catch (Exception e)
    {
      // Exceptions are only logged, and the caller is not told.
      System.out.println("(DaogouActivity)初始化本地服务器--异常退出");
    }
    return "";
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return initLocalService();
  }
}
