/*
 * Binds the fragment_privacy_account layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up thirteen child views by ID and passes
 * them, with the root, to the private constructor. Callers then reach views through the public
 * final fields and use getRoot as the content view. Every field is required, so a layout lacking
 * any of these IDs makes bind throw rather than return a partly filled binding.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class FragmentPrivacyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backPreview;

  @NonNull
  public final LinearLayout lytCamera;

  @NonNull
  public final LinearLayout lytImages;

  @NonNull
  public final LinearLayout lytProfilePrivate;

  @NonNull
  public final AppCompatTextView noBlocks;

  @NonNull
  public final AppCompatTextView noBlocksUser;

  @NonNull
  public final AppCompatTextView noBlocksUserData;

  @NonNull
  public final Switch privacyProfile;

  @NonNull
  public final Switch privacySwitch;

  @NonNull
  public final RecyclerView rylBlockList;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final AppCompatTextView txtAddToBlockList;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only through bind, which has already checked every argument for
   * null before calling here.
   */
  private FragmentPrivacyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backPreview, @NonNull LinearLayout lytCamera,
      @NonNull LinearLayout lytImages, @NonNull LinearLayout lytProfilePrivate,
      @NonNull AppCompatTextView noBlocks, @NonNull AppCompatTextView noBlocksUser,
      @NonNull AppCompatTextView noBlocksUserData, @NonNull Switch privacyProfile,
      @NonNull Switch privacySwitch, @NonNull RecyclerView rylBlockList, @NonNull TextView tittle,
      @NonNull AppCompatTextView txtAddToBlockList, @NonNull View view) {
    this.rootView = rootView;
    this.backPreview = backPreview;
    this.lytCamera = lytCamera;
    this.lytImages = lytImages;
    this.lytProfilePrivate = lytProfilePrivate;
    this.noBlocks = noBlocks;
    this.noBlocksUser = noBlocksUser;
    this.noBlocksUserData = noBlocksUserData;
    this.privacyProfile = privacyProfile;
    this.privacySwitch = privacySwitch;
    this.rylBlockList = rylBlockList;
    this.tittle = tittle;
    this.txtAddToBlockList = txtAddToBlockList;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the root stays detached
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach set to false, so parent only supplies layout params and addView
    // below does the attaching; with attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_privacy_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyAccountBinding bind(@NonNull View rootView) {
    // Keeps the ID of the last lookup, so after a break it names the view that was not found.
    int id;
    // Each lookup leaves this labelled block at the first missing view and skips the constructor;
    // checks run in the written order, so only the first absent ID is reported, e.g. if both
    // lyt_camera and privacy_switch are missing, only lyt_camera is named.
    missingId: {
      id = R.id.back_preview;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when no child has the ID.
      ImageView backPreview = ViewBindings.findChildViewById(rootView, id);
      if (backPreview == null) {
        break missingId;
      }

      id = R.id.lyt_camera;
      LinearLayout lytCamera = ViewBindings.findChildViewById(rootView, id);
      if (lytCamera == null) {
        break missingId;
      }

      id = R.id.lyt_images;
      LinearLayout lytImages = ViewBindings.findChildViewById(rootView, id);
      if (lytImages == null) {
        break missingId;
      }

      id = R.id.lyt_profile_private;
      LinearLayout lytProfilePrivate = ViewBindings.findChildViewById(rootView, id);
      if (lytProfilePrivate == null) {
        break missingId;
      }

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

      id = R.id.privacy_profile;
      Switch privacyProfile = ViewBindings.findChildViewById(rootView, id);
      if (privacyProfile == null) {
        break missingId;
      }

      id = R.id.privacy_switch;
      Switch privacySwitch = ViewBindings.findChildViewById(rootView, id);
      if (privacySwitch == null) {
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
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the bound root is not a LinearLayout.
      return new FragmentPrivacyAccountBinding((LinearLayout) rootView, backPreview, lytCamera,
          lytImages, lytProfilePrivate, noBlocks, noBlocksUser, noBlocksUserData, privacyProfile,
          privacySwitch, rylBlockList, tittle, txtAddToBlockList, view);
    }
    // Turns the numeric ID into its full resource name, such as
    // com.telrivex.artproject:id/privacy_switch, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
