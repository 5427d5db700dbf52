/*
 * A yes/no dialog fragment whose five texts travel in its arguments bundle, so they survive the
 * fragment being recreated. Each button reports to the hosting activity, which must implement
 * DialogResultListener. The report carries true or false plus the tag, so one activity can tell
 * several dialogs apart.
 */
package com.valmefen.NebNepaliNotes.utility;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class ConfirmDialog extends DialogFragment {

  public interface DialogResultListener {
    void onDialogResult(Boolean result, String tag);
  }

  public static ConfirmDialog newInstance(String title, String message, String positive, String negative, String tag) {
    Bundle args = new Bundle();
    // Index order matters: onCreateDialog reads the title at 0, message at 1, positive label at 2,
    // negative label at 3 and tag at 4.
    args.putStringArray("texts", new String[] {title, message, positive, negative, tag});
    ConfirmDialog dialog = new ConfirmDialog();
    dialog.setArguments(args);
    return dialog;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    String[] texts = getArguments().getStringArray("texts");
    // The cast throws if the host activity does not implement the listener.
    DialogResultListener listener = (DialogResultListener) getActivity();
    return new AlertDialog.Builder(getActivity()).setTitle(texts[0]).setMessage(texts[1])
            .setPositiveButton(texts[2], (dialog, which) -> listener.onDialogResult(true, texts[4]))
            .setNegativeButton(texts[3], (dialog, which) -> listener.onDialogResult(false, texts[4]))
            .create();
  }
}
