/*
 * Hosts one WebView screen inside an action-bar activity. onCreate sets up the action bar and
 * WebView, then chooses the start page from an intent extra, saved state or a string resource,
 * preferring them in that order. The lifecycle callbacks pause and resume the WebView, cookie
 * syncing and LifecycleTracker together, and onSaveInstanceState fills the Bundle that onCreate
 * restores from. The refresh menu item is stored so the progress methods can change it after the
 * menu exists.
 */
package com.ZennoTro;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website370226 extends SherlockActivity {

	/**
	 * A single instance shared by all instances of this activity, used in onCreate to resolve the
	 * "classic" theme.
	 */
	private static ThemeProvider themeHelper = new ThemeProvider();
	/**
	 * Minus one marks the style as unresolved; onCreate looks it up only then, and onStart
	 * reapplies it on every start.
	 */
	int toolbarStyle = -1;
	private MenuItem refreshMenuItem;
	private int pendingIndex = -1;
	boolean loadingFlag = false;
	boolean showProgressOnCreate = false;
	boolean geolocationEnabled = true;
	/**
	 * Feeds four settings in onCreate at once. Because it is false here, built-in zoom controls,
	 * zoom support, overview mode and wide viewport all stay off.
	 */
	private boolean zoomEnabled = false;

	WebView webView;

	/**
	 * Cuts the page at the first '?' or '#', percent-decodes what is left, splits it on slash or
	 * backslash and returns false if any segment is "..". Example: "/x/../y.html#top" becomes
	 * "/x/../y.html", gives "", "x", "..", "y.html" and is rejected, while "/y.html?q=1" passes.
	 * Decoding happens before splitting, so encoded dots are caught too.
	 */
	private static boolean isAssetPage(String page) {
		int end = page.length();
		int query = page.indexOf('?');
		int fragment = page.indexOf('#');
		if (query >= 0) end = Math.min(end, query);
		if (fragment >= 0) end = Math.min(end, fragment);
		String path = Uri.decode(page.substring(0, end));
		for (String segment : path.split("[/\\\\]")) {
			if (segment.equals("..")) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Invokes a public no-argument WebView method found by name, and skips the call entirely while
	 * webView is still null.
	 */
	private void callWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * Puts an indeterminate progress layout in the refresh item's place; this is a no-op until
	 * onCreateOptionsMenu has stored that item.
	 */
	protected final void showRefreshProgress() {
		if (refreshMenuItem != null) {
			refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}


	protected final void hideRefreshProgress() {
		if (refreshMenuItem != null) {
			refreshMenuItem.setActionView(null);
		}
	}


	
	@Override
	public void onBackPressed() {
		LifecycleTracker.activityBackPressed(this);
		super.onBackPressed();
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.website370226);
		if (toolbarStyle == -1) {
			toolbarStyle = ActionBarHelper.getToolbarStyle(this);
		}

		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.configureActionBar(actionBar, false, themeHelper.resolveTheme(this, "classic"));
			ActionBarHelper.setUpActionBar(this, actionBar, toolbarStyle);
		}

		// set up the webview
		CookieSyncManager.createInstance(this);
		// The CookieSyncManager created just above is what onPause and onResume later fetch with
		// getInstance.
		webView = (WebView) findViewById(R.id.webView1);
		
		webView.setWebChromeClient(new Website370226ChromeClient(this));
		
		// turn on geolocation if requested
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Website370226WebClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);

		// enable HTML5 Local Storage
		webView.getSettings().setDatabaseEnabled(true);
		String databasePath = "/data/data/" + getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);
		webView.getSettings().setDomStorageEnabled(true);
		
		// enable plugins for API level 8 and above
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		// enable pinch-to-zoom
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		
		webView.setDownloadListener(new Website370226DownloadListener(this));
				        		
		// load the initial page
		String urlExtra = "";
		
		// if there's no intent, just proceed to the default content
		Intent callingIntent = getIntent();
		// The extra comes back as null when it is missing, hence the null and empty checks below.
		if (callingIntent != null) {
			urlExtra = callingIntent.getStringExtra("com.ZennoTro" + ".NAVIGATION_PAGE");
		}
		
		// assume the open-to page is a local html file
		if ((urlExtra != null) && (!urlExtra.equals("")) && isAssetPage(urlExtra)) {
			String targetUrl = "file:///android_asset/Website370226" + urlExtra;
			webView.loadUrl(targetUrl);
		} else if (savedInstanceState != null) { // no URL request coming in externally...if there's a saved state, grab that
			// This branch is reached only without a usable extra, so when the intent still carries
			// one, a recreated activity reloads that page rather than restoring its saved history.
			webView.restoreState(savedInstanceState);
		} else { // stick with the default content from the string resources
			String baseUrl = getString(R.string.Website370226_webview_content); 
			// The resource URL is loaded as given and never passes through isAssetPage.
			webView.loadUrl(baseUrl);
		}

		findViewById(R.id.contentLayout);

		LifecycleTracker.setEnabled(false);

		AppInitializer.initialize(this);
	}

	@Override
	protected Dialog onCreateDialog(int dialogId) {
		switch (dialogId) {
			case 0:
				return DialogFactory.createDialog(this);
		}
		return super.onCreateDialog(dialogId);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.webview_options_menu, menu);

		ActionBarHelper.inflateCommonItems(menuInflater, menu);
		// Stored for the progress methods. When showProgressOnCreate is already true at menu
		// creation, the spinner is shown immediately.
		refreshMenuItem = menu.findItem(R.id.refresh);

		if (showProgressOnCreate) {
			showRefreshProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	protected void onDestroy() {
		LifecycleTracker.activityDestroyed(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean keydownResult = false;
		// Back steps through WebView history first; only an empty history lets the key fall
		// through to the default handling that closes the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			keydownResult = true;
		} else {
			keydownResult = super.onKeyDown(keyCode, event);		
		}
		return keydownResult;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;

		switch (item.getItemId()) {
			case R.id.refresh: {
				if (webView != null) {
					// The refresh item is reported as handled even if there was no WebView to
					// reload.
					webView.reload();
				}
				handled = true;
				break;
			}

			default: {
				// Non-refresh items are offered to ActionBarHelper, and go to the superclass only
				// when it returns false.
				handled = ActionBarHelper.handleMenuItem(this, item);
				
				if (handled == false) {
					handled = super.onOptionsItemSelected(item);
				}
			}
		}

		return handled;
	}


	@Override
	protected void onPause() {
		// The order here is the reverse of onResume: the tracker is notified, then the WebView is
		// paused and cookie syncing stops.
		LifecycleTracker.activityPaused(this);
		super.onPause();
		callWebViewMethod("onPause"); // invoked by reflection; a missing method is ignored
		CookieSyncManager.getInstance().stopSync();
	}


	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		callWebViewMethod("onResume"); // invoked by reflection; a missing method is ignored
		CookieSyncManager.getInstance().startSync();
		LifecycleTracker.activityResumed(this);
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The WebView history is written into the Bundle that onCreate hands to restoreState.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		LifecycleTracker.activityStarted(this);

		final ActionBar actionBar = getSupportActionBar();
		ActionBarHelper.applyToolbarStyle(actionBar, toolbarStyle);
	}


	@Override
	protected void onStop() {
		super.onStop();
		LifecycleTracker.activityStopped(this);
	}


}
