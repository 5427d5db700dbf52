/*
 * Robolectric tests that drive the real screens end to end. Each test starts activities, follows
 * every intent a screen fires through next, and reads the visible text by walking view trees. They
 * cover splash to main, listing, details and search, starring and unstarring favorites, and the
 * drawer entries including the exit confirmation.
 */
package com.valmefen.NebNepaliNotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.valmefen.NebNepaliNotes.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

  <T extends Activity> T next(Activity from, Class<T> cls) {
    // With no source activity there is no intent, so the class check compares cls with itself and
    // a fresh activity is built. Otherwise the started intent must target cls and is passed on, so
    // extras such as "item" reach the new activity.
    Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
    assertEquals(cls, intent == null ? cls : shadowOf(intent).getIntentClass());
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  MainActivity choose(int id) {
    MainActivity main = next(null, MainActivity.class);
    // Drawer entries are triggered through the menu directly, without opening the drawer.
    main.getNavigationView().getMenu().performIdentifierAction(id, 0);
    ShadowLooper.idleMainLooper();
    return main;
  }

  View card(Activity activity, int position) {
    // Idling lets pending layout run so the RecyclerView has child views; getChildAt indexes those
    // laid-out children.
    ShadowLooper.idleMainLooper();
    return ((ViewGroup) activity.findViewById(R.id.rvContent)).getChildAt(position);
  }

  String text(View view) {
    String text = view instanceof TextView ? "" + ((TextView) view).getText() : "";
    // Depth-first concatenation with no separator: a card with title "X" and subtitle "Y" reads as
    // "XY".
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) text += text(((ViewGroup) view).getChildAt(i));
    return text;
  }

  String text(Activity activity, int id) {
    ShadowLooper.idleMainLooper();
    return text(activity.findViewById(id));
  }

  Activity search(MainActivity main, String query) {
    ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
    // The toolbar search item added by MainActivity must have started SearchActivity. The query is
    // then typed into the SearchView's text field without being submitted.
    Activity search = next(main, SearchActivity.class);
    ((TextView) search.findViewById(androidx.appcompat.R.id.search_src_text)).setText(query);
    return search;
  }

  @Test
  public void start() {
    SplashActivity splash = next(null, SplashActivity.class);
    // Runs delayed tasks as well, after which the splash is expected to be finishing and to have
    // started MainActivity.
    ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    assertTrue(splash.isFinishing());
    System.out.println(next(splash, MainActivity.class));
  }

  @Test
  public void listDetailsAndSearch() {
    MainActivity main = next(null, MainActivity.class);
    assertEquals("सन्धिGrammarनिबन्धWritingकारकGrammar", text(main, R.id.rvContent));
    TextView title = card(main, 2).findViewById(R.id.title);
    assertEquals("fonts/Phenomena-Bold.otf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
    card(main, 1).performClick();
    assertEquals("Essay: opening, body, end.", text(next(main, DetailsActivity.class), R.id.content));
    // A mixed-case query; the expected result still keeps both Grammar items, so matching must
    // ignore case.
    Activity search = search(main, "gRAMMAR");
    assertEquals("सन्धिGrammarकारकGrammar", text(search, R.id.rvContent));
    card(search, 1).performClick();
    next(search, DetailsActivity.class);
    // A second search from the same main screen; a query that matches nothing must show the
    // no-data view.
    assertEquals(View.VISIBLE, search(main, "xyz").findViewById(R.id.noDataView).getVisibility());
  }

  @Test
  public void favorites() {
    MainActivity main = next(null, MainActivity.class);
    // Stars the third card. The favorites table persists across the activities built within this
    // test.
    card(main, 2).findViewById(R.id.star).performClick();
    ImageView star = card(search(main, "का"), 0).findViewById(R.id.star);
    assertEquals(android.R.drawable.btn_star_big_on, shadowOf(star.getDrawable()).getCreatedFromResId());
    Activity favorites = next(choose(R.id.action_fav), FavoriteListActivity.class);
    assertEquals("कारकGrammar", text(favorites, R.id.rvContent));
    // Unstarring deletes the row, so after going back a freshly built favorites screen finds
    // nothing.
    card(favorites, 0).findViewById(R.id.star).performClick();
    favorites.onBackPressed();
    next(favorites, MainActivity.class);
    assertEquals(View.VISIBLE, next(null, FavoriteListActivity.class).findViewById(R.id.noDataView).getVisibility());
  }

  @Test
  public void drawer() {
    assertTrue(text(next(choose(R.id.action_settings), SettingsActivity.class), R.id.content).startsWith("Version1.0"));
    assertEquals("Study notes by Valmefen.", text(next(choose(R.id.action_about_dev), AboutDevActivity.class), R.id.content));
    Activity privacy = next(choose(R.id.privacy_policy), CustomUrlActivity.class);
    assertEquals("Privacy policy", text(privacy, R.id.toolbar));
    View webView = ((ViewGroup) privacy.findViewById(R.id.content)).getChildAt(0);
    assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) webView).getLastLoadedUrl());
    // Links leave the app as ACTION_VIEW intents whose data is the resolved URL.
    assertEquals("https://www.youtube.com/", shadowOf(choose(R.id.action_youtube)).getNextStartedActivity().getDataString());
    Intent sent = shadowOf(choose(R.id.action_share)).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("store/apps/details?id=com.valmefen.NebNepaliNotes"));
    // AlertDialog.BUTTON_NEGATIVE is -2 and BUTTON_POSITIVE is -1, so the loop runs twice: cancel
    // must leave main running and confirm must finish it.
    for (int button = AlertDialog.BUTTON_NEGATIVE; button <= AlertDialog.BUTTON_POSITIVE; button++) {
      MainActivity main = choose(R.id.action_exit);
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
      ShadowLooper.idleMainLooper();
      assertEquals(button == AlertDialog.BUTTON_POSITIVE, main.isFinishing());
    }
  }
}
