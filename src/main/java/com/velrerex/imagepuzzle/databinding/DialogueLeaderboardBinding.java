/*
 * View binding for dialogue_leaderboard that gives direct references to a close ImageView and to
 * six TextTitle views, tvAchive3 to tvAchive8, under a LinearLayout root. inflate never lets the
 * inflater attach the root; it adds the root to the parent afterwards when requested and then
 * passes it to bind. bind checks the seven ids in a fixed order and constructs the holder only
 * when all of them exist. That way every public field is non-null once an instance exists, and a
 * missing id ends binding with a NullPointerException.
 */
package com.velrerex.imagepuzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrerex.imagepuzzle.R;
import com.velrerex.imagepuzzle.TextTitle;

public final class DialogueLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextTitle tvAchive3;

  @NonNull
  public final TextTitle tvAchive4;

  @NonNull
  public final TextTitle tvAchive5;

  @NonNull
  public final TextTitle tvAchive6;

  @NonNull
  public final TextTitle tvAchive7;

  @NonNull
  public final TextTitle tvAchive8;

  private DialogueLeaderboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextTitle tvAchive3, @NonNull TextTitle tvAchive4, @NonNull TextTitle tvAchive5,
      @NonNull TextTitle tvAchive6, @NonNull TextTitle tvAchive7, @NonNull TextTitle tvAchive8) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAchive3 = tvAchive3;
    this.tvAchive4 = tvAchive4;
    this.tvAchive5 = tvAchive5;
    this.tvAchive6 = tvAchive6;
    this.tvAchive7 = tvAchive7;
    this.tvAchive8 = tvAchive8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the return value as the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.dialogue_leaderboard, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueLeaderboardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first null, so only the earliest missing id is reported; with tvAchive5
    // and tvAchive7 both absent, the error names tvAchive5.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAchive3;
      // findViewById searches the whole subtree, so these views need not be direct children of the
      // root; the assignment casts the result to TextTitle.
      TextTitle tvAchive3 = rootView.findViewById(id);
      if (tvAchive3 == null) {
        break missingId;
      }

      id = R.id.tvAchive4;
      TextTitle tvAchive4 = rootView.findViewById(id);
      if (tvAchive4 == null) {
        break missingId;
      }

      id = R.id.tvAchive5;
      TextTitle tvAchive5 = rootView.findViewById(id);
      if (tvAchive5 == null) {
        break missingId;
      }

      id = R.id.tvAchive6;
      TextTitle tvAchive6 = rootView.findViewById(id);
      if (tvAchive6 == null) {
        break missingId;
      }

      id = R.id.tvAchive7;
      TextTitle tvAchive7 = rootView.findViewById(id);
      if (tvAchive7 == null) {
        break missingId;
      }

      id = R.id.tvAchive8;
      TextTitle tvAchive8 = rootView.findViewById(id);
      if (tvAchive8 == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout for this cast to succeed.
      return new DialogueLeaderboardBinding((LinearLayout) rootView, ivClose, tvAchive3, tvAchive4,
          tvAchive5, tvAchive6, tvAchive7, tvAchive8);
    }
    // The message names the missing view, for example "com.velrerex.imagepuzzle:id/tvAchive5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
