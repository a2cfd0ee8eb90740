/*
 * Binds the fragment_saved_post layout: a RelativeLayout root holding a back ImageView, a toolbar
 * container, an empty-state text view, a RecyclerView and a title text view. inflate creates the
 * tree from the layout resource and passes the root to bind. bind fetches each child by ID in a
 * fixed order and builds the instance through the private constructor. It fails with a
 * NullPointerException naming the first ID that cannot be found.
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

public final class FragmentSavedPostBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so the layout's root element must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backSavedPost;

  @NonNull
  public final LinearLayoutCompat lytSavedToolbar;

  @NonNull
  public final AppCompatTextView noSavedPost;

  @NonNull
  public final RecyclerView rylSavedPost;

  @NonNull
  public final TextView tittle;

  private FragmentSavedPostBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backSavedPost, @NonNull LinearLayoutCompat lytSavedToolbar,
      @NonNull AppCompatTextView noSavedPost, @NonNull RecyclerView rylSavedPost,
      @NonNull TextView tittle) {
    this.rootView = rootView;
    this.backSavedPost = backSavedPost;
    this.lytSavedToolbar = lytSavedToolbar;
    this.noSavedPost = noSavedPost;
    this.rylSavedPost = rylSavedPost;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by addView rather than by the inflater, and only when attachToParent is true;
    // a null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_saved_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedPostBinding bind(@NonNull View rootView) {
    int id;
    // Each check that finds no view jumps past the return to the throw below, so no instance is
    // built with a null field; e.g. a layout without ryl_saved_post stops at that lookup and
    // tittle is never searched.
    missingId: {
      id = R.id.back_saved_post;
      ImageView backSavedPost = ViewBindings.findChildViewById(rootView, id);
      if (backSavedPost == null) {
        break missingId;
      }

      id = R.id.lyt_saved_toolbar;
      LinearLayoutCompat lytSavedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lytSavedToolbar == null) {
        break missingId;
      }

      id = R.id.no_saved_post;
      AppCompatTextView noSavedPost = ViewBindings.findChildViewById(rootView, id);
      if (noSavedPost == null) {
        break missingId;
      }

      id = R.id.ryl_saved_post;
      RecyclerView rylSavedPost = ViewBindings.findChildViewById(rootView, id);
      if (rylSavedPost == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // Every lookup above has succeeded here; the RelativeLayout cast throws ClassCastException
      // if the root passed in is of another type.
      return new FragmentSavedPostBinding((RelativeLayout) rootView, backSavedPost, lytSavedToolbar,
          noSavedPost, rylSavedPost, tittle);
    }
    // Resolves the ID left by the failed lookup to its resource name, e.g.
    // com.telrivex.artproject:id/no_saved_post, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
