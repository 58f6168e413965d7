/*
 * Offers two buttons; each records a title and section letter, then replaces this screen with
 * VideoList for the video2 or video table, while back returns to IslamProhept.
 */
package org.me.islamproheptanEN;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

/**
 * Chooses which video table VideoList shows; title and section are static so other screens can
 * read the last choice.
 */
public class VideoMain extends Activity {
	public static String title = "";
	public static char section = 'A';
	ImageButton v1;
	ImageButton v2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videomain);
		v1 = (ImageButton) findViewById(R.id.VideoButton1);
		v2 = (ImageButton) findViewById(R.id.VideoButton2);
		v1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				title = "Get to Know your Prohept";
				section = 'A';
				// finish runs before startActivity so this menu is not kept under VideoList;
				// VideoList's back key starts a fresh VideoMain instead.
				finish();
				Intent launchGame2 = new Intent(VideoMain.this,
						VideoList.class);
				// Button one maps to table video2 and section A; button two maps to table video
				// and section B.
				launchGame2.putExtra("table", "video2");
				startActivity(launchGame2);
			}
		});
		
		v2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
                title = "Prophetic Guidance";
				section = 'B';
                finish();
				Intent launchGame = new Intent(VideoMain.this, VideoList.class);
				launchGame.putExtra("table", "video");
				startActivity(launchGame);
			}
		});

		

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent launchGame = new Intent(VideoMain.this, IslamProhept.class);
			startActivity(launchGame);
			finish();
			break;

		}
		return super.onKeyDown(keyCode, event);
	}
}
