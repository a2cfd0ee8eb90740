/*
 * Provides typed fields for the fragment_block_unblock layout under a RelativeLayout root. The
 * children are a back image, a toolbar container, three text views whose ids begin with no_blocks,
 * a recycler view, a title, an add-to-list text view and a plain View. inflate creates the tree
 * and bind looks up all nine children in order. bind returns a binding only if none is missing,
 * and otherwise throws with the missing id's name.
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

public final class FragmentBlockUnblockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBlockList;

  @NonNull
  public final LinearLayoutCompat lytSavedToolbar;

  @NonNull
  public final AppCompatTextView noBlocks;

  @NonNull
  public final AppCompatTextView noBlocksUser;

  @NonNull
  public final AppCompatTextView noBlocksUserData;

  @NonNull
  public final RecyclerView rylBlockList;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final AppCompatTextView txtAddToBlockList;

  /**
   * Typed as plain View, so no subclass methods are reachable through this field without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after all nine lookups have succeeded.
   */
  private FragmentBlockUnblockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBlockList, @NonNull LinearLayoutCompat lytSavedToolbar,
      @NonNull AppCompatTextView noBlocks, @NonNull AppCompatTextView noBlocksUser,
      @NonNull AppCompatTextView noBlocksUserData, @NonNull RecyclerView rylBlockList,
      @NonNull TextView tittle, @NonNull AppCompatTextView txtAddToBlockList,
      @NonNull View view) {
    this.rootView = rootView;
    this.backBlockList = backBlockList;
    this.lytSavedToolbar = lytSavedToolbar;
    this.noBlocks = noBlocks;
    this.noBlocksUser = noBlocksUser;
    this.noBlocksUserData = noBlocksUserData;
    this.rylBlockList = rylBlockList;
    this.tittle = tittle;
    this.txtAddToBlockList = txtAddToBlockList;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockUnblockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockUnblockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does that. It throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_block_unblock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockUnblockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error. For example, if both tittle and view were missing,
      // tittle is checked first and its id is the one reported.
      id = R.id.back_block_list;
      ImageView backBlockList = ViewBindings.findChildViewById(rootView, id);
      if (backBlockList == null) {
        break missingId;
      }

      id = R.id.lyt_saved_toolbar;
      LinearLayoutCompat lytSavedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lytSavedToolbar == null) {
        break missingId;
      }

      // noBlocks, noBlocksUser and noBlocksUserData are three separate required views. Removing
      // any one of them from the layout makes bind throw.
      id = R.id.no_blocks;
      AppCompatTextView noBlocks = ViewBindings.findChildViewById(rootView, id);
      if (noBlocks == null) {
        break missingId;
      }

      id = R.id.no_blocks_user;
      AppCompatTextView noBlocksUser = ViewBindings.findChildViewById(rootView, id);
      if (noBlocksUser == null) {
        break missingId;
      }

      id = R.id.no_blocks_user_data;
      AppCompatTextView noBlocksUserData = ViewBindings.findChildViewById(rootView, id);
      if (noBlocksUserData == null) {
        break missingId;
      }

      id = R.id.ryl_block_list;
      RecyclerView rylBlockList = ViewBindings.findChildViewById(rootView, id);
      if (rylBlockList == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.txt_add_to_block_list;
      AppCompatTextView txtAddToBlockList = ViewBindings.findChildViewById(rootView, id);
      if (txtAddToBlockList == null) {
        break missingId;
      }

      id = R.id.view;
      // Any view class satisfies the View type, so this lookup can fail only by absence, never by
      // ClassCastException.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // ClassCastException results if the inflated root is not a RelativeLayout.
      return new FragmentBlockUnblockBinding((RelativeLayout) rootView, backBlockList,
          lytSavedToolbar, noBlocks, noBlocksUser, noBlocksUserData, rylBlockList, tittle,
          txtAddToBlockList, view);
    }
    // Runs only after a break. The NullPointerException carries the resource name of the last id
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
