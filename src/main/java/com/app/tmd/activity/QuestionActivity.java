/*
 * Runs the temperament quiz, showing questions loaded from DatabaseBridge one at a time with up to
 * five radio options. Each Next click counts the chosen option toward one nature. The answer check
 * must run before the position moves, since it reads the score strings of the question still on
 * screen. After the eleventh answer, getFinalScore turns the four counts into percentages and
 * picks the top two natures. The first is stored through setStatus, both are passed to
 * ShowDominant, and this screen finishes.
 */
package com.app.tmd.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tmd.R;
import com.app.tmd.db.DatabaseBridge;
import com.app.tmd.db.entity.Question;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class QuestionActivity extends ActionBarActivity implements
		View.OnClickListener {
	Toast toast;
	List<Question> questions;
	/**
	 * Index into questions of the question now on screen; it runs from 0 to 10.
	 */
	int currentPosition;
	/**
	 * Per-nature answer counts, each raised by one for every answer whose score string names that
	 * nature.
	 */
	int damaviRate;
	int safraviRate;
	int balgamiRate;
	int sodaviRate;
	int motadelRate;
	Typeface myTypeface;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz);
		// Plays the enter animation; onPause sets the matching exit animation.
		overridePendingTransition(R.anim.activity_open_translate,
				R.anim.activity_close_scale);
		SpannableString s = new SpannableString("آزمون مزاج شناسی");
		// TypefaceSpan takes a family name, not an asset path, so the asset's
		// typeface is set on the paint here.
		final Typeface subtitleTypeface = Typeface.createFromAsset(getAssets(),
				"font/droidnaskh.ttf");
		s.setSpan(new TypefaceSpan("font/droidnaskh.ttf") {
			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setTypeface(subtitleTypeface);
			}

			@Override
			public void updateMeasureState(TextPaint paint) {
				paint.setTypeface(subtitleTypeface);
			}
		}, 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ActionBar ab = getSupportActionBar();
		ab.setSubtitle(s);

		myTypeface = Typeface.createFromAsset(getAssets(),
				"font/AdobeArabic-Regular.otf");
		loadQuestions();
		Button nextBtn = (Button) findViewById(R.id.nextBtn);
		nextBtn.setOnClickListener(this);
	}

	/**
	 * Loads the questionnaire from the database and shows the first question.
	 */
	private void loadQuestions() {
		DatabaseBridge db = new DatabaseBridge(getApplicationContext());
		questions = db.getQuestionaire();
		// Only the first question is shown here; onClick shows the rest.
		showQuestion(questions.get(0));
	}

	private void showQuestion(Question question) {
		TextView qText = (TextView) findViewById(R.id.question);
		qText.setTypeface(myTypeface);
		qText.setText(question.getId() + "- " + question.getQuestion());

		TextView option1 = (TextView) findViewById(R.id.answer1);
		option1.setTypeface(myTypeface);
		// Option texts go through Html.fromHtml, so any markup stored with them is rendered rather
		// than shown as tags.
		option1.setText(Html.fromHtml(question.getA()));

		TextView option2 = (TextView) findViewById(R.id.answer2);
		option2.setTypeface(myTypeface);
		option2.setText(Html.fromHtml(question.getB()));

		TextView option3 = (TextView) findViewById(R.id.answer3);
		option3.setTypeface(myTypeface);
		option3.setText(Html.fromHtml(question.getC()));

		TextView option4 = (TextView) findViewById(R.id.answer4);
		option4.setTypeface(myTypeface);
		option4.setText(Html.fromHtml(question.getD()));

		TextView option5 = (TextView) findViewById(R.id.answer5);
		option5.setTypeface(myTypeface);
		// Hidden first so that a question without a fifth option does not keep the previous
		// question's text visible.
		option5.setVisibility(View.INVISIBLE);
		if (question.getE() != null) {
			option5.setVisibility(View.VISIBLE);
			option5.setText(Html.fromHtml(question.getE()));
		}
	}

	private static Map sortByComparator(Map unsortMap) {

		List list = new LinkedList(unsortMap.entrySet());

		// sort list based on comparator
		Collections.sort(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((Comparable) ((Map.Entry) (o2)).getValue())
						.compareTo(((Map.Entry) (o1)).getValue());
			}
		});

		// put sorted list into map again
		// LinkedHashMap make sure order in which keys were inserted
		Map sortedMap = new LinkedHashMap();
		for (Iterator it = list.iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			sortedMap.put(entry.getKey(), entry.getValue());
		}
		return sortedMap;
	}

	@Override
	public void onClick(View v) {
		if (!checkAnswer()) {
			toast = Toast.makeText(getApplicationContext(),
					"لطفاً یک گزینه را انتخاب نمایید.", Toast.LENGTH_SHORT);
			toast.show();
		} else if (currentPosition < 10) {
			currentPosition++;
			showQuestion(questions.get(currentPosition));
		} else {

			// result calcullation after the quiz is done.
			try {

			int[] score = getFinalScore();
			DatabaseBridge db = new DatabaseBridge(getApplicationContext());
			// store dominantNature
			db.setStatus(score[0]);
			Intent intent = new Intent(QuestionActivity.this,
					ShowDominant.class);
			Bundle b = new Bundle();
			b.putIntArray("dominantNatures", score);
			intent.putExtras(b);
			startActivity(intent);
			// Finished so that going back from ShowDominant skips the completed quiz.
			finish();
			}catch(Exception e)
			{
				// On any exception a fresh QuestionActivity starts and this one finishes, so the
				// quiz begins again from the first question with every count at zero.
				Intent intent = new Intent(QuestionActivity.this,
						QuestionActivity.class);
				
				startActivity(intent);
				finish();
			}
			
		}
	}

	private int[] getFinalScore() {
		Map<Integer, Float> naturesResult = new HashMap<>();
		// Each count becomes a percentage of the 11 questions; for example, 5 damavi answers give
		// 5*100/11, about 45.45.
		naturesResult.put(1, ((damaviRate * 100) / (float) 11));
		naturesResult.put(2, ((safraviRate * 100) / (float) 11));
		naturesResult.put(3, ((balgamiRate * 100) / (float) 11));
		naturesResult.put(4, ((sodaviRate * 100) / (float) 11));
		List<Float> naturesRate = new ArrayList<Float>();
		naturesRate.add(naturesResult.get(1));
		naturesRate.add(naturesResult.get(2));
		naturesRate.add(naturesResult.get(3));
		naturesRate.add(naturesResult.get(4));
		// Sorted ascending, so index 3 holds the highest rate and index 2 the second highest. For
		// example, counts 5, 3, 2 and 1 give 45.45, 27.27, 18.18 and 9.09, so nature 1 comes first
		// and nature 2 second.
		Collections.sort(naturesRate);
        Integer FirstDominantNature=0;
        Integer SecondDominantNature=0;
		Iterator<Integer> itr= naturesResult.keySet().iterator();
		while(itr.hasNext()) {
			Integer temp=itr.next();
			// Rates are matched by value. If two natures share the highest rate, both take this
			// branch, the one iterated later is kept, and SecondDominantNature stays 0.
			if(naturesResult.get(temp).equals(naturesRate.get(3))) {
				FirstDominantNature=temp;
			}
			else if(naturesResult.get(temp).equals(naturesRate.get(2))) {
				SecondDominantNature=temp;
			}			
		}
		int[] domnatures= {FirstDominantNature,SecondDominantNature};
    return domnatures;

	}

	private boolean checkAnswer() {
		boolean isAnswerd = false;

		RadioButton c1 = (RadioButton) findViewById(R.id.answer1);
		RadioButton c2 = (RadioButton) findViewById(R.id.answer2);
		RadioButton c3 = (RadioButton) findViewById(R.id.answer3);
		RadioButton c4 = (RadioButton) findViewById(R.id.answer4);
		RadioButton c5 = (RadioButton) findViewById(R.id.answer5);
		final RadioGroup radio_group = (RadioGroup) findViewById(R.id.group1);
		if (c1.isChecked()) {
			// Options are tested in order from a to e, and the first checked one adds its score
			// string from the question's catalog.
			setRelatedNatureGroup(questions.get(currentPosition)
					.getQuestionCatalog().getScoreA());
			// Clearing the check leaves the next question with no option selected, so a missing
			// choice is caught on the next click.
			radio_group.clearCheck();
			isAnswerd = true;
		} else if (c2.isChecked()) {
			setRelatedNatureGroup(questions.get(currentPosition)
					.getQuestionCatalog().getScoreB());
			radio_group.clearCheck();
			isAnswerd = true;
		} else if (c3.isChecked()) {
			setRelatedNatureGroup(questions.get(currentPosition)
					.getQuestionCatalog().getScoreC());
			radio_group.clearCheck();
			isAnswerd = true;
		} else if (c4.isChecked()) {
			setRelatedNatureGroup(questions.get(currentPosition)
					.getQuestionCatalog().getScoreD());
			radio_group.clearCheck();
			isAnswerd = true;
		}

		else if (c5.isChecked()) {
			setRelatedNatureGroup(questions.get(currentPosition)
					.getQuestionCatalog().getScoreE());
			radio_group.clearCheck();
			// Hidden here too; showQuestion shows it again only when the next question has a fifth
			// option.
			c5.setVisibility(View.INVISIBLE);
			isAnswerd = true;
		}
		return isAnswerd;
	}

	private void setRelatedNatureGroup(String nature) {
		// Matching ignores case, and a string that names none of the five natures changes no
		// count.
		if (nature.equalsIgnoreCase("damavi")) {
			damaviRate++;
		} else if (nature.equalsIgnoreCase("safravi")) {
			safraviRate++;

		} else if (nature.equalsIgnoreCase("balgami")) {
			balgamiRate++;
		} else if (nature.equalsIgnoreCase("sodavi")) {
			sodaviRate++;
		} else if (nature.equalsIgnoreCase("motadel")) {
			motadelRate++;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.activity_open_scale,
				R.anim.activity_close_translate);
	}

}
