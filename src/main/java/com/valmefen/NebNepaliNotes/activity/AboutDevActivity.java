/*
 * Fills the details screen with the about-developer title and body, both taken from string
 * resources.
 */
package com.valmefen.NebNepaliNotes.activity;

import com.valmefen.NebNepaliNotes.R;

public class AboutDevActivity extends DetailsActivity {

  @Override
  protected void initContent() {
    showText(getString(R.string.about_dev), getString(R.string.about_dev_text));
  }
}
