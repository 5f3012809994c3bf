/*
 * Lets the user pick friends from a list sorted by initial, for the RingtoneItem passed in the
 * launching intent. onCreate takes the entries in ShouyeActivity.mobileList and splits each into
 * one entry per name. groupByInitial files those entries under the first pinyin letter of the
 * name, or under "#". flattenFriendMap then turns the groups into one list, with a header entry
 * before each group. That list lives in the static friendList and reaches the FriendSelectAdapter
 * ten rows at a time through loadNextPage, which tracks its place in pageOffset. The back and
 * confirm buttons, the scroll listener and the async tasks started by initAndSendGift and sendGift
 * all receive this activity.
 */
package com.garrovex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.woweigekuang.R;
import com.garrovex.api.DataService;
import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.ListingState;
import com.garrovex.api.RingtoneItem;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.HashMap;

public class PresentToFriendActivity extends Activity {

	String selectedPhones = "";
	/**
	 * Public and static, so other classes can reach the flattened list of headers and friend
	 * entries; each onCreate replaces it with a new list.
	 */
	public static ArrayList friendList;
	private ListView friendListView;
	private Button backButton;
	Button confirmButton;
	
	/**
	 * Static, so all instances share it; onCreate assigns a new DataService each time it runs, and
	 * handler is built once when the class loads.
	 */
	static DataService dataHelper;
	static Handler handler;
	private FriendSelectAdapter adapter;
	DataServiceCmomp mobileService;
	/**
	 * Maps "A" to "Z" and "#" to ArrayLists of ListingState entries, each entry holding a single
	 * name.
	 */
	private HashMap friendMap;
	static {
		handler = new LocalServerInitHandler();
	}
	RingtoneItem musicBean;
	public PresentToFriendActivity() {
		this.selectedPhones = "";
		this.pageOffset = 0;
	}
	
	// Builds the display list: a header item for each initial followed by that initial's friends.
	private static ArrayList flattenFriendMap(HashMap friendMap) {
		ArrayList friendList = new ArrayList();
		// The "#" group goes first, so names with no usable initial appear above the letter
		// groups.
		if (friendMap.containsKey("#")) {
			ListingState listLabel = new ListingState();
			listLabel.setName("#");
			friendList.add(listLabel);
			
			ArrayList friendByInitial = (ArrayList)friendMap.get("#");
			
			for (int i = 0; i < friendByInitial.size(); i++) {
				friendList.add(((ListingState)friendByInitial.get(i)));
			}
		}
		
		// Walking 'A' to 'Z' gives the groups alphabetical order whatever the HashMap's own
		// iteration order; a key outside "#" and "A" to "Z" would simply be left out.
		for (char c = 'A'; c <= 'Z'; c++) {
			String key = String.valueOf(c);
			
			if (friendMap.containsKey(key)) {
				ListingState listLabel = new ListingState();
				listLabel.setName(key);
				
				friendList.add(listLabel);
				
				ArrayList friendByInitial = (ArrayList)friendMap.get(key);
				
				for (int i = 0; i < friendByInitial.size(); i++) {
					friendList.add(((ListingState)friendByInitial.get(i)));
				}
			}
		}
		// Example: a map of {B:[b1], #:[x], A:[a1, a2]} yields [# header, x, A header, a1, a2, B
		// header, b1]; the header entries carry only a name.
		return friendList;
	}
	
