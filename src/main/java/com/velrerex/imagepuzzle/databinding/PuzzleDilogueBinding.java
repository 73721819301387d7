/*
 * View binding for puzzle_dilogue: a LinearLayout root holding three ImageViews (btn_close,
 * imageView_round and ivWatchAd) and four RelativeLayouts, rl1 to rl4. The single-argument inflate
 * delegates to the three-argument one, which inflates without attaching, adds the root to the
 * parent when asked, and calls bind. bind looks up the seven ids in a fixed order and returns a
 * holder only when all of them are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.velrerex.imagepuzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrerex.imagepuzzle.R;

public final class PuzzleDilogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imageViewRound;

  @NonNull
  public final ImageView ivWatchAd;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  private PuzzleDilogueBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView imageViewRound, @NonNull ImageView ivWatchAd, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imageViewRound = imageViewRound;
    this.ivWatchAd = ivWatchAd;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PuzzleDilogueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PuzzleDilogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view; the parent
    // still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.puzzle_dilogue, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PuzzleDilogueBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks run in this order: close button, round image, watch-ad image, then rl1 to rl4, and
    // the first null decides the reported id; if rl2 and rl4 are both missing, the message names
    // rl2.
    missingId: {
      id = R.id.btn_close;
      // The field btnClose pairs with the id btn_close, and the field imageViewRound pairs with
      // imageView_round, so renaming a layout id means changing its lookup here.
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imageView_round;
      ImageView imageViewRound = rootView.findViewById(id);
      if (imageViewRound == null) {
        break missingId;
      }

      id = R.id.ivWatchAd;
      ImageView ivWatchAd = rootView.findViewById(id);
      if (ivWatchAd == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = rootView.findViewById(id);
      if (rl4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws a
      // ClassCastException.
      return new PuzzleDilogueBinding((LinearLayout) rootView, btnClose, imageViewRound, ivWatchAd,
          rl1, rl2, rl3, rl4);
    }
    // The message uses the resource name, for example "com.velrerex.imagepuzzle:id/btn_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
