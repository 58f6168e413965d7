/*
 * Runs a 15-question multiple-choice quiz from the quzia table and keeps past scores in the Degree
 * table. intro shows the start screen; its start button loads the play layout, draws 15 distinct
 * row ids with random(), and startGame loads the question at index current. Each answer press
 * compares the chosen radio position with the stored correct number, adds 10 points when they
 * match, colours that question's indicator, and either loads the next question or calls finalshow.
 * finalshow saves the score, and finalresult lists every saved score and can clear them all. The
 * back key restarts the quiz from any inner screen.
 */
package org.me.islamproheptanEN;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Random;

/**
 * Quiz of 15 questions drawn at random; currentScreen tracks the screen shown (0 intro, 1 playing,
 * 2 final score, 3 score history) for the back key.
 */
public class game extends Activity {

	public DataBaseHelper myDbHelper = new DataBaseHelper(this);
	int currentScreen = 0;
	/**
	 * Indicator view ids for questions 1 to 15, indexed by the zero-based question number.
	 */
	int[] numIdView = { R.id.q1, R.id.q2, R.id.q3, R.id.q4, R.id.q5, R.id.q6,
			R.id.q7, R.id.q8, R.id.q9, R.id.q10, R.id.q11, R.id.q12, R.id.q13,
			R.id.q14, R.id.q15 };
	RadioGroup radioGroup;
	RadioButton radio0;
	RadioButton radio1;
	RadioButton radio2;
	TextView text1;
	TextView text2;
	TextView text3;
	TextView finalresult;
	TextView finalshowrecord;
	ImageButton finalrecord;
	ImageButton start;
	ImageButton answer;
	ImageButton delete;
	TextView questionView;
	int checkedRadioButton;
	/**
	 * Zero-based index into random of the question on screen.
	 */
	int current = 0;
	/**
	 * Stored correct answer for the current question, compared with the 1-based position of the
	 * checked radio button.
	 */
	int correct = 0;
	String[] ans = new String[3];
	int[] random;
	/**
	 * Running score at 10 points per right answer, so 0 to 150 over 15 questions.
	 */
	int result = 0;

