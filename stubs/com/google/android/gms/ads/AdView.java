// Stand-in for Google Mobile Ads, not served here: never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

  public AdView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  /**
   * Empty in this stub; the real AdView requests and shows an ad.
   */
  public void loadAd(AdRequest adRequest) {
  }
}
