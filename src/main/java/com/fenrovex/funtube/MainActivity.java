/*
 * Builds a video list screen from a local SQLite database named "funtube" that holds seven
 * category tables with the same title, link, date and description columns. On start, make_db
 * creates any of those tables that don't exist yet, menu_db loads up to three rows from each
 * table, and the list shows the result. Typing in the search field reruns sfetch_db on every
 * change, filtering rows by description and replacing the list. All loaders write the same shared
 * parallel arrays, and a list position indexes them directly. A tap opens PlayingVideo with that
 * row's fields, but only when the connection check reports a network.
 */
package com.fenrovex.funtube;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;

public class MainActivity extends Activity {
	/**
	 * Parallel arrays: index k in all four describes the same database row. menu_db, sfetch_db and
	 * the fetch_ methods replace them, and the click handlers read them by list position.
	 */
	String[] vid, title, date, description;
	/**
	 * Scratch arrays sized to the raw row count before rows titled "null" are dropped; kept rows
	 * are packed from index 0 and then trimmed into the arrays above.
	 */
	String[] temptitle, tempvid, tempdate, tempdescription;
	public ProgressDialog pDialog;
	Spinner spinner;
	/**
	 * Built during field initialisation with this activity as its argument, before onCreate runs;
	 * both click handlers call isNetworkAvailable on it before starting the player.
	 */
	Check_internet_connection checkingconnection_obj = new Check_internet_connection(
			this);
	ArrayAdapter<CharSequence> adapter;
	private AdView mAdView;
	private static final String TAG = "MainActivity";
	int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		EditText inputSearch = (EditText) findViewById(R.id.inputSearch);

		// Logs every extra of the launching intent; Bundle.getString returns null for any value
		// that is not a String, so such keys log "null".
		if (getIntent().getExtras() != null) {
			for (String key : getIntent().getExtras().keySet()) {
				String value = getIntent().getExtras().getString(key);
				Log.d(TAG, "Key: " + key + " Value: " + value);
			}
		}

		// Requests a banner ad for the layout's AdView; onPause, onResume and onDestroy below
		// forward the lifecycle to the same view.
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// make_db has to run first: on a fresh install the seven tables don't exist yet, and the
		// queries in menu_db would throw on a missing table.
		make_db();
		menu_db();

		ListView listview = (ListView) findViewById(R.id.listview);
		// The first adapter gets the arrays menu_db just built, with the same false flag the
		// search handler uses for an empty search.
		Main_activity_adapter adapterv = new Main_activity_adapter(this, vid,
				title, false, description);
		listview.setAdapter(adapterv);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				// The arrays are read when the tap happens, not when the listener is set, so the
				// position always refers to the arrays built by the most recent loader.
				if (checkingconnection_obj.isNetworkAvailable()) {
					// Hands the tapped row to PlayingVideo as four string extras keyed vid, title,
					// description and date, all taken from the same index.
					Intent n = new Intent(MainActivity.this, PlayingVideo.class);
					n.putExtra("vid", vid[position]);
					n.putExtra("title", title[position]);
					n.putExtra("description", description[position]);
					n.putExtra("date", date[position]);
					startActivity(n);
				}

