/*
 * Shows the start screen, whose three buttons lead to the temperament quiz, the counseling pages
 * and the about screen, with its text in a custom Arabic-script font. The stored quiz result is
 * kept in status. It is read from DatabaseBridge in onCreate and again in each onResume, so a
 * result the quiz saves is picked up when the user comes back. The counseling button opens its
 * page only when that result holds a nature id other than 0.
 */
package com.app.tmd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tmd.activity.AboutUsActivity;
import com.app.tmd.activity.QuestionActivity;
import com.app.tmd.activity.RelatedCounselingActivity;
import com.app.tmd.db.DatabaseBridge;
import com.app.tmd.db.entity.Quote;

public class DashboardActivity extends Activity
{
	 ImageButton imgbtn1;
	 ImageButton imgbtn2;
	 ImageButton imgbtn3;
	 Typeface myTypeface;
	 TextView tv1;
	 TextView tv2;
	 TextView tv3;
	 Quote status=null;
	 String statusCheck="true";
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	super.onCreate(null);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.dashboard);
	myTypeface = Typeface.createFromAsset(getAssets(),
            "font/droidnaskh.ttf");
	tv1=(TextView)findViewById(R.id.textView1);
	 tv1.setTypeface(myTypeface);
     tv2=(TextView)findViewById(R.id.textView2);
	 tv2.setTypeface(myTypeface);
     tv3=(TextView)findViewById(R.id.textView3);
	 tv3.setTypeface(myTypeface);
    // load the stored nature status from the DB
    DatabaseBridge db=new DatabaseBridge(getApplicationContext());
   // Read here so the button listeners have a value before the first click; onResume reads it
   // again straight after.
   status=db.getStatus();
  
    
	imgbtn1=(ImageButton)findViewById(R.id.imageButton1);
	imgbtn1.setOnClickListener(new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v) 
		{
			
	    Intent i=new Intent(DashboardActivity.this,QuestionActivity.class);
	    startActivity(i);
	    }
	});
	imgbtn2=(ImageButton)findViewById(R.id.imageButton2);
	imgbtn2.setOnClickListener(new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			// A nature id of 0 means no quiz result has been stored, so a short toast is shown
			// instead of opening the page.
			if(status.getNatureId()==0)
			{Toast toast=Toast.makeText(getApplicationContext(),"برای مشاهده این بخش ابتدا باید آزمون تعیین مزاج دهید.", Toast.LENGTH_SHORT);
				toast.show();
			}
			else
			{
		Intent intent=new Intent(DashboardActivity.this,RelatedCounselingActivity.class);
		Bundle b=new Bundle();
		// RelatedCounselingActivity receives the nature id under the key natureId.
		b.putInt("natureId",status.getNatureId());
		intent.putExtras(b);
		startActivity(intent);
			}
	}
	});
	imgbtn3=(ImageButton)findViewById(R.id.imageButton3);
	imgbtn3.setOnClickListener(new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v) 
		{
		Intent intent=new Intent(DashboardActivity.this,AboutUsActivity.class);
		startActivity(intent);
		
	}
	});
	
	
	}
	@Override  
	protected void onRestart() {  
		
		super.onRestart();  
		
	}  
	public void onResume()
	{
		super.onResume();
		
		DatabaseBridge db=new DatabaseBridge(getApplicationContext());
		   // Refreshed on every return to this screen, because the quiz stores its result through
		   // setStatus and then finishes, which brings the user back here.
		   status=db.getStatus();
		   statusCheck="false";
		 
		
	}

}
