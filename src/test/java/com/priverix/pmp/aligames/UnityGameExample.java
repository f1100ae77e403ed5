package com.priverix.pmp.aligames;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The game's part, as a Unity game plays it: Android launches MainActivity on a device with a network,
 * then the game calls it. The app's log is printed. Run it with: mvn -q test -Dtest=UnityGameExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {
	@Test
	public void play() {
		ShadowLog.stream = System.out;
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		MainActivity game = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();

		game.Init("{}");
		game.Login("", "");
		game.CreateRole("{roleId:'1001',roleName:'hero',serverId:'1',serverName:'zone1',roleCreateTime:'1700000000'}");
		game.AsyncRecharge("{orderId:'order-1',goodId:'10654605',goodName:'60 gems',serverId:'1',userId:'" + game.GetUid()
				+ "',roleId:'1001',roleLv:'1',roleName:'hero',gameVer:'1.0',price:'6',extraData:'acc-1|http://notify.test/pay|sign-1'}");
		game.Logout();
		game.ExitSDK();
		System.out.println("activity finishing: " + game.isFinishing());
	}
}
