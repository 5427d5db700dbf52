/*
 * Loads the launching intent's "url" extra into a new WebView added to the details content area,
 * and uses the "title" extra as the toolbar title.
 */
package com.valmefen.NebNepaliNotes.activity;

import android.webkit.WebView;

public class CustomUrlActivity extends DetailsActivity {

  @Override
  protected void initContent() {
    setToolbarTitle(getIntent().getStringExtra("title"));
    WebView webView = new WebView(this);
    content.addView(webView);
    webView.loadUrl(getIntent().getStringExtra("url"));
  }
}
