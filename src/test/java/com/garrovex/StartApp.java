package com.garrovex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.woweigekuang.ADActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's start command (not part of the test suite): the server replacement up, a China Mobile SIM and three
 * contacts on the device, ADActivity launched; the app is left on its home tab and what that screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		TestEnv.setUp();
		TestEnv.contacts("张三", "13800000001", "李四", "13800000002", "Alice", "13800000003");
		System.out.println("server replacement at " + System.getProperty("ringtone.baseUrl"));
		ADActivity splash = Robolectric.buildActivity(ADActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent next = shadowOf(splash).getNextStartedActivity();
		DaogouActivity main = Robolectric.buildActivity(DaogouActivity.class, next).setup().get();
		TestEnv.settle();
		// Robolectric's TabHost keeps each tab's intent without starting it: start the current one as the TabHost would.
		Intent tab = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		Activity home = Robolectric.buildActivity(ShouyeActivity.class, tab).setup().get();
		TestEnv.settle();
		System.out.println("== " + main.getTabHost().getCurrentTabTag() + ": " + tab.getComponent().getShortClassName() + " ==");
		print(home.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String line = view.getClass().getSimpleName();
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			line += " \"" + ((TextView) view).getText() + "\"";
		}
		if (view instanceof ViewGroup) {
			System.out.println(indent + line);
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		} else {
			System.out.println(indent + line);
		}
	}
}
