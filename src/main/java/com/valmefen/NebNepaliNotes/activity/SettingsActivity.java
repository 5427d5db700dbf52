/*
 * Settings screen that loads a preference XML into a framework PreferenceFragment and adds a
 * toolbar with a back button.
 */
package com.valmefen.NebNepaliNotes.activity;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.MenuItem;

import com.valmefen.NebNepaliNotes.R;

public class SettingsActivity extends DrawerActivity {

  /**
   * Uses the framework android.preference fragment, so it is added through getFragmentManager
   * rather than the support manager.
   */
  public static class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate (Bundle savedInstanceState) {
      super.onCreate (savedInstanceState);
      addPreferencesFromResource(R.xml.settings_preference);
    }
  }

  private void setupViews() {
    setContentView(R.layout.activity_settings);
    // Puts the fragment into R.id.content; setupDrawer is never called here, so the drawer-close
    // check in DrawerActivity is what keeps item handling working.
    getFragmentManager().beginTransaction().replace(R.id.content, new SettingsFragment()).commit();
    setupToolbar(true);
    setToolbarTitle(getString(R.string.settings));
    enableHomeButton();
  }

  @Override
  protected void onCreate (Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    setupViews();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // The home button, enabled by enableHomeButton, closes this screen.
    if (id == android.R.id.home) {
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

}
