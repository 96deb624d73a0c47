/*
 * Turns on cookie acceptance in WebView's process-wide CookieManager once; the static flag makes
 * every later call in the same process do nothing.
 */
package com.ZennoTro;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * The app's one-time set-up, done on the first call in the process only.
 */
final class AppInitializer {

	private static boolean initialized = false;

	static void initialize(Context context) {
		if (!initialized) {
			initialized = true;
			CookieManager.getInstance().setAcceptCookie(true);
		}
	}

}
