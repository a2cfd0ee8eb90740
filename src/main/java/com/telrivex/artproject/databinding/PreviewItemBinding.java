/*
 * Declares the views and three bindable variables of the preview_item layout on top of the data
 * binding library's ViewDataBinding. The fields hold views fixed at construction; the variables
 * (an attachment model, an index and a player callback) are stored by setters that a subclass
 * implements, while the getters here only return the stored values. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.preview_item, and the library uses that layout id to create the concrete subclass.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.PostAttachment;
import com.telrivex.artproject.ui.adapter.PlayerStateCallback;

public abstract class PreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView itemVideoExoplayer;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final LinearLayout parent;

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

  @Bindable
  protected PostAttachment mDataModel;

  /**
   * Primitive int, so it reads 0 until setIndex is called.
   */
  @Bindable
  protected int mIndex;

  @Bindable
  protected PlayerStateCallback mCallback;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; the views arrive in
   * the same order as the fields they fill.
   */
  protected PreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView itemVideoExoplayer, ImageView ivPdf, FrameLayout mediaContainer,
      LinearLayout parent, ProgressBar progressBar, TextView subTitle, ImageView thumbnail,
      TextView title, ImageView volumeControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVideoExoplayer = itemVideoExoplayer;
    this.ivPdf = ivPdf;
    this.mediaContainer = mediaContainer;
    this.parent = parent;
    this.progressBar = progressBar;
    this.subTitle = subTitle;
    this.thumbnail = thumbnail;
    this.title = title;
    this.volumeControl = volumeControl;
  }

  public abstract void setDataModel(@Nullable PostAttachment dataModel);

  @Nullable
  public PostAttachment getDataModel() {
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

  /**
   * Uses the default component from DataBindingUtil; the four-argument form lets a caller pass
   * another component.
   */
  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewItemBinding>inflateInternal(inflater, R.layout.preview_item, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviewItemBinding>inflateInternal(inflater, R.layout.preview_item, null, false, component);
  }

  /**
   * The layout id tells the library which binding class to build for the view, and the result is
   * cast to PreviewItemBinding.
   */
  public static PreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreviewItemBinding)bind(component, view, R.layout.preview_item);
  }
}
