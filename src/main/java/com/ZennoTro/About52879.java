/*
 * Shows the about layout and hands its link view a listener built from this activity and the
 * about_link string; openLink starts an ACTION_VIEW intent for a URL, so the system picks an app
 * outside this one to open it.
 */
package com.ZennoTro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The about screen: the app's name and a link that opens its URL outside the app.
 */
public class About52879 extends SherlockActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about52879);
		findViewById(R.id.link).setOnClickListener(new AboutLinkClickListener(this, getString(R.string.about_link)));
	}

	final void openLink(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

}
