/*
 * Reports whether the device's current default network exists and is connected, using the system
 * ConnectivityManager.
 */
package com.priverix.pmp.aligames;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SDKUtil
{
	/**
	 * 网络是否可用：当前默认网络已连接
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network, which counts as unavailable.
		return networkInfo != null && networkInfo.isConnected();
	}
}
