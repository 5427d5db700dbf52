/*
 * Loads every entry from a bundled contents JSON asset, marks entries whose titles match stored
 * favorites, and filters them as the user types in a toolbar search field. onCreate runs
 * initFields, setupViews, loadData and initListeners in that order. Each step uses objects built
 * by the one before it. The adapter is bound to searchResults, not to the full list, so the screen
 * lists entries only after a query is typed. Tapping the top card of a result opens
 * DetailsActivity for it.
 */
package com.valmefen.NebNepaliNotes.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.NebNepaliNotes.R;
import com.valmefen.NebNepaliNotes.adapter.ContentAdapter;
import com.valmefen.NebNepaliNotes.data.local.ContentRepository;
import com.valmefen.NebNepaliNotes.listener.ItemClickListener;
import com.valmefen.NebNepaliNotes.model.content.ContentItem;
import com.valmefen.NebNepaliNotes.model.favorite.FavoriteItem;
import com.valmefen.NebNepaliNotes.utility.ActivityNavigator;
import com.valmefen.NebNepaliNotes.utility.AdManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends DrawerActivity {

  private Activity activity;
  private Context context;
  private RecyclerView recyclerView;

  /**
   * Full parsed list; only read by the filter, never shown directly.
   */
  private ArrayList<ContentItem> items;
  /**
   * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
   */
  private ArrayList<ContentItem> searchResults;
  private ContentAdapter adapter = null;
  private List<FavoriteItem> favoriteItems;
  private ContentRepository repository;

  /**
   * Expects an object with an "items" array whose elements each have title, sub_title, img_url and
   * details. A missing key throws JSONException, which stops parsing at that element but keeps the
   * entries added before it.
   */
  private void parseItems(String response) {
    try {
      JSONObject jsonObj = new JSONObject(response);
      JSONArray itemsObjArry = jsonObj.getJSONArray("items");

      for (int i = 0; i < itemsObjArry.length(); i++) {
        JSONObject itemObj = itemsObjArry.getJSONObject(i);

        String title = itemObj.getString("title");
        String subTitle = itemObj.getString("sub_title");
        String imgUrl = itemObj.getString("img_url");
        String json_file = itemObj.getString("details");

        // If this item is present in favorite list, set it as favorite
        boolean isFavorite = false;
        // Favorites match on exact title only: a favorite titled "Poems" marks an entry titled
        // "Poems" but not one titled "poems".
        for (int j=0; j<favoriteItems.size(); j++ ) {
          if (favoriteItems.get(j).getTitle().equals(title)) {
            isFavorite = true;
            break;
          }
        }
        items.add(new ContentItem(title, subTitle, imgUrl, json_file, isFavorite));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Runs even after a parse failure, so the loading view is cleared either way.
    showContent();
    adapter.notifyDataSetChanged();
  }

  /**
   * Must run before setupViews, which hands searchResults to the adapter.
   */
  private void initFields() {
    activity = this;
    context = activity.getApplicationContext();
    items = new ArrayList<>();
    favoriteItems = new ArrayList<>();
    searchResults = new ArrayList<>();
  }

  private void setupViews() {

    setContentView(R.layout.activity_item_list);
    recyclerView = findViewById(R.id.rvContent);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    adapter = new ContentAdapter (context, activity, searchResults);
    recyclerView.setAdapter(adapter);
    initStateViews();
    setupToolbar(true);
    enableHomeButton();
    setToolbarTitle(getString(R.string.search));

  }

  private void loadData() {
    loadContent();
    // Shows the interstitial that DrawerActivity.onCreate requested.
    AdManager.getInstance(context).showInterstitialAd();
  }

  private void loadContent () {
    showLoading();
    repository = new ContentRepository(context);
    // Favorites are loaded before the JSON is read because parseItems checks each title against
    // them.
    favoriteItems.addAll(repository.getFavorites());
    readContentsJson();
    AdManager.getInstance(context).loadBannerAd(findViewById(R.id.adsView));
  }

  private void readContentsJson() {
    // Read and parse the contents.json
    String contentsJsonFileName = "json/content/contents.json";
    // Lines are joined without their line breaks, which JSON treats as plain whitespace anyway.
    StringBuffer buf = new StringBuffer();
    InputStream json = null;
    try {
      json = this.getAssets().open(contentsJsonFileName);
      BufferedReader in = new BufferedReader(new InputStreamReader(json));
      String str;

      while ((str = in.readLine()) != null) {
        buf.append(str);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        json.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // After a read error the buffer holds whatever was read so far; a failed parse is caught
    // inside parseItems.
    parseItems(buf.toString());
  }

  @Override
  protected void onCreate (Bundle savedInstanceState) {

    super.onCreate (savedInstanceState);
    initFields();
    setupViews();
    loadData();
    initListeners();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_search, menu);

    // Set search
    MenuItem searchItem = menu.findItem(R.id.action_search);
    final SearchView searchView = (SearchView) searchItem.getActionView();
    searchView.setQueryHint(getString(R.string.search));
    // The 200 ms delay lets the menu finish laying out before the search field is expanded and
    // focused.
    searchView.postDelayed(new Runnable() {
      @Override
      public void run() {
        //Open search view
        searchView.setIconifiedByDefault(true);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
      }
    }, 200);
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView; filtering happens on every text
        // change instead.
        return false;
      }
      @Override
      public boolean onQueryTextChange(String query) {
        showLoading();
        searchResults.clear();
        // Case-insensitive substring match: typing "Kavi" matches an entry whose search text
        // contains "kavita".
        for (int i=0; i<items.size(); i++) {
          if (items.get(i).getSearchText().toLowerCase().contains(query.toLowerCase())) {
            searchResults.add(items.get(i));
          }
        }
        adapter.notifyDataSetChanged();
        // Switches between the result list and the empty view according to what matched.
        if (!searchResults.isEmpty()) {
          showContent();
        } else {
          showNoData();
        }
        return false;
      }
    });

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if (id == android.R.id.home) {
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  public void initListeners() {
    adapter.setItemClickListener(new ItemClickListener() {
      @Override
      public void onItemClick(int position, View v) {
        // The position indexes searchResults, the list the adapter shows, not the full items list.
        ContentItem clickedItem = searchResults.get(position);
        if (v.getId () == R.id.card_view_top) {
          ActivityNavigator.getInstance().openActivity(activity, DetailsActivity.class, clickedItem, false);
        }
      }
    });

  }

}
