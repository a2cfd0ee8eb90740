/*
 * Binds the fragment_setting_account layout: a LinearLayout root holding a back ImageView, a
 * LinearLayout container and a title text view. inflate builds the tree and passes the root to
 * bind. bind finds the three children by ID and hands them to the private constructor, or throws
 * NullPointerException naming the first ID it cannot find.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class FragmentSettingAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backPreview;

  @NonNull
  public final LinearLayout lytImages;

  @NonNull
  public final TextView tittle;

  private FragmentSettingAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backPreview, @NonNull LinearLayout lytImages, @NonNull TextView tittle) {
    this.rootView = rootView;
    this.backPreview = backPreview;
    this.lytImages = lytImages;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; addView below attaches the root, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_setting_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingAccountBinding bind(@NonNull View rootView) {
    int id;
    // Checks back_preview, then lyt_images, then tittle; a missing view skips the rest, so only
    // the first absent ID is named.
    missingId: {
      id = R.id.back_preview;
      ImageView backPreview = ViewBindings.findChildViewById(rootView, id);
      if (backPreview == null) {
        break missingId;
      }

      id = R.id.lyt_images;
      LinearLayout lytImages = ViewBindings.findChildViewById(rootView, id);
      if (lytImages == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new FragmentSettingAccountBinding((LinearLayout) rootView, backPreview, lytImages,
          tittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
