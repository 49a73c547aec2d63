/*
 * Opens the SQLite file tmd.db through SQLiteOpenHelper and answers the app's reads and its one
 * write with plain SQL. Every counseling getter maps its topic name onto one shared query on the
 * counseling table. All single-row reads go through getQuote, which turns the first row into a
 * Quote. Each public call opens the database itself, so calls can come in any order, and the first
 * one triggers onCreate.
 */
package com.app.tmd.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.tmd.db.entity.Question;
import com.app.tmd.db.entity.QuestionCatalog;
import com.app.tmd.db.entity.Quote;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The app's database: the quiz questions, the stored quiz result and the counseling texts. It is
 * created on first use from the statements in assets/db/tmd.sql. Its callers never close it, so
 * each call closes it when done.
 */
public class DatabaseBridge extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "tmd.db";
	/**
	 * onUpgrade runs only when a stored file has a lower version than this, so at 1 it is never
	 * reached.
	 */
	private static final int DATABASE_VERSION = 1;
	private Context context;

	public DatabaseBridge(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each statement in the file ends with ";" at the end of a line.
		try (Scanner scanner = new Scanner(context.getAssets().open("db/tmd.sql"), "UTF-8")) {
			// The delimiter consumes the semicolon and the whitespace and blank lines after it, so
			// each token is one statement without its terminator.
			scanner.useDelimiter(";\\s*\\n");
			while (scanner.hasNext()) {
				// execSQL runs a single statement, which is why the script is split first.
				db.execSQL(scanner.next());
			}
		} catch (IOException e) {
			// onCreate cannot throw a checked exception, so a missing or unreadable script
			// surfaces as a RuntimeException from the first getReadableDatabase or
			// getWritableDatabase call.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ArrayList<Question> getQuestionaire() {
		ArrayList<Question> questions = new ArrayList<Question>();
		// The loop reads columns by position, so this column list and the indexes below must stay
		// in step; ORDER BY id fixes the order in which the quiz asks the questions.
		Cursor cursor = getReadableDatabase().rawQuery("SELECT id, question, a, b, c, d, e,"
				+ " score_a, score_b, score_c, score_d, score_e FROM question ORDER BY id", null);
		while (cursor.moveToNext()) {
			questions.add(new Question(cursor.getInt(0), cursor.getString(1),
					cursor.getString(2), cursor.getString(3), cursor.getString(4),
					cursor.getString(5), cursor.getString(6),
					new QuestionCatalog(cursor.getString(7), cursor.getString(8),
							cursor.getString(9), cursor.getString(10), cursor.getString(11))));
		}
		cursor.close();
		close();
		return questions;
	}

	/**
	 * The nature id that the last finished quiz stored, 0 until one is finished.
	 */
	public Quote getStatus() {
		// The NULL column gives the row the two-column shape that getQuote reads; the result is
		// null if the status table has no row.
		return getQuote("SELECT nature_id, NULL FROM status");
	}

	public void setStatus(int natureId) {
		// The update has no WHERE and inserts nothing, so the value is kept only if the script
		// created a status row.
		getWritableDatabase().execSQL("UPDATE status SET nature_id = ?", new Object[] { natureId });
		close();
	}

	public Quote getPersonalitySpecsById(int natureId) {
		return getCounseling(natureId, "personality");
	}

	public Quote getCareerCounselingById(int natureId) {
		return getCounseling(natureId, "career");
	}

	public Quote getSinsById(int natureId) {
		return getCounseling(natureId, "sins");
	}

	public Quote getNutritionById(int natureId) {
		return getCounseling(natureId, "nutrition");
	}

	public Quote getTalentByID(int natureId) {
		return getCounseling(natureId, "talent");
	}

	public Quote getFoodByID(int natureId) {
		return getCounseling(natureId, "food");
	}

	public Quote getReformById(int natureId) {
		return getCounseling(natureId, "reform");
	}

	public Quote getObesityById(int natureId) {
		return getCounseling(natureId, "obesity");
	}

	public Quote getWastingById(int natureId) {
		return getCounseling(natureId, "wasting");
	}

	public Quote getDepressiveById(int natureId) {
		return getCounseling(natureId, "depressive");
	}

	public Quote getFearById(int natureId) {
		return getCounseling(natureId, "fear");
	}

	public Quote getWarmNatureById(int natureId) {
		return getCounseling(natureId, "warm");
	}

	public Quote getMarriageById(int natureId, int partnerNatureId) {
		// The returned Quote carries natureId, not the partner; null comes back when the pair has
		// no row.
		return getQuote("SELECT nature_id, quote FROM marriage WHERE nature_id = ? AND partner_id = ?",
				String.valueOf(natureId), String.valueOf(partnerNatureId));
	}

	private Quote getCounseling(int natureId, String topic) {
		return getQuote("SELECT nature_id, quote FROM counseling WHERE nature_id = ? AND topic = ?",
				String.valueOf(natureId), topic);
	}

	/**
	 * The first row of the query as a Quote, or null when there is none.
	 */
	private Quote getQuote(String sql, String... args) {
		Cursor cursor = getReadableDatabase().rawQuery(sql, args);
		Quote quote = null;
		if (cursor.moveToFirst()) {
			quote = new Quote(cursor.getInt(0), cursor.getString(1));
		}
		cursor.close();
		close();
		return quote;
	}
}
