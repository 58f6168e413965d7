package org.me.islamproheptanEN;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the app's name; the info buttons open it, and back returns to the screen below.
 */
public class about extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the layout; back keeps the default behaviour and finishes.
		setContentView(R.layout.about);
	}
}
