// Stand-in for Google Mobile Ads, not served here: never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

  /**
   * Does nothing in this stub; the real call starts the ads SDK.
   */
  public static void initialize(Context context) {
  }
}
