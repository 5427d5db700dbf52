/*
 * Serializable list entry, so it can travel as an intent extra. The favorite flag is mutable and
 * is kept in step with the table by ContentRepository.setFavorite. The search text joins title and
 * subtitle with a space, so title "A" and subtitle "B" give "A B".
 */
package com.valmefen.NebNepaliNotes.model.content;

import java.io.Serializable;

public class ContentItem implements Serializable {

  private String title, subTitle, details;
  private boolean isFavorite;

  public ContentItem(String title, String subTitle, String imgUrl, String details, boolean isFavorite) {
    this.title = title;
    this.subTitle = subTitle;
    this.details = details;
    this.isFavorite = isFavorite;
  }

  public String getTitle() {
    return title;
  }

  public String getSubTitle() {
    return subTitle;
  }

  public String getDetails() {
    return details;
  }

  public boolean isFavorite() {
    return isFavorite;
  }

  public void setFavorite(boolean isFavorite) {
    this.isFavorite = isFavorite;
  }

  public String getSearchText() {
    return title + " " + subTitle;
  }
}
