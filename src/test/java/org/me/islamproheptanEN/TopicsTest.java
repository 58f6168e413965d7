/*
 * Follows the two topic routes, via menu buttons a and g, through a section button and its list to
 * a topic page. Titles and text are checked against the nodes table. It then checks copy and share
 * on a page, and where info, back and home lead from the page, the list and the sections screen.
 */
package org.me.islamproheptanEN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

	/** Menu button, section button, the section's title and letter, and the page's title view. */
	static final Object[][] ROUTES = {
			{ R.id.a, R.id.habibButton4, "The Prophet's Interaction With Other", "D", R.id.htitle2 },
			{ R.id.g, R.id.onsorButton2, "Testimonies Of Non-Muslims", "E", R.id.onsortitle2 } };

	/** Opens the second topic of the route's section and checks the page against the database. */
	static Activity openTopic(Object[] route) throws Exception {
		Activity sections = Screens.click(Screens.startApp(), (Integer) route[0]);
		ListActivity list = (ListActivity) Screens.click(sections, (Integer) route[1]);
		assertEquals(route[2], ((TextView) list.findViewById(R.id.textView1)).getText().toString());
		assertEquals(2, list.getListView().getCount());
		// Position 1 opens the second topic, which the query below matches with order by id and
		// offset 1.
		shadowOf(list.getListView()).performItemClick(1);
		Activity page = Screens.next(list);
		String[] node = Screens.row("select title, content from nodes where section = ? order by id limit 1 offset 1",
				(String) route[3]);
		assertEquals(node[0], ((TextView) page.findViewById((Integer) route[4])).getText().toString());
		assertEquals(node[1], ((TextView) page.findViewById(R.id.content)).getText().toString());
		return page;
	}

	@Test
	public void aSectionLeadsThroughItsListToTheChosenTopic() throws Exception {
		for (Object[] route : ROUTES)
			openTopic(route);
	}

	@Test
	public void copyAndShareCarryTheTopic() throws Exception {
		Activity page = openTopic(ROUTES[0]);
		String title = ((TextView) page.findViewById(R.id.htitle2)).getText().toString();
		String content = ((TextView) page.findViewById(R.id.content)).getText().toString();
		page.findViewById(R.id.copy).performClick();
		// Copy joins title and content with a newline; share sends them separately as subject and
		// text.
		assertEquals(title + "\n" + content, Screens.clipboard());
		assertEquals("تم النسخ للحافظه", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.send).performClick();
		Intent share = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(title, share.getCharSequenceExtra(Intent.EXTRA_SUBJECT).toString());
		assertEquals(content, share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
	}

	@Test
	public void backAndHomeGoWhereTheCodeSays() throws Exception {
		Activity page = openTopic(ROUTES[1]);
		assertEquals(about.class.getName(), Screens.click(page, R.id.info).getClass().getName());
		// Back from the page starts habib2 and finishes the page.
		Activity list = Screens.start(Screens.back(page));
		assertTrue(page.isFinishing());
		assertEquals(habib2.class, list.getClass());
		// Back from the list reopens the section screen, recognised by its onsorButton1.
		Activity sections = Screens.start(Screens.back(list));
		assertNotNull(sections.findViewById(R.id.onsorButton1));
		assertEquals(IslamProhept.class, Screens.start(Screens.back(sections)).getClass());
		// Home opens the menu from both the list and the page, and leaves the list finishing.
		assertEquals(IslamProhept.class, Screens.click(list, R.id.home).getClass());
		assertEquals(IslamProhept.class, Screens.click(page, R.id.home).getClass());
		assertTrue(list.isFinishing());
	}
}
