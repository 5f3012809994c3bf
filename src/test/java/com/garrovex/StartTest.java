package com.garrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.woweigekuang.ADActivity;
import com.woweigekuang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Splash -> DaogouActivity on the home tab, bottom buttons, the init report. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() {
		TestEnv.setUp();
	}

	/** Starts the splash and returns what it opened after its delay. */
	private Intent splash() {
		ADActivity splash = Robolectric.buildActivity(ADActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void splashOpensHomeTabButtonsSwitchTabsAndInitIsReported() {
		Intent next = splash();
		Map<String, String> init = TestEnv.server.calls("initUser").get(0);
		assertEquals("1", init.get("inityidongstate"));
		assertEquals(TestEnv.IMSI, init.get("imsi"));
		assertEquals(DaogouActivity.appId, init.get("appid"));
		assertEquals(DaogouActivity.signature, init.get("sign"));
		assertEquals("com.woweigekuang", init.get("packageName"));
		assertEquals(DaogouActivity.networkType, init.get("net"));
		assertEquals("1.0", init.get("appVersion"));

		DaogouActivity main = Robolectric.buildActivity(DaogouActivity.class, next).setup().get();
		TestEnv.settle();
		assertEquals("tab_shouye", main.getTabHost().getCurrentTabTag());
		assertEquals(ShouyeActivity.class.getName(), tabScreen(main));

		int[] buttons = { R.id.fenleibtn, R.id.sousuobtn, R.id.haoyoulingyinbtn, R.id.wodelingyinbtn, R.id.shouyebtn };
		String[] tags = { "tab_fenlei", "tab_sousuo", "tab_haoyoulingyin", "tab_wodelingyin", "tab_shouye" };
		Class<?>[] screens = { FenleiActivity.class, UserSearchActivity.class, HaoyoulingyinActivity.class,
				MyCailingActivity.class, ShouyeActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			TestEnv.settle();
			assertEquals(tags[i], main.getTabHost().getCurrentTabTag());
			assertEquals(screens[i].getName(), tabScreen(main));
		}
	}

	/** The screen the current tab shows (Robolectric's TabHost keeps the tab's intent without launching it). */
	private static String tabScreen(DaogouActivity main) {
		return shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName();
	}

	@Test
	public void withoutSimTheNoSimPathIsTakenAndReported() {
		TestEnv.sim(null);
		splash();
		assertEquals("无SIM卡", ShadowToast.getTextOfLatestToast());
		Map<String, String> init = TestEnv.server.calls("initUser").get(0);
		assertEquals("0", init.get("inityidongstate"));
		assertEquals("4", init.get("resCode"));
	}

	@Test
	public void typePositionOpensThatTab() {
		Intent intent = new Intent().putExtra("TypePosition", 3);
		DaogouActivity main = Robolectric.buildActivity(DaogouActivity.class, intent).setup().get();
		assertEquals("tab_haoyoulingyin", main.getTabHost().getCurrentTabTag());
	}
}
