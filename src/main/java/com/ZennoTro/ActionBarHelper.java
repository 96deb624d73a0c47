/*
 * Static helpers that the pages call to style the Sherlock action bar and share menu items.
 * setUpActionBar copies the activity title onto the bar and applies display options such as those
 * getToolbarStyle reads from resources. inflateCommonItems adds the shared menu, and
 * handleMenuItem answers its About item by starting About52879.
 */
package com.ZennoTro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar and menu set-up shared by the pages.
 */
final class ActionBarHelper {

	/** The bar's display options, from R.integer.toolbar_style. */
	static int getToolbarStyle(Activity activity) {
		return activity.getResources().getInteger(R.integer.toolbar_style);
	}

	/**
	 * Replaces the bar background with a flat colour drawable (for example the int that
	 * ThemeProvider.resolveTheme returns) and shows or hides the up arrow.
	 */
	static void configureActionBar(ActionBar actionBar, boolean homeAsUp, int color) {
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		actionBar.setBackgroundDrawable(new ColorDrawable(color));
	}

	/**
	 * Calls setTitle on actionBar before any null check, so it needs a non-null bar; only the
	 * style step tolerates null.
	 */
	static void setUpActionBar(Activity activity, ActionBar actionBar, int toolbarStyle) {
		actionBar.setTitle(activity.getTitle());
		applyToolbarStyle(actionBar, toolbarStyle);
	}

	/** Does nothing for a missing bar or an unresolved style (-1). */
	static void applyToolbarStyle(ActionBar actionBar, int toolbarStyle) {
		if (actionBar != null && toolbarStyle != -1) {
			actionBar.setDisplayOptions(toolbarStyle);
		}
	}

	static void inflateCommonItems(MenuInflater menuInflater, Menu menu) {
		menuInflater.inflate(R.menu.common_menu, menu);
	}

	/** Returns false for items that are not common, so the caller falls back to its superclass. */
	static boolean handleMenuItem(Activity activity, MenuItem item) {
		if (item.getItemId() == R.id.about) {
			activity.startActivity(new Intent(activity, About52879.class));
			return true;
		}
		return false;
	}

}
