package org.me.islamproheptanEN;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Moves through the app's screens the way the app itself starts them. */
final class Screens {
	private Screens() {
	}

	/** The menu, started from the launch intent that the package manager gives. */
	static Activity startApp() throws Exception {
		// Needs a launcher activity in the manifest; otherwise launch is null and start fails.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("org.me.islamproheptanEN");
		return start(launch);
	}

	static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// Built with the intent so getIntent() carries its extras; setup() takes the screen
		// through create, start and resume.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The screen that the given one started last, created as Android would create it. */
	static Activity next(Activity from) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each started screen can be
		// taken only once.
		return start(shadowOf(from).getNextStartedActivity());
	}

	static Activity click(Activity on, int id) throws Exception {
		on.findViewById(id).performClick();
		return next(on);
	}

	static Intent back(Activity on) {
		// Only a key down is sent; the result is whatever the screen started on back, or null.
		on.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return shadowOf(on).getNextStartedActivity();
	}

	static String clipboard() {
		return ((ClipboardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
	}

	/** Reads the app's database through its own helper. */
	static String[] row(String sql, String... args) throws Exception {
		DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
		// Builds the same database file the app uses from the script if it is not there yet.
		db.createDataBase();
		Cursor c = db.getReadableDatabase().rawQuery(sql, args);
		// The query must match a row; with none, getString throws.
		c.moveToFirst();
		String[] row = new String[c.getColumnCount()];
		for (int i = 0; i < row.length; i++)
			row[i] = c.getString(i);
		c.close();
		db.close();
		return row;
	}
}
