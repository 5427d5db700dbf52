/*
 * A ContentItem rebuilt from a favorites row: always flagged as favorite, with an empty image URL.
 */
package com.valmefen.NebNepaliNotes.model.favorite;

import com.valmefen.NebNepaliNotes.model.content.ContentItem;

public class FavoriteItem extends ContentItem {

  public FavoriteItem(String title, String subTitle, String details) {
    super(title, subTitle, "", details, true);
  }
}
