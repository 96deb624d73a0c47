/*
 * Fills a plain list with the titles from R.array.catalogue_titles and, on a tap, starts the page
 * activity at the same index in PAGES. The two must stay in step: position 2 opens Website370227.
 * A titles array longer than PAGES would throw ArrayIndexOutOfBoundsException when a row past the
 * end is tapped.
 */
package com.ZennoTro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;

/**
 * The start screen: lists the catalogue pages under the Sherlock action bar, titled from
 * R.array.catalogue_titles, and opens the chosen one.
 */
public class CatalogueBase extends SherlockListActivity {

	/** The page activities, in the order of R.array.catalogue_titles. */
	private static final Class<?>[] PAGES = {
		Website370225.class, Website370226.class, Website370227.class, Website370228.class
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.catalogue_titles)));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		startActivity(new Intent(this, PAGES[position]));
	}

}
