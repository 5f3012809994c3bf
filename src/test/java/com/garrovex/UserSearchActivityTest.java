package com.garrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.woweigekuang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSearchActivityTest {

	private UserSearchActivity search;

	@Before
	public void openSearchTab() {
		TestEnv.setUp();
		search = Robolectric.buildActivity(UserSearchActivity.class).setup().get();
		TestEnv.settle();
	}

	private void search(String keyword) {
		((AutoCompleteTextView) search.findViewById(R.id.sousuoedit)).setText(keyword);
		search.findViewById(R.id.sousuobutton).performClick();
		TestEnv.settle();
	}

	@Test
	public void hotWordsThenPagedSearchThenPreview() {
		LinearLayout words = search.keywordsFlow;
		TextView love = null;
		int shown = 0;
		for (int i = 0; i < words.getChildCount(); i++) {
			LinearLayout row = (LinearLayout) words.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++, shown++) {
				TextView word = (TextView) row.getChildAt(j);
				love = "爱".equals(word.getText().toString()) ? word : love;
			}
		}
		assertEquals(6, shown);

		love.performClick();
		TestEnv.settle();
		assertEquals(10, search.resultAdapter.getCount());
		ListView list = (ListView) search.findViewById(R.id.sousuolistview);
		list.setSelection(9);
		TestEnv.settle();
		assertEquals(12, search.resultAdapter.getCount());
		assertTrue(search.noMorePages);

		list.getAdapter().getView(0, null, list).performClick();
		TestEnv.settle();
		Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ShitingActivity.class.getName(), preview.getComponent().getClassName());
	}

	@Test
	public void keywordWithoutMatchShowsNoRowsAndStopsPaging() {
		search("没有这个词");
		assertEquals(0, search.resultAdapter.getCount());
		assertTrue(search.noMorePages);
		assertEquals(1, TestEnv.server.calls("searchMusic").size());
	}

	@Test
	public void keywordIsSentWhole() {
		search("爱 & 夏");
		assertEquals("爱 & 夏", TestEnv.server.calls("searchMusic").get(0).get("searchString"));
		assertEquals(0, search.resultAdapter.getCount());
	}

	@Test
	public void emptyFieldStartsNoSearch() {
		search("  ");
		assertTrue(TestEnv.server.calls("searchMusic").isEmpty());
	}
}
