/*
 * Search screen. HotWordTask fills the hot-word cloud while the loading dialog shows, and the two
 * handlers receive the hot words and the result pages. A tap on a hot word or the search button
 * starts a fresh result list and a fresh SearchScrollListener. loadSearchPage fetches one page
 * through SearchServiceInitTask, and initAndLoadSearchPage goes through SearchMobileInitTask
 * instead. stopPaging sets noMorePages so no further pages are requested.
 */
package com.garrovex;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.woweigekuang.R;

import java.util.ArrayList;

/**
 * 搜索页：上方显示网络热词，点击热词或搜索按钮按关键词搜索彩铃，结果每页 10 条，列表滚到底部时加载下一页。
 */
public class UserSearchActivity extends Activity implements View.OnClickListener
{
	/** Log-only handler of the local server report (LocalServiceTask). */
	static Handler localServerHandler = new LocalServerHandler4();
	KeywordsFlow keywordsFlow;
	/**
	 * Empty rather than null until hot words arrive.
	 */
	String[] hotKeywords = new String[0];
	Handler hotWordHandler = new HotWordHandler(this);
	Handler searchResultHandler = new SearchResultHandler(this);
	String keyword;
	MusicListAdapter resultAdapter;
	ArrayList results;
	boolean searching;
	/** Set once the last page is in, so scrolling stops paging; nothing pages before a search. */
	boolean noMorePages = true;
	int page;
	private AutoCompleteTextView searchText;
	private Button searchButton;
	private ListView resultList;

	// 关闭加载框
	static void dismissLoading()
	{
		DaogouActivity.dismissLoading();
	}

	// 把热词交给热词视图
	static void feedKeywords(KeywordsFlow keywordsFlow, String[] keywords)
	{
		// Keywords are fed in array order. A null array throws here.
		for (int i = 0; i < keywords.length; i++)
		{
			keywordsFlow.feedKeyword(keywords[i]);
		}
	}

	// 结果已取完，停止翻页
	static void stopPaging(UserSearchActivity activity)
	{
		activity.noMorePages = true;
	}

	public final void loadSearchPage(int page)
	{
		new SearchServiceInitTask(this, this, page).execute(new String[] { "" });
	}

	public final void initAndLoadSearchPage(UserSearchActivity activity, int page)
	{
		new SearchMobileInitTask(activity, activity, page).execute(new String[] { "" });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usersearchmain);
		searchText = (AutoCompleteTextView) findViewById(R.id.sousuoedit);
		searchButton = (Button) findViewById(R.id.sousuobutton);
		keywordsFlow = (KeywordsFlow) findViewById(R.id.sousuokeywords);
		resultList = (ListView) findViewById(R.id.sousuolistview);
		searchText.setOnFocusChangeListener(new SearchFocusListener(this));
		searchButton.setOnClickListener(this);
		keywordsFlow.setOnItemClickListener(this);
		DaogouActivity.showLoading(this);
		new HotWordTask(this).execute(new String[] { "" });
	}

	/** 搜索按钮或热词：空关键词不搜索；否则清空结果，新的 SearchScrollListener 从第 1 页开始加载。 */
	@Override
	public void onClick(View view)
	{
		// Only searchButton is compared. Any other view reaching here is taken to be a hot-word
		// TextView, and its text replaces the box content so both paths read the keyword from
		// searchText.
		if (view != searchButton)
		{
			searchText.setText(((TextView) view).getText());
		}
		keyword = searchText.getText().toString().trim();
		// Whitespace-only input trims to empty and returns before the loading dialog shows,
		// leaving the previous results on screen.
		if (keyword.length() == 0)
		{
			return;
		}
		DaogouActivity.showLoading(this);
		// The list and adapter are replaced rather than cleared, so rows from an earlier keyword
		// cannot mix with the new search.
		results = new ArrayList();
		resultAdapter = new MusicListAdapter(this);
		resultAdapter.addItems(results);
		resultList.setAdapter(resultAdapter);
		page = 1;
		noMorePages = false;
		// A new listener is installed on every search. With page 1 and noMorePages false, it
		// starts again from the first page for the new keyword.
		resultList.setOnScrollListener(new SearchScrollListener(this, this));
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
			builder.setPositiveButton("确定", new ExitDialogListener2(this));
			builder.setNegativeButton("取消", new CancelDialogListener2(this));
			builder.show();
			// super.onKeyDown is skipped for the first press, so back alone does not close the
			// activity and the dialog buttons decide. Held-down repeats go to super.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
