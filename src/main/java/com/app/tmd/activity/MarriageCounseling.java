/*
 * Tells the user their dominant nature, which arrives as the natureId extra, and asks them to pick
 * one option from a radio group before ShowMarriageInfoActivity opens. The checked-change listener
 * keeps the index of the picked option in pos, and the button click sends that index along with
 * the nature id.
 */
package com.app.tmd.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tmd.R;

import java.util.HashMap;
import java.util.Map;

public class MarriageCounseling extends Activity {
	Typeface myTypeface;
	/**
	 * Maps nature ids 1 to 4 to the labels placed into the sentence shown in textView11.
	 */
	Map<Integer,String> natureString=new HashMap<>();
	int natureId;
	int pos;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_marriage_counseling);
		natureString.put(1, "دموی");
		natureString.put(2, "صفراوی");
		natureString.put(3, "بلغمی");
		natureString.put(4, "سوداوی");
		myTypeface = Typeface.createFromAsset(getAssets(),
	            "font/droidnaskh.ttf");
		 Typeface myTypeface2 = Typeface.createFromAsset(getAssets(),
		            "font/AdobeArabic-Regular.otf");
		 Intent intent = getIntent();
	    natureId=intent.getExtras().getInt("natureId");
		 TextView tv1=(TextView)findViewById(R.id.textView11);
		 tv1.setTypeface(myTypeface);
		 TextView tv2=(TextView)findViewById(R.id.textView1);
		 tv2.setTypeface(myTypeface);
		 TextView tv3=(TextView)findViewById(R.id.textView2);
		 tv3.setTypeface(myTypeface);
		 TextView tv4=(TextView)findViewById(R.id.textView3);
		 // This last text view gets the second font, unlike the others.
		 tv4.setTypeface(myTypeface2);
		 String qoute=" مزاج غالب شما با توجه به تستی که دادید"+" "+natureString.get(natureId)+" "+"است";
		 tv1.setText(qoute);
	    final RadioGroup rg = (RadioGroup)findViewById(R.id.group1);
	    rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
	        @Override
	        public void onCheckedChanged(RadioGroup group, int checkedId) {
	            View radioButton = findViewById(checkedId);
	            // This is the position of the checked button among the group's children, counted
	            // from 0.
	            pos=rg.indexOfChild(radioButton);
	        }
	    });
	  
        Button btn1=(Button)findViewById(R.id.button13);
        btn1.setTypeface(myTypeface);
		 btn1.setOnClickListener(new View.OnClickListener()
		 {

			@Override
			public void onClick(View v) {
				// getCheckedRadioButtonId returns -1 while nothing is checked, so this test holds
				// only once an option has been picked.
				if(rg.getCheckedRadioButtonId()>0)
	         {
				Intent intent=new Intent(MarriageCounseling.this,ShowMarriageInfoActivity.class);
				Bundle b=new Bundle();
				b.putInt("a", natureId);
				// The option is sent one-based: picking the third option gives pos 2 and b 3.
				b.putInt("b", pos+1);
				intent.putExtras(b);
				startActivity(intent);
				
	         }else{
					Toast toast=Toast.makeText(getApplicationContext(),"لطفاً یک گزینه را انتخاب نمایید.", Toast.LENGTH_SHORT);
			        toast.show();
				}

			}
			 
		 });
	}

}
