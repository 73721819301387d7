/*
 * Pairs one ImageView with one TextView; the constructor just stores both references.
 */
package com.velrerex.imagepuzzle;

import android.widget.ImageView;
import android.widget.TextView;

public class ModelData {
    ImageView imageView;
    TextView textView;

    public ModelData(ImageView imageView, TextView textView) {
        this.imageView = imageView;
        this.textView = textView;
    }
}
