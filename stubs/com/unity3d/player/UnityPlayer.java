// Stand-in for Unity's player: a message to the game is written to the log under the tag "Unity",
// as "gameObject method message", so that what the game would receive can be read.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + " " + method + " " + message);
	}
}
