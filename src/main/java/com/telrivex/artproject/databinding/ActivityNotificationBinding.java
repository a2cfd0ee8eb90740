/*
 * Binds layout activity_notification, whose root is a LinearLayout, and gives typed access to its
 * ten id-bearing views: a back ImageView, a FrameLayout, two LinearLayoutCompat rows and six
 * TextViews. inflate creates the tree and passes its root to bind, and bind looks up the ten ids
 * one after another before calling the constructor with all of them. A missing id stops the bind
 * with a NullPointerException naming it. A root of another class fails the final cast.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

/**
 * One instance covers exactly one inflated tree; its fields are set once in the constructor and
 * hold the views found by that single bind.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the incoming root to that class, and getRoot returns
   * it without further casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backNotification;

  @NonNull
  public final FrameLayout fragmentLayoutNotification;

  @NonNull
  public final LinearLayoutCompat lytFollReq;

  @NonNull
  public final LinearLayoutCompat lytNotification;

  @NonNull
  public final TextView notificationBadge;

  @NonNull
  public final TextView relFollowRequest;

  @NonNull
  public final TextView requestsBadge;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final TextView txtNotificationView;

  @NonNull
  public final TextView txtPreviewDone;

  /**
   * Reachable only from bind, so every argument has already passed its null check; the arguments
   * arrive in the same order the ids are searched.
   */
  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backNotification, @NonNull FrameLayout fragmentLayoutNotification,
      @NonNull LinearLayoutCompat lytFollReq, @NonNull LinearLayoutCompat lytNotification,
      @NonNull TextView notificationBadge, @NonNull TextView relFollowRequest,
      @NonNull TextView requestsBadge, @NonNull TextView tittle,
      @NonNull TextView txtNotificationView, @NonNull TextView txtPreviewDone) {
    this.rootView = rootView;
    this.backNotification = backNotification;
    this.fragmentLayoutNotification = fragmentLayoutNotification;
    this.lytFollReq = lytFollReq;
    this.lytNotification = lytNotification;
    this.notificationBadge = notificationBadge;
    this.relFollowRequest = relFollowRequest;
    this.requestsBadge = requestsBadge;
    this.tittle = tittle;
    this.txtNotificationView = txtNotificationView;
    this.txtPreviewDone = txtPreviewDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is built without parent layout params
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never adds the view itself; the parent only
    // supplies layout params, and the add is done by hand below.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null when attachToParent is true, or addView throws
      // NullPointerException before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the children of rootView; a view carrying the right id but of another
   * class makes the assignment throw ClassCastException instead of breaking out of the block.
   */
  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_notification;
      ImageView backNotification = ViewBindings.findChildViewById(rootView, id);
      if (backNotification == null) {
        break missingId;
      }

      id = R.id.fragmentLayout_notification;
      FrameLayout fragmentLayoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayoutNotification == null) {
        break missingId;
      }

      id = R.id.lyt_foll_req;
      LinearLayoutCompat lytFollReq = ViewBindings.findChildViewById(rootView, id);
      if (lytFollReq == null) {
        break missingId;
      }

      id = R.id.lyt_notification;
      LinearLayoutCompat lytNotification = ViewBindings.findChildViewById(rootView, id);
      if (lytNotification == null) {
        break missingId;
      }

      // Lookups run in the written order, so if both notification_badge and requests_badge were
      // missing, id holds R.id.notification_badge at the break and only that name appears in the
      // message.
      id = R.id.notification_badge;
      TextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.rel_follow_request;
      TextView relFollowRequest = ViewBindings.findChildViewById(rootView, id);
      if (relFollowRequest == null) {
        break missingId;
      }

      id = R.id.requests_badge;
      TextView requestsBadge = ViewBindings.findChildViewById(rootView, id);
      if (requestsBadge == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.txt_notification_view;
      TextView txtNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationView == null) {
        break missingId;
      }

      id = R.id.txt_preview_done;
      TextView txtPreviewDone = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviewDone == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; a layout whose root has another class passes all ten
      // lookups and then fails with ClassCastException on this cast.
      return new ActivityNotificationBinding((LinearLayout) rootView, backNotification,
          fragmentLayoutNotification, lytFollReq, lytNotification, notificationBadge,
          relFollowRequest, requestsBadge, tittle, txtNotificationView, txtPreviewDone);
    }
    // The message carries the full resource name, e.g.
    // "com.telrivex.artproject:id/fragmentLayout_notification".
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception passes through both inflate methods and reaches whatever
    // code called them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
