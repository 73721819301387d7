package com.velrerex.imagepuzzle;

import android.graphics.Bitmap;

/**
 * One tile: decoded bitmap, asset file or folder name, and asset path.
 */
public class ModelImage {
    Bitmap drawableID;
    String title;
    String path;

    public ModelImage(Bitmap drawableID, String title,String path) {
        this.drawableID = drawableID;
        this.title = title;
        this.path = path;
    }
}
