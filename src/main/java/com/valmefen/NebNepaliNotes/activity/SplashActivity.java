/*
 * Full-screen launch screen that shows a progress bar and then, after 2.5 seconds, hides the bar
 * and rotates the app icon. When the rotation ends, it opens MainActivity. onCreate sets the
 * window flag and inflates the views. The delayed sequence is started from onResume, which uses
 * the views and animation that onCreate prepared.
 */
package com.valmefen.NebNepaliNotes.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.valmefen.NebNepaliNotes.R;
import com.valmefen.NebNepaliNotes.utility.ActivityNavigator;

public class SplashActivity extends AppCompatActivity {

  private Context appContext;
  private Activity activity;
  private ProgressBar progressBar;
  private RelativeLayout splashBody;
  private ImageView splashIcon;
  private Animation rotateAnimation;

  private void initContext () {
    appContext = getApplicationContext();
    activity = this;
  }

  private void initViews() {
    setContentView(R.layout.activity_splash);
    progressBar = findViewById(R.id.progressBar);
    splashBody = findViewById(R.id.splashBody);
    splashIcon = findViewById(R.id.splashIcon);
    // Loaded once in onCreate and reused by the delayed runnable.
    rotateAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.rotate);

  }

  private void startSplashAnimation () {

    // After 2500 ms the progress bar is hidden and the icon starts rotating; posting to a view
    // keeps the work on the UI thread.
    splashBody.postDelayed(new Runnable() {
      @Override
      public void run() {
        progressBar.setVisibility(View.GONE);
        splashIcon.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart (Animation animation) {

          }

          @Override
          public void onAnimationEnd (Animation animation) {
            // Navigation happens only when the rotation finishes, so the animation's duration adds
            // to the 2.5 second delay.
            ActivityNavigator.getInstance().openActivity(activity, MainActivity.class, true);
          }

          @Override
          public void onAnimationRepeat (Animation animation) {

          }
        });
      }
    }, 2500);

  }

  @Override
  protected void onCreate (Bundle savedInstanceState) {

    super.onCreate (savedInstanceState);
    // Set before initViews inflates the layout, so the splash is drawn without the status bar.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    initContext();
    initViews();

  }

  @Override
  protected void onResume () {
    super.onResume();
    // Started here rather than in onCreate, so the delayed sequence runs each time the screen
    // resumes.
    startSplashAnimation();
  }

}
