/*
 * Reuses the special-offer layout with the buy button hidden, so only open and cancel remain. Open
 * dismisses the dialog and starts ServiceInitTask3 with code 10000 and this class's tag.
 * initAndOpenTehui is the retry path through MobileInitTask11. showResult shows a success toast,
 * or the failure text carried in result.data.
 */
package com.garrovex;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garrovex.api.ResultMessage;
import com.woweigekuang.R;

/**
 * 开通特惠会员框（openSuperMember）。先检查移动端（ServiceInitTask3），检查失败时 initAndOpenTehui
 * 重新初始化。
 */
public final class TehuiDialog2 extends Dialog implements View.OnClickListener {

	Context context;

	public TehuiDialog2(Context context, boolean cancelable, int theme) {
		super(context, theme);
		this.context = context;
		setCancelable(cancelable);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tehui_dialog);
		((TextView) findViewById(R.id.tehui_message)).setText("是否开通特惠会员？");
		findViewById(R.id.tehui_buy).setVisibility(View.GONE);
		findViewById(R.id.tehui_open).setOnClickListener(this);
		findViewById(R.id.tehui_cancel).setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.tehui_open) {
			dismiss();
			new ServiceInitTask3(this, context, 10000, "TehuiDialog2").execute("");
		} else {
			// Any other clicked view, in practice tehui_cancel, only closes the dialog, since no
			// cancel listener is set.
			cancel();
		}
	}

	// 检查没有成功，重新初始化移动端后再开通
	public final void initAndOpenTehui(Context context, int code, String tag) {
		new MobileInitTask11(this, context, code, tag).execute("");
	}

	// 开通结果
	final void showResult(ResultMessage result) {
		if (result.success) {
			Toast.makeText(context, "特惠会员开通成功！", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, (String) result.data, Toast.LENGTH_LONG).show();
		}
	}
}
