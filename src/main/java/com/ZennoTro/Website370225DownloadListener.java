/*
 * Turns each WebView download into an ACTION_VIEW intent for its URL, started from Website370225;
 * the other arguments are ignored, and startActivity throws ActivityNotFoundException if no app
 * takes the URL.
 */
package com.ZennoTro;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands Website370225's download links to the system.
 */
final class Website370225DownloadListener implements DownloadListener {

	private final Website370225 page;

	Website370225DownloadListener(Website370225 page) {
		this.page = page;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

}
