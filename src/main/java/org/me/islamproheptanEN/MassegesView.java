/*
 * Shows each row of the Massages table as its own scrollable TextView and lets the user copy or
 * share whichever message has focus. onCreate asks the helper to create its database, ignoring an
 * IOException there, then opens it, reads all rows and builds the views. It then closes the cursor
 * and the helper, so the buttons afterwards work only on the views' text. Home and Back both start
 * the menu and finish this screen, while info opens the about screen on top.
 */
package org.me.islamproheptanEN;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class MassegesView extends Activity{
	public Cursor c;
	public DataBaseHelper myDbHelper = new DataBaseHelper(this);
	LinearLayout layout;
	/**
	 * Fixed capacity: the loop fills one slot per row, so the table must hold at most 30 rows.
	 */
	TextView[] tv = new TextView[30];
	TextView current;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.masseges);
		try {  
			myDbHelper.createDataBase();  
		}
		catch (IOException ioe) {}
		layout = (LinearLayout) findViewById(R.id.textviewer);      
		myDbHelper.open();
		c = myDbHelper.exe_SQL("select * from Massages ;");
		c.moveToFirst();
		// Rows are read in cursor order with moveToNext, and column 1 supplies each message's
		// text.
		for (int i = 0; i < c.getCount(); i++) {
			tv[i] = new TextView(MassegesView.this);
			tv[i].setHeight(201);
			tv[i].setWidth(360);
			tv[i].setTextColor(0xFF294B67);
			tv[i].setText(c.getString(1)); //column number
			tv[i].setMovementMethod(new ScrollingMovementMethod());
			// A tap focuses the message, so copy and share know which one to take.
			tv[i].setFocusableInTouchMode(true);
			layout.addView(tv[i]);
			c.moveToNext();
		}
		// The first message has focus until another is tapped.
		layout.requestFocus();
		// Closed before any button can be pressed, since copy and share read only from the views.
		c.close();
		myDbHelper.close();
		ImageButton share = (ImageButton) findViewById(R.id.send);
		ImageButton copy = (ImageButton) findViewById(R.id.copy);
		ImageButton info = (ImageButton) findViewById(R.id.info);
		ImageButton home = (ImageButton) findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener(){

			@SuppressWarnings("static-access")
			public void onClick(View v) {
				MassegesView.this.finish();
				Intent launchGame2 = new Intent(MassegesView.this, IslamProhept.class);
				startActivity(launchGame2);
			}
		});
		
		info.setOnClickListener(new View.OnClickListener(){
			@SuppressWarnings("static-access")
			public void onClick(View v) {
				Intent launchGame2 = new Intent(MassegesView.this, about.class);
				startActivity(launchGame2);
			}
		});
		copy.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				// getFocusedChild returns the direct child of layout that has or holds focus. Each
				// TextView is added straight to layout, so this is the tapped message.
				current = (TextView)layout.getFocusedChild();
				ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
				// The message text replaces whatever was on the clipboard; the toast appears only
				// if the clipboard reports text afterwards.
				clipboard.setText(current.getText());
				if(clipboard.hasText())
					Toast.makeText(MassegesView.this, "تم النسخ للحافظه", Toast.LENGTH_SHORT).show();
			}
		});
		share.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				// Uses the same focused-child lookup as copy, and the text goes out as EXTRA_TEXT
				// to whichever app handles ACTION_SEND.
				String shareBody = ((TextView) layout.getFocusedChild()).getText().toString();
				shareIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
				startActivity(shareIntent);
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		super.onKeyDown(keyCode, event);
		switch (keyCode){
		case KeyEvent.KEYCODE_BACK:
			// Back follows the same path as the home button, starting the menu before finishing
			// this screen.
			Intent launchGame = new Intent(this, IslamProhept.class);
			startActivity(launchGame);
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);

	}
}
