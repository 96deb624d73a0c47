/*
 * Lets pages report lifecycle steps. Each activity method passes a fixed event word to record,
 * which writes an info log under TAG: the activity's simple class name, then the word, as in
 * "Website370225 resumed". The static enabled flag starts true and is shared by every caller in
 * the process.
 */
package com.ZennoTro;

import android.app.Activity;
import android.util.Log;

/**
 * Logs the pages' lifecycle events while enabled; records nothing while disabled.
 */
final class LifecycleTracker {

	static final String TAG = "LifecycleTracker";
	private static boolean enabled = true;

	static void setEnabled(boolean enabled) {
		LifecycleTracker.enabled = enabled;
	}

	static void activityStarted(Activity activity) {
		record("started", activity);
	}

	static void activityStopped(Activity activity) {
		record("stopped", activity);
	}

	static void activityResumed(Activity activity) {
		record("resumed", activity);
	}

	static void activityPaused(Activity activity) {
		record("paused", activity);
	}

	static void activityDestroyed(Activity activity) {
		record("destroyed", activity);
	}

	static void activityBackPressed(Activity activity) {
		record("back pressed", activity);
	}

	private static void record(String event, Activity activity) {
		if (enabled) {
			Log.i(TAG, activity.getClass().getSimpleName() + " " + event);
		}
	}

}
