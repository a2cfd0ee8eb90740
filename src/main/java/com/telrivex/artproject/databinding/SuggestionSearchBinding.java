/*
 * Binds the suggestion_search layout, whose root is a CardView, to typed fields for five required
 * children. inflate builds the tree, optionally adds it to a parent, and passes it to bind. bind
 * checks the ids ivProfile, lyt_name_suggestion, tvFollow, tvName and tvProfession in that order
 * and builds the object only if all five are found; otherwise it throws at the first missing one.
 * The root is not looked up by id; it is cast when the constructor is called.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SuggestionSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout lytNameSuggestion;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfession;

  private SuggestionSearchBinding(@NonNull CardView rootView, @NonNull CircleImageView ivProfile,
      @NonNull LinearLayout lytNameSuggestion, @NonNull TextView tvFollow, @NonNull TextView tvName,
      @NonNull TextView tvProfession) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.lytNameSuggestion = lytNameSuggestion;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvProfession = tvProfession;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the root layout params
    // that fit the parent, without attaching it.
    View root = inflater.inflate(R.layout.suggestion_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Every break jumps straight to the throw below; falling through to the end of the block never
    // happens, because the last statement returns.
    missingId: {
      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.lyt_name_suggestion;
      LinearLayout lytNameSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (lytNameSuggestion == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      // The root is cast to CardView only here, so getRoot can return it typed.
      return new SuggestionSearchBinding((CardView) rootView, ivProfile, lytNameSuggestion,
          tvFollow, tvName, tvProfession);
    }
    // For a tree that has ivProfile and lyt_name_suggestion but no tvFollow, id is R.id.tvFollow
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
