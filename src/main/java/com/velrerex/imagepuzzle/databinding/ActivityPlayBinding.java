/*
 * Gives typed, final references to the seventeen views of the activity_play layout besides its
 * root. Either inflate overload builds the layout and hands the root to bind. bind looks up each
 * view by id in field order, stops at the first missing one and throws with its resource name, and
 * otherwise builds the binding in one step. An instance never changes and refers only to views
 * under the root it was built from, so a freshly inflated layout needs a new binding.
 */
package com.velrerex.imagepuzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.velrerex.imagepuzzle.R;
import com.velrerex.imagepuzzle.TextTitle;

public final class ActivityPlayBinding implements ViewBinding {

    /**
     * Typed as RelativeLayout. bind casts the given view to this type only after every lookup has
     * succeeded.
     */
    private final RelativeLayout rootView;

    public final AdView bannerAdViewPlayscreen;
    public final Button btAchive;
    public final LinearLayout btCompleteNext;
    public final Button btReset;
    public final LinearLayout btResume;
    public final Button btSetting;
    public final TextTitle gameTimer;
    /**
     * This is the platform android.widget.GridLayout, so the layout has to use that class for the
     * cast in bind to succeed.
     */
    public final GridLayout gridLayout;
    public final LinearLayout hintButton;
    public final ImageView hintImage;
    public final LinearLayout llCompleteLayout;
    public final LinearLayout llPause;
    public final TextTitle moveCounter;
    public final ImageButton pauseButton;
    public final RelativeLayout relativeLayout;
    public final TextTitle tvBestTime;
    public final TextTitle tvCompleteTime;

    private ActivityPlayBinding(
        RelativeLayout rootView,
        AdView bannerAdViewPlayscreen,
        Button btAchive,
        LinearLayout btCompleteNext,
        Button btReset,
        LinearLayout btResume,
        Button btSetting,
        TextTitle gameTimer,
        GridLayout gridLayout,
        LinearLayout hintButton,
        ImageView hintImage,
        LinearLayout llCompleteLayout,
        LinearLayout llPause,
        TextTitle moveCounter,
        ImageButton pauseButton,
        RelativeLayout relativeLayout,
        TextTitle tvBestTime,
        TextTitle tvCompleteTime
    ) {
        this.rootView = rootView;
        this.bannerAdViewPlayscreen = bannerAdViewPlayscreen;
        this.btAchive = btAchive;
        this.btCompleteNext = btCompleteNext;
        this.btReset = btReset;
        this.btResume = btResume;
        this.btSetting = btSetting;
        this.gameTimer = gameTimer;
        this.gridLayout = gridLayout;
        this.hintButton = hintButton;
        this.hintImage = hintImage;
        this.llCompleteLayout = llCompleteLayout;
        this.llPause = llPause;
        this.moveCounter = moveCounter;
        this.pauseButton = pauseButton;
        this.relativeLayout = relativeLayout;
        this.tvBestTime = tvBestTime;
        this.tvCompleteTime = tvCompleteTime;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent: the root is not attached and gets no layout params from a
     * parent.
     */
    public static ActivityPlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with false and attaching is done by hand, so bind always receives
        // the layout's own root rather than the parent. When attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.activity_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPlayBinding bind(View rootView) {
        // id is updated before every lookup, so on a break it holds the id of the view just found
        // missing.
        int id;
        // The seventeen null checks run in field order, and each one breaks out with id still set.
        // When several views are missing, only the first is reported.
        missingId: {
            id = R.id.bannerAdViewPlayscreen;
            AdView bannerAdViewPlayscreen = (AdView) rootView.findViewById(id);
            if (bannerAdViewPlayscreen == null) {
                break missingId;
            }

            id = R.id.btAchive;
            // The cast is to the declared field type. A view with this id but of another class
            // throws ClassCastException here, not the missing-view exception.
            Button btAchive = (Button) rootView.findViewById(id);
            if (btAchive == null) {
                break missingId;
            }

            id = R.id.btCompleteNext;
            LinearLayout btCompleteNext = (LinearLayout) rootView.findViewById(id);
            if (btCompleteNext == null) {
                break missingId;
            }

            id = R.id.btReset;
            Button btReset = (Button) rootView.findViewById(id);
            if (btReset == null) {
                break missingId;
            }

            id = R.id.btResume;
            LinearLayout btResume = (LinearLayout) rootView.findViewById(id);
            if (btResume == null) {
                break missingId;
            }

            id = R.id.btSetting;
            Button btSetting = (Button) rootView.findViewById(id);
            if (btSetting == null) {
                break missingId;
            }

            id = R.id.gameTimer;
            TextTitle gameTimer = (TextTitle) rootView.findViewById(id);
            if (gameTimer == null) {
                break missingId;
            }

            id = R.id.gridLayout;
            GridLayout gridLayout = (GridLayout) rootView.findViewById(id);
            if (gridLayout == null) {
                break missingId;
            }

            id = R.id.hintButton;
            LinearLayout hintButton = (LinearLayout) rootView.findViewById(id);
            if (hintButton == null) {
                break missingId;
            }

            id = R.id.hintImage;
            ImageView hintImage = (ImageView) rootView.findViewById(id);
            if (hintImage == null) {
                break missingId;
            }

            id = R.id.llCompleteLayout;
            LinearLayout llCompleteLayout = (LinearLayout) rootView.findViewById(id);
            if (llCompleteLayout == null) {
                break missingId;
            }

            id = R.id.llPause;
            LinearLayout llPause = (LinearLayout) rootView.findViewById(id);
            if (llPause == null) {
                break missingId;
            }

            id = R.id.moveCounter;
            TextTitle moveCounter = (TextTitle) rootView.findViewById(id);
            if (moveCounter == null) {
                break missingId;
            }

            id = R.id.pauseButton;
            ImageButton pauseButton = (ImageButton) rootView.findViewById(id);
            if (pauseButton == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.tvBestTime;
            TextTitle tvBestTime = (TextTitle) rootView.findViewById(id);
            if (tvBestTime == null) {
                break missingId;
            }

            id = R.id.tvCompleteTime;
            TextTitle tvCompleteTime = (TextTitle) rootView.findViewById(id);
            if (tvCompleteTime == null) {
                break missingId;
            }

            // All seventeen views were found. The root cast here is the last step that can fail.
            return new ActivityPlayBinding((RelativeLayout) rootView, bannerAdViewPlayscreen, btAchive,
                btCompleteNext, btReset, btResume, btSetting, gameTimer, gridLayout, hintButton,
                hintImage, llCompleteLayout, llPause, moveCounter, pauseButton, relativeLayout,
                tvBestTime, tvCompleteTime);
        }
        // Reached only by a break. getResourceName gives the full name, for example
        // "com.velrerex.imagepuzzle:id/hintImage".
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though nothing was dereferenced, so any missing
        // view surfaces as this one exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
