package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class MembershipHandler extends Handler {
	final MembershipTask task;
	
	MembershipHandler(MembershipTask task) {
		super();
		this.task = task;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ResultMessage result = (ResultMessage)msg.obj;
		if (result.success) {
			System.out.println("已经开通了特惠会员，不需要弹出框");
			// Data 1 submits action 30002, 2 shows the dialog and 3 submits 30003. If the cast
			// fails, the error dialog shows and level stays 1, so 30002 is still submitted.
			Integer level = 1;
			try {
				level = (Integer)result.data;
			} catch (Exception e) {
				e.printStackTrace();
				new TehuiDialog2(task.context, true, 0).show();
			}
			if (level==1){
				task.adapter.submitAction(30002, task.context, task.item, level);
			}
			if (level==2){
				TeHuiDialog teHuiDialog = new TeHuiDialog(task.context, task.item,RecommendAdapter.isVip, task.adapter.rightButton);
				teHuiDialog.show();
			}else if (level==3){
				task.adapter.submitAction(30003, task.context, task.item, level);
			}
		} else {
			System.out.println("发生异常，弹出6元的框");
		}
	}
}
