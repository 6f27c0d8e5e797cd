package com.calranor.OnyxEngine;

import android.app.Activity;
import android.content.Context;

import com.calranor.util.UConfig;
import com.flurry.android.FlurryAgent;

/**
 * The engine's play-session tracking: a Flurry session from the activity's start to its stop,
 * when the FLURRY setting is on.
 */
public class Tracking
{
	private static boolean flurryEnabled = false;

	public static void create(Activity activity) {
		flurryEnabled = UConfig.getBoolean("FLURRY");
	}

	public static void startSession(Context context) {
		if (flurryEnabled)
			FlurryAgent.onStartSession(context);
	}

	public static void endSession(Context context) {
		if (flurryEnabled)
			FlurryAgent.onEndSession(context);
	}
}
