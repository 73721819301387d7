/*
 * Abstract data-binding holder for row_item that exposes a CardView mainCard, four ImageViews and
 * a TextTitle as final fields. The constructor receives views already located by the concrete
 * subclass. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.row_item. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.velrerex.imagepuzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrerex.imagepuzzle.R;
import com.velrerex.imagepuzzle.TextTitle;

public abstract class RowItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTransperentLayer;

  @NonNull
  public final ImageView ivlock;

  @NonNull
  public final ImageView ivlockBg;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final TextTitle tvTitle;

  /**
   * The parameter order here, not the layout's slot numbers, is what a subclass must follow when
   * passing its views.
   */
  protected RowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ImageView ivTransperentLayer, ImageView ivlock, ImageView ivlockBg,
      CardView mainCard, TextTitle tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivTransperentLayer = ivTransperentLayer;
    this.ivlock = ivlock;
    this.ivlockBg = ivlockBg;
    this.mainCard = mainCard;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, this overload hands attachToRoot and the parent to the
    // library's inflation instead of calling addView itself.
    return ViewDataBinding.<RowItemBinding>inflateInternal(inflater, R.layout.row_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the row unattached, for a caller that adds it later.
    return ViewDataBinding.<RowItemBinding>inflateInternal(inflater, R.layout.row_item, null, false, component);
  }

  public static RowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's generic bind result to the row_item binding type.
    return (RowItemBinding)bind(component, view, R.layout.row_item);
  }
}
