/*
 * An array adapter that shows each ModelSpinner's name in one row layout, for both the closed
 * spinner and its drop-down.
 */
package com.velrerex.imagepuzzle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velrerex.imagepuzzle.CompSpinner.ModelSpinner;

import java.util.ArrayList;

/**
 * Inflates its own row layout for the list and the drop-down, so the resource id 0 passed to super
 * is never used.
 */
class UsersAdapter extends ArrayAdapter<ModelSpinner> {
    public UsersAdapter(Context context, ArrayList<ModelSpinner> users) {
        super(context, 0, users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ModelSpinner user = getItem(position);
        // A recycled row is reused as it is, and its text is reset below on every call, so it
        // never keeps a previous item's name.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adpater_spinner, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tvName);
        tvName.setText(user.getName());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Delegating to getView keeps drop-down rows identical to the selected-item view.
        return getView(position, convertView, parent);
    }

}
