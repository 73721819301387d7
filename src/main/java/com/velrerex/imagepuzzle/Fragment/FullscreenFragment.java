/*
 * A dialog fragment that shows the stored best time and move count for each board size from 3x3 to
 * 8x8. onCreateView inflates the binding and makes the close icon dismiss the dialog. It then
 * opens the preference store and, for each size, colours that row's border and writes the size
 * label, formatted time and moves, then commits and closes the store. onCreateDialog strips the
 * window title, and onStart gives the window a transparent background.
 */
package com.velrerex.imagepuzzle.Fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.velrerex.imagepuzzle.PlayActivity;
import com.velrerex.imagepuzzle.SharedPreferenceManager;
import com.velrerex.imagepuzzle.databinding.DialogueLeaderboardBinding;

public class FullscreenFragment extends DialogFragment {

    DialogueLeaderboardBinding fragmentFullscreenBinding;

    public FullscreenFragment() {
        // Required empty public constructor
    }

    /**
     * The title is stored in the arguments bundle under the key "title", which the framework
     * restores when it recreates the fragment.
     */
    public static FullscreenFragment newInstance(String title) {
        FullscreenFragment frag = new FullscreenFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);
        return frag;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentFullscreenBinding = DialogueLeaderboardBinding.inflate(inflater, container, false);
        fragmentFullscreenBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager(getContext());
        // connectDB must come before any getInt, because it creates the preferences object that
        // the reads use.
        sharedPreferenceManager.connectDB();


        // The cast assumes the row's background is a shape drawable; any other background type
        // throws ClassCastException here.
        GradientDrawable drawable3 = (GradientDrawable) fragmentFullscreenBinding.tvAchive3.getBackground();
        drawable3.setStroke(PlayActivity.convertDpToPx(3), Color.parseColor("#ffde00"));
        // Keys are a prefix plus a size, e.g. BEST_TIME+THREE reads "time_taken3" and MOVES+THREE
        // reads "moves3". A size never stored reads 0 for both. The fixed runs of spaces separate
        // the label, time and moves columns.
        fragmentFullscreenBinding.tvAchive3.setText("3X3       " + PlayActivity.getDurationString(sharedPreferenceManager.getInt(SharedPreferenceManager.BEST_TIME+SharedPreferenceManager.THREE,0))+"       "+sharedPreferenceManager.getInt(SharedPreferenceManager.MOVES+SharedPreferenceManager.THREE,0));

        GradientDrawable drawable4 = (GradientDrawable) fragmentFullscreenBinding.tvAchive4.getBackground();
        drawable4.setStroke(PlayActivity.convertDpToPx(3), Color.parseColor("#22b24c"));
        fragmentFullscreenBinding.tvAchive4.setText("4X4       " +  PlayActivity.getDurationString(sharedPreferenceManager.getInt(SharedPreferenceManager.BEST_TIME+SharedPreferenceManager.FOUR,0))+"       "+sharedPreferenceManager.getInt(SharedPreferenceManager.MOVES+SharedPreferenceManager.FOUR,0));

        GradientDrawable drawable5 = (GradientDrawable) fragmentFullscreenBinding.tvAchive5.getBackground();
        drawable5.setStroke(PlayActivity.convertDpToPx(3), Color.parseColor("#00abcd"));
        fragmentFullscreenBinding.tvAchive5.setText("5X5       " +  PlayActivity.getDurationString(sharedPreferenceManager.getInt(SharedPreferenceManager.BEST_TIME+SharedPreferenceManager.FIVE,0))+"       "+sharedPreferenceManager.getInt(SharedPreferenceManager.MOVES+SharedPreferenceManager.FIVE,0));

        GradientDrawable drawable6 = (GradientDrawable) fragmentFullscreenBinding.tvAchive6.getBackground();
        drawable6.setStroke(PlayActivity.convertDpToPx(3), Color.parseColor("#92278f"));
        fragmentFullscreenBinding.tvAchive6.setText("6X6       " +  PlayActivity.getDurationString(sharedPreferenceManager.getInt(SharedPreferenceManager.BEST_TIME+SharedPreferenceManager.SIX,0))+"       "+sharedPreferenceManager.getInt(SharedPreferenceManager.MOVES+SharedPreferenceManager.SIX,0));

        GradientDrawable drawable7 = (GradientDrawable) fragmentFullscreenBinding.tvAchive7.getBackground();
        drawable7.setStroke(PlayActivity.convertDpToPx(3), Color.parseColor("#ed1c24"));
        fragmentFullscreenBinding.tvAchive7.setText("7X7       " +  PlayActivity.getDurationString(sharedPreferenceManager.getInt(SharedPreferenceManager.BEST_TIME+SharedPreferenceManager.SEVEN,0))+"       "+sharedPreferenceManager.getInt(SharedPreferenceManager.MOVES+SharedPreferenceManager.SEVEN,0));

        GradientDrawable drawable8 = (GradientDrawable) fragmentFullscreenBinding.tvAchive8.getBackground();
        drawable8.setStroke(PlayActivity.convertDpToPx(3), Color.parseColor("#FFFF9800"));
        fragmentFullscreenBinding.tvAchive8.setText("8X8       " +  PlayActivity.getDurationString(sharedPreferenceManager.getInt(SharedPreferenceManager.BEST_TIME+SharedPreferenceManager.EIGHT,0))+"       "+sharedPreferenceManager.getInt(SharedPreferenceManager.MOVES+SharedPreferenceManager.EIGHT,0));

        // No values are staged in this method, so this commit writes nothing new from here.
        sharedPreferenceManager.closeDB();


        return fragmentFullscreenBinding.getRoot();
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The only reason you might override this method when using onCreateView() is
        // to modify any dialog characteristics. For example, the dialog includes a
        // title by default, but your custom layout might not need it. So here you can
        // remove the dialog title, but you must call the superclass to get the Dialog.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the window gets content, and the dialog returned by super
        // has none yet because the fragment's view is attached later.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is shown as an embedded view rather than as a
        // dialog, and then the window settings are skipped.
        if (dialog != null)
        {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With cancelling off, back presses and taps outside do not close the dialog, while
            // the close icon's dismiss still does.
            dialog.setCancelable(false);
        }
    }

}
