/*
 * Shows the user's personal ringtone library in a list, backed by MyRingAdapter; tapping a row
 * expands it through RowExpandListener. onCreate creates fresh static DataService and
 * DataServiceCmomp instances that other classes reach through this class, shows the loading
 * dialog, and then starts two independent tasks: ReinitTask with code 10002 loads the library, and
 * TrialButtonTask sets up the special-offer button.
 */
package com.garrovex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.garrovex.api.DataService;
import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;
import com.woweigekuang.R;

import java.util.ArrayList;

/**
 * 我的彩铃：个人铃音库、默认彩铃、特惠会员按钮
 */
public class MyCailingActivity extends Activity {

	static DataService dataService;

	static DataServiceCmomp mobileService;

	/**
	 * 本地服务器初始化结果的handler
	 */
	static Handler handler = new CailingServerHandler();

	MyRingAdapter adapter;

	/**
	 * 个人铃音库
	 */
	ArrayList items;

	ListView listView;

	/**
	 * 检查没有成功时，重新初始化后再进行对应的操作
	 */
	public final void fetchData(Context context, int type, RingtoneItem ring) {
		// The type code and ring are handed to MobileInitTask7, which runs the operation again
		// after init; this activity serves as both owner and context.
		new MobileInitTask7(this, context, type, ring).execute("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before setContentView, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycailingmain);
		// The static services are replaced on every onCreate, so a recreated activity drops the
		// earlier instances.
		dataService = new DataService();
		mobileService = new DataServiceCmomp();
		items = new ArrayList();
		adapter = new MyRingAdapter(this);
		listView = (ListView) findViewById(R.id.mycailing_listview);
		listView.setOnItemClickListener(new RowExpandListener(this));
		Button tehuiButton = (Button) findViewById(R.id.mycailing_tehui);

		// 检查移动端初始化后获取个人铃音库（10002），由SetDefaultRingHandler关闭进度框
		DaogouActivity.showLoading(this);
		new ReinitTask(this, 10002, this, null).execute("");

		// The imsi value is read now, so DaogouActivity.imsi must already be set when this screen
		// opens.
		new TrialButtonTask(this, this, DaogouActivity.imsi, tehuiButton)
				.execute("");
	}
}
