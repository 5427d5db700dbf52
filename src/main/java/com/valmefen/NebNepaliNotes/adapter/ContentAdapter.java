/*
 * Binds ContentItem rows to inflated card views, setting title, subtitle and a star icon that
 * follows isFavorite. Tapping the star writes the toggled state through ContentRepository, which
 * also updates the item object, and then rebinds that row so the icon flips. Tapping anywhere else
 * on the card goes to the listener given to setItemClickListener.
 */
package com.valmefen.NebNepaliNotes.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.NebNepaliNotes.R;
import com.valmefen.NebNepaliNotes.data.local.ContentRepository;
import com.valmefen.NebNepaliNotes.listener.ItemClickListener;
import com.valmefen.NebNepaliNotes.model.content.ContentItem;

import java.util.ArrayList;

public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  private Activity activity;
  /**
   * This is the caller's own list, not a copy, so changes the caller makes show up after a notify
   * call.
   */
  private ArrayList<ContentItem> items;
  private ItemClickListener itemClickListener;

  public ContentAdapter(Context context, Activity activity, ArrayList<ContentItem> items) {
    this.context = context;
    this.activity = activity;
    this.items = items;
  }

  public void setItemClickListener(ItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. Views are
    // looked up by id on each bind instead of being cached in a holder.
    return new RecyclerView.ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_content, parent, false)) {};
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ContentItem item = items.get(position);
    View card = holder.itemView;
    ((TextView) card.findViewById(R.id.title)).setText(item.getTitle());
    ((TextView) card.findViewById(R.id.subTitle)).setText(item.getSubTitle());
    ImageView star = card.findViewById(R.id.star);
    star.setImageResource(item.isFavorite() ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    star.setOnClickListener(v -> {
      // The toggle is computed from the item's current flag, so each tap flips it once: for
      // example, off becomes on and the next tap turns it off.
      new ContentRepository(context).setFavorite(item, !item.isFavorite());
      notifyItemChanged(position);
    });
    // setItemClickListener must be called before any card is tapped, because the listener is used
    // here without a null check.
    card.setOnClickListener(v -> itemClickListener.onItemClick(position, v));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
