/*
 * Base screen for one item's text. onCreate finds the content container, sets up the toolbar with
 * a home button, then calls initContent, which subclasses override to fill that container.
 * Pressing up just finishes the screen.
 */
package com.valmefen.NebNepaliNotes.activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;

import com.valmefen.NebNepaliNotes.R;
import com.valmefen.NebNepaliNotes.data.local.ContentRepository;
import com.valmefen.NebNepaliNotes.model.content.ContentItem;
import com.valmefen.NebNepaliNotes.view.PhenomenaTextView;

public class DetailsActivity extends DrawerActivity {

  protected ViewGroup content;

  protected void initContent() {
    ContentItem item = (ContentItem) getIntent().getSerializableExtra("item");
    // The item's details field is an asset path, and getDetails returns the "details" string read
    // from that JSON file.
    showText(item.getTitle(), new ContentRepository(this).getDetails(item));
  }

  protected void showText(String title, String text) {
    setToolbarTitle(title);
    PhenomenaTextView textView = new PhenomenaTextView(this, null);
    textView.setText(text);
    textView.setMovementMethod(new ScrollingMovementMethod());
    content.addView(textView);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    content = findViewById(R.id.content);
    setupToolbar(true);
    enableHomeButton();
    // Runs last because every initContent adds its views to content, which is only assigned just
    // above.
    initContent();
  }

  @Override
  public boolean onSupportNavigateUp() {
    finish();
    return true;
  }
}
