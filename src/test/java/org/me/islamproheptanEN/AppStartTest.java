/*
 * Starts the menu from its launch intent for each row of a button table and clicks that row's
 * button. It then checks which screen the click starts and that the menu finishes. For the two
 * buttons that both open habib, it also checks the value left in IslamProhept.switchArt.
 */
package org.me.islamproheptanEN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from its launch intent, as Android does, and presses each menu button. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void eachMenuButtonStartsItsScreenAndFinishesTheMenu() throws Exception {
		// Each row holds a button id, the screen it must start, and the switchArt value expected
		// afterwards, where 0 means the value is not checked.
		Object[][] buttons = { { R.id.a, habib.class, 1 }, { R.id.b, imagesViewer.class, 0 },
				{ R.id.d, TextSwitcher1.class, 0 }, { R.id.f, SoundList.class, 0 },
				{ R.id.g, habib.class, 2 }, { R.id.h, game.class, 0 }, { R.id.i, VideoMain.class, 0 } };
		for (Object[] button : buttons) {
			Activity menu = Screens.startApp();
			menu.findViewById((Integer) button[0]).performClick();
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(((Class<?>) button[1]).getName(), started.getComponent().getClassName());
			assertTrue(menu.isFinishing());
			if ((Integer) button[2] != 0)
				assertEquals(button[2], IslamProhept.switchArt);
		}
	}
}
