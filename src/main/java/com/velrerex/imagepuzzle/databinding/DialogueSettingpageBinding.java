/*
 * View binding for dialogue_settingpage that holds a close ImageView and three LinearLayout
 * containers, tvAchive3 to tvAchive5, under a LinearLayout root. inflate creates the root
 * unattached, adds it to the parent when asked, and passes it to bind. bind resolves the four ids
 * in order and builds the holder only when all of them are present; otherwise it fails on the
 * first one missing.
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

public final class DialogueSettingpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout tvAchive3;

  @NonNull
  public final LinearLayout tvAchive4;

  @NonNull
  public final LinearLayout tvAchive5;

  private DialogueSettingpageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout tvAchive3, @NonNull LinearLayout tvAchive4,
      @NonNull LinearLayout tvAchive5) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAchive3 = tvAchive3;
    this.tvAchive4 = tvAchive4;
    this.tvAchive5 = tvAchive5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueSettingpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueSettingpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so the value handed to bind is always the layout's
    // root and never the parent.
    View root = inflater.inflate(R.layout.dialogue_settingpage, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueSettingpageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id set to that view; for example, a missing tvAchive4
    // leaves id as R.id.tvAchive4 after ivClose and tvAchive3 succeeded.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAchive3;
      // findViewById is generic, so a view with this id that is not a LinearLayout throws a
      // ClassCastException here rather than returning null.
      LinearLayout tvAchive3 = rootView.findViewById(id);
      if (tvAchive3 == null) {
        break missingId;
      }

      id = R.id.tvAchive4;
      LinearLayout tvAchive4 = rootView.findViewById(id);
      if (tvAchive4 == null) {
        break missingId;
      }

      id = R.id.tvAchive5;
      LinearLayout tvAchive5 = rootView.findViewById(id);
      if (tvAchive5 == null) {
        break missingId;
      }

      return new DialogueSettingpageBinding((LinearLayout) rootView, ivClose, tvAchive3, tvAchive4,
          tvAchive5);
    }
    // id still holds the failed lookup, and getResourceName turns it into package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
