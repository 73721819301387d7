package com.velrerex.imagepuzzle;

import android.graphics.Bitmap;

/**
 * One category or image: decoded bitmap, asset file or folder name, and asset path.
 */
public class ModelImage {
    Bitmap bitmap;
    String title;
    String path;

    public ModelImage(Bitmap bitmap, String title,String path) {
        this.bitmap = bitmap;
        this.title = title;
        this.path = path;
    }
}
