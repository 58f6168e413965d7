/*
 * Drives the two message screens: the pager opened by the menu's d button, and the stacked
 * MassegesView. Expected texts come from the Massages table through Screens.row, so the checks
 * follow the database rather than fixed strings. Paging limits, copy, share, info, back and home
 * are each checked against what the screen shows.
 */
package org.me.islamproheptanEN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	static String message(int n) throws Exception {
		// Column 1 of the row whose id is n holds the message text.
		return Screens.row("select * from Massages where id = ?", "" + n)[1];
	}

	/** The counter and the message that the switcher holds (the host writes it into one child). */
	static String shown(Activity pager) {
		ViewGroup switcher = (ViewGroup) pager.findViewById(R.id.switcher);
		String text = ((TextView) switcher.getChildAt(0)).getText() + ""
				+ ((TextView) switcher.getChildAt(1)).getText();
		// For the third message this gives "3/30 " followed by its text.
		return ((TextView) pager.findViewById(R.id.Mcounter)).getText() + " " + text;
	}

	static void press(Activity pager, int id, int times) {
		for (int i = 0; i < times; i++)
			pager.findViewById(id).performClick();
	}

	@Test
	public void pagingStepsThroughTheMessagesAndStopsAtTheEnds() throws Exception {
		Activity pager = Screens.click(Screens.startApp(), R.id.d);
		assertEquals("1/30 " + message(1), shown(pager));
		// Pressing left on the first message stays on 1/30.
		press(pager, R.id.left, 1);
		assertEquals("1/30 " + message(1), shown(pager));
		press(pager, R.id.right, 2);
		assertEquals("3/30 " + message(3), shown(pager));
		// From 3, thirty presses would reach 33, but the counter stops at 30.
		press(pager, R.id.right, 30);
		assertEquals("30/30 " + message(30), shown(pager));
		press(pager, R.id.left, 1);
		assertEquals("29/30 " + message(29), shown(pager));
	}

	@Test
	public void theStackedViewShowsEveryMessageAndCopiesAndSharesTheTappedOne() throws Exception {
		// Touch mode is set so the down and up events on a row below are handled as a finger touch
		// would be on a device.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		Activity stack = Robolectric.setupActivity(MassegesView.class);
		ViewGroup rows = (ViewGroup) stack.findViewById(R.id.textviewer);
		assertEquals(30, rows.getChildCount());
		for (int n = 1; n <= 30; n++)
			assertEquals(message(n), ((TextView) rows.getChildAt(n - 1)).getText().toString());
		// Before any row is tapped, copy and share carry the first message.
		assertCopiesAndShares(stack, message(1));
		assertTrue(rows.isInTouchMode());
		View seventh = rows.getChildAt(6);
		// Row index 6 is the seventh message; after this tap, copy and share must carry its text
		// instead.
		seventh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		seventh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertCopiesAndShares(stack, message(7));
	}

	static void assertCopiesAndShares(Activity screen, String text) {
		screen.findViewById(R.id.copy).performClick();
		assertEquals(text, Screens.clipboard());
		// This is the toast text the app shows after copying.
		assertEquals("تم النسخ للحافظه", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.send).performClick();
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void copyShareAndTheButtonsThatLeave() throws Exception {
		Activity pager = Screens.click(Screens.startApp(), R.id.d);
		// Four steps right from 1/30 land on the fifth message.
		press(pager, R.id.right, 4);
		assertCopiesAndShares(pager, message(5));
		// The same checks run on both message screens: info opens about, back starts the menu and
		// finishes the screen, and home opens the menu.
		for (Activity screen : new Activity[] { pager, Robolectric.setupActivity(MassegesView.class) }) {
			assertEquals(about.class, Screens.click(screen, R.id.info).getClass());
			assertEquals(IslamProhept.class, Screens.start(Screens.back(screen)).getClass());
			assertTrue(screen.isFinishing());
			assertEquals(IslamProhept.class, Screens.click(screen, R.id.home).getClass());
		}
	}
}
