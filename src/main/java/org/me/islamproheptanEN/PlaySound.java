/*
 * Streams one sound from the location passed in the "sound_path" extra, with play/pause, restart,
 * a seek bar and elapsed/total time. initView builds an idle MediaPlayer. The first Play press
 * hands setDataSource and prepare to a background thread, then onPrepared starts playback and
 * clears firstplay, and later presses toggle pause. Restart, Back and onDestroy release the player
 * and null the field, and a null player makes the next Play press build a fresh one. While
 * playing, primarySeekBarProgressUpdater reposts itself every second on the handler to move the
 * bar and refresh the time text.
 */
package org.me.islamproheptanEN;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;

public class PlaySound extends Activity implements View.OnClickListener, View.OnTouchListener,
		  MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener
		  { 	  
	private Bundle extras;
	ImageButton buttonPlay,buttonPause,buttonRestart;
	SeekBar seekBarProgress,seekBarSound,seekBarVolume;
	TextView textViewSoundInfo;
	RelativeLayout loadingLayout;
	AudioManager audioManager;
	ComponentName mediaButtonComponent;
	/**
	 * Set in onPrepared and 0 before that; both the progress and the seek calculations scale by
	 * it.
	 */
	private int mediaFileLengthInMilliseconds;
	SimplifiedSound sound1 = null;
	Activity app = null;
	int UPDATE_SEEKBAR = 1;
	private final Handler handler = new Handler();
	/**
	 * True until onPrepared runs; while it is true, Play starts a load instead of toggling
	 * playback.
	 */
	private boolean firstplay = true;
	String url;
	@Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.soundui);
	    // The intent must carry a "sound_path" extra, because getExtras returns null when there
	    // are no extras.
	    extras = getIntent().getExtras(); 
	    loadingLayout = (RelativeLayout) findViewById(R.id.loading);
	    buttonPlay = (ImageButton) findViewById(R.id.buttonPlay);
	    buttonPlay.setSoundEffectsEnabled(false);
	    buttonPlay.setOnClickListener(this);
	    buttonPause = (ImageButton) findViewById(R.id.buttonPause);
	    buttonPause.setSoundEffectsEnabled(false);
	    buttonPause.setOnClickListener(this);
	    buttonRestart = (ImageButton) findViewById(R.id.buttonRestart);
	    buttonRestart.setSoundEffectsEnabled(false);
	    buttonRestart.setOnClickListener(this);
	    textViewSoundInfo = (TextView) findViewById(R.id.textViewSoundInfo);
	    initView(extras.getString("sound_path"));
	  } 
	@Override
	protected void onResume(){
		  super.onResume();
	  }
	/**
	 * Creates a new idle player and registers this activity for prepared, buffering and completion
	 * events. It does not load the URL; playThread does that.
	 */
	private void initView(String soundUrl)
	  {
	    seekBarProgress = (SeekBar) findViewById(R.id.seekBarTrack);
	    seekBarProgress.setMax(99);
	    seekBarProgress.setOnTouchListener(this);
	    url = soundUrl;
	    mediaPlayer = new MediaPlayer();
	    mediaPlayer.setOnPreparedListener(this);
	    mediaPlayer.setOnBufferingUpdateListener(this);
	    mediaPlayer.setOnCompletionListener(this);
	  }	
	private MediaPlayer mediaPlayer;
	private void primarySeekBarProgressUpdater() {
	    if(mediaPlayer != null){
	    	// Progress is position over length, scaled by 100. For example, 30000 ms of 120000 ms
	    	// gives 0.25 * 100 = 25.
	    	seekBarProgress.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaFileLengthInMilliseconds)* 100));
	        textViewSoundInfo.setText(getformat(mediaPlayer.getCurrentPosition())+"/"+getformat(mediaPlayer.getDuration()));
	        if (mediaPlayer.isPlaying()) {
	            // Create a Runnable
	            Runnable notification = new Runnable() {
	            public void run() {
	            primarySeekBarProgressUpdater();
	            }
	        };

	        // Each call made while playing posts exactly one more call a second later, so the loop
	        // stops by itself once playback pauses or completes.
	        handler.postDelayed(notification, 1000);
	        }
	      }else {
	    	  // A null player, after Restart or a failed load, resets the bar and shows a zero
	    	  // time.
	    	  seekBarProgress.setProgress(0);
	    	  seekBarProgress.setSecondaryProgress(0);
	    	  textViewSoundInfo.setText("00:00/00:00");
	      }
	     }
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonPlay) {
			
			if(mediaPlayer != null)
			{
				if (firstplay == true)
				{
					loadingLayout.setVisibility(View.VISIBLE);
					buttonPlay.setVisibility(View.GONE);
					playThread();
				}
			else if (!this.mediaPlayer.isPlaying()) {
	              mediaPlayer.start();
	              buttonPlay.setImageResource(R.drawable.pause);
	    	} else {
	              mediaPlayer.pause();
	              buttonPlay.setImageResource(R.drawable.play);
	    	}
			// While a load is pending, firstplay is still true, so the refresh waits for
			// onPrepared. Otherwise it updates now and restarts the one-second loop if playback
			// just resumed.
			if (firstplay == false)
				primarySeekBarProgressUpdater();
			}else
			{
				// The player was released, so a new one is built and the load starts over; the
				// next check always passes because firstplay was just set.
				firstplay = true;
				initView(extras.getString("sound_path"));
				if (firstplay == true)
				{
					loadingLayout.setVisibility(View.VISIBLE);
					buttonPlay.setVisibility(View.GONE);
					playThread();
				}
			}
		}
		if (v.getId() == R.id.buttonRestart) {
			if ((this.mediaPlayer != null)&&(this.mediaPlayer.isPlaying()))
			{
				this.mediaPlayer.stop();

				buttonPlay.setImageResource(R.drawable.play);

			}
			if (mediaPlayer != null)
			{
				// Releasing and nulling the player makes the next Play press build a new one, and
				// the updater call then resets the display.
				this.mediaPlayer.release();
				mediaPlayer = null;
				primarySeekBarProgressUpdater();
			}
		}
	}
	public boolean onTouch(View v, MotionEvent event) {
	    if (v.getId() == R.id.seekBarTrack) {
	        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
	          SeekBar sb = (SeekBar)v;
	          // Length is divided by 100 first in integer math; for example, 120000 / 100 = 1200,
	          // and times progress 25 gives 30000 ms. Returning false still lets the SeekBar move
	          // its thumb.
	          int playPositionInMilliseconds = (mediaFileLengthInMilliseconds / 100) * sb.getProgress();
	          mediaPlayer.seekTo(playPositionInMilliseconds);
	        }
	    }
	    return false;
	  }
	  public void onCompletion(MediaPlayer mp) {
	   buttonPlay.setImageResource(R.drawable.play);
	  }
	  public void onBufferingUpdate(MediaPlayer mp, int percent) {
		   // percent is the buffered share of the stream, shown as the bar's secondary progress.
		   seekBarProgress.setSecondaryProgress(percent);
	  }
	  /**
	   * Runs once prepare() has finished. It hides the loading view, shows Play as a pause icon,
	   * stores the length used by the seek math and starts the one-second update loop.
	   */
	  public void onPrepared(MediaPlayer mp) {
		  loadingLayout.setVisibility(View.GONE);
		  buttonPlay.setVisibility(View.VISIBLE);
		  mediaFileLengthInMilliseconds = mediaPlayer.getDuration();
		  this.mediaPlayer.start();
		  buttonPlay.setImageResource(R.drawable.pause);
		  this.primarySeekBarProgressUpdater();
		  firstplay = false;
	  }
	  
	  /**
	   * Splits milliseconds into h:m:s without zero padding. For example, 125000 gives 125 s,
	   * which is 2 min 5 s and "0:2:5"; 3725000 gives 62 min, which becomes 1 h 2 min 5 s and
	   * "1:2:5".
	   */
	  public String getformat(int milliseconds){
      	int totalSeconds = milliseconds/1000;
      	int minutes = totalSeconds/60;
      	int hours = 0;
      	if (minutes >= 60){
      		hours = minutes/60;
      		minutes = minutes % 60;
      	}
      	int seconds = totalSeconds%60;
		return ""+hours+":"+minutes+":"+seconds;
      }
	  @Override
	  protected void onDestroy() {
	  	super.onDestroy();
	  	if (mediaPlayer != null) {
	  		mediaPlayer.release();
	  		mediaPlayer = null;
	  	}
	  }
	  @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event){
	  	super.onKeyDown(keyCode, event);
	  	switch (keyCode){
	  	case KeyEvent.KEYCODE_BACK:
	  		// Back frees the player before opening the sound list, so playback ends with this
	  		// screen.
	  		if (mediaPlayer != null)  {
	  			mediaPlayer.release();
	  			mediaPlayer = null;
	  		}
	  		Intent launchGame = new Intent(this, SoundList.class);
	  		startActivity(launchGame);
	  		finish();
	  		break;
	  	}
	  	return super.onKeyDown(keyCode, event);

	  }
	/**
	 * When the stream cannot be loaded, the player is released and Play comes back, so the next
	 * press builds a new player and tries again.
	 */
	private final Runnable loadFailed = new Runnable() {
		// Posted through runOnUiThread from the loading thread because it changes views. The null
		// check covers a player that Restart or Back has already released.
		public void run() {
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			loadingLayout.setVisibility(View.GONE);
			buttonPlay.setVisibility(View.VISIBLE);
		}
	};
	/**
	 * setDataSource and the blocking prepare() run off the UI thread so the screen stays
	 * responsive while the stream loads. onPrepared reports when loading is done, and loadFailed
	 * when it fails.
	 */
	private void playThread() {	
		try {
			(new Thread(new Runnable() {
				public void run() {
					try {
						// A failure here is only printed. prepare() on a player with no data
						// source then throws IllegalStateException, which leads to loadFailed.
						mediaPlayer.setDataSource(url);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					  
					try {
						mediaPlayer.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
						runOnUiThread(loadFailed);
					} catch (IOException e) {
						e.printStackTrace();
						runOnUiThread(loadFailed);
					}
				}

			})).start();

		} catch (IllegalStateException e) {
		}
	}

	  }
