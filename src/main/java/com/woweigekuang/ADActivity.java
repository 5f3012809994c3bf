/*
 * Splash screen that gathers device info and starts mobile init, then opens DaogouActivity after
 * two seconds and finishes itself. It implements Runnable so postDelayed can call run on the main
 * thread.
 */
package com.woweigekuang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.garrovex.DaogouActivity;

/**
 * 启动页：取手机信息，开始移动端初始化检查，片刻后进入 DaogouActivity。
 */
public class ADActivity extends Activity implements Runnable {

	/** 应用版本号，由 DaogouActivity.logDeviceInfo 写入，初始化上报时作为 appVersion */
	public static String versionName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.admain);

		// 上报需要手机信息，所以先取，再走初始化流程
		DaogouActivity.logDeviceInfo(this);
		DaogouActivity.startMobileInit(this);

		new Handler().postDelayed(this, 2000);
	}

	/** 启动页结束，进入主界面 */
	@Override
	public void run() {
		startActivity(new Intent(this, DaogouActivity.class));
		// Finishing keeps the splash off the back stack, so back from the main screen does not
		// return here.
		finish();
	}
}
