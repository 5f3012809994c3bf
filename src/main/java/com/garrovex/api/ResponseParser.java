/*
 * Turns JSON response strings from the ringtone service into one shared ResultMessage, whose
 * success flag and data field tell the caller how a request went. Most methods call
 * JsonParser.parse and read the Boolean under "result". When it is true they build a typed
 * payload; when it is false they copy the server's "reason" into data. Any exception thrown while
 * parsing, casting or unboxing is caught, and data is then set to an ErrorMessages text. Every
 * method writes into and returns the same result instance, so a later call overwrites what an
 * earlier caller was handed.
 */
package com.garrovex.api;

import com.json.parser.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 解析
 */
public final class ResponseParser {
	
	/**
	 * One result object is created per parser and reused by every method. Each method sets both
	 * success and data before returning it, so callers always get the same reference, and its
	 * contents reflect only the most recent call on this parser.
	 */
	private ResultMessage result = new ResultMessage();
	
	/**
	 * Returns the same instance the parse methods fill, so it shows the outcome of whichever parse
	 * call ran last.
	 */
	public final Object getResult(){
		return result;
	}
	
	// 初始化本地服务器过程
	public final Object parseInitResult(String jsonStr) {
		
		System.out.println("(jsonParse(初始化)从服务器端获取的数据：)"+jsonStr);
		try {
			System.out.println("(JsonParse)初始化本地服务器过程");
			// If the text makes the parser throw, for example because it is malformed, control
			// goes to the catch block below.
			Map values = com.json.parser.JsonParser.parse(jsonStr);
			// Casting to Boolean and then unboxing in the if has two failure cases. A missing
			// "result" key throws NullPointerException, and a non-boolean value throws
			// ClassCastException. Both are caught and reported through error 274, not through the
			// server's reason.
			Boolean success = (Boolean) values.get("result");
			if (success) {
				// 数据解析
				System.out.println("(JsonParse)初始化本地服务器过程--成功");
				result.success = true;
				result.data = "SUCCESS";
			} else {
				result.success = false;
				// On failure data holds the raw "reason" value, which is null when the server
				// sends none, so success is the only reliable outcome flag.
				result.data = values.get("reason");
				System.out.println("(JsonParse)初始化本地服务器过程--失败--》"+values.get("reason"));
			}

		} catch (Exception e) {
			// 异常退出 : 因为异常失败
			System.out.println("(JsonParse)初始化本地服务器过程--因为异常失败");
			e.printStackTrace();
			result.success = false;
			// Every method here that has a catch block reports exceptions with code 274, except
			// parseLevel and parseOpenSpecial.
			result.data = ErrorMessages.getErrorMessage(274);
		}
		return result;
	}

	/**
	 * 购买彩铃
	 */
	// 购买彩铃的result
	public final Object parsePurchase(String jsonStr) {

		System.out.println("(jsonParse(购买彩铃)从服务器端获取的数据：)--"+jsonStr);
		try {
			
			System.out.println("(JsonParse)购买彩铃业务");
			Map values = com.json.parser.JsonParser.parse(jsonStr);
			Boolean success = (Boolean) values.get("result");
			if (success) {
				// 数据解析
				System.out.println("(JsonParse)购买彩铃业务--成功");
				result.success = true;
				result.data = "SUCCESS";
			} else {
				result.success = false;
				result.data = values.get("reason");
				System.out.println("(JsonParse)购买彩铃业务--失败--》"+values.get("reason"));
			}

		} catch (Exception e) {
			// 异常退出 : 因为异常失败
			System.out.println("(JsonParse)购买彩铃业务--因为异常失败");
			e.printStackTrace();
			result.success = false;
			result.data = ErrorMessages.getErrorMessage(274);
		}
		return result;
	}

