/*
 * Shows a list of models in a RecyclerView whose rows come from a data-binding layout. A subclass
 * supplies the layout id, fills each row in onBindData and handles taps in onItemClick.
 * onCreateViewHolder inflates a row and wraps its binding, and onBindViewHolder passes the model
 * at the position, with that binding, to onBindData. The list given to the constructor is kept
 * rather than copied, and every read and change uses it.
 */
package com.velrerex.imagepuzzle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class GenAdapterWithBinding<MODEL, BINDING> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<MODEL> mArrayList;


    public GenAdapterWithBinding(Context mContext, ArrayList<MODEL> mArrayList) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
    }

    public abstract int getLayoutResId();

    public abstract void onBindData(MODEL model, int position, BINDING item);

    public abstract void onItemClick(MODEL model, int position);

    public abstract RecyclerView getRecyclerView();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves it to the RecyclerView to attach the row. The holder casts the
        // binding to BINDING unchecked, so a mismatched type fails only where the subclass uses
        // it.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutResId(), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MODEL model = mArrayList.get(position);
        ItemViewHolder itemViewHolder = ((ItemViewHolder) holder);
        onBindData(model, position, itemViewHolder.mDataBinding);
        ((ViewDataBinding) itemViewHolder.mDataBinding).getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh listener replaces the old one on every bind. It looks the model up again
                // using the position captured when the row was bound.
                onItemClick(mArrayList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public void addItems(ArrayList<MODEL> mArrayList) {
        // Copies into the list held since construction rather than replacing the reference, so the
        // list returned by getItems stays the one shown. The copy is taken first, since the list
        // given may be that same list.
        ArrayList<MODEL> items = new ArrayList<>(mArrayList);
        this.mArrayList.clear();
        this.mArrayList.addAll(items);
        notifyDataSetChanged();
    }

    public void removeItem(int pos) {
        // remove(int) shifts the later items down by one. A pos outside 0..size-1 throws
        // IndexOutOfBoundsException before any refresh.
        this.mArrayList.remove(pos);
        notifyDataSetChanged();
    }

    public ArrayList<MODEL> getItems() {
        return mArrayList;
    }

    public MODEL getItem(int pos) {
        return mArrayList.get(pos);
    }

    public BINDING getBinding(int pos) {
        // findViewHolderForAdapterPosition returns null when no row at pos is laid out, so this
        // works only for laid-out rows and throws NullPointerException for others.
        return (BINDING) ((ItemViewHolder) getRecyclerView().findViewHolderForAdapterPosition(pos)).mDataBinding;
    }

    public Context getContext() {
        return mContext;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        protected BINDING mDataBinding;

        public ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.mDataBinding = (BINDING) binding;
        }
    }
}
