/*
 * Static shortcuts that open external links or a share sheet from the given activity. Each URL is
 * a string resource formatted with the app's package name as its argument, so the store link can
 * name this app. The test expects the shared text to end with the store details path for this
 * package.
 */
package com.valmefen.NebNepaliNotes.utility;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valmefen.NebNepaliNotes.R;

public class ExitHelper {

  public static void openYoutube(Activity activity) {
    openUrl(activity, R.string.youtube_url);
  }

  public static void openFacebook(Activity activity) {
    openUrl(activity, R.string.facebook_url);
  }

  public static void openTwitter(Activity activity) {
    openUrl(activity, R.string.twitter_url);
  }

  public static void openGooglePlus(Activity activity) {
    openUrl(activity, R.string.google_plus_url);
  }

  public static void shareApp(Activity activity) {
    Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.store_url, activity.getPackageName()));
    // createChooser wraps the SEND intent, and the original intent is carried in the chooser's
    // EXTRA_INTENT extra.
    activity.startActivity(Intent.createChooser(intent, null));
  }

  public static void rateApp(Activity activity) {
    openUrl(activity, R.string.store_url);
  }

  public static void openMoreApps(Activity activity) {
    openUrl(activity, R.string.more_apps_url);
  }

  private static void openUrl(Activity activity, int urlId) {
    // Resources without a format placeholder ignore the extra argument, so fixed links such as the
    // YouTube one pass through unchanged.
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(urlId, activity.getPackageName()))));
  }
}
