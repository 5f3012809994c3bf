package com.garrovex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garrovex.TestEnv;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** DataService and RingtoneApi against the server replacement (issues 4 and 5). */
@RunWith(RobolectricTestRunner.class)
public class DataServiceTest {

	private static final String IMSI = TestEnv.IMSI;
	private final List<Message> received = new ArrayList<Message>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			received.add(Message.obtain(msg));
		}
	};

	@Before
	public void setUp() {
		TestEnv.setUp();
	}

	/** Settles the main looper; the message the last call posted, checked for its what. */
	private ResultMessage posted(int what) {
		TestEnv.settle();
		Message msg = received.get(received.size() - 1);
		assertEquals(what, msg.what);
		return (ResultMessage) msg.obj;
	}

	private static List<RingtoneItem> list(Object reply) {
		assertTrue(((ResultMessage) reply).success);
		return (List<RingtoneItem>) ((ResultMessage) reply).data;
	}

	@Test
	public void friendRingtonesAndTheirTrialLinkReachTheHandler() {
		DataService.getRingtonesByPhone(handler, 7, IMSI, "13800000001");
		ResultMessage friend = posted(7);
		assertTrue(friend.success);
		List<RingtoneItem> ringtones = ((Map<Boolean, List<RingtoneItem>>) ((Map) friend.data).get("13800000001")).get(true);
		assertEquals(2, ringtones.size());

		RingtoneItem ringtone = ringtones.get(0);
		DataService.getTrialUrl(handler, IMSI, ringtone.getMusicId());
		TrialInfo trial = (TrialInfo) posted(0).data;
		assertTrue(trial.getLink(), trial.getLink().startsWith(System.getProperty("ringtone.baseUrl")));
		assertEquals(ringtone.getPrice(), trial.getPrice());
		assertEquals(ringtone.getStopDate(), trial.getInvalidDate());
	}

	@Test
	public void levelAndOrderFollowTheBilling() {
		String musicId = list(new RingtoneApi().getUserMusicList(IMSI)).get(0).getMusicId();
		DataService.checkSpecialOpen(handler, IMSI);
		assertEquals(Integer.valueOf(1), posted(0).data);
		DataService.buyRingtone(handler, 5, IMSI, 1, 2, musicId);
		ResultMessage refused = posted(5);
		assertFalse(refused.success);
		assertEquals("话费支付未完成，订购失败", refused.data);

		TestEnv.server.setLevel(IMSI, 3);
		TestEnv.server.setPaid(IMSI, true);
		DataService.checkSpecialOpen(handler, IMSI);
		assertEquals(Integer.valueOf(3), posted(0).data);
		DataService.buyRingtone(handler, 5, IMSI, 3, 2, musicId);
		assertTrue(posted(5).success);
	}

	@Test
	public void malformedReplyReachesTheHandlerAsTheErrorText() throws Exception {
		HttpServer bad = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		bad.createContext("/", exchange -> {
			byte[] body = "not json".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		bad.start();
		String baseUrl = System.getProperty("ringtone.baseUrl");
		System.setProperty("ringtone.baseUrl", "http://127.0.0.1:" + bad.getAddress().getPort() + "/ringtone");
		try {
			DataService.getRingtonesByPhone(handler, 7, IMSI, "13800000001");
			ResultMessage reply = posted(7);
			assertFalse(reply.success);
			assertEquals(ErrorMessages.getErrorMessage(274), reply.data);
			// the level check answers its own 276 text
			DataService.checkSpecialOpen(handler, IMSI);
			assertEquals(ErrorMessages.getErrorMessage(276), posted(0).data);
		} finally {
			System.setProperty("ringtone.baseUrl", baseUrl);
			bad.stop(0);
		}
	}

	@Test
	public void searchFiltersByKeyword() {
		List<RingtoneItem> love = list(new RingtoneApi().searchMusic(IMSI, "爱", "1", "20"));
		List<RingtoneItem> summer = list(new RingtoneApi().searchMusic(IMSI, "夏天", "1", "20"));
		assertEquals(12, love.size());
		assertEquals(2, summer.size());
		assertTrue(summer.get(0).getName().contains("夏天"));
		assertTrue(list(new RingtoneApi().searchMusic(IMSI, "没有这首歌", "1", "20")).isEmpty());
	}

	@Test
	public void deletedRingtoneIsGoneFromTheNextLibraryCall() {
		List<RingtoneItem> before = list(new RingtoneApi().getUserMusicList(IMSI));
		String gone = before.get(0).getMusicId();
		assertTrue(((ResultMessage) new RingtoneApi().deleteMusic(IMSI, gone)).success);
		List<RingtoneItem> after = list(new RingtoneApi().getUserMusicList(IMSI));
		assertEquals(before.size() - 1, after.size());
		for (RingtoneItem item : after) {
			assertFalse(gone.equals(item.getMusicId()));
		}
	}
}
