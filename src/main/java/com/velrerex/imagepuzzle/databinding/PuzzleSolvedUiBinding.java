/*
 * View binding for puzzle_solved_ui that gives typed access to the LinearLayout root, to three
 * LinearLayouts (llCompleteLayout, newButton and retryButton), and to four TextTitle views for
 * moves and solve times. inflate builds the root detached, adds it to the parent only when
 * attachToParent is true, and then calls bind. bind resolves the seven ids in a fixed order and
 * constructs the holder only after all of them succeed, so callers never see a partly filled
 * instance. A missing id raises a NullPointerException that names it.
 */
package com.velrerex.imagepuzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrerex.imagepuzzle.R;
import com.velrerex.imagepuzzle.TextTitle;

public final class PuzzleSolvedUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCompleteLayout;

  @NonNull
  public final LinearLayout newButton;

  @NonNull
  public final LinearLayout retryButton;

  @NonNull
  public final TextTitle tvBestMoves;

  @NonNull
  public final TextTitle tvBestTimeSolved;

  @NonNull
  public final TextTitle tvCompleteTimeSolved;

  @NonNull
  public final TextTitle tvMoves;

  private PuzzleSolvedUiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCompleteLayout, @NonNull LinearLayout newButton,
      @NonNull LinearLayout retryButton, @NonNull TextTitle tvBestMoves,
      @NonNull TextTitle tvBestTimeSolved, @NonNull TextTitle tvCompleteTimeSolved,
      @NonNull TextTitle tvMoves) {
    this.rootView = rootView;
    this.llCompleteLayout = llCompleteLayout;
    this.newButton = newButton;
    this.retryButton = retryButton;
    this.tvBestMoves = tvBestMoves;
    this.tvBestTimeSolved = tvBestTimeSolved;
    this.tvCompleteTimeSolved = tvCompleteTimeSolved;
    this.tvMoves = tvMoves;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PuzzleSolvedUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PuzzleSolvedUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, which keeps root as the inflated layout; attachment, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.puzzle_solved_ui, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PuzzleSolvedUiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break leaves id at the lookup that failed; with newButton present but retryButton absent,
    // id is R.id.retryButton and the four TextTitle lookups never run.
    missingId: {
      id = R.id.llCompleteLayout;
      LinearLayout llCompleteLayout = rootView.findViewById(id);
      if (llCompleteLayout == null) {
        break missingId;
      }

      id = R.id.newButton;
      LinearLayout newButton = rootView.findViewById(id);
      if (newButton == null) {
        break missingId;
      }

      id = R.id.retryButton;
      LinearLayout retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.tvBestMoves;
      // The assignment casts the found view to TextTitle, so a view of another type under this id
      // throws a ClassCastException instead of taking the missing-view path.
      TextTitle tvBestMoves = rootView.findViewById(id);
      if (tvBestMoves == null) {
        break missingId;
      }

      id = R.id.tvBestTimeSolved;
      TextTitle tvBestTimeSolved = rootView.findViewById(id);
      if (tvBestTimeSolved == null) {
        break missingId;
      }

      id = R.id.tvCompleteTimeSolved;
      TextTitle tvCompleteTimeSolved = rootView.findViewById(id);
      if (tvCompleteTimeSolved == null) {
        break missingId;
      }

      id = R.id.tvMoves;
      TextTitle tvMoves = rootView.findViewById(id);
      if (tvMoves == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast requires the root to be a
      // LinearLayout.
      return new PuzzleSolvedUiBinding((LinearLayout) rootView, llCompleteLayout, newButton,
          retryButton, tvBestMoves, tvBestTimeSolved, tvCompleteTimeSolved, tvMoves);
    }
    // The message names the resource, for example "com.velrerex.imagepuzzle:id/tvMoves".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
