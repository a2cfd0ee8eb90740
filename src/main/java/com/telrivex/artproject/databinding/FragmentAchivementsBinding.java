/*
 * Binds the fragment_achivements layout, a RelativeLayout root with a text view and a recycler
 * view, both required. inflate creates the tree, and bind checks for the two ids in turn. bind
 * throws with the name of whichever id is absent first.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class FragmentAchivementsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView noAchivements;

  @NonNull
  public final RecyclerView recylerAchivements;

  private FragmentAchivementsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView noAchivements, @NonNull RecyclerView recylerAchivements) {
    this.rootView = rootView;
    this.noAchivements = noAchivements;
    this.recylerAchivements = recylerAchivements;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchivementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchivementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_achivements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchivementsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // noAchivements is checked before recylerAchivements, so if both are missing the message
      // names noAchivements.
      id = R.id.no_achivements;
      AppCompatTextView noAchivements = ViewBindings.findChildViewById(rootView, id);
      if (noAchivements == null) {
        break missingId;
      }

      id = R.id.recyler_achivements;
      RecyclerView recylerAchivements = ViewBindings.findChildViewById(rootView, id);
      if (recylerAchivements == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new FragmentAchivementsBinding((RelativeLayout) rootView, noAchivements,
          recylerAchivements);
    }
    // Builds the message from the resource name of the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
