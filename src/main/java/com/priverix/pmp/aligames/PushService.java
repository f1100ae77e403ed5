/*
 * A background service that cannot be bound, because onBind always returns null.
 */
package com.priverix.pmp.aligames;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 后台服务，由MainActivity启动
 */
public class PushService extends Service
{
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
