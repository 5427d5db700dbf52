// Stand-in for Google Mobile Ads, not served here: never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

  public InterstitialAd(Context context) {
  }

  public void loadAd(AdRequest adRequest) {
  }

  public boolean isLoaded() {
    // Always false in this stub; the real one reports a loaded ad.
    return false;
  }

  public void show() {
  }
}
