/*
 * Looks up a colour resource by name in the app's own package and returns its value; an unknown
 * name gives identifier 0, which getColor rejects by throwing Resources.NotFoundException.
 */
package com.ZennoTro;

import android.content.Context;
import android.content.res.Resources;

/**
 * Gives a theme's action bar colour: the colour resource named after the theme.
 */
final class ThemeProvider {

	int resolveTheme(Context context, String name) {
		Resources resources = context.getResources();
		return resources.getColor(resources.getIdentifier(name, "color", context.getPackageName()));
	}

}
