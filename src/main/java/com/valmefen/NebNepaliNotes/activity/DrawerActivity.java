/*
 * Base screen that other activities extend for a shared toolbar, navigation drawer,
 * loading/empty/content state views and ad setup. onCreate keeps references to the activity and
 * application context and starts ad loading through AdManager. Subclasses call setContentView,
 * then setupToolbar before setupDrawer, because the drawer toggle is built from the toolbar field.
 * They call initStateViews before using showLoading, showContent or showNoData. Drawer item clicks
 * go to onNavigationItemSelected, and the exit item's confirmation comes back through
 * onDialogResult.
 */
package com.valmefen.NebNepaliNotes.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.valmefen.NebNepaliNotes.R;
import com.valmefen.NebNepaliNotes.utility.ActivityNavigator;
import com.valmefen.NebNepaliNotes.utility.AdManager;
import com.valmefen.NebNepaliNotes.utility.ConfirmDialog;
import com.valmefen.NebNepaliNotes.utility.ExitHelper;

public class DrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ConfirmDialog.DialogResultListener {

  /**
   * Application context handed to AdManager; set in onCreate before initManagers reads it.
   */
  private Context appContext;
  private Activity activity;
  private Toolbar toolbar;
  /**
   * Both stay null until initStateViews runs, so the show methods check for null and do nothing
   * for a missing view.
   */
  private LinearLayout loadingView, noDataView;
  private NavigationView navigationView;
  private DrawerLayout drawerLayout;

  /**
   * Runs on every subclass's onCreate, so an interstitial is already requested when a subclass
   * such as SearchActivity calls showInterstitialAd.
   */
  private void initManagers () {
    AdManager.getInstance(appContext).initAds();
    AdManager.getInstance(appContext).loadInterstitialAd();
  }

  @Override
  public void onDialogResult(Boolean result, String tag) {
    // Only a positive answer on a dialog tagged "exit" closes the app; finishAffinity finishes
    // this activity and those below it in the task with the same affinity.
    if (result && tag.equals("exit")) {
      activity.finishAffinity();
    }
  }

  /**
   * Call this method to set toolbar title
   */
  public void setToolbarTitle(String title) {
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(title);
    }
  }

  /**
   * Call this method to set the toolbar for the activity
   */
  public void setupToolbar (boolean isTitleDisplayed) {
    // Needs a layout with R.id.toolbar already set; after setSupportActionBar the action bar is
    // non-null, so the next line needs no check.
    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(isTitleDisplayed);
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem menuItem) {
    int id = menuItem.getItemId();
    // Opens in-app screens; the favorites screen is the only one opened with true as the last
    // argument.
    if (id == R.id.action_fav) {
      ActivityNavigator.getInstance().openActivity(activity, FavoriteListActivity.class, true);
    } else if (id == R.id.action_settings) {
      ActivityNavigator.getInstance().openActivity(activity, SettingsActivity.class, false);
    } else if (id == R.id.action_about_dev) {
      ActivityNavigator.getInstance().openActivity(activity, AboutDevActivity.class, false);
    }

    // Separate chain for external links, sharing and rating; the item ids differ, so at most one
    // branch in either chain runs.
    if (id == R.id.action_youtube) {
      ExitHelper.openYoutube(activity);
    } else if (id == R.id.action_facebook) {
      ExitHelper.openFacebook(activity);
    } else if (id == R.id.action_twitter) {
      ExitHelper.openTwitter(activity);
    } else if (id == R.id.action_google_plus) {
      ExitHelper.openGooglePlus(activity);
    } else if (id == R.id.action_share) {
      ExitHelper.shareApp(activity);
    } else if (id == R.id.action_rate_app) {
      ExitHelper.rateApp(activity);
    } else if (id == R.id.action_more_app) {
      ExitHelper.openMoreApps(activity);
    } else if (id == R.id.privacy_policy) {
      // Reuses the generic URL screen, passing the privacy title and URL from string resources.
      ActivityNavigator.getInstance()
              .openActivity(activity
                      , CustomUrlActivity.class
                      , getResources().getString(R.string.privacy)
                      , getResources().getString(R.string.privacy_url)
                      , false);
    } else if (id == R.id.action_exit) {
      FragmentManager fm = getSupportFragmentManager();
      // The tag "exit" must match the check in onDialogResult, or confirming will not close the
      // app.
      ConfirmDialog confirmDialog = ConfirmDialog.newInstance(getString(R.string.exit)
              , getString(R.string.close_prompt)
              , getString(R.string.yes)
              , getString(R.string.no)
              , "exit");
      confirmDialog.show(fm, "dialog_fragment");

    }

    // Closes the drawer after any item, whether it was handled or not; the null check covers
    // activities that never called setupDrawer.
    if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
      drawerLayout.closeDrawer(Gravity.START);
    }

    // Returning true marks the item as handled.
    return true;
  }

  public NavigationView getNavigationView () {
    return navigationView;
  }

  /**
   * Call after setupToolbar so the toggle shows its icon on the toolbar; the layout must contain
   * drawer_layout and navigationView.
   */
  public void setupDrawer() {
    drawerLayout = findViewById(R.id.drawer_layout);
    ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
            toolbar, R.string.openDrawer, R.string.closeDrawer) {

      @Override
      public void onDrawerOpened (View drawerView) {
        super.onDrawerOpened(drawerView);

      }

      @Override
      public void onDrawerClosed (View drawerView) {
        super.onDrawerClosed(drawerView);

      }
    };
    drawerLayout.setDrawerListener (drawerToggle);
    // Makes the toggle icon match the drawer's current open or closed state.
    drawerToggle.syncState();

    navigationView = findViewById(R.id.navigationView);
    // A null tint list keeps each menu icon in its own colors instead of one tint.
    navigationView.setItemIconTintList(null);
    getNavigationView().setNavigationItemSelectedListener(this);

  }

  @Override
  public void onBackPressed () {
    super.onBackPressed();
  }

  @Override
  protected void onCreate (Bundle savedInstanceState) {

    super.onCreate (savedInstanceState);
    // Must be set before initManagers, which reads appContext.
    activity = this;
    appContext = activity.getApplicationContext();
    initManagers();

  }

  /**
   * Call this method to enable Home Button on the toolbar
   */
  public void enableHomeButton () {
    // Home clicks then arrive as android.R.id.home in onOptionsItemSelected, where subclasses call
    // finish.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
    }
  }

  /**
   * Call this method to set Items related to State View
   */
  public void initStateViews () {
    loadingView = findViewById(R.id.loadingView);
    noDataView = findViewById(R.id.noDataView);
  }

  /**
   * Call this method to show loading view
   */
  public void showLoading () {
    // Loading view on, empty view off; the content itself is never hidden here.
    if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
    if (noDataView != null) noDataView.setVisibility(View.GONE);
  }

  /**
   * Call this method to show content by hiding the loading and no data views
   */
  public void showContent () {
    if (loadingView != null) loadingView.setVisibility(View.GONE);
    if (noDataView != null) noDataView.setVisibility(View.GONE);
  }

  /**
   * Call this method to show no data
   */
  public void showNoData() {
    if (loadingView != null) loadingView.setVisibility(View.GONE);
    if (noDataView != null) noDataView.setVisibility(View.VISIBLE);
  }

}
