/*
 * Binds the activity_splash layout, whose root must be a RelativeLayout, and its single looked-up
 * view, llSplashLogo. inflate builds the layout and passes the root to bind. bind returns the
 * binding when llSplashLogo is found and otherwise throws NullPointerException naming the missing
 * id.
 */
package com.velrerex.imagepuzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.velrerex.imagepuzzle.R;

public final class ActivitySplashBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final LinearLayout llSplashLogo;

    private ActivitySplashBinding(
        RelativeLayout rootView,
        LinearLayout llSplashLogo
    ) {
        this.rootView = rootView;
        this.llSplashLogo = llSplashLogo;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching happens after inflating with false, so bind gets the layout root rather than the
     * parent. If attachToParent is true and parent is null, addView throws.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.llSplashLogo;
            LinearLayout llSplashLogo = (LinearLayout) rootView.findViewById(id);
            if (llSplashLogo == null) {
                break missingId;
            }

            return new ActivitySplashBinding((RelativeLayout) rootView, llSplashLogo);
        }
        // With only one lookup, id here can only be R.id.llSplashLogo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
