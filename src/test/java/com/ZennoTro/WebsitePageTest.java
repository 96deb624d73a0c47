/*
 * Exercises each job of the pages once, spread across Website370225 to Website370228 under
 * Robolectric shadows: default content, navigation-page resolution, refresh progress, back
 * handling, load errors, downloads, geolocation, state restore and lifecycle logging. Most tests
 * call setup(), which runs create, start and resume. They then reach the WebView through
 * page.webView and its shadow, which records loaded URLs, reloads and history calls.
 */
package com.ZennoTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The four pages, each job on one of them. */
@RunWith(RobolectricTestRunner.class)
public class WebsitePageTest {

	/**
	 * Prefix that WebView uses for files under the APK's assets folder; every expected URL here is
	 * built on it.
	 */
	private static final String ASSETS = "file:///android_asset/";

	/**
	 * Puts navigationPage under the extra com.ZennoTro.NAVIGATION_PAGE before setup, so the page
	 * already sees it in its first onCreate.
	 */
	private static <T extends Activity> T open(Class<T> page, String navigationPage) {
		Intent intent = new Intent().putExtra("com.ZennoTro.NAVIGATION_PAGE", navigationPage);
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	@Test
	public void pageOpensItsDefaultContentWithItsBarAndZoom() throws Exception {
		Website370225 page = Robolectric.buildActivity(Website370225.class).setup().get();
		assertEquals(ASSETS + "Website370225/index.html", shadowOf(page.webView).getLastLoadedUrl());
		// Opening the asset proves index.html really ships in the APK; open throws IOException if
		// it does not, which fails the test.
		page.getAssets().open("Website370225/index.html").close();
		assertEquals("Website 370225", page.getSupportActionBar().getTitle());
		assertEquals(page.getResources().getInteger(R.integer.toolbar_style), page.getSupportActionBar().getDisplayOptions());
		assertTrue(page.webView.getSettings().getBuiltInZoomControls());
		// Zoom controls differ per page: on for Website370225, off for Website370226.
		assertFalse(Robolectric.buildActivity(Website370226.class).setup().get().webView.getSettings().getBuiltInZoomControls());
	}

	@Test
	public void navigationPageLoadsItsAssetAndRefusesParentSegments() {
		assertEquals(ASSETS + "Website370226/index.html", shadowOf(open(Website370226.class, "/index.html").webView).getLastLoadedUrl());
		// %2E%2E decodes to .., so this path holds a parent segment and is expected to fall back
		// to index.html rather than reach b.html.
		assertEquals(ASSETS + "Website370226/index.html", shadowOf(open(Website370226.class, "/a/%2E%2E/b.html").webView).getLastLoadedUrl());
		// Backslashes also count as separators: \..\b.html falls back to index.html too.
		assertEquals(ASSETS + "Website370226/index.html", shadowOf(open(Website370226.class, "\\..\\b.html").webView).getLastLoadedUrl());
		// Only the path is checked: a .. inside the query string is allowed, and the query stays
		// on the loaded URL.
		assertEquals(ASSETS + "Website370226/b.html?next=../a", shadowOf(open(Website370226.class, "/b.html?next=../a").webView).getLastLoadedUrl());
	}

	@Test
	public void refreshReloadsAndShowsProgressWhileLoading() {
		Website370227 page = Robolectric.buildActivity(Website370227.class).setup().get();
		Website370227WebClient client = (Website370227WebClient) shadowOf(page.webView).getWebViewClient();
		// Calls the client directly to begin a load; the page keeps that state, so the refresh
		// item of a menu created mid-load must already carry an action view.
		client.onPageStarted(page.webView, ASSETS, null);
		RoboMenu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		MenuItem refresh = menu.findItem(R.id.refresh);
		assertNotNull(refresh.getActionView());
		// Finishing removes the action view and a new start puts it back, so the item follows
		// every load rather than being set once.
		client.onPageFinished(page.webView, ASSETS);
		assertNull(refresh.getActionView());
		client.onPageStarted(page.webView, ASSETS, null);
		assertNotNull(refresh.getActionView());

		// Selecting refresh must be reported as handled and must call WebView.reload exactly once.
		assertTrue(page.onOptionsItemSelected(refresh));
		assertEquals(1, shadowOf(page.webView).getReloadInvocations());
	}

	@Test
	public void backWalksTheHistoryFirst() {
		Website370228 page = Robolectric.buildActivity(Website370228.class).setup().get();
		// With history available, back steps the WebView back and keeps the activity; without it,
		// back finishes the activity and goBack is not called a second time.
		shadowOf(page.webView).setCanGoBack(true);
		pressBack(page);
		assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
		assertFalse(page.isFinishing());
		shadowOf(page.webView).setCanGoBack(false);
		pressBack(page);
		assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
		assertTrue(page.isFinishing());
	}

	/**
	 * Sends both the down and the up event, as a real key press would, so the test passes
	 * whichever of the two the page handles.
	 */
	private static void pressBack(Activity page) {
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void loadErrorShowsTheAlert() {
		Website370225 page = Robolectric.buildActivity(Website370225.class).setup().get();
		// Feeds an error straight to the page's WebViewClient; the alert that appears must carry
		// R.string.load_error.
		shadowOf(page.webView).getWebViewClient().onReceivedError(page.webView, -2, "offline", ASSETS);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(page.getString(R.string.load_error), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void downloadLinkIsHandedToTheSystem() {
		Website370226 page = Robolectric.buildActivity(Website370226.class).setup().get();
		// The listener must turn the download into an ACTION_VIEW intent carrying the same URL;
		// the other arguments do not affect the result.
		shadowOf(page.webView).getDownloadListener().onDownloadStart("https://example.com/a.zip", "agent", "", "application/zip", 1);
		Intent view = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/a.zip", view.getDataString());
	}

	@Test
	public void locationPromptIsAnsweredWithGeolocationEnabled() {
		Website370227 page = Robolectric.buildActivity(Website370227.class).setup().get();
		// A one-element array, because the anonymous callback can only write through an
		// effectively final local.
		final boolean[] allowed = new boolean[1];
		shadowOf(page.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", new GeolocationPermissions.Callback() {
			@Override
			public void invoke(String origin, boolean allow, boolean retain) {
				allowed[0] = allow;
			}
		});
		// Website370227 is expected to have geolocationEnabled true once setup finishes.
		assertTrue(allowed[0]);
	}

	@Test
	public void recreatedPageRestoresItsWebViewAndWindowState() {
		ActivityController<Website370225> controller = Robolectric.buildActivity(Website370225.class).setup();
		// Pushes a second entry so that the restored WebView has a URL that differs from the
		// default index.html.
		shadowOf(controller.get().webView).pushEntryToHistory(ASSETS + "Website370225/other.html");
		Bundle state = new Bundle();
		controller.saveInstanceState(state);
		// The saved bundle must hold android:viewHierarchyState, the key under which Activity
		// stores its window's view state.
		assertNotNull(state.getBundle("android:viewHierarchyState"));
		// recreate destroys the activity and rebuilds it from the saved state, so the new
		// instance's WebView must report the pushed URL.
		controller.recreate();
		assertEquals(ASSETS + "Website370225/other.html", controller.get().webView.getUrl());
	}

	@Test
	public void lifecycleIsRecordedOnlyWhileTheTrackerIsOn() {
		ActivityController<Website370225> controller = Robolectric.buildActivity(Website370225.class).setup();
		controller.pause();
		// Reads the logs under TAG through ShadowLog; the pause is expected to leave none.
		assertTrue(ShadowLog.getLogsForTag(LifecycleTracker.TAG).isEmpty());
		// enabled is static, so this setting stays on for the rest of the process, including any
		// test that runs afterwards.
		LifecycleTracker.setEnabled(true);
		controller.resume();
		// Resuming must log the activity's simple class name followed by the event word.
		assertEquals("Website370225 resumed", ShadowLog.getLogsForTag(LifecycleTracker.TAG).get(0).msg);
	}

}
