/*
 * Wraps a ringtone web service: each public method turns its arguments into a query on one
 * index.php endpoint, where the a= parameter picks the action. It fetches the reply through the
 * shared HttpClient and hands the raw text to the matching ResponseParser method, returning that
 * result as Object. sendListenCount and sentNumberAndName send data and return nothing, and
 * sentNumberAndName is the only POST. The client, parser and base URL are per-instance state used
 * by every call, and no method needs another to have run first.
 */
package com.garrovex.api;

import android.net.Uri;

import com.garrovex.Logger;

/**
 * 铃音网络接口
 */
public final class RingtoneApi {

	/**
	 * One client and one parser per RingtoneApi instance, shared by every request method below.
	 */
	private HttpClient http = new HttpClient();
	private ResponseParser parser = new ResponseParser();
	
	/**
	 * Read once, when the instance is built, so changing the ringtone.baseUrl property later does
	 * not affect an existing instance. Every path is appended starting with "/", so a base ending
	 * in "/" would produce "//index.php".
	 */
	private String baseUrl = System.getProperty("ringtone.baseUrl", "http://www.service.example/ringtone");

	public Object getVersion() {
		String str = http.get(baseUrl + "/index.php?m=Service&a=getVersion");
		return parser.parseVersion(str);
	}

	public Object getRecommend(int index) {

		// The page size is fixed at 10 and only the offset varies, so index 20 yields
		// "&index=20&num=10".
		String str = http.get(baseUrl + "/index.php?m=Service&a=getRecommend&index=" + index + "&num=10");
		
		return parser.parseItemList(str);
	}

	public Object getMusicList(int classId, int index, int num) {

		// The ints are concatenated as decimal text, and negative or zero values are sent
		// unchanged.
		String str = http.get(baseUrl + "/index.php?m=Service&a=getMusicList&classid=" + classId + "&index=" + index + "&num=" + num);

		return parser.parseItemList(str);
	}

	public Object getUserMusicList(String imsi) {
		
		System.out.println("(JsonBean)正在调用本地获取个人铃音库过程");
		String str = http.get(baseUrl + "/index.php?m=Service&a=userMusicList&imsi=" + imsi);
		
		System.out.println("(jsonParse(获取个人铃音库)从服务器端获取的数据：)--" + str);
		System.out.println("(JsonParse)获取个人铃音库业务");
		return parser.parseItemList(str);
	}

	public Object buy(String imsi, int level, double price, String musicId) {

		System.out.println("(JsonBean)正在调用本地购买过程");
		// price goes through Java's double-to-string conversion, so 2 is sent as "2.0" and 0.0001
		// as "1.0E-4". The reply is read by the same parsePurchase used for openAndBuy.
		String str = http.get(baseUrl + "/index.php?m=Service&a=buy&imsi=" + imsi + "&level=" + level + "&price=" + price + "&musicid=" + musicId);
		return parser.parsePurchase(str);
	}
	
	public Object setDefaultMusic(String imsi, String musicId) {

		System.out.println("(JsonBean)正在调用本地设为默认彩铃过程");
		String str = http.get(baseUrl + "/index.php?m=Service&a=setDefaultMusic&imsi=" + imsi + "&musicid=" + musicId);
		return parser.parseSetDefault(str);
	}
	
	public Object giveMusicToFriends(String imsi, String musicId, String phonenumber) {
		
		System.out.println("(JsonBean)赠送好友 ");
		String str = http.get(baseUrl + "/index.php?m=Service&a=giveMusicToFriends&imsi=" + imsi + "&musicid=" + musicId + "&phonenumber=" + phonenumber);
		return parser.parseGiftFriends(str);
	}

