package com.velrerex.imagepuzzle.CompSpinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velrerex.imagepuzzle.R;

import java.util.List;

/**
 * This class provides adapter for displaying text in the spinner.
 *
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

    private final Context mContext;
    private final List<ModelSpinner> items;

    private final LayoutInflater mInflater;
    private final int mResource;

    /**
     * This is constructor which instance this adapter and set the initial values to the
     * member variables.
     *
     * @param context The context.
     * @param resource The resource.
     * @param items The items added to the spinner.
     */
    public SpinnerAdapter(Context context, int resource, List items) {
        // The raw List is assigned to a List<ModelSpinner>. Every element must be a ModelSpinner,
        // or createItemView throws ClassCastException. The base adapter's count and items must
        // hold the same elements, since rows are read from items.
        super(context, resource, 0, items);
        mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mResource = resource;
        this.items = items;
    }

    /**
     * This method sets the item layout for the popup to the spinner.
     *
     * @param position The position of the item.
     * @param view The recycled view.
     * @param parent The parent view group.
     * @return The item view for the popup.
     */
    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        // The dropdown rows and the closed spinner share one item layout, which must contain
        // R.id.tvName.
        return createItemView(position, view, parent);
    }

    /**
     * This method sets the item layout for the spinner.
     *
     * @param position The position of the item.
     * @param view The recycled view.
     * @param parent The parent view group.
     * @return The item view for the spinner.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return createItemView(position, view, parent);
    }

    /**
     * This method generate the layout for popup and spinner corresponding to their position.
     *
     * @param position The position of item in the spinner.
     * @param view The recycled view.
     * @param parent The parent view group.
     * @return A newly inflated item view with the item's name.
     */
    private View createItemView(int position, View view, ViewGroup parent) {

        // The recycled view is ignored, so every call inflates and binds a new row.
        final View itemView = mInflater.inflate(mResource,parent,false);

        final TextView text = itemView.findViewById(R.id.tvName);

        text.setText(items.get(position).getName());

        return itemView;
    }
}
