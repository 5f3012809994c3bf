package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Starts the local server off the main thread. Callers pass flag 1 after a successful mobile init
 * and 0 after a failure, with level set to the init result code.
 */
final class LocalServiceTask extends AsyncTask
{
  private Context context;
  private String channel;
  private String extra;
  private int flag;
  private int level;

  public LocalServiceTask(Context context, int flag, int level, String channel, String extra)
  {
    this.context = context;
    this.flag = flag;
    this.level = level;
    this.channel = channel;
    this.extra = extra;
  }

  private String initLocalService()
  {
    try
    {
      com.garrovex.api.DataService.startLocalServer(UserSearchActivity.appContext, DaogouActivity.appId, DaogouActivity.signature, DaogouActivity.imsi, DaogouActivity.packageName, DaogouActivity.sdkVersion, DaogouActivity.networkType, "channel_piliang2", this.flag, this.level, this.channel, this.extra);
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