	/**
	 * 设为默认彩铃
	 */
	public final Object parseSetDefault(String jsonStr) {

		// Set-default and delete follow the same pattern as init and purchase: the marker
		// "SUCCESS" on true, the raw reason on false, and code 274 on any exception.
		System.out.println("(jsonParse(设为默认彩铃)从服务器端获取的数据：)--"+jsonStr);
		try {
			System.out.println("(JsonParse)设为默认彩铃业务");
			Map values = com.json.parser.JsonParser.parse(jsonStr);
			Boolean success = (Boolean) values.get("result");
			if (success) {
				// 数据解析
				System.out.println("(JsonParse)设为默认彩铃业务--成功");
				result.success = true;
				result.data = "SUCCESS";

			} else {
				result.success = false;
				result.data = values.get("reason");
				System.out.println("(JsonParse)设为默认彩铃业务--失败--》"+values.get("reason"));
			}
		} catch (Exception e) {
			System.out.println("(JsonParse)设为默认彩铃业务--因为异常失败");
			// 异常退出 : 因为异常失败
			e.printStackTrace();
			result.success = false;
			result.data = ErrorMessages.getErrorMessage(274);
		}
		return result;
	}

	//删除彩铃接口
	public final Object parseDelete(String jsonStr) {
		System.out.println("(jsonParse(删除彩铃)从服务器端获取的数据：)--"+jsonStr);
		try {
			System.out.println("(JsonParse)删除彩铃业务");
			Map values = com.json.parser.JsonParser.parse(jsonStr);
			Boolean success = (Boolean) values.get("result");
			if (success) {
				// 数据解析
				System.out.println("(JsonParse)删除彩铃业务--成功");
				result.success = true;
				result.data = "SUCCESS";
			} else {
				result.success = false;
				result.data = values.get("reason");
				System.out.println("(JsonParse)删除彩铃业务--失败--》"+values.get("reason"));
			}
		} catch (Exception e) {
			System.out.println("(JsonParse)删除彩铃业务--因为异常失败");
			// 异常退出: 因为异常失败
			e.printStackTrace();
			result.success = false;
			result.data = ErrorMessages.getErrorMessage(274);
		}
		return result;
	}

	//获取试听地址接口
	public final Object parseTrialAddress(String jsonStr) {
		System.out.println("(jsonParse(获取试听地址)从服务器端获取的数据：)--"+jsonStr);
		System.out.println("(JsonParse)获取试听地址业务");
		try {
			Map values = com.json.parser.JsonParser.parse(jsonStr);
			Boolean r = (Boolean) values.get("result");
			if (r) {
				System.out.println("(JsonParse)获取试听地址业务--成功");
				// 服务器成功，进行数据解析
				TrialInfo trialInfo = new TrialInfo();
				// Every field is cast to String, including price and the two counts. If the server
				// sends any of them as a non-string value, the cast throws and the whole call
				// falls back to error 274. A key that is absent just leaves its field null.
				String link = (String) values.get("link");
				String price = (String) values.get("price");
				// The JSON key here is invalidDate, and it is stored through setInvalidDate even
				// though the local variable is named stopDate.
				String stopDate = (String) values.get("invalidDate");
				String listennumber = (String) values.get("listennumber");
				String downloadnumber = (String) values.get("downloadnumber");
				System.out.println("(JsonParse)获取试听信息：" + "link--》" + link
						+ ", price-->" + price + ", stopDate-->" + stopDate
						+ ", listennumber : " + listennumber
						+ ", downloadnumber : " + downloadnumber);
				trialInfo.setLink(link);
				trialInfo.setPrice(price);
				trialInfo.setInvalidDate(stopDate);
				trialInfo.setDownloadNumber(downloadnumber);
				trialInfo.setListenNumber(listennumber);

				result.success = true;
				// data is the TrialInfo itself, so callers should cast result.data to TrialInfo
				// only after checking that success is true.
				result.data = trialInfo;
			} else {
				result.success = false;
				result.data = values.get("reason");
				System.out.println("(JsonParse)获取试听地址业务--失败--》"+values.get("reason"));
			}
		} catch (Exception e) {
			System.out.println("(JsonParse)获取试听地址业务--因为异常失败");
			// 异常退出:因为异常失败
			e.printStackTrace();
			result.success = false;
			result.data = ErrorMessages.getErrorMessage(274);
		}
		return result;
	}

	
	//推荐彩铃接口
	public final Object parseRecommend(String jsonStr) {
		System.out.println("(jsonParse(推荐推荐彩铃)从服务器端获取的数据：)--"+jsonStr);
		ChannelInfo recommendInfo = new ChannelInfo();
		RingtoneItem recommendItemInfo;
		String stopDate = null;

		String listenAddress = null;
		String price = null;
		System.out.println("(JsonParse)" + "stopDate:" + stopDate
				+ ",listenAddress:" + listenAddress + ", price:" + price);
		recommendItemInfo = new RingtoneItem("401ed04aec6342e958e4638638477313", "我爱人民币，你懂得", "木偶人", null, null, null, null,"20", "30");
		recommendInfo.addItem(recommendItemInfo);
		recommendInfo.setTitle("彩铃天天换");
		result.success = true;
		result.data = recommendInfo;

		return result;

	}
	
