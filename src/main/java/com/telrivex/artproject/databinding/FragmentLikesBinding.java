/*
 * Holds the root RelativeLayout of R.layout.fragment_likes and five required child views as typed
 * final fields. Either inflate overload loads that layout and hands the root to bind. bind
 * resolves the children by id in the order backLikes, llcHeader, noLikes, rylLikes, tittle and
 * constructs the binding only once all of them are found.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class FragmentLikesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backLikes;

  @NonNull
  public final LinearLayoutCompat llcHeader;

  @NonNull
  public final AppCompatTextView noLikes;

  @NonNull
  public final RecyclerView rylLikes;

  @NonNull
  public final TextView tittle;

  private FragmentLikesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backLikes,
      @NonNull LinearLayoutCompat llcHeader, @NonNull AppCompatTextView noLikes,
      @NonNull RecyclerView rylLikes, @NonNull TextView tittle) {
    this.rootView = rootView;
    this.backLikes = backLikes;
    this.llcHeader = llcHeader;
    this.noLikes = noLikes;
    this.rylLikes = rylLikes;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that root is the layout's own view rather than parent, which
    // bind needs; adding it afterwards gives the same attached result. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported below.
    int id;
    // The lookup order decides which id is reported: if both noLikes and tittle are absent, the
    // break happens at no_likes and tittle is never searched.
    missingId: {
      id = R.id.back_likes;
      ImageView backLikes = ViewBindings.findChildViewById(rootView, id);
      if (backLikes == null) {
        break missingId;
      }

      id = R.id.llcHeader;
      LinearLayoutCompat llcHeader = ViewBindings.findChildViewById(rootView, id);
      if (llcHeader == null) {
        break missingId;
      }

      id = R.id.no_likes;
      AppCompatTextView noLikes = ViewBindings.findChildViewById(rootView, id);
      if (noLikes == null) {
        break missingId;
      }

      id = R.id.ryl_likes;
      RecyclerView rylLikes = ViewBindings.findChildViewById(rootView, id);
      if (rylLikes == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // This root cast runs only after every child was found, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentLikesBinding((RelativeLayout) rootView, backLikes, llcHeader, noLikes,
          rylLikes, tittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
