/*
 * A single shared helper that starts an activity and finishes the caller when asked. It can attach
 * either title and url extras or a serialized ContentItem under "item"; these keys match what
 * CustomUrlActivity and DetailsActivity read.
 */
package com.valmefen.NebNepaliNotes.utility;

import android.app.Activity;
import android.content.Intent;

import com.valmefen.NebNepaliNotes.model.content.ContentItem;

public class ActivityNavigator {

  private static final ActivityNavigator instance = new ActivityNavigator();

  public static ActivityNavigator getInstance() {
    return instance;
  }

  public void openActivity(Activity activity, Class<?> cls, boolean finish) {
    openActivity(activity, new Intent(activity, cls), finish);
  }

  public void openActivity(Activity activity, Class<?> cls, String title, String url, boolean finish) {
    openActivity(activity, new Intent(activity, cls).putExtra("title", title).putExtra("url", url), finish);
  }

  public void openActivity(Activity activity, Class<?> cls, ContentItem item, boolean finish) {
    openActivity(activity, new Intent(activity, cls).putExtra("item", item), finish);
  }

  private void openActivity(Activity activity, Intent intent, boolean finish) {
    activity.startActivity(intent);
    // Finishing after the start removes the caller from the back stack, so back from the new
    // screen skips it.
    if (finish) activity.finish();
  }
}