	// 获取版本信息
	public final Object parseVersion(String jsonStr) {
		try {
			Map values = com.json.parser.JsonParser.parse(jsonStr);
			Boolean issuccess = (Boolean) values.get("result");
			if (issuccess) {
				// 数据解析
				Map versioninfo = (Map) values.get("versioninfo");
				VersionInfo mVersion = new VersionInfo();
				mVersion.setNumber((String) versioninfo.get("number"));
				mVersion.setUrl((String) versioninfo.get("url"));
				mVersion.setInfo((String) versioninfo.get("info"));
				
				result.success = true;
				result.data = mVersion;
				
			} else {
				result.success = false;
				result.data = values.get("reason");
				System.out.println("(JsonParse)获取彩铃信息--失败--》"+values.get("reason"));
			}

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("(JsonParse)"+"parseGetVersion"+ "----》异常退出");
			result.success = false;
			result.data = ErrorMessages.getErrorMessage(274);
		}
		return result;
	}

	
	// 获取彩铃列表
	public final Object parseItemList(String jsonStr) {

		System.out.println("(JsonParse)"+"parseGetItemlList-->" + jsonStr);
		// 获取彩铃信息过程
		try {
			System.out.println("(JsonParse)"+"parseGetItemlList-->" + jsonStr);
			Map values = com.json.parser.JsonParser.parse(jsonStr);
			Boolean issuccess = (Boolean) values.get("result");
			if (issuccess) {
				// 数据解析
				// 创建彩铃信息列表
				JsonArray resultinfo = (JsonArray) values
						.get("item");
				List listCailingInfo = new ArrayList();
				String musicid, name, owner, stopDate,price,listenAddress,picture;
				String listenNumber,downloadNumber;
				// size() is called before the loop, so a missing "item" array throws here and the
				// call fails with 274 instead of returning an empty list. An empty array gives an
				// empty list with success true.
				System.out.println("(JsonParse)"+"jsonArray.size() --> " + resultinfo.size());
				// Each element is treated as a Map through an unchecked raw cast. An element that
				// is not an object throws ClassCastException as the loop assigns it, and the whole
				// list is discarded.
				for (Map item : (Iterable<Map>) resultinfo) {
					musicid = (String) item.get("musicid");
					name = (String) item.get("name");
					owner = (String) item.get("owner");
					stopDate = (String) item.get("stopdate");
					listenAddress = (String) item.get("listenaddress");
					price = (String) item.get("price");
					picture = (String) item.get("picture");
					listenNumber = (String) item.get("listennumber");
					downloadNumber = (String) item.get("downloadnumber");
					System.out.println("(JsonParse)"+"stopDate:" + stopDate
							+ ",listenAddress:" + listenAddress + ", price:"
							+ price);
					// Arguments must follow the RingtoneItem constructor order. The JSON keys
					// stopdate, listenaddress and picture land in stopDate, listenAddress and
					// pictureUrl.
					listCailingInfo.add(new RingtoneItem(musicid, name, owner,
							stopDate, price, listenAddress, picture,listenNumber,downloadNumber));
				}

				result.success = true;
				result.data = listCailingInfo;

			} else {
				result.success = false;
				System.out.println("(JsonParse)"+"parseGetItemlList失败原因："+values.get("reason"));
				result.data = values.get("reason");

			}
		} catch (Exception e) {
			System.out.println("(JsonParse)"+"parseGetItemlList"
					+ "----》异常退出");
			e.printStackTrace();
			result.success = false;
			result.data = ErrorMessages.getErrorMessage(274);
		}
		return result;
	}

