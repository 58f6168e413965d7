/*
 * Lists the rows of table s2 from the bundled database and hands the chosen one to PlaySound.
 * onCreate reads every row once: it builds a stream URL from each row's link column into url and
 * binds the title column to the list. A tap sends url[position] as "sound_path" and closes this
 * screen. Back returns to IslamProhept. Cursor c stays open for the adapter until onDestroy.
 */
package org.me.islamproheptanEN;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;

public class SoundList extends ListActivity {

	public DataBaseHelper myDbHelper = new DataBaseHelper(this);

	private static final String[] fields = { "title" };
	private CursorAdapter dataSource;
	public static String soundID = "";
	String[][] ACTIVITY_CHOICES = null;
	public Cursor c;
	public String[] url;
	TextView title;
	public boolean ftwa = false;
	public boolean firstTime = false;
	public Cursor c2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.soundlist);
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
		}
		myDbHelper.open();
		c = myDbHelper.exe_SQL("select * from s2;");
		// url is filled in cursor order, so index i matches adapter position i.
		url = new String[c.getCount()];
		c.moveToFirst();
		for (int i = 0; i < c.getCount(); i++) {
			url[i] = "http://media.example/app/islamProphet/English/"
					+ c.getString(c.getColumnIndex("link"))
					+ ".mp3";
			c.moveToNext();
		}

		dataSource = new SimpleCursorAdapter(
				SoundList.this,
				R.layout.sounditem,
				c, fields, new int[] { R.id.text1 });
		setListAdapter(dataSource);
		dataSource.notifyDataSetChanged();
		myDbHelper.close();

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		finish();
		Intent launchGame2 = new Intent(SoundList.this, PlaySound.class);
		// This relies on url[position] matching the list row, because the adapter shows the same
		// cursor in the same order.
		launchGame2.putExtra("sound_path", url[position]);
		startActivity(launchGame2);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		super.onKeyDown(keyCode, event);
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back explicitly starts IslamProhept and finishes this activity instead of only
			// popping the back stack.
			Intent launchGame = new Intent(SoundList.this, IslamProhept.class);
			startActivity(launchGame);
			finish();
			break;
		}

		return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cursor is closed here rather than in onCreate because the adapter reads from it for
		// the whole life of the activity.
		c.close();
	}

}
