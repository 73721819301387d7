/*
 * A text view that draws its text with a black drop shadow and a font loaded from assets, applied
 * the same way by every constructor.
 */
package com.velrerex.imagepuzzle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextTitle extends AppCompatTextView {

    /**
     * Each constructor calls init after super, so the shadow and font set there override any given
     * in XML attributes.
     */
    public TextTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    public TextTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public TextTitle(Context context) {
        super(context);
        init();
    }

    /**
     * Every constructor ends here. Shadow and asset font are skipped in the layout editor preview.
     */
    private void init() {
        if (!isInEditMode()) {
            // Radius 1 px, offset 3 px right and 3 px down.
            setShadowLayer(1, 3, 3, Color.BLACK);

            // A new Typeface is loaded from assets each time one of these views is built.
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Stast_font.ttf"));
        }
    }
}