	// Replaces every non-ASCII character by the first letter of its pinyin.
	private static String toPinyin(String input) {
		// Trimming keeps a leading space from becoming the initial; a blank name yields "", and
		// the caller's substring(0, 1) then throws, which files the name under "#".
		char[] chars = input.trim().toCharArray();
		HanyuPinyinOutputFormat hanyuPinyinOutputFormat = new HanyuPinyinOutputFormat();
		String pinyin = "";
		
		try {
			for (int i = 0; i < chars.length; i++) {
				// ASCII characters are copied unchanged, so "Tom" stays "Tom" and its initial is
				// "T".
				if (chars[i] > 128) {
					// Only element [0], the first reading of a character that has several, is
					// used, and only its first letter is kept; for example "张三" becomes "zs".
					pinyin += PinyinHelper.toHanyuPinyinStringArray(chars[i], hanyuPinyinOutputFormat)[0].charAt(0);
				} else {
					pinyin += chars[i];
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
			// A null return makes the caller's substring throw, so that name ends up under "#";
			// exceptions other than this one are not caught here and reach the caller's catch.
			return null;
		}
		return pinyin;
	}
	
	// Splits each entry into one entry per name and groups them by the name's first pinyin letter;
	// names whose initial cannot be determined go under "#".
	private static HashMap groupByInitial(ArrayList friendList) {
		HashMap friendMapByInitial = new HashMap();
		
		for (int i = 0; i < friendList.size(); i++) {
			ListingState listItemBean = (ListingState)friendList.get(i);
			// Each name in an entry's item list becomes its own entry: an entry with three names
			// yields three entries, and one with no names yields none.
			ArrayList names = listItemBean.getItems();
			
			for (int j = 0; j < names.size(); j++) {
				ListingState newListItemBean = new ListingState();
				
				ArrayList tempItemList = new ArrayList();
				tempItemList.add(names.get(j));
				// The copy keeps the original's name, secondary items, selection, enabled flag and
				// carrier; only its item list is narrowed to the one name.
				newListItemBean.setName(listItemBean.getName());
				newListItemBean.setSecondaryItems(listItemBean.getSecondaryItems());
				newListItemBean.setItems(tempItemList);
				newListItemBean.setSelected(listItemBean.getSelected());
				newListItemBean.setEnabled(listItemBean.getEnabled());
				newListItemBean.setCarrier(listItemBean.getCarrier());
				String friendName = (String)newListItemBean.getItems().get(0);
				
				String friendInitial = "";
				// The catch covers a null result from toPinyin and an empty string, both of which
				// make substring throw.
				try {
					friendInitial = toPinyin(friendName).substring(0, 1);
				} catch (Exception e) {
					// The last branch below files it under "#".
					friendInitial = "#";
					e.printStackTrace();
				}
				// Each branch files the entry under the uppercase key, whatever the case of the
				// initial. It creates the list on first use and appends after that, and the same
				// pattern repeats through "Z". An initial that is not a letter, such as a digit,
				// like a failure above, is filed under "#" by the last branch.
				if (friendInitial.equalsIgnoreCase("A")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("A")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("A", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("A");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("B")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("B")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("B", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("B");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("C")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("C")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("C", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("C");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("D")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("D")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("D", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("D");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("E")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("E")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("E", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("E");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("F")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("F")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("F", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("F");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("G")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("G")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("G", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("G");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("H")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("H")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("H", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("H");
						
						friendListTemp.add(newListItemBean);
					}
				}  else if (friendInitial.equalsIgnoreCase("I")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("I")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("I", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("I");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("J")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("J")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("J", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("J");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("K")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("K")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("K", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("K");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("L")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("L")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("L", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("L");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("M")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("M")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("M", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("M");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("N")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("N")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("N", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("N");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("O")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("O")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("O", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("O");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("P")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("P")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("P", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("P");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("Q")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("Q")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("Q", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("Q");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("R")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("R")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("R", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("R");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("S")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("S")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("S", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("S");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("T")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("T")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("T", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("T");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("U")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("U")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("U", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("U");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("V")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("V")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("V", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("V");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("W")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("W")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("W", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("W");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("X")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("X")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("X", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("X");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("Y")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("Y")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("Y", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("Y");
						
						friendListTemp.add(newListItemBean);
					}
				} else if (friendInitial.equalsIgnoreCase("Z")) {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("Z")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("Z", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("Z");
						
						friendListTemp.add(newListItemBean);
					}
				} else {
					if (friendMapByInitial.isEmpty() || !friendMapByInitial.containsKey("#")) {
						ArrayList friendListTemp = new ArrayList();
						
						friendListTemp.add(newListItemBean);
						friendMapByInitial.put("#", friendListTemp);
					} else {
						ArrayList friendListTemp = (ArrayList)friendMapByInitial.get("#");
						
						friendListTemp.add(newListItemBean);
					}
				}
			}
		}
		// Within each key, entries keep the order of the input list and of the names inside each
		// entry.
		return friendMapByInitial;
	}
	
	/**
	 * Index in friendList of the first entry not yet handed to the adapter; loadNextPage moves it
	 * forward.
	 */
	int pageOffset;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The feature has to be requested before setContentView, or the call throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.presenttofriendmain);
		
		// The starting intent must carry a Bundle under "bundle"; without one, bundle is null and
		// the next line throws.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		 musicBean = (RingtoneItem) bundle.get("bean");
		
		friendList = new ArrayList();
		this.friendListView = ((ListView)findViewById(R.id.xuanzehaoyoulistview));
		this.backButton = ((Button)findViewById(R.id.xuanzehaoyoufanhui));
		this.confirmButton = ((Button)findViewById(R.id.xuanzehaoyouqueren));
		this.backButton.setOnClickListener(new FinishClickListener(this));
		this.confirmButton.setOnClickListener(new SendClickListener(this));
		dataHelper = new DataService();
		this.mobileService = new DataServiceCmomp();
		this.friendMap = new HashMap();
		// The adapter is attached while still empty; rows arrive only through loadNextPage.
		this.adapter = new FriendSelectAdapter(this);
		this.friendListView.setAdapter(this.adapter);
        
		// ShouyeActivity.mobileList must already be filled before this screen starts, since it is
		// the only source of friends.
		this.friendMap = groupByInitial(ShouyeActivity.mobileList);
		friendList = flattenFriendMap(this.friendMap);
		
		// Only the first ten rows are shown at first; later pages come from further loadNextPage
		// calls, which pick up at pageOffset.
		loadNextPage();
		this.friendListView.setOnScrollListener(new LoadMoreScrollListener2(this, this));
	}

	// Hands the next ten entries of the friend list to the adapter.
	public final void loadNextPage() {
		ArrayList pageList = new ArrayList();
		// The i < size check trims the last page; header entries count toward the ten, just like
		// friend entries.
		for (int i = this.pageOffset; i < this.pageOffset + 10; i++) {
			if (i < friendList.size()) {
				pageList.add(((ListingState)friendList.get(i)));
			}
		}
		// Example with 23 entries: calls hand over 0–9 and 10–19, then 20–22, after which
		// pageOffset is clamped to 23 rather than set to 30.
		if (this.pageOffset + 10 < friendList.size()) {
			this.pageOffset += 10;
		} else {
			this.pageOffset = friendList.size();
		}
		// Once pageOffset equals the list size, each further call passes an empty list.
		this.adapter.addItems(pageList);
	}

	public final void initAndSendGift(Context context) {
		// Runs LocalServiceInitTask with this activity and the given context, passing a single
		// empty string as the task argument.
		new LocalServiceInitTask(this, context).execute(new String[] { "" });
	}

public final void sendGift() {
	DaogouActivity.isSupported();
	// The task gets this activity in both constructor arguments and a single empty string as its
	// parameter.
	new PresentInitCheckTask(this, this).execute(new String[]{""});
}
}