	public Object searchMusic(String imsi, String searchString, String pageNumber, String numberPerPage) {

		System.out.println("(JsonBean)正在调用本地搜索彩铃过程");
		// Only searchString is passed through Uri.encode, so "a b&c" is sent as "a%20b%26c".
		// pageNumber, numberPerPage and imsi are appended exactly as given.
		String str = http.get(baseUrl+"/index.php?m=Service&a=searchMusic&imsi="+imsi+"&searchString="+Uri.encode(searchString)+"&pageNumber="+pageNumber+"&numberPerPage="+numberPerPage);
		System.out.println("(jsonParse(搜索彩铃)从服务器端获取的数据：)--" + str);
		return parser.parseItemList(str);
	}
	

	public Object initUser(String appid, String sign, String imsi,
			String packagename, String SDKVersion, String net, String qudaohao,
			int inityidongstate, int rescode, String resinfo, String appVersion) {
		System.out.println("(JsonBean)正在调用本地服务器初始化过程");
		// The eleven values are appended in argument order. Some query names differ from the Java
		// parameter names: packagename becomes packageName, rescode becomes resCode and resinfo
		// becomes resInfo.
		String str = http.get(baseUrl + "/index.php?m=Service&a=initUser&appid="
				+ appid + "&sign=" + sign + "&imsi=" + imsi + "&packageName="
				+ packagename + "&SDKVersion=" + SDKVersion + "&net=" + net
				+ "&qudaohao=" + qudaohao + "&inityidongstate="
				+ inityidongstate + "&resCode=" + rescode + "&resInfo="
				+ resinfo + "&appVersion=" + appVersion);
		return parser.parseInitResult(str);
	}

	public void sendListenCount(RingtoneItem item) {
		System.out.println("(JsonBean)给服务器传送试听次数。。。。。。。。");
		// The reply is ignored. item must not be null, since getMusicId is called on it and a null
		// item throws NullPointerException before any request is made.
		http.get(baseUrl+"/index.php?m=Service&a=setListenCount&music_id="+item.getMusicId());
	}

	public Object getStringList() {

		// The offset and count are both fixed at 0, so callers cannot page this list.
		String str = http.get(baseUrl + "/index.php?m=Service&a=getStringList&index=0&num=0");
		return parser.parseKeyList(str);
	}

	public Object getRecommendMusicList(int typeId, int index, int num) {

		System.out.println("(JsonBean)获取精品推荐列表（首页的四个推荐）: classId 为\u3000：" + typeId);
		String str = http.get(baseUrl+"/index.php?m=Service&a=getRecommendMusicList&typeid="+typeId+"&index="+index+"&num="+num);
		System.out.println("(JsonParse)获取精品推荐列表（首页的四个推荐） : " + str);
		return parser.parseItemList(str);	
	}

	public Object getStringWithChannel(String channel) {

		String str = http.get(baseUrl + "/index.php?m=Service&a=getStringWithChannel&channel=" + channel);
		return parser.parseDescription(str);
	}

	public Object openAndBuy(String imsi, int level, double price, String musicId) {

		System.out.println("(JsonBean)开通特惠并购买彩铃");
		// The query is the same as in buy except for the action name, and the reply goes to the
		// same parsePurchase.
		String str = http.get(baseUrl + "/index.php?m=Service&a=openAndBuy&imsi=" + imsi + "&level=" + level + "&price=" + price + "&musicid=" + musicId);
		System.out.println("(JsonParse) 开通特惠并购买彩铃: " + str);
		return parser.parsePurchase(str);
	}

	public Object deleteMusic(String imsi, String musicId) {

		System.out.println("(JsonBean)正在调用本地删除彩铃过程");
		String str = http.get(baseUrl + "/index.php?m=Service&a=deleteMusic&imsi=" + imsi + "&musicid=" + musicId);
		return parser.parseDelete(str);
	}

	public Object getPlayPicture() {
		
		System.out.println("(JsonBean)正在调用获取轮播焦点图列表");
		// The offset and count are fixed at 0, as in getStringList, but the reply goes to the
		// generic item-list parser.
		String str = http.get(baseUrl + "/index.php?m=Service&a=getPlayPicture&index=0&num=0");
		System.out.println("(JsonParse)获取焦点图列表 : " + str);
		return parser.parseItemList(str);
	}

