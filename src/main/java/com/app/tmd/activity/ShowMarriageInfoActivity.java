/*
 * Shows the DatabaseBridge marriage record for two nature ids, taken from the int extras "a" and
 * "b", as a minimal HTML page in a WebView.
 */
package com.app.tmd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.app.tmd.R;
import com.app.tmd.db.DatabaseBridge;

public class ShowMarriageInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_marriage_info);
		Bundle b = getIntent().getExtras();
		// A missing key reads as 0; the two ids are passed to getMarriageById in this order.
		int natureId = b.getInt("a");
		int natureId2 = b.getInt("b");
		
		DatabaseBridge db = new DatabaseBridge(getApplicationContext());
		
		WebView mWebView = (WebView) findViewById(R.id.webView1);
		// The looked-up text is inserted without escaping, so any markup it contains is rendered.
		String summary = "<html><body><p align=''>" + db.getMarriageById(natureId,natureId2).getQuote() + "</p> </body></html>";
		mWebView.loadDataWithBaseURL("file:///android_asset/", summary, "text/html", "UTF-8", "null");
		
	}

}
