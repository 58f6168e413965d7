/*
 * Checks that the picture flipper steps and wraps around at both ends. It also follows the two
 * video routes from the menu's i screen through a list to the player and back out to the menu. The
 * expected video sources are read from the database.
 */
package org.me.islamproheptanEN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PicturesVideosTest {

	@Test
	public void picturesFlipRightAndLeftAndWrapAtTheEnds() throws Exception {
		Activity viewer = Screens.click(Screens.startApp(), R.id.b);
		ViewFlipper flipper = (ViewFlipper) viewer.findViewById(R.id.flipper);
		assertEquals(10, flipper.getChildCount());
		int[] steps = { R.id.right, R.id.right, R.id.left, R.id.left, R.id.left, R.id.right };
		// These are the expected displayed children after each step: left from child 0 wraps to 9,
		// and right from 9 wraps back to 0.
		int[] shown = { 1, 2, 1, 0, 9, 0 };
		for (int i = 0; i < steps.length; i++) {
			viewer.findViewById(steps[i]).performClick();
			assertEquals(shown[i], flipper.getDisplayedChild());
		}
		assertEquals(IslamProhept.class.getName(), Screens.back(viewer).getComponent().getClassName());
	}

	@Test
	public void aVideoButtonLeadsThroughItsListToThePlayerAndBack() throws Exception {
		// Each route pairs a video button id, kept as a string so both values fit one array, with
		// the table name the list must receive.
		String[][] routes = { { "" + R.id.VideoButton1, "video2" }, { "" + R.id.VideoButton2, "video" } };
		for (String[] route : routes) {
			Activity videos = Screens.click(Screens.startApp(), R.id.i);
			ListActivity list = (ListActivity) Screens.click(videos, Integer.parseInt(route[0]));
			assertEquals(route[1], list.getIntent().getStringExtra("table"));
			assertEquals(2, list.getListView().getCount());
			// Position 1 is the second row, so the link query below uses offset 1.
			shadowOf(list.getListView()).performItemClick(1);
			assertTrue(list.isFinishing());
			Activity player = Screens.next(list);
			String link = Screens.row("select link from " + route[1] + " order by _id limit 1 offset 1")[0];
			VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
			ShadowVideoView shadow = shadowOf(video);
			// The player's path is the fixed media base, then the row's link, then ".mp4".
			assertEquals("http://media.example/app/islamProphet/English/" + link + ".mp4", shadow.getVideoPath());
			assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
			Intent backToList = Screens.back(player);
			assertEquals(route[1], backToList.getStringExtra("table"));
			list = (ListActivity) Screens.start(backToList);
			assertEquals(2, list.getListView().getCount());
			// Back from the list reopens the video screen, and back from that screen reaches the
			// menu.
			Activity menu = Screens.start(Screens.back(Screens.start(Screens.back(list))));
			assertEquals(IslamProhept.class, menu.getClass());
		}
	}
}
