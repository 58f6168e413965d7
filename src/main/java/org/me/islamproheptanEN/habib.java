/*
 * Shows a menu that sends the user to habib2 with a title and a section letter chosen by the
 * button pressed. IslamProhept.switchArt picks the layout. The value 1 gives the habib1 layout,
 * whose four buttons map to sections C, A, B and D. Any other value gives the onsor1 layout, whose
 * three buttons map to F, E and G. The static title and section fields carry the choice to habib2.
 * Back returns to IslamProhept.
 */
package org.me.islamproheptanEN;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

public class habib extends Activity {
	/**
	 * Read by habib2 as its header text.
	 */
	public static String title = "";
	/**
	 * Read by habib2 as the section filter for nodes; it holds the letter of the last button
	 * pressed.
	 */
	public static char section = 'A';
	ImageButton firstButton;
	ImageButton secondButton;
	ImageButton thirdButton;
	ImageButton fourthButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The listeners test switchArt again when clicked, so a label matches the layout only
		// while switchArt keeps the value seen here.
		if (IslamProhept.switchArt == 1) {
			setContentView(R.layout.habib1);

			firstButton = (ImageButton) findViewById(R.id.habibButton1);
			secondButton = (ImageButton) findViewById(R.id.habibButton2);
			thirdButton = (ImageButton) findViewById(R.id.habibButton3);
			fourthButton = (ImageButton) findViewById(R.id.habibButton4);
		} else {
			// fourthButton stays null on this path.
			setContentView(R.layout.onsor1);
			firstButton = (ImageButton) findViewById(R.id.onsorButton1);
			secondButton = (ImageButton) findViewById(R.id.onsorButton2);
			thirdButton = (ImageButton) findViewById(R.id.onsorButton3);
		}

		firstButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (IslamProhept.switchArt ==1){
				title = "Get to Know your Prohept";
				section = 'C';}
				else{
					title = "Everyone Has a Role";
					section = 'F';
				}
				// title and section are set before habib2 starts because habib2 reads them in its
				// onCreate.
				finish();
				// Each button closes this menu before starting habib2; habib2's back key then
				// starts a new habib.
				Intent launchGame2 = new Intent(habib.this, habib2.class);
				startActivity(launchGame2);
			}
		});

		secondButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (IslamProhept.switchArt ==1){
				title = "Prophetic Guidance";
				section = 'A';}
				else{
					title = "Testimonies Of Non-Muslims";
					section = 'E';
				}
				finish();
				Intent launchGame = new Intent(habib.this, habib2.class);
				startActivity(launchGame);
			}
		});
		thirdButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (IslamProhept.switchArt ==1){
				title = "His Attitude Was Qura'n";
				section = 'B';}
				else{
					title = "Claims and Refutations";
					section = 'G';
				}
				finish();
				Intent launchGame2 = new Intent(habib.this, habib2.class);
				startActivity(launchGame2);
			}
		});
        // the fourth button only exists in the habib1 layout
        if (IslamProhept.switchArt ==1){
		fourthButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				title = "The Prophet's Interaction With Other";
				section = 'D';
				finish();
				Intent launchGame2 = new Intent(habib.this, habib2.class);
				startActivity(launchGame2);
			}
		});
        }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent launchGame = new Intent(habib.this, IslamProhept.class);
			startActivity(launchGame);
			finish();
			break;

		}
		return super.onKeyDown(keyCode, event);
	}
}
