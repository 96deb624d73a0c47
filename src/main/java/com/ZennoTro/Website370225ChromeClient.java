/*
 * Answers each geolocation prompt with Website370225's geolocationEnabled, read when the prompt
 * arrives; retain is false, so the answer is not kept beyond the current page.
 */
package com.ZennoTro;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Website370225's geolocation prompts with the page's geolocationEnabled.
 */
final class Website370225ChromeClient extends WebChromeClient {

	private final Website370225 page;

	Website370225ChromeClient(Website370225 page) {
		this.page = page;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, page.geolocationEnabled, false);
	}

}
