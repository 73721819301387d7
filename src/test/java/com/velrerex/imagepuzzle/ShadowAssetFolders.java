/*
 * Replaces AssetManager's native listing in Robolectric tests: it takes the superclass listing and
 * cuts each entry to its first path segment, dropping repeats.
 */
package com.velrerex.imagepuzzle;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.Arrays;

/**
 * Robolectric lists a nested asset folder's files as "folder/file" where a phone lists the folder
 * once (HomeActivity.addCat reads the folder names under img/): this makes the listing a phone's.
 */
@Implements(AssetManager.class)
public class ShadowAssetFolders extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] names = ShadowArscAssetManager14.nativeList(ptr, path);
        // A null listing stays null, a name without a slash passes unchanged, and distinct keeps
        // first-seen order, so {"a/1","a/2","b"} gives {"a","b"}.
        return names == null ? null : Arrays.stream(names).map(name -> name.split("/")[0]).distinct().toArray(String[]::new);
    }
}
