/*
 * Stand-in for the outside video player screen that VideoList starts; the real one is not served
 * by any package registry. It plays the "video_path" extra in a plain VideoView and, on back,
 * opens VideoList again on the "table" extra that VideoList forwarded.
 */
package com.hrupin.edu.androidEx2.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.VideoView;

import org.me.islamproheptanEN.VideoList;

public class VideoSample extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setVideoPath(getIntent().getStringExtra("video_path"));
		videoView.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent list = new Intent(this, VideoList.class);
			list.putExtra("table", getIntent().getStringExtra("table"));
			startActivity(list);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
