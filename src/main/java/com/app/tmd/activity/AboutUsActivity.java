/*
 * Shows the about layout and sets its text view's font to one loaded from the app's assets.
 */
package com.app.tmd.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.app.tmd.R;

/**
 * The about page: a short text on what the app does.
 */
public class AboutUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		// The font file must exist under assets/font, or createFromAsset fails as soon as the page
		// opens.
		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "font/droidnaskh.ttf");
		TextView tv1 = (TextView) findViewById(R.id.textView1);
		tv1.setTypeface(myTypeface);
	}

}
