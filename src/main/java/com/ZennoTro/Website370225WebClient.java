/*
 * Mirrors Website370225's load state. onPageStarted sets loadingFlag and showProgressOnCreate,
 * then shows the refresh progress; onPageFinished clears both and hides it. Any load error calls
 * showDialog(0), the load-error alert, and leaves the flags unchanged.
 */
package com.ZennoTro;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Website370225's refresh progress while a page loads, and dialog 0 when one fails.
 */
final class Website370225WebClient extends WebViewClient {

	private final Website370225 page;

	Website370225WebClient(Website370225 page) {
		this.page = page;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		page.loadingFlag = true;
		page.showProgressOnCreate = true;
		page.showRefreshProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		page.loadingFlag = false;
		page.showProgressOnCreate = false;
		page.hideRefreshProgress();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		page.showDialog(0);
	}

}
