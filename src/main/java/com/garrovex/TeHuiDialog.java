/*
 * Offers two choices for one ringtone: open the special membership and buy the ringtone (mode
 * 10000), or open the membership only (mode 10001). A tap dismisses the dialog and starts
 * ServiceInitTask2 with that mode. subscribeGoods is the retry path through MobileInitTask9, and
 * every outcome comes back through showResult. The confirm button that opened the dialog stays
 * busy until showResult or a cancel restores it. On a successful buy, the recommend row is marked
 * ordered, or else the preview page's cancel button is clicked.
 */
package com.garrovex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.ResultMessage;
import com.garrovex.api.RingtoneItem;
import com.woweigekuang.R;

/**
 * 特惠会员购买框（特惠等级为 2 时弹出）：开通特惠并订购彩铃（10000，openAndBuy）或只开通特惠（10001，
 * openSuperMember）。先检查移动端（ServiceInitTask2），检查失败时 subscribeGoods 重新初始化。
 */
public final class TeHuiDialog extends Dialog implements View.OnClickListener, DialogInterface.OnCancelListener {

	DataServiceCmomp mobileService = new DataServiceCmomp();
	Context context;
	RingtoneItem item;
	/**
	 * 点击后被置为“处理中”的订购按钮，取消或失败时恢复
	 */
	Button confirmButton;
	/**
	 * 试听页的取消按钮：订购成功后由它停止计时和播放并关闭试听页
	 */
	Button cancelButton;
	/**
	 * true: 好友铃音推荐列表（RecommendAdapter）的按钮，状态同时记在 RecommendAdapter.recommendStates
	 */
	private boolean recommend;

	// 好友铃音推荐列表
	public TeHuiDialog(Context context, RingtoneItem item, boolean isVip, Button rightButton) {
		// cancelButton is null on this path, but showResult only clicks cancelButton when
		// recommend is false, so the null is never used.
		this(context, item, isVip, null, rightButton);
		recommend = true;
	}

	// 试听页
	public TeHuiDialog(Context context, RingtoneItem item, boolean isOwner, Button cancelButton, Button confirmButton) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.item = item;
		this.confirmButton = confirmButton;
		this.cancelButton = cancelButton;
		// Back, an outside tap and the cancel button (through cancel()) all reach onCancel and
		// restore the button. The two order buttons use dismiss(), which does not fire onCancel,
		// so the button stays busy while the task runs.
		setOnCancelListener(this);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tehui_dialog);
		((TextView) findViewById(R.id.tehui_message)).setText("开通特惠会员并订购《" + item.getName() + "》，或只开通特惠会员");
		findViewById(R.id.tehui_buy).setOnClickListener(this);
		findViewById(R.id.tehui_open).setOnClickListener(this);
		findViewById(R.id.tehui_cancel).setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.tehui_buy:
			dismiss();
			new ServiceInitTask2(this, context, 10000, DaogouActivity.imsi, item).execute("");
			break;
		case R.id.tehui_open:
			dismiss();
			new ServiceInitTask2(this, context, 10001, DaogouActivity.imsi, item).execute("");
			break;
		default:
			// cancel() is used rather than dismiss() so that onCancel runs restoreButton.
			cancel();
			break;
		}
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		restoreButton();
	}

	// 检查没有成功，重新初始化移动端后再开通
	public final void subscribeGoods(Context context, int mode, String number, RingtoneItem item) {
		new MobileInitTask9(this, context, mode, number, item).execute("");
	}

	// 开通结果：10000 开通并订购，10001 只开通
	final void showResult(int mode, ResultMessage result) {
		if (result.success) {
			if (mode == 10000) {
				Toast.makeText(context, "订购成功！", Toast.LENGTH_LONG).show();
				if (recommend) {
					// 3 is the state kept after a successful order, and restoreButton puts 1 back.
					// The adapter reads the map again when it rebuilds the row.
					RecommendAdapter.recommendStates.put(item.getMusicId(), 3);
					confirmButton.setBackgroundResource(R.drawable.woxiangyong3);
				} else {
					cancelButton.performClick();
				}
			} else {
				Toast.makeText(context, "特惠会员开通成功！", Toast.LENGTH_LONG).show();
				restoreButton();
			}
		} else {
			// On failure, data carries the message text, so the cast to String assumes that.
			Toast.makeText(context, (String) result.data, Toast.LENGTH_LONG).show();
			restoreButton();
		}
	}

	private void restoreButton() {
		if (recommend) {
			RecommendAdapter.recommendStates.put(item.getMusicId(), 1);
			confirmButton.setBackgroundResource(R.drawable.friendstuijian_woxiangyong);
		} else {
			confirmButton.setBackgroundResource(R.drawable.shitingquedingbtn);
		}
		confirmButton.setEnabled(true);
	}
}
