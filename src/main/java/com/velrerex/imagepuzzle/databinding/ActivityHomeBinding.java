/*
 * Holds typed references to the views of the activity_home layout, so callers reach them through
 * fields instead of lookups. inflate builds the layout and passes its root to bind. bind finds
 * each view by id in a fixed order and fails on the first one absent, building the instance only
 * when all eleven are found. The fields are final and set once, so a binding stays tied to the one
 * view tree it was made from.
 */
package com.velrerex.imagepuzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.velrerex.imagepuzzle.R;
import com.velrerex.imagepuzzle.TextTitle;

public final class ActivityHomeBinding implements ViewBinding {

    /**
     * bind casts the root to RelativeLayout, so a root of another type throws ClassCastException
     * once all the lookups have succeeded.
     */
    private final RelativeLayout rootView;

    /**
     * The id adView is looked up as a RelativeLayout. It is a separate field from
     * bannerAdViewPlayscreen, which holds the AdView.
     */
    public final RelativeLayout adView;
    public final AdView bannerAdViewPlayscreen;
    public final LinearLayout btResume;
    public final ImageView llAchivements;
    public final LinearLayout llPause;
    public final LinearLayout llPlay;
    public final ImageView llSetting;
    public final RecyclerView rvCatogery;
    public final RecyclerView rvImages;
    public final TextTitle spDiff;
    public final TextView tvGameTitle;

    private ActivityHomeBinding(
        RelativeLayout rootView,
        RelativeLayout adView,
        AdView bannerAdViewPlayscreen,
        LinearLayout btResume,
        ImageView llAchivements,
        LinearLayout llPause,
        LinearLayout llPlay,
        ImageView llSetting,
        RecyclerView rvCatogery,
        RecyclerView rvImages,
        TextTitle spDiff,
        TextView tvGameTitle
    ) {
        this.rootView = rootView;
        this.adView = adView;
        this.bannerAdViewPlayscreen = bannerAdViewPlayscreen;
        this.btResume = btResume;
        this.llAchivements = llAchivements;
        this.llPause = llPause;
        this.llPlay = llPlay;
        this.llSetting = llSetting;
        this.rvCatogery = rvCatogery;
        this.rvImages = rvImages;
        this.spDiff = spDiff;
        this.tvGameTitle = tvGameTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is null, so the inflated root is not attached and takes no layout params from a
     * parent.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and added afterwards, so attaching depends only
        // on the flag. If attachToParent is true and parent is null, addView throws
        // NullPointerException. If parent is given and the flag is false, the parent still
        // supplies layout params but the view is not added.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHomeBinding bind(View rootView) {
        // This holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // The labeled block lets each missing view exit to one shared error path with id already
        // set. Success returns from inside the block.
        missingId: {
            id = R.id.adView;
            // findViewById searches the tree under rootView, rootView included. The cast throws
            // ClassCastException if the id belongs to a view of another type.
            RelativeLayout adView = (RelativeLayout) rootView.findViewById(id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.bannerAdViewPlayscreen;
            AdView bannerAdViewPlayscreen = (AdView) rootView.findViewById(id);
            if (bannerAdViewPlayscreen == null) {
                break missingId;
            }

            id = R.id.btResume;
            LinearLayout btResume = (LinearLayout) rootView.findViewById(id);
            if (btResume == null) {
                break missingId;
            }

            id = R.id.llAchivements;
            ImageView llAchivements = (ImageView) rootView.findViewById(id);
            if (llAchivements == null) {
                break missingId;
            }

            id = R.id.llPause;
            LinearLayout llPause = (LinearLayout) rootView.findViewById(id);
            if (llPause == null) {
                break missingId;
            }

            id = R.id.llPlay;
            LinearLayout llPlay = (LinearLayout) rootView.findViewById(id);
            if (llPlay == null) {
                break missingId;
            }

            id = R.id.llSetting;
            ImageView llSetting = (ImageView) rootView.findViewById(id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.rvCatogery;
            RecyclerView rvCatogery = (RecyclerView) rootView.findViewById(id);
            if (rvCatogery == null) {
                break missingId;
            }

            id = R.id.rvImages;
            RecyclerView rvImages = (RecyclerView) rootView.findViewById(id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.spDiff;
            TextTitle spDiff = (TextTitle) rootView.findViewById(id);
            if (spDiff == null) {
                break missingId;
            }

            id = R.id.tvGameTitle;
            TextView tvGameTitle = (TextView) rootView.findViewById(id);
            if (tvGameTitle == null) {
                break missingId;
            }

            // The eleven found views are passed in the constructor's parameter order.
            return new ActivityHomeBinding((RelativeLayout) rootView, adView, bannerAdViewPlayscreen,
                btResume, llAchivements, llPause, llPlay, llSetting, rvCatogery, rvImages, spDiff,
                tvGameTitle);
        }
        // getResourceName returns the full name, for example
        // "com.velrerex.imagepuzzle:id/rvImages".
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers get either a
        // full binding or an exception. When several views are missing, only the first in lookup
        // order is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
