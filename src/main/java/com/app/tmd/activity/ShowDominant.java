/*
 * Shows a pair of dominant nature names passed in as an int array, with one button that opens
 * RelatedCounselingActivity for the first of them. onCreate does its work only when the intent has
 * extras. It reads the first two array elements, maps them through a four-entry name map, joins
 * the names with a dash and puts the result into one TextView. The button forwards the first id,
 * then finishes this screen so going back skips it.
 */
package com.app.tmd.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.tmd.R;

import java.util.HashMap;
import java.util.Map;

public class ShowDominant extends Activity {
	
	
	Typeface myTypeface;
	TextView tv1,tv2,tv3,tv4;
	
	Button btn1;
	
	/**
	 * Read at indices 0 and 1: index 0 is the primary nature forwarded by the button, and index 1
	 * only affects the displayed pair.
	 */
	int[] dominantNatures;
	Map<Integer,String> natureString =  new HashMap<Integer,String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_dominant_nature);
		
		natureString.put(1, "دموی");
		natureString.put(2,"صفراوی");
		natureString.put(3,"بلغمی");
		natureString.put(4,"سوداوی");

		Bundle bundle = getIntent().getExtras();
		
         if(bundle != null) {
			
        	 dominantNatures = bundle.getIntArray("dominantNatures");
		
			final int natureId = dominantNatures[0];
			// An id with no map entry, such as 0, takes the else branch below.
			int secondNatureId = dominantNatures[1];
			
			String s = "";

			// with no second nature the first one is shown twice
			if(natureString.get(secondNatureId) != null )
			{
				// Example: ids {1, 3} give the first and third names separated by " - ".
				s += String.format(natureString.get(natureId) + " - " + natureString.get(secondNatureId));
			}else
			{
				s +=  String.format(natureString.get(natureId) + " - " + natureString.get(natureId));
				
			}
			
			
			myTypeface = Typeface.createFromAsset(getAssets(), "font/droidnaskh.ttf");
			tv1 = (TextView) findViewById(R.id.textView11);
			tv1.setTypeface(myTypeface);
			
			tv2 = (TextView) findViewById(R.id.textView2);
			tv2.setTypeface(myTypeface);
			
			tv3 = (TextView) findViewById(R.id.textView3);
			tv3.setTypeface(myTypeface);
			tv3.setText(s);
			
			tv4 = (TextView) findViewById(R.id.textView4);
			tv4.setTypeface(myTypeface);
			
			btn1 = (Button) findViewById(R.id.button13);
			btn1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(ShowDominant.this,RelatedCounselingActivity.class);
					
					Bundle b = new Bundle();
					// Sent under the key RelatedCounselingActivity reads with getInt.
					b.putInt("natureId", natureId);
					intent.putExtras(b);
					
					startActivity(intent);
					finish();
				}
				
				
			});
		}
		
	}

	
	
}
