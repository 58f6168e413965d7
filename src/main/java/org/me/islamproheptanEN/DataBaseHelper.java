package org.me.islamproheptanEN;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Opens the app's content database. It is built once from the SQL script in assets and then kept,
 * so the quiz scores stay between runs. The constructor only keeps the context, because the
 * screens create this helper before their own context is attached.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "islamprophet.db";
	private static final String DB_SCRIPT = "islamprophet.sql";
	private final Context myContext;
	private SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context) {
		// Version 1 with an empty onUpgrade, so raising this number leaves the existing tables and
		// data as they are.
		super(context, DB_NAME, null, 1);
		myContext = context;
	}

	/**
	 * Puts the database in place: the first opening runs onCreate, which builds it from the
	 * script. An existing database is left as it is.
	 */
	public void createDataBase() throws IOException {
		getWritableDatabase();
	}

	public void open() {
		myDataBase = getWritableDatabase();
	}

	public Cursor exe_SQL(String sql) {
		// open() must have run first; before that myDataBase is null.
		return myDataBase.rawQuery(sql, null);
	}

	public void exe_SQL_q(String sql) {
		myDataBase.execSQL(sql);
	}

	/**
	 * Runs the script's statements, one per ";" at a line's end, in the transaction that
	 * SQLiteOpenHelper holds around onCreate.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		String script;
		try {
			InputStream in = myContext.getAssets().open(DB_SCRIPT);
			// The "\A" delimiter makes next() return the whole stream as one token; an empty
			// script throws NoSuchElementException.
			script = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			in.close();
		} catch (IOException e) {
			// Rethrown unchecked so onCreate can fail; the transaction then rolls back and the
			// next opening runs the script again.
			throw new SQLException("Cannot read " + DB_SCRIPT, e);
		}
		// Splits only at ";" followed by optional whitespace and a newline, so a ";" inside a line
		// stays in its statement.
		for (String statement : script.split(";\\s*\n")) {
			if (statement.trim().length() > 0)
				db.execSQL(statement);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
