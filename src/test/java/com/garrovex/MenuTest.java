package com.garrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.woweigekuang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** The main menu's about, update and smart-share setting. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Resets the fake server, contacts and preferences so that versions and preferences set by one
	 * test don't leak into the next.
	 */
	@Before
	public void setUp() {
		TestEnv.setUp();
	}

	private DaogouActivity start() {
		DaogouActivity main = Robolectric.buildActivity(DaogouActivity.class).setup().get();
		TestEnv.settle();
		return main;
	}

	@Test
	public void aboutUpdateAndSettingWork() {
		// The installed version is "1.0", so "2.0" counts as newer and start-up schedules the
		// offer.
		TestEnv.server.setVersion("2.0", "新增智能分享");
		DaogouActivity main = start();
		// the newer version is offered 5 s after start; the menu offers it at once
		assertNotNull(main.updateTimer);
		// Cancelling the timer keeps the delayed popup from showing again while the menu checks
		// run.
		main.updateTimer.cancel();

		shadowOf(main).clickMenuItem(1);
		Intent about = shadowOf(main).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		aboutActivity.findViewById(R.id.about_confirmBtn).performClick();
		assertTrue(aboutActivity.isFinishing());

		shadowOf(main).clickMenuItem(2);
		assertTrue(main.updatePopup.isShowing());
		TextView content = (TextView) main.updatePopup.getContentView().findViewById(R.id.updatecon);
		assertEquals("1.0", main.versionText.getText().toString());
		assertEquals("2.0", main.newVersionText.getText().toString());
		assertEquals("新增智能分享", content.getText().toString());
		main.updatePopup.getContentView().findViewById(R.id.update_Btn).performClick();
		TestEnv.settle();
		assertFalse(main.updatePopup.isShowing());
		// The update button swaps the update popup for the download popup, and settle() lets the
		// download run to the end.
		assertTrue(main.downloadPopup.isShowing());
		assertTrue(main.progressBar.getProgress() > 0);
		assertEquals(main.progressBar.getMax(), main.progressBar.getProgress());
		// The download is saved under filesDir, named after the last path segment of downloadUrl.
		// Its byte length must equal the bar's max, which proves the whole file arrived.
		File file = new File(main.getFilesDir(), new File(main.downloadUrl).getName());
		assertEquals(main.progressBar.getMax(), file.length());

		shadowOf(main).clickMenuItem(3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The message reports the current state, so a setting that starts on is reported as on;
		// confirming the dialog flips it.
		assertTrue(shadowOf(dialog).getMessage().toString().endsWith("已开启"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestEnv.settle();
		// Each default passed to getBoolean is the opposite of the expected value, so the
		// assertion proves the key was really written and isn't just its fallback.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("isTeleState", true));
		shadowOf(main).clickMenuItem(3);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().endsWith("已关闭"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestEnv.settle();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("isTeleState", false));
	}

	@Test
	public void noNewerVersionIsNotOfferedAtStart() {
		// With the server's default version nothing newer is on offer, so no timer is created.
		assertNull(start().updateTimer);
		// compared part by part: 0.9.5 is older than 1.0
		TestEnv.server.setVersion("0.9.5", "旧版本");
		assertNull(start().updateTimer);
	}
}
