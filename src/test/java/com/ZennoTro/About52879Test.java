/*
 * Drives the About path end to end under Robolectric: choosing R.id.about on a set-up
 * Website370226 must start About52879, and clicking that screen's link must start ACTION_VIEW on
 * the about_link string.
 */
package com.ZennoTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A page's About item opens About52879, whose link opens its URL. */
@RunWith(RobolectricTestRunner.class)
public class About52879Test {

	@Test
	public void aboutOpensFromAPageAndItsLinkOpensTheUrl() {
		Website370226 page = Robolectric.buildActivity(Website370226.class).setup().get();
		assertTrue(shadowOf(page).clickMenuItem(R.id.about));
		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(About52879.class.getName(), started.getComponent().getClassName());

		// Launches About52879 with the captured intent, so it receives the same intent that a real
		// start would deliver.
		About52879 about = Robolectric.buildActivity(About52879.class, started).setup().get();
		about.findViewById(R.id.link).performClick();
		Intent view = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(about.getString(R.string.about_link), view.getDataString());
	}

}
