/*
 * A lazily created singleton around Google Mobile Ads calls. It keeps the application context
 * rather than the caller's, so holding it in a static field does not keep an activity alive.
 * showInterstitialAd does nothing until loadInterstitialAd has run and the ad reports itself
 * loaded.
 */
package com.valmefen.NebNepaliNotes.utility;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdManager {

  private static AdManager instance;
  private Context context;
  private InterstitialAd interstitialAd;

  public static AdManager getInstance(Context context) {
    if (instance == null) {
      instance = new AdManager();
      instance.context = context.getApplicationContext();
    }
    return instance;
  }

  public void initAds() {
    MobileAds.initialize(context);
  }

  public void loadInterstitialAd() {
    interstitialAd = new InterstitialAd(context);
    interstitialAd.loadAd(new AdRequest.Builder().build());
  }

  public void showInterstitialAd() {
    if (interstitialAd != null && interstitialAd.isLoaded()) interstitialAd.show();
  }

  public void loadBannerAd(AdView adView) {
    adView.loadAd(new AdRequest.Builder().build());
  }
}
