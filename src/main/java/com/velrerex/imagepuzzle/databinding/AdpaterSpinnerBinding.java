/*
 * Abstract data-binding holder for the adpater_spinner layout that exposes its LinearLayout
 * layoutSpinner and TextView tvName as final fields, which a concrete subclass fills through the
 * protected constructor. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.adpater_spinner. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.velrerex.imagepuzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrerex.imagepuzzle.R;

public abstract class AdpaterSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutSpinner;

  @NonNull
  public final TextView tvName;

  /**
   * Subclasses pass in views they have already located, and _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected AdpaterSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutSpinner, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSpinner = layoutSpinner;
    this.tvName = tvName;
  }

  @NonNull
  public static AdpaterSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so the layout id is named in only one place for
    // this path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdpaterSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdpaterSpinnerBinding>inflateInternal(inflater, R.layout.adpater_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static AdpaterSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdpaterSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is returned unattached, and the inflater creates no parent
    // layout params for it.
    return ViewDataBinding.<AdpaterSpinnerBinding>inflateInternal(inflater, R.layout.adpater_spinner, null, false, component);
  }

  public static AdpaterSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdpaterSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's generic bind result to this layout's binding type.
    return (AdpaterSpinnerBinding)bind(component, view, R.layout.adpater_spinner);
  }
}
