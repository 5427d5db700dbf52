/*
 * Callback for a tap on a list row, given the row's adapter position and the tapped view.
 */
package com.valmefen.NebNepaliNotes.listener;

import android.view.View;

public interface ItemClickListener {
  void onItemClick(int position, View v);
}
