/*
 * Holds a target URL and, when its view is clicked, asks the About52879 instance to open that URL.
 */
package com.ZennoTro;

import android.view.View;

final class AboutLinkClickListener implements View.OnClickListener {

	final String url;
	final About52879 about;
	AboutLinkClickListener(About52879 about, String url) { this.about = about; this.url = url; }

	@Override
	public final void onClick(View v) {
		about.openLink(url);
	}

}
