/*
 * Binds R.layout.fragment_notification, whose root is a LinearLayout, and exposes its
 * AppCompatTextView and its RecyclerView as final fields. The inflate overloads load the layout
 * and delegate to bind. bind requires both children and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView noNotifications;

  @NonNull
  public final RecyclerView recylerNotification;

  private FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView noNotifications, @NonNull RecyclerView recylerNotification) {
    this.rootView = rootView;
    this.noNotifications = noNotifications;
    this.recylerNotification = recylerNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own view for bind; parent,
    // when given, only supplies layout params until addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported below.
    int id;
    // There are only two lookups: if no_notifications is found but recyler_notification is not, id
    // holds R.id.recyler_notification when the block is left.
    missingId: {
      id = R.id.no_notifications;
      AppCompatTextView noNotifications = ViewBindings.findChildViewById(rootView, id);
      if (noNotifications == null) {
        break missingId;
      }

      id = R.id.recyler_notification;
      RecyclerView recylerNotification = ViewBindings.findChildViewById(rootView, id);
      if (recylerNotification == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's return type; any other root type throws
      // ClassCastException.
      return new FragmentNotificationBinding((LinearLayout) rootView, noNotifications,
          recylerNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
