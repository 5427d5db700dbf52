/*
 * Text view that, once the superclass constructor has applied its XML attributes, replaces its
 * typeface with a Phenomena font loaded from the app's assets.
 */
package com.valmefen.NebNepaliNotes.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PhenomenaTextView extends AppCompatTextView {
    private Context context;
    private AttributeSet attributeSet;

    public PhenomenaTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.context = context;
        this.attributeSet = attributeSet;
        // Runs after super so that getTypeface reflects any style the attributes set.
        applyPhenomenaFont();
    }

    // Uses the bold Phenomena font when the current typeface is bold, the regular one otherwise
    private void applyPhenomenaFont() {
        // Both font files are loaded on every construction, though only one is kept.
        Typeface regularTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Phenomena-Regular.otf");
        Typeface boldTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Phenomena-Bold.otf");
        Typeface currentTypeface = this.getTypeface();
        // Only exactly BOLD matches, so bold-italic (style 3) gets the regular font.
        if (currentTypeface != null && currentTypeface.getStyle() == Typeface.BOLD) {
            setTypeface(boldTypeface);
        } else {
            setTypeface(regularTypeface);
        }
    }

    /**
     * Both overrides just delegate, so any later call replaces the Phenomena font.
     */
    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        super.setTypeface(tf, style);
    }
}
