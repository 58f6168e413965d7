/*
 * Loads one row from the nodes table, chosen by the section in habib.section and the id in
 * habib2.ID, and shows its title and content, with the content in a scrollable view.
 * IslamProhept.switchArt picks the layout, so it and both lookup values must be set before this
 * screen starts. The database is opened, queried and closed within onCreate. After that, the copy
 * and share buttons work only from the text already shown. The back key returns to habib2.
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
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

/**
 * Shows one node's title and content, picked by the section in habib.section and the id in
 * habib2.ID, which earlier screens set.
 */
public class habib3 extends Activity {
	public DataBaseHelper myDbHelper = new DataBaseHelper(this);
	public Cursor c;
	TextView title2, content;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A switchArt of 1 picks the habib3 layout and any other value picks onsor3, whose title
		// view has a different id, so title2 is bound inside each branch.
		if(IslamProhept.switchArt == 1){
			setContentView(R.layout.habib3);
			title2 = (TextView) findViewById(R.id.htitle2);
		}
		else{
			setContentView(R.layout.onsor3);
			title2 = (TextView) findViewById(R.id.onsortitle2);
		}
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {}
		content = (TextView) findViewById(R.id.content);
		content.setMovementMethod(new ScrollingMovementMethod());	

		myDbHelper.open();

		// The section is compared as quoted text and the id unquoted. The id column is aliased to
		// _id, which the where clause then uses.
		c = myDbHelper.exe_SQL("select title,content,section,id as _id from nodes where section= '"+habib.section+"' and _id="+habib2.ID+";");

		// Only the first matching row is read, where column 0 is the title and column 1 is the
		// content, following the select order.
		c.moveToFirst();
		title2.setText(c.getString(0));
		content.setText(c.getString(1));	
		// Closing here is possible because nothing later reads the cursor; the buttons use the
		// text views instead.
		c.close();
		myDbHelper.close();
		ImageButton share = (ImageButton) findViewById(R.id.send);
		ImageButton copy = (ImageButton) findViewById(R.id.copy);
		ImageButton info = (ImageButton) findViewById(R.id.info);
		ImageButton home= (ImageButton) findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// This screen is finished so it is not left behind the newly started main screen.
				habib3.this.finish();
				Intent launchGame2 = new Intent(habib3.this, IslamProhept.class);
				startActivity(launchGame2);
			}});
		info.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {

				Intent launchGame2 = new Intent(habib3.this, about.class);
				startActivity(launchGame2);
			}});
		copy.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
				// Title and content are joined with a newline into one clipboard entry, and the
				// toast appears only if the clipboard then reports holding text.
				clipboard.setText(title2.getText() + "\n" + content.getText()); 
				if(clipboard.hasText()){
					Toast.makeText(habib3.this, "تم النسخ للحافظه", Toast.LENGTH_SHORT).show();
				}
			}
		});
		share.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The title becomes the subject and the content the body of a plain-text send,
				// letting the system offer any app that accepts such text.
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, title2.getText());
				shareIntent.putExtra(Intent.EXTRA_TEXT, content.getText());
				startActivity(shareIntent);
			}
		});

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			// Back opens habib2 explicitly and finishes this screen, instead of only leaving it.
			Intent launchGame = new Intent(this, habib2.class);
			this.startActivity(launchGame);
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}


}
