/*
 * Binds the list_tagpeople row, whose root FrameLayout holds a single TextView. inflate builds the
 * layout and calls bind; bind casts the root and requires the tvTagPeople child, throwing with the
 * resource name if it is missing.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class ListTagpeopleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final TextView tvTagPeople;

  private ListTagpeopleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMain,
      @NonNull TextView tvTagPeople) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.tvTagPeople = tvTagPeople;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTagpeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTagpeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_tagpeople, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTagpeopleBinding bind(@NonNull View rootView) {
    // The root serves as both rootView and flMain, so a root that is not a FrameLayout throws
    // ClassCastException before the child lookup.
    FrameLayout flMain = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvTagPeople;
      TextView tvTagPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPeople == null) {
        break missingId;
      }

      return new ListTagpeopleBinding((FrameLayout) rootView, flMain, tvTagPeople);
    }
    // Reached only when tvTagPeople was not found; its id is turned into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
