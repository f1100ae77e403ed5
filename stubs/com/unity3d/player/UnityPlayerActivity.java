// Stand-in for Unity's player activity: a plain Activity that the game's activity extends. The
// Unity engine is not part of this project.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity
{
}