	// 获取 id 与名称列表
	public final Object parseIdNameList(String jsonStr) {

		try {
			Map values = com.json.parser.JsonParser.parse(jsonStr);
			Boolean issuccess = (Boolean) values.get("result");
			if (issuccess) {
				// 数据解析
				JsonArray resultinfo = (JsonArray) values
						.get("item");
				List listCailingInfo = new ArrayList();
				int id;
				String name;
				// Nothing checks for a missing "item" array, so iterating a null array throws and
				// the call reports 274.
				for (Map item : (Iterable<Map>) resultinfo) {
					// Ids arrive as strings and are parsed to int, so "17" becomes 17. A missing
					// id or text such as "a1" throws NumberFormatException, which discards every
					// entry and returns error 274.
					id = Integer.parseInt((String) item.get("id"));
					name = (String) item.get("name");
					listCailingInfo.add(new ResultInfo(id, name));
				}
				result.success = true;
				result.data = listCailingInfo;

			} else {
				result.success = false;
				// 失败信息返回
				result.data = values.get("reason");
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.success = false;
			result.data = ErrorMessages.getErrorMessage(274);
		}
		return result;
	}
	
	// 获取 key-value 列表
	public final Object parseKeyList(String jsonStr) {
		
		try {
			Map values = com.json.parser.JsonParser.parse(jsonStr);
			Boolean issuccess = (Boolean) values.get("result");
			if (issuccess) {
				// 数据解析
				JsonArray resultinfo = (JsonArray) values
						.get("item");
				List listCailingInfo = new ArrayList();
				int id;
				String key,name;
				for (Map item : (Iterable<Map>) resultinfo) {
					// Same id rule as in parseIdNameList; key and name stay strings and may be
					// null.
					id = Integer.parseInt((String) item.get("id"));
					key = (String) item.get("key");
					name = (String) item.get("name");
					listCailingInfo.add(new KeyValueItem(id, key, name));//k-V项
				}
				result.success = true;
				result.data = listCailingInfo;
				
			} else {
				result.success = false;
				// 失败信息返回
				result.data = values.get("reason");
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.success = false;
			result.data = ErrorMessages.getErrorMessage(274);
		}
		return result;
	}
	
	// 获取描述信息
	public final Object parseDescription(String jsonStr) {
		
		try {
			Map values = com.json.parser.JsonParser.parse(jsonStr);
			Boolean issuccess = (Boolean) values.get("result");
			if (issuccess) {
				// 数据解析
				String description = (String) values.get("description");
				result.success = true;
				result.data = description;
			} else {
				result.success = false;
				// 失败信息返回
				result.data = values.get("reason");
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.success = false;
			result.data = ErrorMessages.getErrorMessage(274);
		}
		return result;
	}

	/**
	 * 按手机号码获取“我的彩铃库”
	 */
	public final Object parseFriendsRingtones(String jsonStr) {

		System.out.println("(JsonParse)通过手机号码获取该手机号码下 “我的彩铃库” 的信息 : " + jsonStr);
		try {
			System.out.println("(JsonParse)"+"parseFriendsCailing-->" + jsonStr);
			Map values = com.json.parser.JsonParser.parse(jsonStr);
			Boolean issuccess = (Boolean) values.get("result");
			if (issuccess) {
				// 数据解析
				// 创建彩铃信息列表
				JsonArray resultinfo = (JsonArray) values.get("item");
				// The map is keyed by phone number, so two items with the same number keep only
				// the later one. All blank or missing numbers fall back to one placeholder key and
				// overwrite each other.
				Map<String, Object> listCailingInfo = new HashMap<String, Object>();
				String musicid, name, owner, stopDate, price, listenAddress, picture;
				String listenNumber, downloadNumber;
				String phoneNumber;
				for (Map item : (Iterable<Map>) resultinfo) {// 遍历每个item
					phoneNumber = (String) item.get("phonenumber");
					if (phoneNumber == null || "".equals(phoneNumber.trim())) {
						// Example: a phonenumber of "  " trims to "" and is stored under "99999";
						// null is handled the same way.
						phoneNumber = "99999";
					}
					// The per-item "result" is unboxed into hasRingtone, so an item without that
					// key throws NullPointerException and fails the whole response with 274.
					Boolean success = (Boolean) item.get("result");
					boolean hasRingtone = success;// item 是否能被订购彩铃，如果能被订购，果再进入以下的ringtones解析
					if (hasRingtone) {// 该手机号码下拥有接受彩铃的能力，继续进入其他步骤
						// When the flag is true, the nested "item" array must exist, because
						// iterating a null array throws.
						JsonArray ringtoneItems = (JsonArray) item.get("item");
						// 获取ringtones数据，对其遍历，并解析并保存
						ArrayList<RingtoneItem> ringtone = new ArrayList<RingtoneItem>();
						for (Map r_item: (Iterable<Map>) ringtoneItems) {
							musicid = (String) r_item.get("musicid");
							name = (String) r_item.get("name");
							owner = (String) r_item.get("owner");
							stopDate = (String) r_item.get("stopdate");
							listenAddress = (String) r_item.get("listenaddress");
							price = (String) r_item.get("price");
							picture = (String) r_item.get("picture");
							listenNumber = (String) r_item.get("listennumber");
							downloadNumber = (String) r_item.get("downloadnumber");
							ringtone.add(new RingtoneItem(musicid, name, owner, stopDate, price, listenAddress, picture,listenNumber,downloadNumber));//铃音
						}
						// Each value is a one-entry map keyed by the item's flag: {true: list of
						// RingtoneItem} for numbers with ringtones, or {false: null} otherwise.
						// Readers must check the key, or the null list, before iterating.
						Map<Boolean, ArrayList<RingtoneItem>> items = new HashMap<Boolean, ArrayList<RingtoneItem>>();
						items.put(hasRingtone, ringtone);
						listCailingInfo.put(phoneNumber, items);// 用于返回，为true的则是具备彩铃下载能力的手机号码
					}// if (hasRingtone) end !

				     else {// 如果没有该能力，则，无需解析，直接将对应的手机号码值，复制为null
					 // The per-item reason is only logged and is not kept in the returned map.
					 String reason = (String) item.get("reason");
					 System.out.println("(JsonParse)不是彩铃用户 ： " + reason);
					 Map<Boolean, ArrayList<RingtoneItem>> items = new HashMap<Boolean, ArrayList<RingtoneItem>>();
					 items.put(hasRingtone, null);
					 listCailingInfo.put(phoneNumber, items);
				}
				}

				result.success = true;
				result.data = listCailingInfo;

			} else {
				result.success = false;
				System.out.println("(JsonParse)"+"parseGetItemlList失败原因："+values.get("reason"));
				result.data = values.get("reason");
			}
		} catch (Exception e) {
			System.out.println("(JsonParse)"+"parseGetItemlList"
					+ "----》异常退出");
			e.printStackTrace();
			result.success = false;
			result.data = ErrorMessages.getErrorMessage(274);
		}
		return result;
	}
	
	/**
	 * 根据手机号来判断该手机号是否开通彩铃业务(flag 判断)
	 */
	public final Object parseOpenStatus(String jsonStr) {

		System.out.println("(JsonParse)根据手机号来判断该手机号是否开通彩铃业务 : " + jsonStr);
		try {
			Map values = com.json.parser.JsonParser.parse(jsonStr);
			Boolean success = (Boolean) values.get("result");
			if (success) {
				// 数据解析
				System.out.println("该手机组获取是否开通彩铃成功");
				List<ToggleResult> resultinfo = new ArrayList<ToggleResult>();
				String phonenumber;
				boolean flag;
				JsonArray jsonArr = (JsonArray) values.get("item");
				for (Map x : (Iterable<Map>) jsonArr) {
					phonenumber = (String) x.get("phonenumber");
					System.out.println("======="+x.get("result"));
					// Each flag is unboxed from its item's result, so one missing value fails the
					// whole list. phonenumber is passed through as is, including null.
					flag = (Boolean)x.get("result");
					resultinfo.add(new ToggleResult(phonenumber,flag));
				}
				
				result.success = true;
				result.data = resultinfo;

			} else {
				result.success = false;
				result.data = values.get("reason");
				System.out.println("该手机组获取是否开通彩铃失败"+"");
			}

		} catch (Exception e) {
			System.out.println("(JsonParse)根据手机号来判断该手机号是否开通彩铃业务 --" + "因为异常失败");
			e.printStackTrace();
			result.success = false;
			result.data = ErrorMessages.getErrorMessage(274);
		}

		return result;
	}

	
	//获取彩铃网热词
	public final Object parseHotWords(String jsonStr) {

		System.out.println("(JsonParse)获取热词 : " + jsonStr);
		try {
			Map values = com.json.parser.JsonParser.parse(jsonStr);
			Boolean success = (Boolean) values.get("result");
			if (success) {
				// 数据解析
			
				JsonArray items = (JsonArray) values.get("item");
				
				// The array length comes from items.size(), and index advances once per element,
				// so slots fill in order. An element without a keyword leaves null in its slot:
				// [{keyword:"a"},{}] gives ["a", null].
				String[] keywords = new String[items.size()];
				int index = 0;
				for(Map item : (Iterable<Map>) items){
					keywords[index] = (String) item.get("keyword");
					index++;
				}
				
				result.success = true;
				result.data = keywords;

			} else {
				result.success = false;
				result.data = values.get("reason");
				System.out.println("(Jsonparse)网络获取热词失败！！"+"");
			}

		} catch (Exception e) {
			System.out.println("(JsonParse)网络获取热词失败 --" + "因为异常失败");
			e.printStackTrace();
			result.success = false;
			result.data = ErrorMessages.getErrorMessage(274);
		}

		return result;
	}

	/**
	 * 彩铃互动赠送好友
	 */
	public final Object parseGiftFriends(String jsonStr) {

		System.out.println("(JsonParse)赠送好友 : " + jsonStr);
		try {
			Map values = com.json.parser.JsonParser.parse(jsonStr);
			Boolean success = (Boolean) values.get("result");
			if (success) {
				// 数据解析
				JsonArray resultinfos = (JsonArray) values.get("item");
				List<GiftItem> resultInfo = new ArrayList<GiftItem>();
				
				for(Map item : (Iterable<Map>) resultinfos){
					GiftItem giftItem = new GiftItem();
					String phoneNumber = (String) item.get("phonenumber");
					// given is unboxed, so a missing per-item result aborts the whole list. A
					// missing reason or phonenumber just stays null in the GiftItem.
					boolean given = (Boolean)item.get("result");
					String reason = (String)item.get("reason");
					giftItem.setReason(reason);
					giftItem.setPhoneNumber(phoneNumber);
					giftItem.setResult(given);
					
					resultInfo.add(giftItem);
				}
				result.success = true;
				result.data = resultInfo;

			} else {
				result.success = false;
				result.data = values.get("reason");
				System.out.println("(Jsonparse)网络获取热词失败！！"+"");
			}

		} catch (Exception e) {
			System.out.println("(JsonParse)网络获取热词失败 --" + "因为异常失败");
			e.printStackTrace();
			result.success = false;
			result.data = ErrorMessages.getErrorMessage(274);
		}

		return result;
	
	}

	// 判断是否开通了特惠
	public final Object parseLevel(String jsonStr) {
		System.out.println("(JsonParse) 判断是否开通了特惠 : " + jsonStr);
		try {
			Map value = com.json.parser.JsonParser.parse(jsonStr);
			// The primitive boolean cast unboxes directly, so a missing "result" throws. This
			// method reports it with code 276, not 274.
			boolean reslutCode = (boolean) value.get("result");
			if (reslutCode) {
				System.out.println("level : " + value.get("level"));
				// level must already be an Integer in the parsed map; any other type throws
				// ClassCastException. A missing key gives success true with null data.
				Integer level = (Integer) value.get("level");
				System.out.println("Integer level : " + level);
				result.success = true;
				result.data = level;
			} else {
				result.success = false;
				result.data = value.get("reason");
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.success = false;
			result.data = ErrorMessages.getErrorMessage(276);
		}
		return result;
	}

	// 开通特惠
	public final Object parseOpenSpecial(String jsonStr) {
		System.out.println("(JsonParse) 开通特惠 : " + jsonStr);
		try {
			Map value = com.json.parser.JsonParser.parse(jsonStr);
			boolean reslutCode = (boolean) value.get("result");
			if (reslutCode) {
				result.success = true;
				// Same acknowledgement shape as the purchase calls, but exceptions map to code
				// 276.
				result.data = "SUCCESS";
			} else {
				result.success = false;
				result.data = value.get("reason");
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.success = false;
			result.data = ErrorMessages.getErrorMessage(276);
		}
		return result;
	}
}
