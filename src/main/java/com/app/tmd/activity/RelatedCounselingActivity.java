/*
 * Shows the counselling menu for one nature. onCreate reads the int extra "natureId", puts that
 * nature's name from a four-entry map into the action-bar subtitle, and applies one asset font to
 * thirteen buttons. It then wires each button to open another screen. Eleven buttons start
 * ShowInfoActivity with natureId plus a distinct "viewOption" string, which selects the record
 * that activity loads; btn12 starts MarriageCounseling with natureId alone. The listeners capture
 * a final local, so every click forwards the id read at creation, and opening and closing
 * animations are paired in onCreate and onPause.
 */
package com.app.tmd.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

import com.app.tmd.R;
import com.app.tmd.db.DatabaseBridge;

import java.util.HashMap;
import java.util.Map;

public class RelatedCounselingActivity extends ActionBarActivity {

	
	/**
	 * Field of the same name as the final local declared in onCreate; the click listeners read
	 * that local, not this field.
	 */
	private int natureId;
	DatabaseBridge db;
	Typeface myTypeface;
	
	/**
	 * Maps nature ids 1 to 4 to the names shown in subtitles; any other id gives null from get,
	 * and string concatenation then prints the word null.
	 */
	Map<Integer,String> natureString =  new HashMap<Integer,String>();
	
