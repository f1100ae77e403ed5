/*
 * Drives MainActivity under Robolectric and checks its effects only through logs and shadows.
 * Messages to the game are read from the "Unity" log tag, SDK calls from the "UCGameSdk" tag, and
 * started services, activities and dialogs from Robolectric shadows. Each test goes through
 * launch, which sets the active network before setup, and most then call Init before anything that
 * needs the SDK. UCGameSdk.defaultSdk returns one shared object, so its switches are reset in
 * finally blocks to keep them from reaching later tests. The @After hook destroys whichever
 * activity controller still holds.
 */
package com.priverix.pmp.aligames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import cn.uc.gamesdk.UCGameSdk;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * extraData packs three fields joined by '|'. The recharge test expects them to reach the SDK
	 * in order as accountId, notifyUrl and sign.
	 */
	private static final String ORDER = "{orderId:'o1',goodId:'10654605',goodName:'gems',serverId:'s1',userId:'u1',"
			+ "roleId:'r1',roleLv:'3',roleName:'hero',gameVer:'1.0',price:'6',extraData:'acc1|http://notify.test/pay|sig1'}";
	/**
	 * roleLv and roleCreateTime are strings here, but the role test expects both to reach the SDK
	 * as numbers.
	 */
	private static final String ROLE = "{roleId:'7',roleLv:'5',roleName:'hero',serverId:'2',serverName:'zone2',roleCreateTime:'1700000000'}";

	private final Application app = RuntimeEnvironment.getApplication();
	private ActivityController<MainActivity> controller;

	@After
	public void destroy() {
		if (controller != null) {
			controller.destroy();
		}
	}

	/**
	 * The network must be set before setup, because setup runs create, start and resume. By the
	 * time this returns, the activity's launch-time work has already happened.
	 */
	private MainActivity launch(boolean network, Intent intent) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi NetworkInfo makes SDKUtil.isNetworkAvailable return true. Null makes
		// it return false.
		shadowOf(cm).setActiveNetworkInfo(network ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		return controller.get();
	}

	private MainActivity launchAndInit() {
		MainActivity activity = launch(true, new Intent(Intent.ACTION_MAIN));
		// Without a successful init, the SDK's login, logout, pay and submitRoleData throw
		// AliNotInitException.
		activity.Init("{}");
		return activity;
	}

	/** What the game received through UnitySendMessage. */
	private static List<String> game() {
		List<String> messages = new ArrayList<String>();
		// Each line under this tag is one UnitySendMessage call, written as "gameObject method
		// message", e.g. "KKAndroidSdkMgr LoginNotify Successful".
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The parameters of each SDK call of that name, in order. */
	private static List<JSONObject> sdk(String call) throws Exception {
		List<JSONObject> params = new ArrayList<JSONObject>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UCGameSdk")) {
			// Matching on the name plus a space keeps "pay" from also matching a longer call name
			// that begins with it.
			if (item.msg.startsWith(call + " ")) {
				// For "pay {...}", call.length() + 1 is 4, so parsing starts at the brace.
				params.add(new JSONObject(item.msg.substring(call.length() + 1)));
			}
		}
		return params;
	}

	@Test
	public void launchWithNetworkStartsPushServiceOnlyWhenNotRunning() {
		launch(true, new Intent(Intent.ACTION_MAIN));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// No PushService is reported as running yet, so the first launch must start it.
		assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		controller.destroy();

		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(app, PushService.class);
		// Reporting PushService as running means the second launch must not start another.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
		launch(true, new Intent(Intent.ACTION_MAIN));
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void launchWithoutNetworkAsksForSettingsAndChecksAgainOnReturn() {
		MainActivity activity = launch(false, new Intent(Intent.ACTION_MAIN));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络未连接,请设置网络", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// AlertDialog runs button clicks through a handler message, so the main looper is idled
		// before reading what was started.
		shadowOf(Looper.getMainLooper()).idle();
		Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
		// Result code 0 with no data comes back from settings. The network is still absent, so the
		// activity checks again.
		shadowOf(activity).receiveResult(settings, 0, null);
		// A different latest dialog shows that the check ran again instead of reusing the old
		// dialog.
		assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void relaunchBroughtToFrontFinishesAtOnce() {
		// The network is up here, yet the activity must finish at once and start no service.
		Intent intent = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		MainActivity activity = launch(true, intent);
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void initStartsTheSdkWithTheGameAndLaunchData() throws Exception {
		// The VIEW intent's URI is expected to reach initSdk unchanged as pullup_info.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("game://pull?from=link"));
		launch(true, intent).Init("{}");
		JSONObject params = sdk("initSdk").get(0);
		// This text is ParamInfo.toString, so it pins the game id and orientation that the
		// activity sets.
		assertEquals("gameId=833217,orientation=LANDSCAPE", params.getString("gameParams"));
		assertEquals("game://pull?from=link", params.getString("pullup_info"));
	}

	@Test
	public void initFailureRunsInitAgainButNotForever() throws Exception {
		MainActivity activity = launchAndInit();
		// Event 2 is the failure event that initSdk delivers. Sent by hand after a good init, it
		// should cause one more initSdk call.
		UCGameSdk.defaultSdk().deliver(2, "network error");
		assertEquals(2, sdk("initSdk").size());
		UCGameSdk.defaultSdk().setInitFailing(true);
		try {
			activity.Init("{}");
		} finally {
			// Reset in finally because the SDK object outlives the test.
			UCGameSdk.defaultSdk().setInitFailing(false);
		}
		// Expects the earlier two calls, this direct call, and three failing retries, which is 2 +
		// 1 + 3 = 6. Retrying must then stop.
		assertEquals(2 + 1 + 3, sdk("initSdk").size());
	}

	@Test
	public void loginAfterInitTellsTheGameAndKeepsTheSid() {
		MainActivity activity = launchAndInit();
		// The SDK answers login with event 4, carrying a random UUID as the sid.
		activity.Login("", "");
		assertEquals(Collections.singletonList("KKAndroidSdkMgr LoginNotify Successful"), game());
		String sid = activity.GetUid();
		assertNotEquals("", sid);
		// The sid is a fresh UUID each run, so it is compared only with the empty string and with
		// itself.
		assertEquals(sid, activity.GetSdkUid());
		assertEquals("", activity.GetUserName());
		assertEquals("", activity.GetToken());
		// The same channel id appears as the line id=pmp001 in GetPlatformData.
		assertEquals("pmp001", activity.GetChannelId());
		assertEquals("", activity.GetGameKey());
		assertEquals("", activity.GetThirdPartyUid());
	}

	@Test
	public void loginBeforeInitDoesNothing() {
		MainActivity activity = launch(true, new Intent(Intent.ACTION_MAIN));
		activity.Login("", "");
		assertTrue(game().isEmpty());
		// Login before init must return normally, keep no sid and send the game nothing.
		assertEquals("", activity.GetUid());
	}

	@Test
	public void logoutAndAccountSwitchTellTheGame() {
		MainActivity activity = launchAndInit();
		activity.Logout();
		// Logout itself makes the SDK deliver event 13. Event 23 is delivered by hand, and each
		// event must produce one LogoutNotify.
		UCGameSdk.defaultSdk().deliver(23, null);
		assertEquals(Collections.nCopies(2, "KKAndroidSdkMgr LogoutNotify Successful"), game());
	}

	@Test
	public void rechargeHandsTheOrderToTheSdkAndLeftPaymentIsOnlyLogged() throws Exception {
		// setOrderCreated is off, so the SDK answers this pay call with event 8.
		launchAndInit().AsyncRecharge(ORDER);
		JSONObject params = sdk("pay").get(0);
		// callbackInfo carries goodId, while orderId goes to cpOrderId.
		assertEquals("10654605", params.getString("callbackInfo"));
		assertEquals("http://notify.test/pay", params.getString("notifyUrl"));
		// The price "6" is expected with two decimals, as "6.00".
		assertEquals("6.00", params.getString("amount"));
		assertEquals("o1", params.getString("cpOrderId"));
		assertEquals("acc1", params.getString("accountId"));
		assertEquals("MD5", params.getString("signType"));
		assertEquals("sig1", params.getString("sign"));
		// The event 8 answer must send nothing to the game.
		assertTrue(game().isEmpty());
	}

	@Test
	public void createdOrderTellsTheGame() {
		MainActivity activity = launchAndInit();
		// With this switch on, pay delivers event 7 with an OrderInfo built from amount and
		// cpOrderId.
		UCGameSdk.defaultSdk().setOrderCreated(true);
		try {
			activity.AsyncRecharge(ORDER);
		} finally {
			UCGameSdk.defaultSdk().setOrderCreated(false);
		}
		assertEquals(Collections.singletonList("KKAndroidSdkMgr ChargingNotify Successful"), game());
	}

	@Test
	public void productPriceIsAlwaysEmptyAndAWrongIdIsLogged() {
		MainActivity activity = launch(true, new Intent(Intent.ACTION_MAIN));
		assertEquals("", activity.GetProductPrice(10654605));
		// Only id 10654605 passes without logging, and its price is still empty.
		assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
		assertEquals("", activity.GetProductPrice(42));
		// Any other id logs under the "Unity" tag as "Wrong price, Wrong Id" followed by the id,
		// here 42.
		assertEquals("Wrong price, Wrong Id42", ShadowLog.getLogsForTag("Unity").get(0).msg);
	}

	@Test
	public void roleDataReachesTheSdkWithNumbersAndNewRolesAtLevelOne() throws Exception {
		MainActivity activity = launchAndInit();
		activity.SendPlayerExtendData(ROLE);
		activity.CreateRole(ROLE);
		activity.RoleLevelUp(ROLE);
		List<JSONObject> submitted = sdk("submitRoleData");
		// One submitRoleData per call, in call order.
		assertEquals(3, submitted.size());
		JSONObject entered = submitted.get(0);
		// SDKParams prints numbers unquoted, so get returns Integer for level and time but a
		// String for roleId.
		assertEquals("7", entered.get("roleId"));
		assertEquals("hero", entered.getString("roleName"));
		assertEquals(5, entered.get("roleLevel"));
		assertEquals(1700000000, entered.get("roleCTime"));
		assertEquals("2", entered.getString("zoneId"));
		assertEquals("zone2", entered.getString("zoneName"));
		// CreateRole must send level 1 even though ROLE says 5.
		assertEquals(1, submitted.get(1).get("roleLevel"));
		assertEquals(5, submitted.get(2).get("roleLevel"));
	}

	@Test
	public void malformedOrderOrRoleRecordSubmitsNothing() throws Exception {
		MainActivity activity = launchAndInit();
		// Each variant renames one key the activity needs. The call must then submit nothing and
		// leave the activity running.
		String noExtraData = ORDER.replace("extraData:", "other:");
		String noLevel = ROLE.replace("roleLv:", "other:");
		String noTime = ROLE.replace("roleCreateTime:", "other:");
		activity.AsyncRecharge(noExtraData);
		activity.SendPlayerExtendData(noLevel);
		activity.CreateRole(noTime);
		activity.RoleLevelUp(noLevel);
		assertTrue(sdk("pay").isEmpty());
		assertTrue(sdk("submitRoleData").isEmpty());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void exitFinishesAndShowsTheHomeScreen() {
		MainActivity activity = launchAndInit();
		activity.ExitSDK();
		assertTrue(activity.isFinishing());
		// ExitSDK must both finish the activity and start the home screen.
		assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void deviceFacts() {
		MainActivity activity = launch(true, new Intent(Intent.ACTION_MAIN));
		// Android hands this key of the System table on to Secure; Robolectric keeps the two apart.
		Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		// GetImei is expected to return the ANDROID_ID value.
		assertEquals("a1b2c3", activity.GetImei());
		// Only the format is checked: six upper-case hex pairs joined by colons.
		assertTrue(activity.GetMacAddress().matches("([0-9A-F]{2}:){5}[0-9A-F]{2}"));
		assertEquals(Build.VERSION.RELEASE, activity.GetOsVersion());
		assertFalse(activity.SdkIsLikeIphoneX());
		// Declaring this system feature turns SdkIsLikeIphoneX on.
		shadowOf(app.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
		assertTrue(activity.SdkIsLikeIphoneX());
	}

	@Test
	public void packagedFilesAndFacts() throws Exception {
		MainActivity activity = launch(true, new Intent(Intent.ACTION_MAIN));
		assertEquals(0, activity.GetSplashType());
		// The surrounding newlines make sure id=pmp001 is a whole line of the text.
		assertTrue(activity.GetPlatformData().contains("\nid=pmp001\n"));
		byte[] loading = activity.GetInnerAssetFile(activity.GetLoadingFileName());
		byte[] cover = activity.GetInnerAssetFile(activity.GetGetCoverFileName());
		// The paths are relative, so this needs the working directory to be the module root.
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/loading_bg_Saturn")), loading);
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/login_bg_jkzg_Saturn")), cover);
		// A missing asset yields null instead of an exception.
		assertNull(activity.GetInnerAssetFile("missing_bg"));
	}

	@Test
	public void openUrlViewsThePage() {
		MainActivity activity = launch(true, new Intent(Intent.ACTION_MAIN));
		activity.OpenUrl("https://example.com/news");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/news", view.getDataString());
	}

	@Test
	public void destroyedActivityNoLongerHearsTheSdk() {
		launchAndInit();
		controller.destroy();
		// Cleared so that the @After hook does not destroy it a second time.
		controller = null;
		// Event 13 is the logout event. After destroy, the activity's receiver is expected to be
		// unregistered, so nothing reaches the game.
		UCGameSdk.defaultSdk().deliver(13, null);
		assertTrue(game().isEmpty());
	}
}
