/*
 * Exposes the views of R.layout.custom_pager_item along with three data variables, a PostImages
 * model, a PlayerStateCallback and an int index. Subclasses must provide the setters; this type
 * keeps the backing fields and the getters. The static inflate and bind methods never construct
 * this type themselves. They hand the layout ID to ViewDataBinding, which creates the concrete
 * binding, and cast the result back. Overloads without a component argument fill it with
 * DataBindingUtil.getDefaultComponent() and then call the deprecated overload that takes one.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.PostImages;
import com.telrivex.artproject.ui.adapter.PlayerStateCallback;

public abstract class CustomPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView itemVideoExoplayer;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView wvPdf;

  /**
   * Null until a subclass setter stores a model, so getDataModel can return null.
   */
  @Bindable
  protected PostImages mDataModel;

  @Bindable
  protected PlayerStateCallback mCallback;

  /**
   * A primitive int, so it reads 0 until set, which a caller cannot tell apart from an explicit
   * index 0.
   */
  @Bindable
  protected int mIndex;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it tracks. The views arrive
   * already resolved from the subclass.
   */
  protected CustomPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull PlayerView itemVideoExoplayer, @NonNull FrameLayout mediaContainer,
      @NonNull RelativeLayout parent, @NonNull ProgressBar progressBar,
      @NonNull TextView subTitle, @NonNull ImageView thumbnail, @NonNull TextView title,
      @NonNull WebView wvPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVideoExoplayer = itemVideoExoplayer;
    this.mediaContainer = mediaContainer;
    this.parent = parent;
    this.progressBar = progressBar;
    this.subTitle = subTitle;
    this.thumbnail = thumbnail;
    this.title = title;
    this.wvPdf = wvPdf;
  }

  /**
   * Abstract so the concrete binding decides how storing a value relates to rebinding.
   */
  public abstract void setDataModel(@Nullable PostImages dataModel);

  @Nullable
  public PostImages getDataModel() {
    return mDataModel;
  }

  public abstract void setCallback(@Nullable PlayerStateCallback callback);

  @Nullable
  public PlayerStateCallback getCallback() {
    return mCallback;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  @NonNull
  public static CustomPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then delegates to the deprecated overload, so all inflation
    // funnels through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is left to ViewDataBinding through attachToRoot.
    return ViewDataBinding.<CustomPagerItemBinding>inflateInternal(inflater, R.layout.custom_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomPagerItemBinding>inflateInternal(inflater, R.layout.custom_pager_item, null, false, component);
  }

  /**
   * Binds an existing view tree, such as one already inflated, without inflating a new one.
   */
  public static CustomPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from custom_pager_item.
    return (CustomPagerItemBinding)bind(component, view, R.layout.custom_pager_item);
  }
}
