/*
 * Shows the messages stored in the Massages table one at a time in a TextSwitcher, with next and
 * previous buttons that fade between entries and a counter such as 3/30. onCreate reads the second
 * column of each row into messages, then updateCounter shows the entry at mCounter. onClick moves
 * mCounter within 0 to 29 and calls updateCounter again. Copy and share both read
 * messages[mCounter], so they act on the entry on screen. The home button and the back key both
 * open IslamProhept and close this screen.
 */
package org.me.islamproheptanEN;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import java.io.IOException;

public class TextSwitcher1 extends Activity implements ViewSwitcher.ViewFactory,
		View.OnClickListener {
	/**
	 * The helper is opened and closed around the single query in onCreate.
	 */
	public DataBaseHelper myDbHelper = new DataBaseHelper(this);
	public Cursor c;
	/**
	 * Fixed at 30 slots, which the counter text and the bound in onClick both assume; slots past
	 * the row count stay null.
	 */
	String[] messages = new String[30];
	private TextSwitcher mSwitcher;
	/**
	 * Zero-based index of the message on screen; the counter shows it plus one.
	 */
	private int mCounter = 0;
	Button nextButton;
	Button previousButton;
	TextView counterView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.massegesswt);

		mSwitcher = (TextSwitcher) findViewById(R.id.switcher);
		// The factory must be set before any setText call, because the switcher builds its two
		// child TextViews through makeView.
		mSwitcher.setFactory(this);

		counterView = (TextView) findViewById(R.id.Mcounter);
		Animation in = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in);
		Animation out = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out);

		mSwitcher.setInAnimation(in);
		mSwitcher.setOutAnimation(out);

		nextButton = (Button) findViewById(R.id.right);
		nextButton.setOnClickListener(this);
		previousButton = (Button) findViewById(R.id.left);
		previousButton.setOnClickListener(this);

		// The database is created before it is opened; an IOException here is ignored, and open
		// still runs.
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {

		}

		myDbHelper.open();
		c = myDbHelper.exe_SQL("select * from Massages ;");
		c.moveToFirst();
		// Copies column 1 (the second column) of each row in cursor order, so list slot i holds
		// row i.
		for (int i = 0; i < c.getCount(); i++) {
			messages[i] = c.getString(1);
			c.moveToNext();
		}
		// Both the cursor and the helper can close here because all the text now lives in
		// messages.
		c.close();
		myDbHelper.close();

		// With mCounter at 0, this shows 1/30 and the first message.
		updateCounter();

		ImageButton share = (ImageButton) findViewById(R.id.send);
		ImageButton copy = (ImageButton) findViewById(R.id.copy);
		ImageButton info = (ImageButton) findViewById(R.id.info);
		ImageButton home = (ImageButton) findViewById(R.id.home);

		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// finish only marks this activity to close, so the startActivity call after it
				// still runs.
				finish();
				Intent launchGame2 = new Intent(TextSwitcher1.this,
						IslamProhept.class);
				startActivity(launchGame2);
			}
		});
		info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent launchGame2 = new Intent(TextSwitcher1.this, about.class);
				startActivity(launchGame2);
			}
		});

		copy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				// hasText gates the confirmation toast, so the toast shows only when the clipboard
				// holds text after the set.
				clipboard.setText(messages[mCounter]);
				if (clipboard.hasText()) {
					Toast.makeText(TextSwitcher1.this,
							"\u062a\u0645 \u0627\u0644\u0646\u0633\u062e \u0644\u0644\u062d\u0627\u0641\u0638\u0647",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_SEND with type text/plain lets the system offer any app that accepts
				// shared text.
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_TEXT, messages[mCounter]);
				startActivity(sendIntent);
			}
		});

	}

	@Override
	public void onClick(View v) {

		// Upper bound 29 matches the 30-slot array.
		if ((v == nextButton) && (mCounter < 29)) {

			mCounter++;
			updateCounter();
		}

		else if ((v == previousButton) && (mCounter > 0)) {

			mCounter--;
			updateCounter();
		}
	}

	private void updateCounter() {

		// For example, mCounter 4 shows 5/30 and the fifth message.
		counterView.setText(String.valueOf(mCounter + 1) + "/30");
		mSwitcher.setText(messages[mCounter]);
	}

	/*	
	 *  (non-Javadoc)
	 * 
	 * @see android.widget.ViewSwitcher.ViewFactory#makeView()
	 */

	@Override
	public View makeView() {
		// Both views the switcher alternates between get the same fixed size, centred text and a
		// scrolling movement method, so long messages can be scrolled.
		TextView t = new TextView(this);
		t.setGravity(Gravity.CENTER);
		t.setTextSize(16);
		t.setHeight(201);
		t.setWidth(360);
		t.setTextColor(0xFF294B67);
		t.setMovementMethod(new ScrollingMovementMethod());

		return t;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
		switch (keyCode) {
		// Back opens IslamProhept and closes this screen; the key is still passed to super
		// afterwards.
		case KeyEvent.KEYCODE_BACK:
			Intent launchGame = new Intent(TextSwitcher1.this,
					IslamProhept.class);
			startActivity(launchGame);
			finish();
			break;

		}
		return super.onKeyDown(keyCode, event);
	}
}
