package com.garrovex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garrovex.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SIM codes DataServiceCmomp posts. */
@RunWith(RobolectricTestRunner.class)
public class DataServiceCmompTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private Message last;
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			last = Message.obtain(msg);
		}
	};

	@Before
	public void setUp() {
		TestEnv.setUp();
	}

	private InitResult initMobile(String imsi) {
		TestEnv.sim(imsi);
		DataServiceCmomp.initMobile(context, handler);
		TestEnv.settle();
		ResultMessage result = (ResultMessage) last.obj;
		assertEquals(((InitResult) result.data).getCode() == 0, result.success);
		return (InitResult) result.data;
	}

	@Test
	public void initMobilePostsTheSimCode() {
		assertEquals(4, initMobile(null).getCode());
		assertEquals(3, initMobile("460011234567890").getCode());
		assertEquals(0, initMobile(TestEnv.IMSI).getCode());
	}

	@Test
	public void checkMobileInitPostsItsCodeWithTheSimOutcome() {
		DataServiceCmomp.checkMobileInit(context, handler, 9);
		TestEnv.settle();
		assertEquals(9, last.what);
		assertTrue(((ResultMessage) last.obj).success);

		TestEnv.sim("460011234567890");
		DataServiceCmomp.checkMobileInit(context, handler, 9);
		TestEnv.settle();
		assertFalse(((ResultMessage) last.obj).success);
	}
}
