/*
 * Builds the friend list once in onCreate from ShouyeActivity.mobileList. The first entry of each
 * contact's items is reduced to an initial, contacts are grouped under it, and each group is
 * preceded by a header row named with that single initial. Rows whose name is longer than one
 * character are then checked one by one by OpenCheckTask, which gets the row index so its result
 * can update that row. The back key opens an exit dialog instead of leaving directly.
 */
package com.garrovex;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ListView;

import com.garrovex.api.DataService;
import com.garrovex.api.ListingState;
import com.woweigekuang.R;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 好友铃音：手机联系人（ShouyeActivity.mobileList）按拼音首字母分组，字母标题行后跟该字母的联系人；
 * 每个联系人用 OpenCheckTask 查询是否开通彩铃，只有已开通的行可点击。
 */
public class HaoyoulingyinActivity extends Activity
{
	static DataService dataHelper;
	ArrayList sortedList;
	HaoyouLingyinAdapter friendAdapter;

	// 拼音首字母（大写），不是字母的归到 "#"
	private static String initialOf(String name)
	{
		// Stays "#" when anything throws; for example, an empty name fails at charAt and is
		// caught.
		String initial = "#";
		try
		{
			char first = name.trim().charAt(0);
			if (first > 128)
			{
				// For a character above 128, the first letter of its first pinyin reading is used:
				// a character read "zhang" gives 'z', upper-cased to "Z".
				first = PinyinHelper.toHanyuPinyinStringArray(first)[0].charAt(0);
			}
			initial = String.valueOf(first).toUpperCase();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Digits and symbols fail the A to Z test, so "1" becomes "#".
		return initial.charAt(0) >= 'A' && initial.charAt(0) <= 'Z' ? initial : "#";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.haoyoulingyinmain);
		dataHelper = new DataService();
		// "#" sorts before "A", so the TreeMap gives the order # A..Z.
		TreeMap groups = new TreeMap();
		for (int i = 0; i < ShouyeActivity.mobileList.size(); i++)
		{
			ListingState contact = (ListingState) ShouyeActivity.mobileList.get(i);
			String initial = initialOf((String) contact.getItems().get(0));
			if (!groups.containsKey(initial))
			{
				groups.put(initial, new ArrayList());
			}
			((ArrayList) groups.get(initial)).add(contact);
		}
		sortedList = new ArrayList();
		for (Object initial : groups.keySet())
		{
			ListingState header = new ListingState();
			header.setName((String) initial);
			sortedList.add(header);
			sortedList.addAll((ArrayList) groups.get(initial));
		}
		friendAdapter = new HaoyouLingyinAdapter(this);
		friendAdapter.addItems(sortedList);
		((ListView) findViewById(R.id.haoyoulingyinlistview)).setAdapter(friendAdapter);
		// 逐个联系人查询是否开通彩铃，结果按行号回到 OpenCheckHandler
		for (int i = 0; i < sortedList.size(); i++)
		{
			ListingState row = (ListingState) sortedList.get(i);
			// Header rows carry a one-character initial, so this length test skips them; a contact
			// whose name is one character is skipped as well.
			if (row.getName().length() > 1)
			{
				new OpenCheckTask(this, this, DaogouActivity.imsi, row.getName(), i).execute(new String[] { "" });
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back asks before quitting.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("退出程序");
			builder.setMessage("确定要退出程序吗？");
			builder.setPositiveButton("确定", new ExitDialogListener(this));
			builder.setNegativeButton("取消", new CancelDialogListener(this));
			builder.show();
			// Not calling super keeps the default back action from finishing the activity while
			// the dialog is open.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
