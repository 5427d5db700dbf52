/*
 * Lists content items in a RecyclerView backed by one shared ArrayList. onCreate builds the views
 * and the adapter once, and every onResume clears and refills that list from loadItems, so
 * favorites changed on other screens show up on return. Subclasses replace only loadItems. Tapping
 * a card opens DetailsActivity with the tapped item, and the toolbar search action opens
 * SearchActivity.
 */
package com.valmefen.NebNepaliNotes.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.NebNepaliNotes.R;
import com.valmefen.NebNepaliNotes.adapter.ContentAdapter;
import com.valmefen.NebNepaliNotes.data.local.ContentRepository;
import com.valmefen.NebNepaliNotes.model.content.ContentItem;
import com.valmefen.NebNepaliNotes.utility.ActivityNavigator;
import com.valmefen.NebNepaliNotes.utility.AdManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends DrawerActivity {

  /**
   * The adapter keeps a reference to this exact list, so refreshes must change it in place;
   * assigning a new list here would leave the adapter showing the old one.
   */
  private ArrayList<ContentItem> items = new ArrayList<>();
  private ContentAdapter adapter;

  protected void setupViews() {
    setContentView(R.layout.activity_main);
    setupToolbar(true);
    setupDrawer();
  }

  protected List<? extends ContentItem> loadItems() {
    return new ContentRepository(this).getContents();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupViews();
    initStateViews();
    adapter = new ContentAdapter(this, this, items);
    // The lambda reads items at click time, so the position is resolved against the list as filled
    // by the latest onResume.
    adapter.setItemClickListener((position, v) -> ActivityNavigator.getInstance().openActivity(this, DetailsActivity.class, items.get(position), false));
    RecyclerView recyclerView = findViewById(R.id.rvContent);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    AdManager.getInstance(this).loadBannerAd(findViewById(R.id.adsView));
  }

  @Override
  protected void onResume() {
    super.onResume();
    showLoading();
    items.clear();
    // getContents reads the favorites table on each call, so a star toggled elsewhere appears here
    // on resume.
    items.addAll(loadItems());
    adapter.notifyDataSetChanged();
    showContent();
    // An empty result switches to the no-data state after the content state has been shown.
    if (items.isEmpty()) showNoData();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add(0, R.id.action_search, 0, R.string.search).setIcon(android.R.drawable.ic_menu_search).setOnMenuItemClickListener(item -> {
      ActivityNavigator.getInstance().openActivity(this, SearchActivity.class, false);
      return true;
    }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return true;
  }
}
