/*
 * Shows a fuel table as HTML in a full-screen WebView. The petrol table is used when the launching
 * intent's id extra is 0 and the diesel table otherwise. The raw table text is placed between a
 * fixed styled head and a closing tail before loading.
 */
package com.EvneLix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyTableActivity extends Activity {

	int id = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Intent intent = getIntent();
		// getExtras() must be non-null, so the launching intent has to carry extras; a missing id
		// key gives 0.
		id = intent.getExtras().getInt("id");

		setContentView(R.layout.tablewebview);
		WebView webview = (WebView) findViewById(R.id.webView1);
		getWebView(webview);
	}

	public void getWebView(WebView webview) {

		// The WebView background is transparent, and the page's transparent body lets the layout
		// show through.
		webview.setBackgroundColor(Color.TRANSPARENT);
		webview.getSettings().setBuiltInZoomControls(true);
		// The head opens a white font and a 300px-wide wrapping div, so the table text inherits
		// these styles.
		String head = "<html>"
				+ "<head>"
				+ "<title></title> "
				+ "<script type=\"text/javascript\">function myFunction()"
				+ "{alert(\"Hello World!\");}</script><style type=\"text/css\">"
				+ ".style1"
				+ "{"
				+ "width: 50%;"
				+ "}"
				+ ".style2"
				+ "{"
				+ "background-color: #66FFFF;"
				+ "}"
				+ ".style5"
				+ "{"
				+ "width: 100%;"
				+ "height: 100%;"
				+ "display:block;"
				+ "margin-left: auto; margin-right: auto;"
				+ "}"
				+ ".style3"
				+ "{"
				+ "background-color: #66FFFF;"
				+ "height: 184px;"
				+ "}"
				+ ".style4"
				+ "{" + "height: 184px;" + "}" + "</style>" + "</head>"
				+ "<body style=\"background:transparent;\">"
				+ "<font color='white' size='4'><div style=\"width: 300px; word-wrap: break-word\">";
		String tail = "</head></html>";

		webview.getSettings().setJavaScriptEnabled(true);
		// Returning true from onJsAlert marks every page alert as handled, so no alert dialog is
		// shown.
		webview.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {

				return true;
			}
		});

		if (id == 0) {
			webview.loadDataWithBaseURL(
					"file:///android_res/drawable/",
					head + Constants.readRawText(R.raw.petroltable, this)
							+ tail, "text/html", "utf-8", "");

		} else {
			webview.loadDataWithBaseURL(
					"file:///android_res/drawable/",
					head + Constants.readRawText(R.raw.dieseltable, this)
							+ tail, "text/html", "utf-8", "");
		}

	}

}
