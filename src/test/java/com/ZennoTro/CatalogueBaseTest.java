/*
 * Finds the launcher through the package manager rather than naming it, checks that it is
 * DefaultCatalogueBase, and reads back the adapter's titles. Tapping position 2 must then start
 * Website370227, the third entry of PAGES.
 */
package com.ZennoTro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's launcher lists the four pages and opens the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueBaseTest {

	@Test
	public void launcherListsThePagesAndOpensTheChosenOne() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the manifest's launcher is not an Activity,
		// which fails the test early.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		assertEquals(DefaultCatalogueBase.class, launcher);
		// The cast requires the launcher to be a CatalogueBase, since the test needs getListView
		// and the started-activity shadow.
		CatalogueBase catalogue = (CatalogueBase) Robolectric.buildActivity(launcher, launch).setup().get();

		ListView list = catalogue.getListView();
		String[] titles = new String[list.getAdapter().getCount()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = (String) list.getAdapter().getItem(i);
		}
		// Arrays.toString joins with a comma and a space, so this string fixes both the four
		// titles and their adapter order.
		assertEquals("[Website 370225, Website 370226, Website 370227, Website 370228]", java.util.Arrays.toString(titles));

		shadowOf(list).performItemClick(2);
		assertEquals(Website370227.class.getName(), shadowOf(catalogue).getNextStartedActivity().getComponent().getClassName());
	}

}
