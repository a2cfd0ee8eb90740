/*
 * Gives typed access to the one child view in R.layout.bottom_sheet_tagpeople that is looked up by
 * ID, the RecyclerView rvTagPeople. The root itself is exposed twice, as getRoot() and as
 * lytSinglePortfoilo. The inflate overloads build the tree and pass its root to bind, which throws
 * if rvTagPeople is absent.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class BottomSheetTagpeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat lytSinglePortfoilo;

  @NonNull
  public final RecyclerView rvTagPeople;

  private BottomSheetTagpeopleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat lytSinglePortfoilo, @NonNull RecyclerView rvTagPeople) {
    this.rootView = rootView;
    this.lytSinglePortfoilo = lytSinglePortfoilo;
    this.rvTagPeople = rvTagPeople;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTagpeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTagpeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so that the root's layout_ attributes become layout params. It is
    // attached by hand below, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.bottom_sheet_tagpeople, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTagpeopleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so this cannot fail by ID. A root that is not a
      // LinearLayoutCompat throws ClassCastException here instead.
      LinearLayoutCompat lytSinglePortfoilo = (LinearLayoutCompat) rootView;

      // This lookup is the only one that can send control past the return to the missing-ID error.
      id = R.id.rvTagPeople;
      RecyclerView rvTagPeople = ViewBindings.findChildViewById(rootView, id);
      if (rvTagPeople == null) {
        break missingId;
      }

      return new BottomSheetTagpeopleBinding((LinearLayoutCompat) rootView, lytSinglePortfoilo,
          rvTagPeople);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
