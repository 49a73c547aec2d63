/*
 * Loads one text record for a nature and shows it in a WebView. onCreate reads natureId and a
 * viewOption string from the extras, then sets a default subtitle from a four-entry name map. A
 * case-insensitive chain of comparisons on viewOption picks which DatabaseBridge lookup fills
 * info, and it replaces the subtitle with a topic-specific one. The chosen text is wrapped in a
 * minimal HTML page and loaded with the asset folder as its base URL.
 */
package com.app.tmd.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.webkit.WebView;

import com.app.tmd.R;
import com.app.tmd.db.DatabaseBridge;

import java.util.HashMap;
import java.util.Map;

public class ShowInfoActivity extends ActionBarActivity {

	
	/**
	 * Stays null when viewOption matches none of the branches, and the page then shows the text
	 * null.
	 */
	String info;
	Map<Integer,String> natureString =  new HashMap<Integer,String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_info);
		natureString.put(1, "دموی");
		natureString.put(2,"صفراوی");
		natureString.put(3,"بلغمی");
		natureString.put(4,"سوداوی");
		
		Bundle b = getIntent().getExtras();
		// getInt returns 0 if the key is absent; RelatedCounselingActivity always supplies it.
		int natureId = b.getInt("natureId");
		String infoType = b.getString("viewOption");
		
		
		// custom display action bar 
		ActionBar ab = getSupportActionBar();
		
		// Default subtitle; every matching branch below overwrites it.
		ab.setSubtitle("مشاوره های مزاج "+natureString.get(natureId));
		
		
		DatabaseBridge db = new DatabaseBridge(getApplicationContext());
		
		// equalsIgnoreCase lets "Personality" or "PERSONALITY" match as well as the lowercase keys
		// sent by RelatedCounselingActivity.
		if(infoType.equalsIgnoreCase("personality"))
		{
			info = db.getPersonalitySpecsById(natureId).getQuote();
			
			ab.setSubtitle("شناخت شخصیت مزاج "+natureString.get(natureId));
		}else if(infoType.equalsIgnoreCase("career"))
		{
			info = db.getCareerCounselingById(natureId).getQuote();
			
			ab.setSubtitle("مشاوره شغلی و تحصیلی مزاج "+natureString.get(natureId));
		}else if(infoType.equalsIgnoreCase("sins"))
		{
			info = db.getSinsById(natureId).getQuote();
			ab.setSubtitle("گناهان غالب مزاج "+natureString.get(natureId));
		}else if(infoType.equalsIgnoreCase("nutrition"))
		{
			info = db.getNutritionById(natureId).getQuote();
			ab.setSubtitle("مشاوره تغذیه مزاج "+natureString.get(natureId));
		}else if(infoType.equalsIgnoreCase("talent"))
		{
			info = db.getTalentByID(natureId).getQuote();
			
			ab.setSubtitle("استعداد بیماری مزاج "+natureString.get(natureId));
		}else if(infoType.equalsIgnoreCase("food"))
		{
			// This subtitle carries no nature name, unlike every other branch.
			info = db.getFoodByID(natureId).getQuote();
			ab.setSubtitle("طبع خوردنی ها و نوشیدنی ها ");
		}else if(infoType.equalsIgnoreCase("reform"))
		{
			info = db.getReformById(natureId).getQuote();
			ab.setSubtitle("مشاوره اصلاح مزاج "+natureString.get(natureId));
		}else if(infoType.equalsIgnoreCase("obesity"))
		{
			info = db.getObesityById(natureId).getQuote();
			ab.setSubtitle("مشاوره برای چاقی مزاج "+natureString.get(natureId));
		}else if(infoType.equalsIgnoreCase("wasting"))
		{
			info = db.getWastingById(natureId).getQuote();
			ab.setSubtitle("مشاوره برای لاغری مزاج "+natureString.get(natureId));
		}else if(infoType.equalsIgnoreCase("depressive"))
		{
			
			info = db.getDepressiveById(natureId).getQuote();
			ab.setSubtitle("مشاوره اظطراب و افسردگی مزاج "+natureString.get(natureId));
		}else if(infoType.equalsIgnoreCase("fear"))
		{
			// nature 4 shares the entry of nature 3
			if(natureId ==4)
			{
				
				info = db.getFearById(3).getQuote();
			}else
			{
				
				// Natures 1 to 3 use their own id for the lookup.
				info = db.getFearById(natureId).getQuote();
			}
			ab.setSubtitle("مشاوره وسواس و ترس مزاج "+natureString.get(natureId));
		}else if(infoType.equalsIgnoreCase("warm"))
		{
			info = db.getWarmNatureById(natureId).getQuote();
			
			ab.setSubtitle("گرمی بخش های مزاج "+natureString.get(natureId));
		}
		
		WebView mWebView = (WebView) findViewById(R.id.webview1);
		String summary = "<html><body><p align=''>" + info + "</p> </body></html>";
		// The asset base URL lets relative references in the stored text resolve against bundled
		// assets, and the UTF-8 text/html setting keeps the non-Latin text intact.
		mWebView.loadDataWithBaseURL("file:///android_asset/", summary, "text/html", "UTF-8", "null");
		
	}

}
