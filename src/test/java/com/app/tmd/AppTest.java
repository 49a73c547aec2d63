/*
 * Drives the real activities with Robolectric, moving from screen to screen by reading the intent
 * each one started and building that activity from it. Answers and expected texts come from the
 * same database the app reads, so the checks follow the stored questions and counseling texts.
 * Natures are numbered 1 damavi, 2 safravi, 3 balgami and 4 sodavi, as the expected titles show.
 */
package com.app.tmd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.tmd.activity.AboutUsActivity;
import com.app.tmd.activity.QuestionActivity;
import com.app.tmd.activity.RelatedCounselingActivity;
import com.app.tmd.activity.ShowDominant;
import com.app.tmd.db.DatabaseBridge;
import com.app.tmd.db.entity.Question;
import com.app.tmd.db.entity.QuestionCatalog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * What a user does on each of the app's screens, reached through the screens as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * The toast shown when next is pressed with no option picked, on the quiz and on the marriage
	 * page.
	 */
	private static final String PICK_ONE = "لطفاً یک گزینه را انتخاب نمایید.";
	/**
	 * Index 0 to 4 stands for option A to E, the same order as the score list built in answer.
	 */
	private static final int[] ANSWERS = { R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4,
			R.id.answer5 };

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void startOpensHomeWithItsThreeEntries() {
		// The manifest's launcher intent, so this checks which activity the app really opens
		// first.
		Activity home = open(context.getPackageManager().getLaunchIntentForPackage("com.app.tmd"));
		assertTrue(home instanceof DashboardActivity);
		assertEquals("آزمون مزاج شناسی", text(home, R.id.textView1));
		assertEquals("مشاوره مزاج", text(home, R.id.textView2));
		assertEquals("درباره ما", text(home, R.id.textView3));
		for (int id : new int[] { R.id.imageButton1, R.id.imageButton2, R.id.imageButton3 }) {
			assertTrue(home.findViewById(id).isShown());
		}
	}

	@Test
	public void quizStoresTopNatureAndOpensResultWithTopTwo() {
		Activity home = Robolectric.setupActivity(DashboardActivity.class);
		home.findViewById(R.id.imageButton1).performClick();
		Activity quiz = open(next(home));
		// Pressing next before any pick must only show the toast; the quiz stays on question 1,
		// which answer then checks.
		quiz.findViewById(R.id.nextBtn).performClick();
		assertEquals(PICK_ONE, ShadowToast.getTextOfLatestToast());

		// Eleven answers give balgami 6 and safravi 5, so the result should list 3 then 2, and the
		// status should keep 3.
		Intent result = answer(quiz, "balgami", "safravi", "balgami", "safravi", "balgami",
				"safravi", "balgami", "safravi", "balgami", "safravi", "balgami");
		assertEquals(ShowDominant.class.getName(), result.getComponent().getClassName());
		assertArrayEquals(new int[] { 3, 2 }, result.getIntArrayExtra("dominantNatures"));
		assertEquals(3, new DatabaseBridge(context).getStatus().getNatureId());
	}

	@Test
	public void fifthAnswerScoresItsOwnNature() {
		// Questions 1, 5 and 11 have a fifth option, and option D of each scores sodavi: counted as
		// D, the three fifth answers would put sodavi first.
		Activity quiz = open(new Intent(context, QuestionActivity.class));
		// Tally: balgami 4, sodavi 3, motadel 3, safravi 1; the expected pair is balgami, then
		// sodavi.
		Intent result = answer(quiz, "motadel", "balgami", "sodavi", "balgami", "motadel",
				"sodavi", "balgami", "sodavi", "balgami", "safravi", "motadel");
		assertArrayEquals(new int[] { 3, 4 }, result.getIntArrayExtra("dominantNatures"));
	}

	@Test
	public void resultNamesTopTwoAndOpensCounselingForTheFirst() {
		// The ids 1 and 4 should be named damavi and sodavi, and button13 passes only the first id
		// on.
		Activity result = open(new Intent(context, ShowDominant.class)
				.putExtra("dominantNatures", new int[] { 1, 4 }));
		assertEquals("دموی - سوداوی", text(result, R.id.textView3));
		result.findViewById(R.id.button13).performClick();
		Intent counseling = next(result);
		assertEquals(RelatedCounselingActivity.class.getName(), counseling.getComponent().getClassName());
		assertEquals(1, counseling.getIntExtra("natureId", 0));

		// with no second nature the first one is shown twice
		assertEquals("صفراوی - صفراوی", text(open(new Intent(context, ShowDominant.class)
				.putExtra("dominantNatures", new int[] { 2, 0 })), R.id.textView3));
	}

	@Test
	public void counselingEntryOpensTheStoredNatureOnlyOnceOneIsStored() {
		// The controller is kept so the screen can go through pause and resume after the status is
		// written, which the second click depends on.
		ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
		Activity home = controller.get();
		home.findViewById(R.id.imageButton2).performClick();
		// A fresh database still holds status 0 here, so the entry only shows a toast and starts
		// nothing.
		assertEquals("برای مشاهده این بخش ابتدا باید آزمون تعیین مزاج دهید.", ShadowToast.getTextOfLatestToast());
		assertNull(next(home));

		new DatabaseBridge(context).setStatus(2);
		controller.pause().resume();
		home.findViewById(R.id.imageButton2).performClick();
		assertEquals("مشاوره های مزاج صفراوی", subtitle(open(next(home))));
	}

	@Test
	public void topicButtonsShowTheStoredTextOfTheirNatureAndTopic() {
		// Each row holds a button, the counseling topic its page should show for nature 3, and the
		// expected subtitle; the food page's subtitle names no nature.
		Object[][] topics = {
				{ R.id.mainbtn1, "personality", "شناخت شخصیت مزاج بلغمی" },
				{ R.id.button2, "career", "مشاوره شغلی و تحصیلی مزاج بلغمی" },
				{ R.id.button3, "sins", "گناهان غالب مزاج بلغمی" },
				{ R.id.button4, "nutrition", "مشاوره تغذیه مزاج بلغمی" },
				{ R.id.button5, "talent", "استعداد بیماری مزاج بلغمی" },
				{ R.id.button6, "reform", "مشاوره اصلاح مزاج بلغمی" },
				{ R.id.button7, "obesity", "مشاوره برای چاقی مزاج بلغمی" },
				{ R.id.button8, "wasting", "مشاوره برای لاغری مزاج بلغمی" },
				{ R.id.button9, "depressive", "مشاوره اظطراب و افسردگی مزاج بلغمی" },
				{ R.id.button10, "fear", "مشاوره وسواس و ترس مزاج بلغمی" },
				{ R.id.button11, "warm", "گرمی بخش های مزاج بلغمی" },
				{ R.id.button13, "food", "طبع خوردنی ها و نوشیدنی ها " } };
		Activity menu = open(counseling(3));
		for (Object[] topic : topics) {
			menu.findViewById((Integer) topic[0]).performClick();
			Activity page = open(next(menu));
			assertEquals(topic[2], subtitle(page));
			// The page's HTML, taken from its last loadDataWithBaseURL call, must contain the text
			// stored for that topic.
			assertTrue(page(page, R.id.webview1).contains(stored(
					"SELECT quote FROM counseling WHERE nature_id = 3 AND topic = ?", (String) topic[1])));
		}

		// For nature 4 the fear page is expected to hold the text stored for nature 3.
		menu = open(counseling(4));
		menu.findViewById(R.id.button10).performClick();
		assertTrue(page(open(next(menu)), R.id.webview1).contains(stored(
				"SELECT quote FROM counseling WHERE nature_id = 3 AND topic = ?", "fear")));
	}

	@Test
	public void marriageShowsTheTextOfThePickedPair() {
		Activity menu = open(counseling(2));
		menu.findViewById(R.id.button12).performClick();
		Activity marriage = open(next(menu));
		// The marriage page names the nature it was given by the menu, here safravi for 2.
		assertTrue(text(marriage, R.id.textView11).contains("صفراوی"));
		marriage.findViewById(R.id.button13).performClick();
		assertEquals(PICK_ONE, ShadowToast.getTextOfLatestToast());
		assertNull(next(marriage));

		((ViewGroup) marriage.findViewById(R.id.group1)).getChildAt(2).performClick();
		marriage.findViewById(R.id.button13).performClick();
		assertTrue(page(open(next(marriage)), R.id.webView1).contains(stored(
				"SELECT quote FROM marriage WHERE nature_id = ? AND partner_id = ?", "2", "3")));
	}

	@Test
	public void aboutEntryOpensTheAboutPage() {
		Activity home = Robolectric.setupActivity(DashboardActivity.class);
		home.findViewById(R.id.imageButton3).performClick();
		Activity about = open(next(home));
		assertTrue(about instanceof AboutUsActivity);
		assertEquals(context.getString(R.string.about_text), text(about, R.id.textView1));
	}

	/**
	 * Picks, for each question in turn, the option that scores the given nature and goes on; returns
	 * what the quiz started after the last one.
	 */
	private Intent answer(Activity quiz, String... natures) {
		// Questions are read in the same id order the quiz uses, so index i is the question on
		// screen.
		List<Question> questions = new DatabaseBridge(context).getQuestionaire();
		for (int i = 0; i < natures.length; i++) {
			Question question = questions.get(i);
			assertEquals(question.getId() + "- " + question.getQuestion(), text(quiz, R.id.question));
			// The fifth button is hidden, not gone, when the question has no option E.
			assertEquals(question.getE() == null ? View.INVISIBLE : View.VISIBLE,
					quiz.findViewById(R.id.answer5).getVisibility());
			QuestionCatalog catalog = question.getQuestionCatalog();
			List<String> scores = Arrays.asList(catalog.getScoreA(), catalog.getScoreB(),
					catalog.getScoreC(), catalog.getScoreD(), catalog.getScoreE());
			// If no option scores the nature, indexOf gives -1 and the array lookup throws; if
			// several do, the first is clicked.
			quiz.findViewById(ANSWERS[scores.indexOf(natures[i])]).performClick();
			quiz.findViewById(R.id.nextBtn).performClick();
		}
		// Pressing next on the last question is expected to start the result screen.
		return next(quiz);
	}

	private Activity open(Intent intent) {
		try {
			// The intent is passed on so its extras reach the activity; setup runs it through
			// create, start and resume.
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			// A class named in an intent that cannot be loaded fails the test.
			throw new AssertionError(e);
		}
	}

	private Intent counseling(int natureId) {
		return new Intent(context, RelatedCounselingActivity.class).putExtra("natureId", natureId);
	}

	private static Intent next(Activity activity) {
		// Robolectric removes the intent it returns, so each call sees the next start, and null
		// once none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String subtitle(Activity activity) {
		// Works only on screens built on ActionBarActivity; others fail the cast.
		return ((ActionBarActivity) activity).getSupportActionBar().getSubtitle().toString();
	}

	private static String page(Activity activity, int id) {
		return shadowOf((WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL().data;
	}

	private String stored(String sql, String... args) {
		DatabaseBridge db = new DatabaseBridge(context);
		Cursor cursor = db.getReadableDatabase().rawQuery(sql, args);
		cursor.moveToFirst();
		// Throws if the query has no row, since the result of moveToFirst is not checked.
		String text = cursor.getString(0);
		cursor.close();
		db.close();
		return text;
	}
}