				else {
					// With no network, the tap only shows a short toast and stays on this screen.
					Toast.makeText(MainActivity.this,
							"Check your internet connection & try again",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		inputSearch.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			// Fires on every character typed or deleted. Typing "egg" therefore runs three full
			// searches, for "e", "eg" and "egg", and each one rebuilds the shared arrays.
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// sfetch_db has to finish before the adapter is built, because the new adapter
				// takes the arrays it just replaced.
				sfetch_db(s.toString(), position);
				ListView listview = (ListView) findViewById(R.id.listview);
				Main_activity_adapter adapterv;
				// s.toString() never yields null, so only the empty check decides the flag. An
				// empty search still goes through sfetch_db with the pattern "%%", which matches
				// every row with a non-NULL description in all seven tables and has no per-table
				// limit. The list shown after the field is cleared can therefore be longer than
				// the startup list from menu_db.
				if (s.toString() == null || s.toString().isEmpty() == true)
					adapterv = new Main_activity_adapter(MainActivity.this, vid,
							title, false, description);
				else
					adapterv = new Main_activity_adapter(MainActivity.this, vid,
							title, true, description);
				// A fresh adapter replaces the old one on each change, so the list always reflects
				// the arrays sfetch_db just built.
				listview.setAdapter(adapterv);

				// Registered again after each search; like the first handler, it reads the shared
				// arrays at tap time, so positions match the adapter set just above.
				listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent,
							final View view, int position, long id) {
						if (checkingconnection_obj.isNetworkAvailable()) {
							Intent n = new Intent(MainActivity.this,
									PlayingVideo.class);
							n.putExtra("vid", vid[position]);
							n.putExtra("title", title[position]);
							n.putExtra("description", description[position]);
							n.putExtra("date", date[position]);
							startActivity(n);
						}

						else {
							Toast.makeText(
									MainActivity.this,
									"Check your internet connection & try again",
									Toast.LENGTH_SHORT).show();
						}
					}
				});

			}
		});

	}

	/**
	 * Opens a web share page through ACTION_VIEW, so the system picks a browser or other app that
	 * handles the https link.
	 */
	public void Share_fb(View v) {
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sharer/sharer.php?u=https://play.google.com/store/apps/details?id=com.appstorm.tastyrecipes"));
		startActivity(intent);
	}

	public void Rate_us(View v) {
		// Uses the market: scheme, which only resolves when a store app is installed;
		// startActivity throws ActivityNotFoundException when no activity handles the intent.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.appstorm.tastyrecipes"));
		startActivity(browserIntent);
	}

	/* Make the seven tables, if not created already */
	public void make_db() {
		// Every table gets the same four untyped varchar columns, so SQLite stores them with TEXT
		// affinity. "if not exists" means repeated calls on each start leave existing tables and
		// rows as they are.
		SQLiteDatabase db_connect = openOrCreateDatabase("funtube", android.content.Context.MODE_PRIVATE, null);
		db_connect.execSQL("create table if not exists r4ways(title varchar,link varchar,date varchar,description varchar)");
		db_connect.execSQL("create table if not exists bfast(title varchar,link varchar,date varchar,description varchar)");
		db_connect.execSQL("create table if not exists appetizers(title varchar,link varchar,date varchar,description varchar)");
		db_connect.execSQL("create table if not exists tjunior(title varchar,link varchar,date varchar,description varchar)");
		db_connect.execSQL("create table if not exists dinner(title varchar,link varchar,date varchar,description varchar)");
		db_connect.execSQL("create table if not exists hhour(title varchar,link varchar,date varchar,description varchar)");
		db_connect.execSQL("create table if not exists diserts(title varchar,link varchar,date varchar,description varchar)");
		db_connect.close();
	}

	/**
	 * Builds the startup list: at most three rows per table, seven tables concatenated in a fixed
	 * order (r4ways, bfast, appetizers, tjunior, dinner, hhour, diserts), with rows titled "null"
	 * dropped.
	 */
	public void menu_db() {
		SQLiteDatabase db_connect;
		int i = 0;
		int nullcount = 0;

		db_connect = this.openOrCreateDatabase("funtube", android.content.Context.MODE_PRIVATE, null);
		// ASC with LIMIT 3 picks the three rows with the earliest datetime(date). datetime() gives
		// NULL for text it can't parse, and SQLite sorts NULL first in ascending order, so undated
		// rows are picked ahead of dated ones.
		Cursor db_cursor1 = db_connect.rawQuery("select * from r4ways order  by datetime(date) ASC LIMIT 3",
				null);
		Cursor db_cursor2 = db_connect.rawQuery("select * from bfast order  by datetime(date) ASC LIMIT 3",
				null);
		Cursor db_cursor3 = db_connect.rawQuery("select * from appetizers order  by datetime(date) ASC LIMIT 3",	null);
		Cursor db_cursor4 = db_connect.rawQuery("select * from tjunior order  by datetime(date) ASC LIMIT 3",	null);
		Cursor db_cursor5 = db_connect.rawQuery("select * from dinner order  by datetime(date) ASC LIMIT 3",	null);
		Cursor db_cursor6 = db_connect.rawQuery("select * from hhour order  by datetime(date) ASC LIMIT 3",null);
		Cursor db_cursor7 = db_connect.rawQuery("select * from diserts order  by datetime(date) ASC LIMIT 3", null);
		// Upper bound for the scratch arrays. For example, tables returning 3, 3, 2, 0, 3, 3 and 1
		// rows give totalc = 15.
		int totalc = db_cursor1.getCount() + db_cursor2.getCount()
				+ db_cursor3.getCount() + db_cursor4.getCount()
				+ db_cursor5.getCount() + db_cursor6.getCount()
				+ db_cursor7.getCount();

		tempvid = new String[totalc];
		temptitle = new String[totalc];
		tempdate = new String[totalc];
		tempdescription = new String[totalc];

		// Walks each cursor from last to first, so the three picked rows come out with the latest
		// date first. moveToLast returns false on an empty result, which skips the table without
		// touching i.
		if (db_cursor1.moveToLast()) {
			do {
				// Only the literal text "null" in the title counts as an empty row. It adds to
				// nullcount instead of i, so kept rows stay contiguous from index 0.
				if (db_cursor1.getString(db_cursor1
						.getColumnIndex("title")).equals("null") == false) {
					tempvid[i] = db_cursor1.getString(db_cursor1
							.getColumnIndex("link"));
					temptitle[i] = db_cursor1.getString(db_cursor1
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor1.getString(db_cursor1
							.getColumnIndex("description"));
					tempdate[i] = db_cursor1.getString(db_cursor1.getColumnIndex("date"));
					// i carries over between the seven loops, so each table's rows continue right
					// after the previous table's rows in the scratch arrays.
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor1.moveToPrevious());
		}

		// Same walk for the second table; its kept rows start at the index where the first table
		// stopped.
		if (db_cursor2.moveToLast()) {
			do {
				if (db_cursor2.getString(db_cursor1
						.getColumnIndex("title")).equals("null") == false) {
					tempvid[i] = db_cursor2.getString(db_cursor2
							.getColumnIndex("link"));
					temptitle[i] = db_cursor2.getString(db_cursor2
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor2.getString(db_cursor2
							.getColumnIndex("description"));
					tempdate[i] = db_cursor2.getString(db_cursor2.getColumnIndex("date"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor2.moveToPrevious());
		}

		if (db_cursor3.moveToLast()) {
			do {
				if (db_cursor3.getString(db_cursor1
						.getColumnIndex("title")).equals("null") == false) {
					tempvid[i] = db_cursor3.getString(db_cursor3
							.getColumnIndex("link"));
					temptitle[i] = db_cursor3.getString(db_cursor3
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor3.getString(db_cursor3
							.getColumnIndex("description"));
					tempdate[i] = db_cursor3.getString(db_cursor3.getColumnIndex("date"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor3.moveToPrevious());
		}

		if (db_cursor4.moveToLast()) {
			do {
				if (db_cursor4.getString(db_cursor1
						.getColumnIndex("title")).equals("null") == false) {
					tempvid[i] = db_cursor4.getString(db_cursor4
							.getColumnIndex("link"));
					temptitle[i] = db_cursor4.getString(db_cursor4
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor4.getString(db_cursor4
							.getColumnIndex("description"));
					tempdate[i] = db_cursor4.getString(db_cursor4.getColumnIndex("date"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor4.moveToPrevious());
		}

		if (db_cursor5.moveToLast()) {
			do {
				if (db_cursor5.getString(db_cursor1
						.getColumnIndex("title")).equals("null") == false) {
					tempvid[i] = db_cursor5.getString(db_cursor5
							.getColumnIndex("link"));
					temptitle[i] = db_cursor5.getString(db_cursor5
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor5.getString(db_cursor5
							.getColumnIndex("description"));
					tempdate[i] = db_cursor5.getString(db_cursor5.getColumnIndex("date"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor5.moveToPrevious());
		}

		if (db_cursor6.moveToLast()) {
			do {
				if (db_cursor6.getString(db_cursor1
						.getColumnIndex("title")).equals("null") == false) {
					tempvid[i] = db_cursor6.getString(db_cursor6
							.getColumnIndex("link"));
					temptitle[i] = db_cursor6.getString(db_cursor6
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor6.getString(db_cursor6
							.getColumnIndex("description"));
					tempdate[i] = db_cursor6.getString(db_cursor6.getColumnIndex("date"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor6.moveToPrevious());
		}
		// Last table. After this loop, i equals totalc minus nullcount.
		if (db_cursor7.moveToLast()) {
			do {
				if (db_cursor7.getString(db_cursor1
						.getColumnIndex("title")).equals("null") == false) {
					tempvid[i] = db_cursor7.getString(db_cursor7
							.getColumnIndex("link"));
					temptitle[i] = db_cursor7.getString(db_cursor7
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor7.getString(db_cursor7
							.getColumnIndex("description"));
					tempdate[i] = db_cursor7.getString(db_cursor7.getColumnIndex("date"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor7.moveToPrevious());
		}

		// Continuing the example, 15 rows with two "null" titles give arrays of 13. These
		// allocations only set the length that copyOfRange uses next.
		vid = new String[(totalc - nullcount)];
		title = new String[(totalc - nullcount)];
		date = new String[(totalc - nullcount)];
		description = new String[(totalc - nullcount)];

		// copyOfRange returns new arrays holding the first vid.length entries of each scratch
		// array, dropping the unused tail left by skipped rows. All four copies use vid.length, so
		// they stay the same length.
		vid = Arrays.copyOfRange(tempvid, 0, vid.length);
		title = Arrays.copyOfRange(temptitle, 0, vid.length);
		date = Arrays.copyOfRange(tempdate, 0, vid.length);
		description = Arrays.copyOfRange(tempdescription, 0, vid.length);
		// Every cursor is closed before the database connection, and all of it happens after the
		// copies, because the arrays keep plain Strings and not cursor data.
		db_cursor1.close();
		db_cursor2.close();
		db_cursor3.close();
		db_cursor4.close();
		db_cursor5.close();
		db_cursor6.close();
		db_cursor7.close();
		db_connect.close();

	}

	/**
	 * Same packing as menu_db, but each table returns every row whose description contains filter,
	 * with no ORDER BY and no LIMIT. SQLite LIKE ignores case for ASCII letters by default, and a
	 * % or _ in the search text still acts as a wildcard. The position argument is not read by
	 * this method.
	 */
	public void sfetch_db(String filter, int position) {
		SQLiteDatabase db_connect;

		int i = 0;
		int nullcount = 0;

		// filter is bound as an argument so quotes in the search text stay literal
		String[] likeArgs = new String[] { "%" + filter + "%" };

		db_connect = this.openOrCreateDatabase("funtube", android.content.Context.MODE_PRIVATE, null);
		// Each query gets the same single-element argument array, which is bound to the one ?
		// placeholder.
		Cursor db_cursor1 = db_connect.rawQuery(
				"select * from r4ways where description like ?", likeArgs);
		Cursor db_cursor2 = db_connect.rawQuery(
				"select * from bfast where description like ?", likeArgs);
		Cursor db_cursor3 = db_connect.rawQuery(
				"select * from appetizers where description like ?", likeArgs);
		Cursor db_cursor4 = db_connect.rawQuery(
				"select * from tjunior where description like ?", likeArgs);
		Cursor db_cursor5 = db_connect.rawQuery(
				"select * from dinner where description like ?", likeArgs);
		Cursor db_cursor6 = db_connect.rawQuery(
				"select * from hhour where description like ?", likeArgs);
		Cursor db_cursor7 = db_connect.rawQuery(
				"select * from diserts where description like ?", likeArgs);

		// Upper bound for the scratch arrays: the total number of matches across all seven tables.
		int totalc = db_cursor1.getCount() + db_cursor2.getCount()
				+ db_cursor3.getCount() + db_cursor4.getCount()
				+ db_cursor5.getCount() + db_cursor6.getCount()
				+ db_cursor7.getCount();

		tempvid = new String[totalc];
		temptitle = new String[totalc];
		tempdate = new String[totalc];
		tempdescription = new String[totalc];

		// Without ORDER BY, walking backwards reverses whatever row order SQLite returned for each
		// table.
		if (db_cursor1.moveToLast()) {
			do {
				if (db_cursor1.getString(db_cursor1
						.getColumnIndex("title")).equals("null") == false) {
					tempvid[i] = db_cursor1.getString(db_cursor1
							.getColumnIndex("link"));
					temptitle[i] = db_cursor1.getString(db_cursor1
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor1.getString(db_cursor1
							.getColumnIndex("description"));
					tempdate[i] = db_cursor1.getString(db_cursor1.getColumnIndex("date"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor1.moveToPrevious());
		}

		// Same walk for the next table, continuing at index i.
		if (db_cursor2.moveToLast()) {
			do {
				if (db_cursor2.getString(db_cursor1
						.getColumnIndex("title")).equals("null") == false) {
					tempvid[i] = db_cursor2.getString(db_cursor2
							.getColumnIndex("link"));
					temptitle[i] = db_cursor2.getString(db_cursor2
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor2.getString(db_cursor2
							.getColumnIndex("description"));
					tempdate[i] = db_cursor2.getString(db_cursor2.getColumnIndex("date"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor2.moveToPrevious());
		}

		if (db_cursor3.moveToLast()) {
			do {
				if (db_cursor3.getString(db_cursor1
						.getColumnIndex("title")).equals("null") == false) {
					tempvid[i] = db_cursor3.getString(db_cursor3
							.getColumnIndex("link"));
					temptitle[i] = db_cursor3.getString(db_cursor3
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor3.getString(db_cursor3
							.getColumnIndex("description"));
					tempdate[i] = db_cursor3.getString(db_cursor3.getColumnIndex("date"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor3.moveToPrevious());
		}

		if (db_cursor4.moveToLast()) {
			do {
				if (db_cursor4.getString(db_cursor1
						.getColumnIndex("title")).equals("null") == false) {
					tempvid[i] = db_cursor4.getString(db_cursor4
							.getColumnIndex("link"));
					temptitle[i] = db_cursor4.getString(db_cursor4
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor4.getString(db_cursor4
							.getColumnIndex("description"));
					tempdate[i] = db_cursor4.getString(db_cursor4.getColumnIndex("date"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor4.moveToPrevious());
		}

		if (db_cursor5.moveToLast()) {
			do {
				if (db_cursor5.getString(db_cursor1
						.getColumnIndex("title")).equals("null") == false) {
					tempvid[i] = db_cursor5.getString(db_cursor5
							.getColumnIndex("link"));
					temptitle[i] = db_cursor5.getString(db_cursor5
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor5.getString(db_cursor5
							.getColumnIndex("description"));
					tempdate[i] = db_cursor5.getString(db_cursor5.getColumnIndex("date"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor5.moveToPrevious());
		}

		if (db_cursor6.moveToLast()) {
			do {
				if (db_cursor6.getString(db_cursor1
						.getColumnIndex("title")).equals("null") == false) {
					tempvid[i] = db_cursor6.getString(db_cursor6
							.getColumnIndex("link"));
					temptitle[i] = db_cursor6.getString(db_cursor6
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor6.getString(db_cursor6
							.getColumnIndex("description"));
					tempdate[i] = db_cursor6.getString(db_cursor6.getColumnIndex("date"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor6.moveToPrevious());
		}
		// Last table. The filtered result keeps the same fixed table order as the startup list.
		if (db_cursor7.moveToLast()) {
			do {
				if (db_cursor7.getString(db_cursor1
						.getColumnIndex("title")).equals("null") == false) {
					tempvid[i] = db_cursor7.getString(db_cursor7
							.getColumnIndex("link"));
					temptitle[i] = db_cursor7.getString(db_cursor7
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor7.getString(db_cursor7
							.getColumnIndex("description"));
					tempdate[i] = db_cursor7.getString(db_cursor7.getColumnIndex("date"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor7.moveToPrevious());
		}

		// Trims to totalc minus nullcount, replacing the shared arrays that the search handler
		// then passes to the new adapter.
		vid = new String[(totalc - nullcount)];
		title = new String[(totalc - nullcount)];
		date = new String[(totalc - nullcount)];
		description = new String[(totalc - nullcount)];
		vid = Arrays.copyOfRange(tempvid, 0, vid.length);
		title = Arrays.copyOfRange(temptitle, 0, vid.length);
		date = Arrays.copyOfRange(tempdate, 0, vid.length);
		description = Arrays.copyOfRange(tempdescription, 0, vid.length);
		// All seven cursors and the connection are closed before returning, so each keystroke
		// opens and releases its own connection.
		db_cursor1.close();
		db_cursor2.close();
		db_cursor3.close();
		db_cursor4.close();
		db_cursor5.close();
		db_cursor6.close();
		db_cursor7.close();
		db_connect.close();

	}

	/**
	 * Loads the whole hhour table, with no row limit, into the shared arrays, latest
	 * datetime(date) first. Rows titled "null" are dropped as in menu_db.
	 */
	public void fetch_hhour() {

		SQLiteDatabase db_connect;

		int i = 0;
		int nullcount = 0;

		db_connect = this.openOrCreateDatabase("funtube", android.content.Context.MODE_PRIVATE, null);
		Cursor db_cursor = db_connect.rawQuery(
				"select * from hhour order  by datetime(date) ASC", null);

		// All four scratch arrays are sized from the same cursor count.
		tempvid = new String[db_cursor.getCount()];
		temptitle = new String[db_cursor.getCount()];
		tempdate = new String[db_cursor.getCount()];
		tempdescription = new String[db_cursor.getCount()];
		// Walking from the last row reverses the ascending date order, so the newest row lands at
		// index 0.
		if (db_cursor.moveToLast()) {
			do {
				if (db_cursor.getString(db_cursor.getColumnIndex("title")).equals(
						"null") == false) {
					tempvid[i] = db_cursor.getString(db_cursor
							.getColumnIndex("link"));
					temptitle[i] = db_cursor.getString(db_cursor
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor.getString(db_cursor
							.getColumnIndex("description"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor.moveToPrevious());
		}
		// The length is the row count minus the skipped "null" titles, taken from the same cursor.
		vid = new String[(db_cursor.getCount() - nullcount)];
		title = new String[(db_cursor.getCount() - nullcount)];
		date = new String[(db_cursor.getCount() - nullcount)];
		description = new String[(db_cursor.getCount() - nullcount)];
		// Replaces the shared arrays, so a list adapter built afterwards shows only this table.
		vid = Arrays.copyOfRange(tempvid, 0, vid.length);
		title = Arrays.copyOfRange(temptitle, 0, vid.length);
		date = Arrays.copyOfRange(tempdate, 0, vid.length);
		description = Arrays.copyOfRange(tempdescription, 0, vid.length);
		db_connect.close();

	}

	/**
	 * Same steps as fetch_hhour, for a table named favs. make_db does not create favs, so the
	 * table has to exist before this runs, or rawQuery throws SQLiteException.
	 */
	public void fetch_favs() {

		SQLiteDatabase db_connect;

		int i = 0;
		int nullcount = 0;

		db_connect = this.openOrCreateDatabase("funtube", android.content.Context.MODE_PRIVATE, null);
		Cursor db_cursor = db_connect.rawQuery(
				"select * from favs order  by datetime(date) ASC", null);

		tempvid = new String[db_cursor.getCount()];
		temptitle = new String[db_cursor.getCount()];
		tempdate = new String[db_cursor.getCount()];
		tempdescription = new String[db_cursor.getCount()];
		if (db_cursor.moveToLast()) {
			do {
				if (db_cursor.getString(db_cursor.getColumnIndex("title")).equals(
						"null") == false) {
					tempvid[i] = db_cursor.getString(db_cursor
							.getColumnIndex("link"));
					temptitle[i] = db_cursor.getString(db_cursor
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor.getString(db_cursor
							.getColumnIndex("description"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor.moveToPrevious());
		}
		// The length is the row count minus the skipped "null" titles.
		vid = new String[(db_cursor.getCount() - nullcount)];
		title = new String[(db_cursor.getCount() - nullcount)];
		date = new String[(db_cursor.getCount() - nullcount)];
		description = new String[(db_cursor.getCount() - nullcount)];
		vid = Arrays.copyOfRange(tempvid, 0, vid.length);
		title = Arrays.copyOfRange(temptitle, 0, vid.length);
		date = Arrays.copyOfRange(tempdate, 0, vid.length);
		description = Arrays.copyOfRange(tempdescription, 0, vid.length);
		db_connect.close();

	}

	/**
	 * Same steps as fetch_hhour, for the diserts table: all rows, latest first, with "null" titles
	 * dropped.
	 */
	public void fetch_diserts() {

		SQLiteDatabase db_connect;

		int i = 0;
		int nullcount = 0;

		db_connect = this.openOrCreateDatabase("funtube", android.content.Context.MODE_PRIVATE, null);
		Cursor db_cursor = db_connect.rawQuery(
				"select * from diserts order  by datetime(date) ASC", null);

		tempvid = new String[db_cursor.getCount()];
		temptitle = new String[db_cursor.getCount()];
		tempdate = new String[db_cursor.getCount()];
		tempdescription = new String[db_cursor.getCount()];
		if (db_cursor.moveToLast()) {
			do {
				if (db_cursor.getString(db_cursor.getColumnIndex("title")).equals(
						"null") == false) {
					tempvid[i] = db_cursor.getString(db_cursor
							.getColumnIndex("link"));
					temptitle[i] = db_cursor.getString(db_cursor
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor.getString(db_cursor
							.getColumnIndex("description"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor.moveToPrevious());
		}
		// The length is the row count minus the skipped "null" titles.
		vid = new String[(db_cursor.getCount() - nullcount)];
		title = new String[(db_cursor.getCount() - nullcount)];
		date = new String[(db_cursor.getCount() - nullcount)];
		description = new String[(db_cursor.getCount() - nullcount)];
		vid = Arrays.copyOfRange(tempvid, 0, vid.length);
		title = Arrays.copyOfRange(temptitle, 0, vid.length);
		date = Arrays.copyOfRange(tempdate, 0, vid.length);
		description = Arrays.copyOfRange(tempdescription, 0, vid.length);
		db_connect.close();

	}

	/**
	 * Same steps as fetch_hhour, for the dinner table.
	 */
	public void fetch_dinner() {

		SQLiteDatabase db_connect;

		int i = 0;
		int nullcount = 0;

		db_connect = this.openOrCreateDatabase("funtube", android.content.Context.MODE_PRIVATE, null);
		Cursor db_cursor = db_connect.rawQuery(
				"select * from dinner order  by datetime(date) ASC", null);

		tempvid = new String[db_cursor.getCount()];
		temptitle = new String[db_cursor.getCount()];
		tempdate = new String[db_cursor.getCount()];
		tempdescription = new String[db_cursor.getCount()];
		if (db_cursor.moveToLast()) {
			do {
				if (db_cursor.getString(db_cursor.getColumnIndex("title")).equals(
						"null") == false) {
					tempvid[i] = db_cursor.getString(db_cursor
							.getColumnIndex("link"));
					temptitle[i] = db_cursor.getString(db_cursor
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor.getString(db_cursor
							.getColumnIndex("description"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor.moveToPrevious());
		}
		// The length is the row count minus the skipped "null" titles.
		vid = new String[(db_cursor.getCount() - nullcount)];
		title = new String[(db_cursor.getCount() - nullcount)];
		date = new String[(db_cursor.getCount() - nullcount)];
		description = new String[(db_cursor.getCount() - nullcount)];
		vid = Arrays.copyOfRange(tempvid, 0, vid.length);
		title = Arrays.copyOfRange(temptitle, 0, vid.length);
		date = Arrays.copyOfRange(tempdate, 0, vid.length);
		description = Arrays.copyOfRange(tempdescription, 0, vid.length);
		db_connect.close();

	}

	/**
	 * Same steps as fetch_hhour, for the tjunior table.
	 */
	public void fetch_tjunior() {

		SQLiteDatabase db_connect;

		int i = 0;
		int nullcount = 0;

		db_connect = this.openOrCreateDatabase("funtube", android.content.Context.MODE_PRIVATE, null);
		Cursor db_cursor = db_connect.rawQuery(
				"select * from tjunior order  by datetime(date) ASC", null);

		tempvid = new String[db_cursor.getCount()];
		temptitle = new String[db_cursor.getCount()];
		tempdate = new String[db_cursor.getCount()];
		tempdescription = new String[db_cursor.getCount()];
		if (db_cursor.moveToLast()) {
			do {
				if (db_cursor.getString(db_cursor.getColumnIndex("title")).equals(
						"null") == false) {
					tempvid[i] = db_cursor.getString(db_cursor
							.getColumnIndex("link"));
					temptitle[i] = db_cursor.getString(db_cursor
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor.getString(db_cursor
							.getColumnIndex("description"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor.moveToPrevious());
		}
		// The length is the row count minus the skipped "null" titles.
		vid = new String[(db_cursor.getCount() - nullcount)];
		title = new String[(db_cursor.getCount() - nullcount)];
		date = new String[(db_cursor.getCount() - nullcount)];
		description = new String[(db_cursor.getCount() - nullcount)];
		vid = Arrays.copyOfRange(tempvid, 0, vid.length);
		title = Arrays.copyOfRange(temptitle, 0, vid.length);
		date = Arrays.copyOfRange(tempdate, 0, vid.length);
		description = Arrays.copyOfRange(tempdescription, 0, vid.length);
		db_connect.close();

	}

	/**
	 * Same steps as fetch_hhour, for the appetizers table.
	 */
	public void fetch_appetizers() {

		SQLiteDatabase db_connect;

		int i = 0;
		int nullcount = 0;

		db_connect = this.openOrCreateDatabase("funtube", android.content.Context.MODE_PRIVATE, null);
		Cursor db_cursor = db_connect.rawQuery(
				"select * from appetizers order  by datetime(date) ASC", null);

		tempvid = new String[db_cursor.getCount()];
		temptitle = new String[db_cursor.getCount()];
		tempdate = new String[db_cursor.getCount()];
		tempdescription = new String[db_cursor.getCount()];
		if (db_cursor.moveToLast()) {
			do {
				if (db_cursor.getString(db_cursor.getColumnIndex("title")).equals(
						"null") == false) {
					tempvid[i] = db_cursor.getString(db_cursor
							.getColumnIndex("link"));
					temptitle[i] = db_cursor.getString(db_cursor
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor.getString(db_cursor
							.getColumnIndex("description"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor.moveToPrevious());
		}
		// The length is the row count minus the skipped "null" titles.
		vid = new String[(db_cursor.getCount() - nullcount)];
		title = new String[(db_cursor.getCount() - nullcount)];
		date = new String[(db_cursor.getCount() - nullcount)];
		description = new String[(db_cursor.getCount() - nullcount)];
		vid = Arrays.copyOfRange(tempvid, 0, vid.length);
		title = Arrays.copyOfRange(temptitle, 0, vid.length);
		date = Arrays.copyOfRange(tempdate, 0, vid.length);
		description = Arrays.copyOfRange(tempdescription, 0, vid.length);
		db_connect.close();

	}

	/**
	 * Same steps as fetch_hhour, for the bfast table.
	 */
	public void fetch_bfast() {

		SQLiteDatabase db_connect;

		int i = 0;
		int nullcount = 0;

		db_connect = this.openOrCreateDatabase("funtube", android.content.Context.MODE_PRIVATE, null);
		Cursor db_cursor = db_connect.rawQuery(
				"select * from bfast order  by datetime(date) ASC", null);

		tempvid = new String[db_cursor.getCount()];
		temptitle = new String[db_cursor.getCount()];
		tempdate = new String[db_cursor.getCount()];
		tempdescription = new String[db_cursor.getCount()];
		if (db_cursor.moveToLast()) {
			do {
				if (db_cursor.getString(db_cursor.getColumnIndex("title")).equals(
						"null") == false) {
					tempvid[i] = db_cursor.getString(db_cursor
							.getColumnIndex("link"));
					temptitle[i] = db_cursor.getString(db_cursor
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor.getString(db_cursor
							.getColumnIndex("description"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor.moveToPrevious());
		}
		// The length is the row count minus the skipped "null" titles.
		vid = new String[(db_cursor.getCount() - nullcount)];
		title = new String[(db_cursor.getCount() - nullcount)];
		date = new String[(db_cursor.getCount() - nullcount)];
		description = new String[(db_cursor.getCount() - nullcount)];
		vid = Arrays.copyOfRange(tempvid, 0, vid.length);
		title = Arrays.copyOfRange(temptitle, 0, vid.length);
		date = Arrays.copyOfRange(tempdate, 0, vid.length);
		description = Arrays.copyOfRange(tempdescription, 0, vid.length);
		db_connect.close();

	}

	/**
	 * Same steps as fetch_hhour, for the r4ways table, which is also the first table in the
	 * startup and search lists.
	 */
	public void fetch_r4ways() {

		SQLiteDatabase db_connect;

		int i = 0;
		int nullcount = 0;

		db_connect = this.openOrCreateDatabase("funtube", android.content.Context.MODE_PRIVATE, null);
		Cursor db_cursor = db_connect.rawQuery(
				"select * from r4ways order  by datetime(date) ASC", null);

		tempvid = new String[db_cursor.getCount()];
		temptitle = new String[db_cursor.getCount()];
		tempdate = new String[db_cursor.getCount()];
		tempdescription = new String[db_cursor.getCount()];
		if (db_cursor.moveToLast()) {
			do {
				if (db_cursor.getString(db_cursor.getColumnIndex("title")).equals(
						"null") == false) {
					tempvid[i] = db_cursor.getString(db_cursor
							.getColumnIndex("link"));
					temptitle[i] = db_cursor.getString(db_cursor
							.getColumnIndex("title"));
					tempdescription[i] = db_cursor.getString(db_cursor
							.getColumnIndex("description"));
					i++;
				} else {
					nullcount++;
				}
			} while (db_cursor.moveToPrevious());
		}
		// The length is the row count minus the skipped "null" titles.
		vid = new String[(db_cursor.getCount() - nullcount)];
		title = new String[(db_cursor.getCount() - nullcount)];
		date = new String[(db_cursor.getCount() - nullcount)];
		description = new String[(db_cursor.getCount() - nullcount)];
		vid = Arrays.copyOfRange(tempvid, 0, vid.length);
		title = Arrays.copyOfRange(temptitle, 0, vid.length);
		date = Arrays.copyOfRange(tempdate, 0, vid.length);
		description = Arrays.copyOfRange(tempdescription, 0, vid.length);
		db_connect.close();
	}

	/**
	 * The ad is paused before the activity's own pause. The null check covers the case where
	 * onCreate did not reach the findViewById call.
	 */
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();

	}

	/**
	 * The ad resumes only after the activity has resumed, mirroring the order in onPause.
	 */
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	/**
	 * The ad view is destroyed before the activity finishes its own teardown.
	 */
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

}
