/*
 * Plays whole quiz games through the menu's h button and checks marking, scoring and the stored
 * attempts. Each question's options and right answer are read from the quzia table. Scores persist
 * in the database between games, so attempt numbers grow across games until the delete button
 * clears the record.
 */
package org.me.islamproheptanEN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;
import java.util.function.IntBinaryOperator;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	/**
	 * These are the background colors the answer mark must end with after a right answer and after
	 * a wrong one.
	 */
	static final int RIGHT = 0xFF44B145, WRONG = 0xFFF6372A;

	static String text(Activity on, int id) {
		return ((TextView) on.findViewById(id)).getText().toString();
	}

	/**
	 * Starts a game on the intro and answers each question: choose maps the question's number and
	 * its right answer's number (from the database) to the number chosen, 0 for none.
	 */
	static void play(Activity quiz, IntBinaryOperator choose) throws Exception {
		quiz.findViewById(R.id.start).performClick();
		for (int n = 1; n <= 15; n++) {
			String question = text(quiz, R.id.QusArea);
			assertTrue(question, question.startsWith(n + "/15 "));
			// The question text after the counter prefix is the key used to find the question's
			// row.
			String[] row = Screens.row("select * from quzia where question = ?",
					question.substring(question.indexOf(' ') + 1));
			assertEquals(row[1] + row[2] + row[3], text(quiz, R.id.text1) + text(quiz, R.id.text2) + text(quiz, R.id.text3));
			int right = Integer.parseInt(row[4]), chosen = choose.applyAsInt(n, right);
			RadioGroup group = (RadioGroup) quiz.findViewById(R.id.radioGroup1);
			// A choice of 0 leaves the group unchecked, and the answer must then be marked wrong.
			if (chosen > 0)
				group.check(group.getChildAt(chosen - 1).getId());
			// numIdView holds one mark view per question, indexed from 0.
			TextView mark = (TextView) quiz.findViewById(((game) quiz).numIdView[n - 1]);
			quiz.findViewById(R.id.answer).performClick();
			assertEquals(chosen == right ? "Right Answer" : "Wrong Answer", ShadowToast.getTextOfLatestToast());
			assertEquals(chosen == right ? RIGHT : WRONG, ((ColorDrawable) mark.getBackground()).getColor());
		}
	}

	@Test
	public void aWholeGameScoresAndKeepsItsResultUntilDeleted() throws Exception {
		Activity quiz = Screens.click(Screens.startApp(), R.id.h);
		play(quiz, (n, right) -> right);
		// Fifteen right answers give 150, so each right answer is worth 10.
		assertEquals("The final Result is 150 Degrees from 150 Degrees", text(quiz, R.id.finalshowrecord));
		quiz.findViewById(R.id.finalrecord).performClick();
		assertEquals("Attempt 1 Degree 150\n", text(quiz, R.id.finalresult));
		quiz.findViewById(R.id.delete).performClick();
		assertEquals("The record has been cleared", ShadowToast.getTextOfLatestToast());
		assertEquals("No results found", text(quiz, R.id.finalresult));
	}

	@Test
	public void wrongAndMissingAnswersCountNothingAndEachGameIsAnAttempt() throws Exception {
		Activity quiz = Screens.click(Screens.startApp(), R.id.h);
		quiz.findViewById(R.id.record).performClick();
		assertEquals("No results found", text(quiz, R.id.finalresult));
		quiz = Screens.start(Screens.back(quiz));
		// Question 1 gets no answer and question 2 a wrong one. right % 3 + 1 maps 1 to 2, 2 to 3
		// and 3 to 1, so it never picks the right number. The remaining 13 right answers give 130.
		play(quiz, (n, right) -> n == 1 ? 0 : n == 2 ? right % 3 + 1 : right);
		assertEquals("The final Result is 130 Degrees from 150 Degrees", text(quiz, R.id.finalshowrecord));
		quiz = Screens.start(Screens.back(quiz));
		// Only question 15 is wrong here, which gives 140 as attempt 2.
		play(quiz, (n, right) -> n <= 14 ? right : right % 3 + 1);
		quiz.findViewById(R.id.finalrecord).performClick();
		assertEquals("Attempt 1 Degree 130\nAttempt 2 Degree 140\n", text(quiz, R.id.finalresult));
		// Back from the finished game opens a screen whose own back leads to the menu.
		assertEquals(IslamProhept.class.getName(), Screens.back(Screens.start(Screens.back(quiz)))
				.getComponent().getClassName());
	}

	@Test
	public void eachGameDrawsFifteenDistinctQuestionsFromOneTo99() {
		for (int draw = 0; draw < 2000; draw++) {
			Set<Integer> drawn = new HashSet<>();
			// Two thousand draws make any repeated or out-of-range row id from random() very
			// likely to show up.
			for (int rowid : game.random()) {
				assertTrue(rowid >= 1 && rowid <= 99);
				drawn.add(rowid);
			}
			assertEquals(15, drawn.size());
		}
	}
}