	/**
	 * All are bound in onCreate from the inflated layout; btn1 uses the id mainbtn1 while the
	 * others use buttonN.
	 */
	Button btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9,btn10,btn11,btn12,btn13;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_relatedinfo);
		// Plays the opening animation for this screen; onPause plays the reverse pair when it
		// leaves the foreground.
		overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
		natureString.put(1, "دموی");
		natureString.put(2,"صفراوی");
		natureString.put(3,"بلغمی");
		natureString.put(4,"سوداوی");
		// Loaded from assets once per onCreate and shared by all thirteen buttons.
		myTypeface = Typeface.createFromAsset(getAssets(), "font/AdobeArabic-Regular.otf");
		// getExtras returns null when the starting intent carried no extras, so callers such as
		// ShowDominant must always put natureId; a missing key makes getInt return 0, which has no
		// entry in natureString.
		Bundle b = getIntent().getExtras();
		// Declared final so the anonymous click listeners below can read it.
		final int natureId = b.getInt("natureId");
		
		// custom display action bar 
		ActionBar ab = getSupportActionBar();
				
		// Example: natureId 2 appends the second map entry after the fixed prefix; the same lookup
		// is repeated in ShowInfoActivity.
		ab.setSubtitle("مشاوره های مزاج "+natureString.get(natureId));
		
		btn1 = (Button) findViewById(R.id.mainbtn1);
		btn1.setTypeface(myTypeface);
		
		btn2 = (Button) findViewById(R.id.button2);
		btn2.setTypeface(myTypeface);
		
		btn3 = (Button) findViewById(R.id.button3);
		btn3.setTypeface(myTypeface);
		
		btn4 = (Button) findViewById(R.id.button4);
		btn4.setTypeface(myTypeface);
		
		btn5 = (Button) findViewById(R.id.button5);
		btn5.setTypeface(myTypeface);
		
		btn6 = (Button) findViewById(R.id.button6);
		btn6.setTypeface(myTypeface);
		
		btn7 = (Button) findViewById(R.id.button7);
		btn7.setTypeface(myTypeface);
		
		btn8 = (Button) findViewById(R.id.button8);
		btn8.setTypeface(myTypeface);
		
		btn9 = (Button) findViewById(R.id.button9);
		btn9.setTypeface(myTypeface);
		
		btn10 = (Button) findViewById(R.id.button10);
		btn10.setTypeface(myTypeface);
		
		btn11 = (Button) findViewById(R.id.button11);
		btn11.setTypeface(myTypeface);

		btn12 = (Button) findViewById(R.id.button12);
		btn12.setTypeface(myTypeface);
		
		btn13 = (Button) findViewById(R.id.button13);
		btn13.setTypeface(myTypeface);
		
		// Each listener builds a fresh Bundle with natureId and a viewOption key; ShowInfoActivity
		// compares that key case-insensitively against its own branch names, so the strings here
		// must match those branches exactly or nothing is loaded there.
		btn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(RelatedCounselingActivity.this,ShowInfoActivity.class);
				
				Bundle b = new Bundle();
				b.putInt("natureId",natureId);
				b.putString("viewOption","personality");
				intent.putExtras(b);
				startActivity(intent);
			}
			
			
		});
		
		btn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(RelatedCounselingActivity.this,ShowInfoActivity.class);
				
				Bundle b = new Bundle();
				b.putInt("natureId",natureId);
				b.putString("viewOption","career");
				intent.putExtras(b);
				startActivity(intent);
			}
			
			
		});
		
		
		btn3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(RelatedCounselingActivity.this,ShowInfoActivity.class);
				
				Bundle b = new Bundle();
				b.putInt("natureId",natureId);
				b.putString("viewOption","sins");
				intent.putExtras(b);
				startActivity(intent);
			}
			
			
		});
		
		btn4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(RelatedCounselingActivity.this,ShowInfoActivity.class);
				
				Bundle b = new Bundle();
				b.putInt("natureId",natureId);
				b.putString("viewOption","nutrition");
				intent.putExtras(b);
				startActivity(intent);
			}
			
			
		});
		
		btn5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(RelatedCounselingActivity.this,ShowInfoActivity.class);
				
				Bundle b = new Bundle();
				b.putInt("natureId",natureId);
				b.putString("viewOption","talent");
				intent.putExtras(b);
				startActivity(intent);
			}
			
			
		});
		
		
		// Registered between btn5 and btn6 but sends the food option; the order of registration
		// has no effect on behaviour.
		btn13.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(RelatedCounselingActivity.this,ShowInfoActivity.class);
				
				Bundle b = new Bundle();
				b.putInt("natureId",natureId);
				b.putString("viewOption","food");
				intent.putExtras(b);
				startActivity(intent);
			}
			
			
		});
		
		btn6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(RelatedCounselingActivity.this,ShowInfoActivity.class);
				
				Bundle b = new Bundle();
				b.putInt("natureId",natureId);
				b.putString("viewOption","reform");
				intent.putExtras(b);
				startActivity(intent);
			}
			
			
		});
		
		btn7.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(RelatedCounselingActivity.this,ShowInfoActivity.class);
				
				Bundle b = new Bundle();
				b.putInt("natureId",natureId);
				b.putString("viewOption","obesity");
				intent.putExtras(b);
				startActivity(intent);
			}
			
			
		});

		btn8.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(RelatedCounselingActivity.this,ShowInfoActivity.class);
				
				Bundle b = new Bundle();
				b.putInt("natureId",natureId);
				b.putString("viewOption","wasting");
				intent.putExtras(b);
				startActivity(intent);
			}
			
			
		});
		
		btn9.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(RelatedCounselingActivity.this,ShowInfoActivity.class);
				
				Bundle b = new Bundle();
				b.putInt("natureId",natureId);
				b.putString("viewOption","depressive");
				intent.putExtras(b);
				startActivity(intent);
			}
			
			
		});

		
		btn10.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(RelatedCounselingActivity.this,ShowInfoActivity.class);
				
				Bundle b = new Bundle();
				b.putInt("natureId",natureId);
				b.putString("viewOption","fear");
				intent.putExtras(b);
				startActivity(intent);
			}
			
			
		});
		
		btn11.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(RelatedCounselingActivity.this,ShowInfoActivity.class);
				
				Bundle b = new Bundle();
				b.putInt("natureId",natureId);
				b.putString("viewOption","warm");
				intent.putExtras(b);
				startActivity(intent);
			}
			
			
		});
		// Unlike the other listeners, this one opens MarriageCounseling and sends no viewOption.
		btn12.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(RelatedCounselingActivity.this,MarriageCounseling.class);
				
				Bundle b = new Bundle();
				b.putInt("natureId",natureId);
				intent.putExtras(b);
				startActivity(intent);
			}
			
			
		});
		
	}

	

	/**
	 * Runs on every pause, including when a button above starts the next screen, so this exit
	 * animation also plays on forward navigation.
	 */
	@Override
	protected void onPause() {
	    super.onPause();
	    overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
	}
}
