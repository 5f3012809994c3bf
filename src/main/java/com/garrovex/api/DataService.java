/*
 * Static wrappers around single RingtoneApi calls. Each logs a line, builds a fresh RingtoneApi
 * and hands its ResultMessage to a new ResultDispatcher, which delivers it to the handler. The
 * calls block, so callers run them in AsyncTask.doInBackground. Calls without a code parameter tag
 * their result 0. The order, buy and phone-library calls take the caller's code so one handler can
 * tell replies apart.
 */
package com.garrovex.api;

import android.os.Handler;

/**
 * 本地服务器业务 每次调用新建 RingtoneApi（ResponseParser 共用一个 ResultMessage），
 * 结果通过 ResultDispatcher 发给 handler
 */
public final class DataService {

	public DataService() {
	}

	// 上报移动端初始化结果
	public static void startLocalServer(Handler handler, String appId, String sign, String imsi, String pkg, String sdkVer, String net, String qudaohao, int initState, int resultCode, String resultInfo, String appVersion) {
		System.out.println("(DataService)本地服务器初始化");
		new ResultDispatcher(handler, 0).dispatch(new RingtoneApi().initUser(appId, sign, imsi, pkg, sdkVer, net, qudaohao, initState, resultCode, resultInfo, appVersion));

	}

	// 获取渠道描述
	public static void fetchChannelDescription(Handler handler, String channel) {
		System.out.println("(DataService)获取渠道描述");
		new ResultDispatcher(handler, 0).dispatch(new RingtoneApi().getStringWithChannel(channel));
	}

	// 获取试听地址
	public static void getTrialUrl(Handler handler, String imsi, String musicId) {
		System.out.println("(DataService)获取试听地址");
		new ResultDispatcher(handler, 0).dispatch(new RingtoneApi().getListenLink(imsi, musicId));
	}

	// 赠送好友
	public static void giveFriend(Handler handler, String imsi, String musicId, String phones) {
		System.out.println("(DataService)赠送好友");
		new ResultDispatcher(handler, 0).dispatch(new RingtoneApi().giveMusicToFriends(imsi, musicId, phones));
	}

	// 判断是否开通了特惠
	public static void checkSpecialOpen(Handler handler, String imsi) {
		System.out.println("(DataService)判断是否开通了特惠");
		new ResultDispatcher(handler, 0).dispatch(new RingtoneApi().getUserLevel(imsi));
	}

	// 上报试听次数
	public static void sendListenCount(RingtoneItem item) {
		System.out.println("(DataService)上报试听次数");
		// There is no handler here, so the call's result is dropped.
		new RingtoneApi().sendListenCount(item);
	}

	// 开通特惠并购买彩铃
	public static void openSpecialAndBuy(Handler handler, int code, String imsi, int level, int price, String musicId) {
		System.out.println("(DataService)开通特惠并购买彩铃");
		// code becomes msg.what. For example, TeHuiResultHandler gets 10000 back as the mode and
		// shows the buy outcome.
		new ResultDispatcher(handler, code).dispatch(new RingtoneApi().openAndBuy(imsi, level, price, musicId));
	}

	// 购买彩铃
	public static void buyRingtone(Handler handler, int code, String imsi, int level, int price, String musicId) {
		System.out.println("(DataService)购买彩铃");
		new ResultDispatcher(handler, code).dispatch(new RingtoneApi().buy(imsi, level, price, musicId));
	}

	// 按手机号码获取彩铃库
	public static void getRingtonesByPhone(Handler handler, int code, String imsi, String phone) {
		System.out.println("(DataService)按手机号码获取彩铃库");
		// phone is the number whose library is asked for, separate from the caller's own imsi.
		new ResultDispatcher(handler, code).dispatch(new RingtoneApi().getPhoneNumberCailing(imsi, phone));
	}
}