	public Object getRecommendMusic(String channel) {
		
		System.out.println("(JsonBean)正在调用获取==推荐歌曲接口==");
		String url = baseUrl +"/index.php?m=Service&a=getRecommendMusic&channel=" + channel;
		String str = http.get(url);
		return parser.parseRecommend(str);
	}

	public Object getListenLink(String imsi, String musicId) {
		
		System.out.println("(JsonBean)正在调用获取彩铃试听地址过程");
		String str = http.get(baseUrl+"/index.php?m=Service&a=getListenLink&imsi="+imsi+"&musicid="+musicId);
		return parser.parseTrialAddress(str);
	}

	public Object getCategory() {
		
		System.out.println("(JsonBean)异步加载分类项");

		// version=new is always sent, and the reply is parsed as id and name pairs rather than
		// items.
		String str = http.get(baseUrl + "/index.php?m=Service&a=getCategory&version=new");
		System.out.println("(JsonParse -- parseFenleiCategory) str -->" + str);
		return parser.parseIdNameList(str);
	}

	public Object getPhoneNumberCailing(String imsi, String phonenumber) {
		
		System.out.println("(JsonBean)通过手机号码获取该手机号码下 “我的彩铃库” 的信息");
		String str = http.get(baseUrl+"/index.php?m=Service&a=getPhoneNumberCailing&imsi="+imsi+"&phonenumber="+phonenumber);
		System.out.println("(JsonBean)通过手机号码获取该手机号码下 “我的彩铃库” 的信息"+str);
		// The reply goes to parseFriendsRingtones, the same parser getFriendsDefaultChanges uses.
		return parser.parseFriendsRingtones(str);
	}

	public void sentNumberAndName(String account) {
		
		String url = baseUrl+"/index.php?m=Service&a=sentNumberAndName";
		// A single form field named "num" carries the account string, and whatever post returns is
		// discarded.
		http.post(url, "num", account);
	}

	public Object getKeywordList() {
		
		System.out.println("(JsonBean)获取热词");
		// The offset is fixed at 0 and the count at 10, so at most the first page of hot words is
		// requested.
		String str = http.get(baseUrl + "/index.php?m=Service&a=getKeywordList&index=0&num=10");
		return parser.parseHotWords(str);
	}

	public Object getUserLevel(String imsi) {

		System.out.println("(JsonBean)判断是否开通了特惠");
		String str = http.get(baseUrl + "/index.php?m=Service&a=getUserLevel&imsi=" + imsi);
		return parser.parseLevel(str);
	}

	public Object getFriendIsOpenCailing(String imsi,String phoneNumber) {
		
		System.out.println("(JsonBean)根据手机号来判断该手机号是否开通彩铃业务");
		String str = http.get(baseUrl + "/index.php?m=Service&a=getFriendIsOpenCailing&imsi=" + imsi + "&phonenumber=" + phoneNumber);
		return parser.parseOpenStatus(str);
	}

	public Object getFriendsDefaultChanges(String imsi) {
		
		// This method logs through Logger.log under the tag "JsonBean", while the other methods
		// print to System.out.
		Logger.log("JsonBean", "通知栏：获取那些好友更改了默认铃音信息");
		String str = http.get(baseUrl + "/index.php?m=Service&a=getFriendsDefaultChanges&imsi=" + imsi);
		return parser.parseFriendsRingtones(str);
	}

	public Object openSuperMember(String imsi) {
		
		System.out.println("(JsonBean)开通特惠");
		// The only input is imsi, and the reply is read by parseOpenSpecial rather than the
		// purchase parser used by openAndBuy.
		String str = http.get(baseUrl + "/index.php?m=Service&a=openSuperMember&imsi=" + imsi);
		return parser.parseOpenSpecial(str);
	}	
}
