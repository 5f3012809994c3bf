/*
 * Robolectric test of the category tab against TestEnv's stub server. It checks the four category
 * buttons and pages, the first page's 10 rows, paging on scroll, switching pages by button, and
 * opening a preview. TestEnv.setUp runs before the activity is built, and settle follows every
 * action before the asserts.
 */
package com.garrovex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FenleiActivityTest {

	private FenleiActivity fenlei;

	@Before
	public void openCategoriesTab() {
		TestEnv.setUp();
		fenlei = Robolectric.buildActivity(FenleiActivity.class).setup().get();
		TestEnv.settle();
	}

	private ListView page(int index) {
		return (ListView) fenlei.listViews.get(index);
	}

	private void scrollToEnd(ListView list) {
		// Selecting the last row puts the list's end on screen, which is what the scroll paging
		// reacts to.
		list.setSelection(list.getCount() - 1);
		TestEnv.settle();
	}

	@Test
	public void categoryPagesListRingtonesPagedOnScrollThenPreview() {
		String buttons = "";
		for (int id = 1; id <= 4; id++) {
			buttons += ((Button) fenlei.buttonMap.get(id)).getText() + " ";
		}
		assertEquals("流行金曲 经典老歌 影视原声 搞笑铃声", buttons.trim());
		assertEquals(4, fenlei.viewPager.getAdapter().getCount());
		ListView first = page(0);
		assertEquals(10, first.getAdapter().getCount());

		scrollToEnd(first);
		// The second page adds 3 rows: 10 + 3 = 13.
		assertEquals(13, first.getAdapter().getCount());
		scrollToEnd(first);
		// After the 3-row page, scrolling to the end again sends no third request, so getMusicList
		// is called exactly twice.
		assertEquals(2, TestEnv.server.calls("getMusicList").size());

		((Button) fenlei.buttonMap.get(3)).performClick();
		TestEnv.settle();
		assertEquals(2, fenlei.viewPager.getCurrentItem());
		// Buttons are numbered from 1 and pages from 0, so button 3 shows page 2. That page still
		// has no rows when asserted.
		assertEquals(0, page(2).getAdapter().getCount());

		fenlei.viewPager.setCurrentItem(0);
		TestEnv.settle();
		// Row 12 is the last of the 13 rows and comes from the second page. Its click must start
		// ShitingActivity tagged with the adapter's name.
		first.getAdapter().getView(12, null, first).performClick();
		TestEnv.settle();
		Intent preview = shadowOf(fenlei).getNextStartedActivity();
		assertEquals(ShitingActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals("FenleiListViewAdapter", preview.getStringExtra("whichActivity"));
	}
}
