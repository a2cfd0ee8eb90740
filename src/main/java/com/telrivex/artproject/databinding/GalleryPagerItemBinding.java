/*
 * Declares the data-binding class for gallery_pager_item, with nine view fields and three bindable
 * variables: a GalleryPhotos data model, an int index and a PlayerStateCallback. Static inflate
 * and bind delegate to ViewDataBinding, which returns an instance of a concrete subclass for this
 * layout ID. The abstract setters are implemented in that subclass. The getters here read the
 * protected fields that those setters write.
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
import com.telrivex.artproject.api.model.GalleryPhotos;
import com.telrivex.artproject.ui.adapter.PlayerStateCallback;

public abstract class GalleryPagerItemBinding extends ViewDataBinding {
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
  public final ImageView volumeControl;

  @NonNull
  public final WebView wvPdf;

  /**
   * Written only through the subclass setter; getDataModel returns null until one is set.
   */
  @Bindable
  protected GalleryPhotos mDataModel;

  /**
   * Holds 0 until setIndex runs.
   */
  @Bindable
  protected int mIndex;

  @Bindable
  protected PlayerStateCallback mCallback;

  /**
   * _localFieldCount sizes the superclass's table of observed fields; the concrete subclass passes
   * 0.
   */
  protected GalleryPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView itemVideoExoplayer, FrameLayout mediaContainer, RelativeLayout parent,
      ProgressBar progressBar, TextView subTitle, ImageView thumbnail, TextView title,
      ImageView volumeControl, WebView wvPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVideoExoplayer = itemVideoExoplayer;
    this.mediaContainer = mediaContainer;
    this.parent = parent;
    this.progressBar = progressBar;
    this.subTitle = subTitle;
    this.thumbnail = thumbnail;
    this.title = title;
    this.volumeControl = volumeControl;
    this.wvPdf = wvPdf;
  }

  public abstract void setDataModel(@Nullable GalleryPhotos dataModel);

  @Nullable
  public GalleryPhotos getDataModel() {
    return mDataModel;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  public abstract void setCallback(@Nullable PlayerStateCallback callback);

  @Nullable
  public PlayerStateCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static GalleryPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates gallery_pager_item and returns its binding, attaching the root to
    // root only when attachToRoot is true.
    return ViewDataBinding.<GalleryPagerItemBinding>inflateInternal(inflater, R.layout.gallery_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the returned binding's root stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no layout params from a parent are applied and the caller
    // must attach the root.
    return ViewDataBinding.<GalleryPagerItemBinding>inflateInternal(inflater, R.layout.gallery_pager_item, null, false, component);
  }

  public static GalleryPagerItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from gallery_pager_item, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout ID is a GalleryPagerItemBinding.
    return (GalleryPagerItemBinding)bind(component, view, R.layout.gallery_pager_item);
  }
}
