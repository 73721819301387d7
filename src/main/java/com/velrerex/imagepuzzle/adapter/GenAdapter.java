/*
 * Fills GenAdapterWithView's per-holder creation hook with a no-op, so subclasses need not
 * implement it; everything else passes straight through.
 */
package com.velrerex.imagepuzzle.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * GenAdapterWithView for rows that need no one-time setup when their holder is created.
 */
public abstract class GenAdapter<MODEL, BINDING> extends GenAdapterWithView<MODEL, BINDING> {

    public GenAdapter(Context context, ArrayList<MODEL> arrayList) {
        super(context, arrayList);
    }

    @Override
    public void onViewCreation(BINDING binding) {
    }
}
