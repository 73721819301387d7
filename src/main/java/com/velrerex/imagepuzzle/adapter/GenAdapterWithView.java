/*
 * Shows a list of models in a RecyclerView with data-binding rows and filters them by text through
 * Filterable. At the start both list fields hold the same list: mArrayList is the full set that
 * filtering reads, and mArrayListFilter is what binding, counting and getItem read. getFilter runs
 * the subclass's performFilter on the filter's worker thread, then publishResults swaps
 * mArrayListFilter and refreshes. onViewCreation runs once for each new holder, before that holder
 * is bound.
 */
package com.velrerex.imagepuzzle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class GenAdapterWithView<T, D> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private Context mContext;
    private ArrayList<T> mArrayList;
    /**
     * These are the rows shown now. This field stays the same reference as mArrayList until a
     * filter result is published, and addItems resets it.
     */
    private ArrayList<T> mArrayListFilter;

    public GenAdapterWithView(Context context, ArrayList<T> arrayList) {
        mContext = context;
        this.mArrayList = arrayList;
        mArrayListFilter = arrayList;
    }

    public abstract int getLayoutResId();

    public abstract void onBindData(T t, int position, D binding);

    public abstract void onViewCreation(D binding);

    public abstract void onItemClick(T t, int position);

    public abstract ArrayList<T> performFilter(String character, ArrayList<T> list);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutResId(), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T model = mArrayListFilter.get(position);
        ItemViewHolder itemViewHolder = ((ItemViewHolder) holder);
        onBindData(model, position, itemViewHolder.mDataBinding);
        ((ViewDataBinding) itemViewHolder.mDataBinding).getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model itself is captured, so a tap reports the item that was bound. The
                // position is the index within the filtered list.
                onItemClick(model, position);
            }
        });
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        protected D mDataBinding;

        public ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.mDataBinding = (D) binding;
            // This runs from the constructor, so the subclass sees each binding once, when the row
            // is created and before any onBindData.
            onViewCreation((D) binding);
        }
    }

    @Override
    public int getItemCount() {
        return mArrayListFilter.size();
    }

    public void addItems(ArrayList<T> mArrayList) {
        // Both references are replaced, so any active filter is dropped and the new list shows in
        // full until filtering runs again.
        this.mArrayList = mArrayList;
        this.mArrayListFilter = mArrayList;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                ArrayList<T> filterList = new ArrayList<>();
                try {
                    // An empty query shows the full list. A null query makes toString throw. The
                    // catch then leaves filterList as the new empty list, so no rows show. The
                    // same happens if performFilter throws.
                    if (charSequence.toString().isEmpty()) {
                        filterList = mArrayList;
                    } else {
                        // The query is trimmed only here, so a query of spaces alone is not empty
                        // and reaches performFilter as "". A null return falls back to the full
                        // list.
                        filterList = performFilter(charSequence.toString().trim(), mArrayList);
                        if(filterList==null){
                            filterList = mArrayList;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FilterResults results = new FilterResults();
                results.values = filterList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This runs on the UI thread. The published list may be mArrayList itself rather
                // than a copy.
                mArrayListFilter = (ArrayList<T>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public T getItem(int pos) {
        return mArrayListFilter.get(pos);
    }

    public Context getContext() {
        return mContext;
    }
}
