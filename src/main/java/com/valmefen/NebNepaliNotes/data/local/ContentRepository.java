/*
 * Combines two sources. Bundled JSON assets hold the content list and each item's details text,
 * while a SQLite table named favorites stores copies of starred items keyed by title. getContents
 * reads the asset list and marks an entry as favorite when its title is in the table. setFavorite
 * updates the table row and the in-memory flag together, and the database methods open and close
 * their own connection per call.
 */
package com.valmefen.NebNepaliNotes.data.local;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valmefen.NebNepaliNotes.model.content.ContentItem;
import com.valmefen.NebNepaliNotes.model.favorite.FavoriteItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentRepository extends SQLiteOpenHelper {

  private Context context;

  public ContentRepository(Context context) {
    super(context, "favorites.db", null, 1);
    this.context = context;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // Columns have no declared types. title is the primary key, so there is one row per title, and
    // the column order matches the positional reads in getFavorites and the positional INSERT.
    db.execSQL("CREATE TABLE favorites (title PRIMARY KEY, sub_title, details)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  public List<FavoriteItem> getFavorites() {
    List<FavoriteItem> favorites = new ArrayList<>();
    try (SQLiteDatabase db = getReadableDatabase(); Cursor cursor = db.rawQuery("SELECT * FROM favorites", null)) {
      while (cursor.moveToNext()) {
        favorites.add(new FavoriteItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
      }
    }
    return favorites;
  }

  public void setFavorite(ContentItem item, boolean isFavorite) {
    try (SQLiteDatabase db = getWritableDatabase()) {
      // Deleting first means starring an already starred item replaces its row instead of hitting
      // the primary key, and unstarring an item with no row does nothing.
      db.delete("favorites", "title = ?", new String[] {item.getTitle()});
      if (isFavorite) {
        db.execSQL("INSERT INTO favorites VALUES (?, ?, ?)", new Object[] {item.getTitle(), item.getSubTitle(), item.getDetails()});
      }
    }
    item.setFavorite(isFavorite);
  }

  public ArrayList<ContentItem> getContents() {
    ArrayList<ContentItem> items = new ArrayList<>();
    List<String> favoriteTitles = new ArrayList<>();
    for (FavoriteItem favorite : getFavorites()) favoriteTitles.add(favorite.getTitle());
    JSONArray itemsArray = readJson("json/content/contents.json").optJSONArray("items");
    // A missing or non-array "items" key, including the empty object readJson returns on failure,
    // produces an empty list.
    for (int i = 0; itemsArray != null && i < itemsArray.length(); i++) {
      JSONObject itemObj = itemsArray.optJSONObject(i);
      String title = itemObj.optString("title");
      items.add(new ContentItem(title, itemObj.optString("sub_title"), itemObj.optString("img_url")
              , itemObj.optString("details"), favoriteTitles.contains(title)));
    }
    return items;
  }

  public String getDetails(ContentItem item) {
    return readJson(item.getDetails()).optString("details");
  }

  private JSONObject readJson(String fileName) {
    try (InputStream in = context.getAssets().open(fileName); Scanner scanner = new Scanner(in, "UTF-8")) {
      // The \A delimiter matches only at the start of input, so next() returns the whole file as
      // one token.
      return new JSONObject(scanner.useDelimiter("\\A").next());
    } catch (IOException | JSONException e) {
      e.printStackTrace();
      return new JSONObject();
    }
  }
}
