/*
 * Wraps one lazily created MediaPlayer for a single resource ID. playSound builds and starts the
 * player on its first call, or resumes it if it is paused. Completion or error releases the player
 * and sets the field back to null, so the next playSound builds a fresh one. The pause, restart,
 * position and seek methods all act on that shared field, and they do nothing or return defaults
 * while it is null.
 */
package org.me.islamproheptanEN;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.Toast;

public class SimplifiedSound {
	Context context;
	int sourceID;
	private MediaPlayer mediaPlayer;

	public SimplifiedSound(Context context, int sourceID) {
		this.context = context;
		this.sourceID = sourceID;
	}

	public void playSound() {
		if (mediaPlayer != null) {
			if (!mediaPlayer.isPlaying()) {
				mediaPlayer.start();
			}
		} else {
			// MediaPlayer.create returns null if the resource cannot be prepared; in that case
			// nothing plays and the field stays null.
			mediaPlayer = MediaPlayer.create(context, sourceID);
			if (mediaPlayer != null) {
				mediaPlayer.start();
				mediaPlayer
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							public void onCompletion(MediaPlayer mp) {
								releaseSound();
								Log.v("TAG_ACTIVITY", "Bitti ");
							}
						});
				mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
					public boolean onError(MediaPlayer mp, int what, int extra) {
						// stopPlay releases the player and sets it to null, so a later playSound
						// recreates it instead of reusing a failed player.
						stopPlay();
						return false;
					}
				});
			}
		}
	}

	public void stopPlay() {
		pauseSound();
		releaseSound();
	}

	private void releaseSound() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public void restartSound() {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.prepare();
				mediaPlayer.start();
			}
		} catch (Exception e) {
			Toast.makeText(context, "Hata : restartSound() " + e.toString(),
					Toast.LENGTH_LONG).show();
		}
	}

	public void pauseSound() {
		try {
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
				}
			}
		} catch (Exception e) {
			Toast.makeText(context, "Hata : " + e.toString(), Toast.LENGTH_LONG)
					.show();
		}
	}

	private String milisToText(int miliSaniye) {
		int salise, saniye, dakika;
		String dakikaS, saniyeS, saliseS;
		// The third field is tenths of a second. For example, 125678 ms gives 678/100 = 6, 125 s
		// gives 2 min 5 s, and the result is "02:05:06". Minutes wrap at 60.
		salise = miliSaniye % 1000;
		salise = salise / 100;
		saniye = miliSaniye / 1000;
		dakika = saniye / 60;
		saniye = saniye % 60;
		dakika = dakika % 60;
		if (dakika < 10)
			dakikaS = "0" + dakika;
		else
			dakikaS = dakika + "";
		if (saniye < 10)
			saniyeS = "0" + saniye;
		else
			saniyeS = saniye + "";
		if (salise < 10)
			saliseS = "0" + salise;
		else
			saliseS = salise + "";
		return dakikaS + ":" + saniyeS + ":" + saliseS;
	}

	public String getInfoText() {
		if (mediaPlayer != null)
			return milisToText(mediaPlayer.getCurrentPosition());
		else
			return "00:00:00";
	}

	public float getCurrentPercentage() {
		// -1 marks that there is no player, as distinct from 0%. The float cast avoids integer
		// division; position 50000 of 200000 gives 25.
		if (mediaPlayer == null)
			return -1;
		else
			return ((mediaPlayer.getCurrentPosition() * 1.0f) / (mediaPlayer
					.getDuration() * 1.0f)) * 100f;
	}

	/**
	 * percentage is 0–100 of the duration. For example, 50 on a 200000 ms track seeks to 100000
	 * ms.
	 */
	public void seekToPercentage(float percentage) {
		if (mediaPlayer != null)
			mediaPlayer.seekTo((int) ((mediaPlayer.getDuration() * percentage) / 100.0f));
	}
}
