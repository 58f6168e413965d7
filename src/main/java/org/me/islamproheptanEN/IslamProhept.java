/*
 * A main menu screen that sends each of its seven image buttons to another screen. Every button
 * starts its target activity and then calls finish(), so the menu leaves the back stack and a
 * later screen can only return to it by starting it again. Two buttons open the same art screen
 * and differ only in the value they write to the shared static switchArt first.
 */
package org.me.islamproheptanEN;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

public class IslamProhept extends Activity {
	/**
	 * Public and static, so the value outlives this activity after finish(). Only the two art
	 * buttons here write it, with 1 or 2, and it starts at 1 when neither has been pressed in this
	 * process.
	 */
	public static int switchArt = 1;
	ImageButton habibArtOneButton,imageSwitcherButton,textSwitcherButton
	,soundListButton,habibArtTwoButton,gameButton,videoButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);

		habibArtOneButton = (ImageButton) findViewById(R.id.a);
		imageSwitcherButton = (ImageButton) findViewById(R.id.b);
		textSwitcherButton = (ImageButton) findViewById(R.id.d);
		soundListButton = (ImageButton) findViewById(R.id.f);
		habibArtTwoButton = (ImageButton) findViewById(R.id.g);
		gameButton = (ImageButton) findViewById(R.id.h);
		videoButton = (ImageButton) findViewById(R.id.i);
		habibArtOneButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
            	// Set before startActivity, so the value is already in place when the art screen
            	// is created.
            	switchArt = 1;
                Intent launchGame = new Intent(IslamProhept.this, habib.class);
                startActivity(launchGame);
                // Calling finish() after startActivity removes the menu from the back stack, so
                // Back on the next screen won't return here unless that screen starts the menu
                // itself.
                finish();
            }
        });
		imageSwitcherButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent launchGame = new Intent(IslamProhept.this, imagesViewer.class);
                startActivity(launchGame);
                finish();
            }
        });
		textSwitcherButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent launchGame = new Intent(IslamProhept.this, TextSwitcher1.class);
                startActivity(launchGame);
                finish();
            }
        });
		soundListButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent launchGame = new Intent(IslamProhept.this, SoundList.class);
                startActivity(launchGame);
                finish();
            }
        });
		habibArtTwoButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
            	// Same target as the first art button; only the value written here differs.
            	switchArt = 2;
                Intent launchGame = new Intent(IslamProhept.this, habib.class);
                startActivity(launchGame);
                finish();
            }
        });
		gameButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent launchGame = new Intent(IslamProhept.this, game.class);
                startActivity(launchGame);
                finish();
            }
        });
		videoButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent launchGame = new Intent(IslamProhept.this, VideoMain.class);
                startActivity(launchGame);
                finish();
            }
        });
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		super.onKeyDown(keyCode, event);
		switch (keyCode){
		// Back finishes the menu explicitly, and the result of super.onKeyDown is still returned.
		case KeyEvent.KEYCODE_BACK:
			finish();	
			break;
		}
		return super.onKeyDown(keyCode, event);

	}
}
