/*
 * View binding for comp_salesman_spinner that holds the root LinearLayout together with its
 * Spinner, title TextView and underline View. inflate creates the root without letting the
 * inflater attach it, adds it to the parent itself when asked, and then hands the root to bind.
 * bind looks up each required id in turn and builds the holder only when all three are found. The
 * first missing id aborts with a NullPointerException.
 */
package com.velrerex.imagepuzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrerex.imagepuzzle.R;

public final class CompSalesmanSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View underlineView;

  private CompSalesmanSpinnerBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner,
      @NonNull TextView tvTitle, @NonNull View underlineView) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.tvTitle = tvTitle;
    this.underlineView = underlineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompSalesmanSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompSalesmanSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout's
    // own root rather than the parent, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.comp_salesman_spinner, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompSalesmanSpinnerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break jumps past the return to the error path with id still set to the failed lookup; for
    // example, if spinner is found but tvTitle is not, id is R.id.tvTitle when the block exits.
    missingId: {
      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.underlineView;
      View underlineView = rootView.findViewById(id);
      if (underlineView == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout; any other root type throws
      // a ClassCastException.
      return new CompSalesmanSpinnerBinding((LinearLayout) rootView, spinner, tvTitle,
          underlineView);
    }
    // The name has the form "com.velrerex.imagepuzzle:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
