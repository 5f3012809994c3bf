package com.garrovex;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import ringserver.RingServer;

/** The device and the server the tests and the start command give the app. */
public final class TestEnv {

	public static final String IMSI = "460001234567890";
	public static RingServer server;
	private static final List<String[]> contacts = new ArrayList<String[]>();

	private TestEnv() {
	}

	/** Server up and reset, AsyncTasks inline, any media source playable, a China Mobile SIM, no contacts. */
	public static void setUp() {
		server = RingServer.start();
		server.reset();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
		contacts.clear();
		ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContactsProvider());
		sim(IMSI);
	}

	/** Sets the SIM's subscriber id; null takes the SIM out. */
	public static void sim(String imsi) {
		Context context = RuntimeEnvironment.getApplication();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimState(imsi == null ? TelephonyManager.SIM_STATE_ABSENT : TelephonyManager.SIM_STATE_READY);
		shadowOf(tm).setSubscriberId(imsi);
		DaogouActivity.logDeviceInfo(context);
	}

	/** Puts contacts on the device: name, number, name, number, ... */
	public static void contacts(String... nameThenNumber) {
		for (int i = 0; i + 1 < nameThenNumber.length; i += 2) {
			contacts.add(new String[] { nameThenNumber[i], nameThenNumber[i + 1] });
		}
	}

	/** Runs the main looper until nothing due is left. */
	public static void settle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Answers phone queries with the contacts put on the device. */
	static final class ContactsProvider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "_id", ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER });
			int id = 1;
			for (String[] c : contacts) {
				cursor.addRow(new Object[] { id, id++, c[0], c[1] });
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
