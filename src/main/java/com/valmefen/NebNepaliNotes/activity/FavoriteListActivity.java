/*
 * Reuses the main list screen but fills it from the favorites table instead of the bundled
 * contents. On back it opens a fresh MainActivity and finishes itself instead of returning to an
 * earlier screen.
 */
package com.valmefen.NebNepaliNotes.activity;

import com.valmefen.NebNepaliNotes.data.local.ContentRepository;
import com.valmefen.NebNepaliNotes.model.content.ContentItem;
import com.valmefen.NebNepaliNotes.utility.ActivityNavigator;

import java.util.List;

public class FavoriteListActivity extends MainActivity {

  @Override
  protected List<? extends ContentItem> loadItems() {
    return new ContentRepository(this).getFavorites();
  }

  @Override
  public void onBackPressed() {
    ActivityNavigator.getInstance().openActivity(this, MainActivity.class, true);
  }
}
