/*
 * Shows a ViewFlipper of images that the left button steps backward and the right button steps
 * forward, each with its own slide animations. Ten image buttons, w0 to w9, are bound from the
 * layout and given this activity as their click listener. The back key opens the main IslamProhept
 * screen and finishes this one.
 */
package org.me.islamproheptanEN;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

public class imagesViewer extends Activity implements View.OnClickListener{

	Button left,right;
	private ViewFlipper mFlipper;
	ImageButton w0,w1,w2,w3,w4,w5,w6,w7,w8,w9,w10,w11,w12,w13,w14,w15,w16,w17,w18,w19;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// These lookups work only after setContentView has set the main layout.
		mFlipper = ((ViewFlipper) this.findViewById(R.id.flipper));
		left=(Button) this.findViewById(R.id.left);
		right=(Button) this.findViewById(R.id.right);

		w0=(ImageButton) this.findViewById(R.id.w0);
		w1=(ImageButton) this.findViewById(R.id.w1);
		w2=(ImageButton) this.findViewById(R.id.w2);
		w3=(ImageButton) this.findViewById(R.id.w3);
		w4=(ImageButton) this.findViewById(R.id.w4);

		w5=(ImageButton) this.findViewById(R.id.w5);
		w6=(ImageButton) this.findViewById(R.id.w6);
		w7=(ImageButton) this.findViewById(R.id.w7);
		w8=(ImageButton) this.findViewById(R.id.w8);
		w9=(ImageButton) this.findViewById(R.id.w9);

		w0.setOnClickListener(this);
		w1.setOnClickListener(this);
		w2.setOnClickListener(this);
		w3.setOnClickListener(this);
		w4.setOnClickListener(this);

		w5.setOnClickListener(this);
		w6.setOnClickListener(this);
		w7.setOnClickListener(this);
		w8.setOnClickListener(this);
		w9.setOnClickListener(this);


		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Both buttons drive the same flipper with different animations, so each press
				// sets its own in and out animations. Otherwise the other direction's slide could
				// play.
				mFlipper.setInAnimation(AnimationUtils.loadAnimation(imagesViewer.this, R.anim.push_left_in));
				mFlipper.setOutAnimation(AnimationUtils.loadAnimation(imagesViewer.this, R.anim.push_left_out));
				// showPrevious wraps from the first child to the last.
				mFlipper.showPrevious();
			}
		});
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mFlipper.setInAnimation(AnimationUtils.loadAnimation(imagesViewer.this, R.anim.push_right_in));
				mFlipper.setOutAnimation(AnimationUtils.loadAnimation(imagesViewer.this, R.anim.push_right_out));
				// showNext wraps from the last child back to the first.
				mFlipper.showNext();
			}
		});


	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			// Back goes to the main screen and finishes this one rather than returning to whatever
			// screen opened it.
			Intent launchGame = new Intent(this, IslamProhept.class);
			this.startActivity(launchGame);
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View view) {
		
	}

}