	private static final Random randomizer = new Random();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		intro();
	}

	public void intro() {

		currentScreen = 0;

		setContentView(R.layout.intro1);

		start = (ImageButton) findViewById(R.id.start);

		start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				setContentView(R.layout.playgame);

				// Each press of start draws new question ids and resets the score.
				random = game.random();
				result = 0;

				questionView = (TextView) findViewById(R.id.QusArea);
				answer = (ImageButton) findViewById(R.id.answer);
				try {

					myDbHelper.createDataBase();
				} catch (IOException ioe) {

				}

				radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
				radio0 = (RadioButton) findViewById(R.id.radio0);
				radio1 = (RadioButton) findViewById(R.id.radio1);
				radio2 = (RadioButton) findViewById(R.id.radio2);
				text1 = (TextView) findViewById(R.id.text1);
				text2 = (TextView) findViewById(R.id.text2);
				text3 = (TextView) findViewById(R.id.text3);

				startGame(current);

			}
		});

		// The record button on the intro layout opens the score history directly.
		finalrecord = (ImageButton) findViewById(R.id.record);

		finalrecord.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finalresult();

			}
		});

	}

	public void startGame(int count) {

		currentScreen = 1;

		try {

			myDbHelper.open();
			// Loads the row whose rowid is random[count]; columns 0 to 4 hold the question, the
			// three answers and the correct number.
			Cursor c = myDbHelper
					.exe_SQL("select * from quzia where rowid='" + random[count]
							+ "';");
			c.moveToFirst();
			for (int i = 0; i < c.getCount(); i++) {
				// For example, count 0 adds the prefix 1/15.
				questionView.setText(String.valueOf(count + 1) + "/15 "
						+ c.getString(0));
				ans[0] = c.getString(1);
				text1.setText(ans[0]);
				ans[1] = c.getString(2);
				text2.setText(ans[1]);
				ans[2] = c.getString(3);
				text3.setText(ans[2]);
				correct = c.getInt(4);
				c.moveToNext();
			}
			c.close();

			myDbHelper.close();

		} catch (Exception e) {

			System.out.println(e);

		}

		// Each call sets a new listener that replaces the old one and captures this call's count
		// for the indicator lookup.
		answer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				checkedRadioButton = radioGroup.getCheckedRadioButtonId();
				View rb = radioGroup.findViewById(checkedRadioButton);
				// answers are numbered from 1, matching the stored correct index
				int idx = radioGroup.indexOfChild(rb) + 1;

				TextView indicator = (TextView) findViewById(numIdView[count]);

				if (correct == idx) {

					result += 10;

					Toast.makeText(game.this, "Right Answer",
							Toast.LENGTH_SHORT).show();
					indicator.setBackgroundColor(0xFF44B145);
				}

				else {

					Toast.makeText(game.this, "Wrong Answer",
							Toast.LENGTH_SHORT).show();
					indicator.setBackgroundColor(0xFFF6372A);
				}

				// current ends at 14, the last of the 15 indexes, so answering that question calls
				// finalshow; for example, 12 right answers give 120.
				if (current < 14) {

					current++;
					startGame(current);
				} else {

					finalshow(result);
				}
			}
		});
	}

	public void finalshow(final int score) {

		currentScreen = 2;
		setContentView(R.layout.finalshow);

		finalshowrecord = (TextView) findViewById(R.id.finalshowrecord);

		// The maximum of 150 is 15 questions at 10 points each.
		finalshowrecord.setText("The final Result is " + score
				+ " Degrees from 150 Degrees");

		try {

			myDbHelper.open();
			// Each finished quiz adds one Degree row, which finalresult then lists as one attempt.
			myDbHelper.exe_SQL_q("INSERT INTO Degree (degree)  values("
					+ score + ");");
			myDbHelper.close();

		} catch (Exception e) {

			System.out.println(e);

		}

		finalrecord = (ImageButton) findViewById(R.id.finalrecord);

		finalrecord.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finalresult();

			}
		});

	}

	public void finalresult() {

		currentScreen = 3;
		setContentView(R.layout.finalresult);

		finalresult = (TextView) findViewById(R.id.finalresult);
		delete = (ImageButton) findViewById(R.id.delete);
		try {

			myDbHelper.open();

			// Column 1 of each Degree row holds the score; attempts are numbered from 1 in cursor
			// order.
			Cursor c = myDbHelper.exe_SQL("select * from Degree ;");
			c.moveToFirst();
			if (c.getCount() > 0) {

				String t = "";
				for (int i = 0; i < c.getCount(); i++) {

					t += "Attempt " + (i + 1) + " Degree " + c.getInt(1)
							+ "\n";

					c.moveToNext();

				}
				finalresult.setText(t);
				c.close();
			} else {
				finalresult.setText("No results found");
				c.close();
			}
			myDbHelper.close();

		} catch (Exception e) {

			System.out.println(e);

		}

		delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					myDbHelper.open();
					// Removes every saved score; the finalresult call below reloads the screen,
					// which then shows No results found.
					myDbHelper.exe_SQL_q("DELETE FROM Degree;");
					myDbHelper.close();
				} catch (Exception e) {
					System.out.println(e);
					Toast.makeText(game.this, e.getMessage(),
							Toast.LENGTH_LONG).show();
				}

				Toast.makeText(game.this, "The record has been cleared",
						Toast.LENGTH_LONG).show();
				finalresult();

			}
		});

	}

	// picks 15 distinct question row ids between 1 and 99
	public static int[] random() {

		int[] u = new int[15];
		u[0] = getRand(1, 99);

		// i advances only when the draw matches none of u[0] to u[i-1]; a duplicate is simply
		// drawn again.
		for (int i = 1; i < u.length;) {
			boolean unused = true;
			int rand = getRand(1, 99);
			for (int j = 0; j < i; j++)
				if (u[j] == rand) {
					unused = false;
					break;

				}
			if (unused) {
				u[i] = rand;
				i++;
			}

		}

		return u;
	}

	/**
	 * Example: getRand(1, 99) calls nextInt(99), which gives 0 to 98, and adding 1 gives 1 to 99.
	 */
	public static int getRand(int min, int max) {
		// nextInt(bound) is never negative, so the result stays from min to max.
		int r = randomizer.nextInt(max - min + 1);
		return (r + min);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			// Screens 1 to 3 all restart game, which opens on the intro again; only the intro goes
			// back to IslamProhept.
			if (currentScreen == 0) {
				Intent launchGame = new Intent(this, IslamProhept.class);
				startActivity(launchGame);
				finish();
			} else if (currentScreen == 1) {
				Intent launchGame = new Intent(this, game.class);
				startActivity(launchGame);
				finish();

			} else if (currentScreen == 2) {

				Intent launchGame = new Intent(this, game.class);
				startActivity(launchGame);
				finish();
			}

			else if (currentScreen == 3) {

				Intent launchGame = new Intent(this, game.class);
				startActivity(launchGame);
				finish();
			}
			break;

		}
		return super.onKeyDown(keyCode, event);
	}
}
