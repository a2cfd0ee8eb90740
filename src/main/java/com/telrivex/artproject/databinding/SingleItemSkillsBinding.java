/*
 * Binds the single_item_skills tree: a LinearLayout root, exposed both as getRoot and as
 * showNameLayout, and a TextView found below it. bind performs just one lookup and throws naming
 * textView if it is absent.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class SingleItemSkillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout showNameLayout;

  @NonNull
  public final TextView textView;

  private SingleItemSkillsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout showNameLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.showNameLayout = showNameLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_item_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemSkillsBinding bind(@NonNull View rootView) {
    // The root itself fills showNameLayout, not a lookup by id, so both fields give the same
    // object; a non-LinearLayout root throws ClassCastException here before any lookup.
    LinearLayout showNameLayout = (LinearLayout) rootView;

    TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast repeats the one above, so it cannot fail once the earlier cast has succeeded.
    return new SingleItemSkillsBinding((LinearLayout) rootView, showNameLayout, textView);
  }
}
