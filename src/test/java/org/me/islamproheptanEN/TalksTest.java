/*
 * Exercises the talk player reached from the menu's f list, and the SimplifiedSound class, against
 * Robolectric's ShadowMediaPlayer. Each stream is registered as 200 seconds long. idle advances
 * the main looper's clock, so playback position, time text and seek bar progress can be checked at
 * known points.
 */
package org.me.islamproheptanEN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TalksTest {
	static final String TALKS = "http://media.example/app/islamProphet/English/";

	static void media(String source) {
		// MediaInfo(200000, 0) gives a 200000 ms track, shown as 0:3:20, with no preparation
		// delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source),
				new ShadowMediaPlayer.MediaInfo(200000, 0));
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The player for the list's second talk, its stream registered with the host. */
	static Activity player() throws Exception {
		// The list must hold two talks; position 1 picks the second, whose link is read with
		// offset 1.
		ListActivity list = (ListActivity) Screens.click(Screens.startApp(), R.id.f);
		assertEquals(2, list.getListView().getCount());
		shadowOf(list.getListView()).performItemClick(1);
		assertTrue(list.isFinishing());
		Intent play = shadowOf(list).getNextStartedActivity();
		String url = TALKS + Screens.row("select link from s2 order by _id limit 1 offset 1")[0] + ".mp3";
		assertEquals(url, play.getStringExtra("sound_path"));
		media(url);
		return Screens.start(play);
	}

	/** Presses Play on a loaded or a released player and waits until the stream is prepared. */
	static void load(Activity player) throws Exception {
		player.findViewById(R.id.buttonPlay).performClick();
		View loading = player.findViewById(R.id.loading);
		assertEquals(View.GONE, player.findViewById(R.id.buttonPlay).getVisibility());
		// Waits up to 200 rounds of 10 ms of real time, idling the main looper each round so work
		// posted back to it runs. The loop ends as soon as the loading view is hidden.
		for (int i = 0; i < 200 && loading.getVisibility() != View.GONE; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.GONE, loading.getVisibility());
		assertEquals(View.VISIBLE, player.findViewById(R.id.buttonPlay).getVisibility());
	}

	static String state(Activity player) {
		ImageButton play = (ImageButton) player.findViewById(R.id.buttonPlay);
		int image = shadowOf(play.getDrawable()).getCreatedFromResId();
		return (image == R.drawable.pause ? "playing " : "paused ")
				+ ((TextView) player.findViewById(R.id.textViewSoundInfo)).getText() + " "
				+ ((SeekBar) player.findViewById(R.id.seekBarTrack)).getProgress();
	}

	@Test
	public void aTalkPlaysPausesResumesAndRestartsFromTheSameStream() throws Exception {
		Activity player = player();
		load(player);
		idle(5500);
		// At 5.5 s into 200 s the time shows 0:0:5, and progress 2 is 2.75 percent cut to a whole
		// number.
		assertEquals("playing 0:0:5/0:3:20 2", state(player));
		player.findViewById(R.id.buttonPlay).performClick();
		idle(5000);
		assertEquals("paused 0:0:5/0:3:20 2", state(player));
		player.findViewById(R.id.buttonPlay).performClick();
		idle(5500);
		// After resuming, the time reads 10 s and the bar reads 5, which is 10 of 200 seconds as a
		// percentage.
		assertEquals("playing 0:0:10/0:3:20 5", state(player));
		player.findViewById(R.id.buttonRestart).performClick();
		// Restart leaves the player paused with zeroed time, so Play has to load the stream again.
		assertEquals("paused 00:00/00:00 0", state(player));
		load(player);
		idle(3500);
		// 3 s of 200 s is 1.5 percent, shown as progress 1.
		assertEquals("playing 0:0:3/0:3:20 1", state(player));
		assertEquals(SoundList.class.getName(), Screens.back(player).getComponent().getClassName());
		assertTrue(player.isFinishing());
		Activity list = Screens.click(Screens.startApp(), R.id.f);
		assertEquals(IslamProhept.class.getName(), Screens.back(list).getComponent().getClassName());
	}

	@Test
	public void aTalkThatCannotBeLoadedGivesPlayBack() throws Exception {
		// As on a device, prepare() fails with an IllegalStateException after setDataSource failed.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow
				.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		// The failure is registered after the player opens but before Play, so each load attempt
		// hits it.
		Activity player = player();
		ShadowMediaPlayer.addException(DataSource.toDataSource(player.getIntent().getStringExtra("sound_path")),
				new IOException("unreachable"));
		load(player);
		// The second load shows that after a failed load, Play is visible again and can be
		// pressed.
		load(player);
	}

	@Test
	public void theSeekBarSeeksOnlyWhilePlayingAndTheTimeRollsOverAtAnHour() throws Exception {
		PlaySound player = (PlaySound) player();
		load(player);
		SeekBar bar = (SeekBar) player.findViewById(R.id.seekBarTrack);
		// Progress 50 plus a touch on the bar seeks to half of 200 s; 1 s later the time is 101 s,
		// shown as 0:1:41.
		bar.setProgress(50);
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		idle(1000);
		assertEquals("playing 0:1:41/0:3:20 50", state(player));
		player.findViewById(R.id.buttonPlay).performClick();
		// While paused, the same touch at 90 must not seek, so after resuming the state is
		// unchanged.
		bar.setProgress(90);
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		player.findViewById(R.id.buttonPlay).performClick();
		assertEquals("playing 0:1:41/0:3:20 50", state(player));
		// 3599999 ms is one ms short of an hour; 3600000 ms rolls over to 1:0:0, and 7325000 ms is
		// 2 h 2 min 5 s.
		assertEquals("0:59:59", player.getformat(3599999));
		assertEquals("1:0:0", player.getformat(3600000));
		assertEquals("2:2:5", player.getformat(7325000));
	}

	@Test
	public void simplifiedSoundPlaysPausesSeeksRestartsAndStops() throws Exception {
		media("android.resource://org.me.islamproheptanEN/" + R.drawable.play);
		SimplifiedSound sound = new SimplifiedSound(RuntimeEnvironment.getApplication(), R.drawable.play);
		// A value of -1 stands for no position, both before playing and after stopping.
		assertEquals(-1f, sound.getCurrentPercentage(), 0f);
		sound.playSound();
		idle(2500);
		assertEquals("00:02:05", sound.getInfoText());
		// 2.5 s of the 200 s track is 1.25 percent.
		assertEquals(1.25f, sound.getCurrentPercentage(), 0.001f);
		sound.pauseSound();
		idle(2500);
		assertEquals("00:02:05", sound.getInfoText());
		sound.playSound();
		// Seeking to 50 puts playback at 100 s, so 1 s later the text reads 01:41:00.
		sound.seekToPercentage(50);
		idle(1000);
		assertEquals("01:41:00", sound.getInfoText());
		sound.restartSound();
		String restarted = sound.getInfoText();
		idle(1000);
		// After restart the text must change within 1 s, which shows the sound is still playing.
		assertNotEquals(restarted, sound.getInfoText());
		sound.stopPlay();
		assertEquals("00:00:00", sound.getInfoText());
		assertEquals(-1f, sound.getCurrentPercentage(), 0f);
	}
}
