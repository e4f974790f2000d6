/*
 * Starts the app through RunApp.start before each test, then drives MainActivity's static game
 * calls and checks what reaches the log: DoCallBack lines under the "yjzx" tag and the channel's
 * lines under "QuickSDK". The setup keeps the startup events in started and then clears the log,
 * so each test sees only its own events. Helpers keep the matching lines of a tag and strip their
 * prefix. After each test the Payment answer goes back to UNPAID.
 */
package com.norsatia.yjzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.quicksdk.Payment;
import com.quicksdk.User;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The app started as the README's start does: what it does for the game, then the rules beneath.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Role fields with no braces; each call wraps them in braces and adds json_type where needed.
	 */
	private static final String ROLE = "\"json_viplevel\":3,\"json_roleid\":\"r1001\",\"json_rolename\":\"Hero\","
			+ "\"json_level\":12,\"json_sid\":\"s1\",\"json_sname\":\"Server 1\",\"json_createtime\":1767225600,"
			+ "\"json_fight\":5200,\"json_sex\":\"m\",\"json_yb\":\"300\",\"json_xianmengname\":\"Guild\","
			+ "\"json_xianmenglv\":\"2\",\"json_xianmengId\":\"g7\",\"json_vocid\":1,\"json_vocname\":\"Warrior\"";
	/**
	 * Already ends with the closing brace, so callers prepend "{" and optionally a json_tradeId
	 * field; leaving that field out tests the missing-id path.
	 */
	private static final String PAY = "\"json_rmb\":6,\"json_count\":2,\"json_shop_desc\":\"60 gems\","
			+ "\"json_shop_name\":\"Gems\",\"json_attach\":\"a1\",\"json_shop_id\":\"p60\",\"json_viplevel\":3,"
			+ "\"json_roleid\":\"r1001\",\"json_rolename\":\"Hero\",\"json_level\":12,\"json_sid\":\"s1\","
			+ "\"json_sname\":\"Server 1\",\"json_xianmengname\":\"Guild\",\"json_url\":\"http://localhost/pay\","
			+ "\"json_test\":1}";
	private static final String AD = "\"json_roleid\":\"r1001\",\"json_rolename\":\"Hero\",\"json_level\":12,"
			+ "\"json_sid\":\"s1\",\"json_sname\":\"Server 1\",\"json_adid\":\"ad5\"";

	private ActivityController<? extends Activity> main;
	private List<String> started;

	@Before
	public void start() throws Exception {
		main = RunApp.start();
		started = events();
		ShadowLog.clear();
	}

	@After
	public void unpaid() {
		// Put back to UNPAID after every test, so a test that set PAID or CANCELLED does not
		// change the pay results of the next one.
		Payment.getInstance().setAnswer(Payment.Answer.UNPAID);
	}

	/** The events that reached DoCallBack since the log was cleared. */
	private static List<String> events() {
		return logs("yjzx", "DoCallBack ");
	}

	private static List<String> logs(String tag, String prefix) {
		// Example: "DoCallBack onInit true " under tag yjzx, with prefix "DoCallBack ", becomes
		// "onInit true"; the trim removes the space left by an empty data part.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).filter(msg -> msg.startsWith(prefix))
				.map(msg -> msg.substring(prefix.length()).trim()).collect(Collectors.toList());
	}

	private static JSONObject login() throws Exception {
		// Cleared first so that exactly one event, the login, is counted; the text after "onLogin
		// true " must parse as the account JSON.
		ShadowLog.clear();
		MainActivity.Login("");
		List<String> events = events();
		assertEquals(1, events.size());
		assertTrue(events.get(0).startsWith("onLogin true "));
		return new JSONObject(events.get(0).substring("onLogin true ".length()));
	}

	// What the app does for the game

	@Test
	public void startOpensMainActivityAndInitialises() {
		assertTrue(main.get() instanceof MainActivity);
		assertEquals(List.of("onInit true"), started);
	}

	@Test
	public void loginSendsTheChannelAccount() throws Exception {
		JSONObject user = login();
		assertTrue(user.getString("uid").startsWith("guest"));
		assertEquals(user.getString("uid"), user.getString("username"));
		assertNotEquals(user.getString("token"), login().getString("token"));
	}

	@Test
	public void switchAskedByTheGame() throws Exception {
		login();
		ShadowLog.clear();
		MainActivity.ExecCmd("SwitchLogin", "");
		assertEquals(List.of("onSwitchLogin true"), events());
	}

	@Test
	public void switchFromTheChannelLogsOutThenIn() throws Exception {
		String before = login().getString("uid");
		ShadowLog.clear();
		User.getInstance().switchAccountFromMenu(main.get());
		List<String> events = events();
		assertEquals("onLogout true", events.get(0));
		// The switch must log out first, then log in as a different uid.
		assertNotEquals(before, new JSONObject(events.get(1).substring("onLogin true ".length())).getString("uid"));
	}

	@Test
	public void logout() throws Exception {
		login();
		ShadowLog.clear();
		MainActivity.Logout("");
		assertEquals(List.of("onLogout true"), events());
	}

	@Test
	public void payGoesToTheChannelAndAnswersUnpaid() {
		MainActivity.Pay("{\"json_tradeId\":\"t1\"," + PAY);
		// -150 is the same value as YJAPI's PAY_FAILED.
		assertEquals(List.of("onPay false -150"), events());
		String order = logs("QuickSDK", "pay ").get(0);
		// The regex expects cpOrderID to start with "YJ", the prefix YJAPI gives its order
		// numbers.
		assertTrue(order, order.matches(".*cpOrderID=YJ\\S+, goodsName=Gems, count=1, amount=1200.0, price=1200.0, goodsID=p60.*"));
	}

	@Test
	public void reportsHandTheRoleToTheChannel() {
		for (String type : new String[] {"uploadEnterServer", "uploadCreateRole", "uploadEnterGame", "uploadUpLevel"}) {
			assertEquals("", MainActivity.Report("{\"json_type\":\"" + type + "\"," + ROLE + "}"));
		}
		// Exit carries the role data too, which makes five role lines in all.
		MainActivity.ExecCmd("Exit", "{" + ROLE + "}");
		List<String> roles = logs("QuickSDK", "role ");
		assertEquals(5, roles.size());
		for (int i = 0; i < roles.size(); i++) {
			assertTrue(roles.get(i), roles.get(i).contains("gameRoleID=r1001"));
			// Only the second line, from uploadCreateRole, must end with "creating true"; every
			// other line must not.
			assertEquals(i == 1, roles.get(i).endsWith("creating true"));
		}
	}

	@Test
	public void exitAsksThenEndsTheApp() {
		MainActivity.ExecCmd("ReqExit", "");
		// The first tap must not end the process and the second must; each runs inside
		// endsProcess, so System.exit cannot stop the test JVM.
		assertFalse(RunApp.endsProcess(() -> RunApp.tap("取消")));
		MainActivity.ExecCmd("ReqExit", "");
		assertTrue(RunApp.endsProcess(() -> RunApp.tap("确定")));
		assertEquals(List.of("onExit true"), events());
		assertTrue(main.get().isFinishing());
	}

	@Test
	public void rewardedAdReportsEachStep() {
		MainActivity.ExecCmd("PlayAD", "{" + AD + ",\"json_ext\":\"x1\"}");
		String ad = "onPlayAD true {\"type\":%d,\"adid\":\"ad5\",\"attach\":\"x1\"}";
		// One event for each step YJAPI's showRewardVideoAd makes, in its order (show, video
		// complete, reward, close), expected as types 2, 4, 5 and 6.
		assertEquals(List.of(String.format(ad, 2), String.format(ad, 4), String.format(ad, 5), String.format(ad, 6)),
				events());
	}

	@Test
	public void keyDownGoesToTheGame() {
		assertTrue(main.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertEquals(List.of("onKeyClick true " + KeyEvent.KEYCODE_A), events());
	}

	@Test
	public void lifecycleReachesTheChannel() {
		main.newIntent(new Intent("next"));
		((MainActivity) main.get()).onActivityResult(7, Activity.RESULT_OK, null);
		main.pause().stop().restart().resume().pause().stop().destroy();
		// Each QuickSDK line starting with "on" is cut to its first word after the prefix, so
		// "onPause ..." counts as "Pause". Creation is absent because the setup cleared the log
		// after startup.
		List<String> calls = logs("QuickSDK", "on").stream().map(call -> call.split(" ")[0]).collect(Collectors.toList());
		// restart() runs onRestart and then onStart, which is why Start follows Restart.
		assertEquals(List.of("NewIntent", "ActivityResult", "Pause", "Stop", "Restart", "Start", "Resume", "Pause", "Stop",
				"Destroy"), calls);
	}

	// The rules beneath

	@Test
	public void loginAskedBeforeInitIsMadeOnceInitSucceeds() {
		platformSDK_PrideVio sdk = new platformSDK_PrideVio();
		sdk.Login("");
		// The login is held: nothing is reported until onCreate and Init. After them the held
		// login must appear between two init reports.
		assertEquals(List.of(), events());
		sdk.onCreate(null);
		sdk.Init();
		List<String> events = events();
		assertEquals(3, events.size());
		assertEquals("onInit true", events.get(0));
		assertTrue(events.get(1).startsWith("onLogin true {"));
		assertEquals("onInit true", events.get(2));
	}

	@Test
	public void payAnsweredPaidOrCancelled() {
		Payment.getInstance().setAnswer(Payment.Answer.PAID);
		MainActivity.Pay("{\"json_tradeId\":\"t1\"," + PAY);
		assertEquals(List.of("onPay true"), events());
		Payment.getInstance().setAnswer(Payment.Answer.CANCELLED);
		MainActivity.Pay("{\"json_tradeId\":\"t2\"," + PAY);
		// The log is not cleared between the two pays, so this expects the cancelled pay to add no
		// event at all.
		assertEquals(List.of("onPay true"), events());
	}

	@Test
	public void payWithoutTradeIdFailsBeforeTheChannel() {
		MainActivity.Pay("{" + PAY);
		assertEquals(List.of("onPay false org.json.JSONException: No value for json_tradeId"), events());
		assertEquals(List.of(), logs("QuickSDK", "pay "));
	}

	@Test
	public void reportWithoutOrWithAnUnknownType() {
		// A missing json_type returns the JSONException text; an unknown type returns "". Neither
		// sends a role to the channel.
		assertEquals("org.json.JSONException: No value for json_type", MainActivity.Report("{" + ROLE + "}"));
		assertEquals("", MainActivity.Report("{\"json_type\":\"uploadOther\"," + ROLE + "}"));
		assertEquals(List.of(), logs("QuickSDK", "role "));
	}

	@Test
	public void adMissingAFieldShowsNothing() {
		MainActivity.ExecCmd("PlayAD", "{" + AD + "}");
		assertEquals(List.of(), events());
		// YJAPI logs "reward video ad" on entry to showRewardVideoAd, so no such line means the ad
		// call was never made.
		assertEquals(List.of(), logs("YJAPI", "reward"));
	}
}
