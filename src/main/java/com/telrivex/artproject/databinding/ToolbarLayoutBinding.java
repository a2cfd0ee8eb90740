/*
 * Gives typed access to the views of the toolbar_layout resource, whose root must be an
 * AppBarLayout. Both inflate overloads end in bind, and bind can also be called on a view inflated
 * elsewhere. bind looks up nine child ids in a fixed order and builds the binding only if every
 * one is found. The first id that is missing stops the lookup and raises a NullPointerException
 * naming that id. The fields are final and set once, so a binding stays tied to the one view tree
 * it was built from.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final TextView cartBadge;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgWhiteDropDown;

  @NonNull
  public final Toolbar otherToolbar;

  @NonNull
  public final CircleImageView profile;

  @NonNull
  public final TextView txtProfileName;

  /**
   * Private, so bind is the only path that builds a binding, and it does so only after every child
   * view has been found.
   */
  private ToolbarLayoutBinding(@NonNull AppBarLayout rootView, @NonNull AppCompatImageView appLogo,
      @NonNull TextView cartBadge, @NonNull ImageView imgChat, @NonNull ImageView imgMenu,
      @NonNull ImageView imgNotification, @NonNull ImageView imgWhiteDropDown,
      @NonNull Toolbar otherToolbar, @NonNull CircleImageView profile,
      @NonNull TextView txtProfileName) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.cartBadge = cartBadge;
    this.imgChat = imgChat;
    this.imgMenu = imgMenu;
    this.imgNotification = imgNotification;
    this.imgWhiteDropDown = imgWhiteDropDown;
    this.otherToolbar = otherToolbar;
    this.profile = profile;
    this.txtProfileName = txtProfileName;
  }

  @NonNull
  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view is not attached anywhere and the caller must
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. Attaching
    // happens just below, which keeps the returned root the layout's own AppBarLayout rather than
    // the parent.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      // id is set before each lookup so the error message below names the view that was not found.
      // For example, if img_chat is absent, id is R.id.img_chat when the break happens.
      id = R.id.app_logo;
      AppCompatImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.cart_badge;
      TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      id = R.id.img_chat;
      ImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.img_notification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.img_white_drop_down;
      ImageView imgWhiteDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgWhiteDropDown == null) {
        break missingId;
      }

      id = R.id.otherToolbar;
      Toolbar otherToolbar = ViewBindings.findChildViewById(rootView, id);
      if (otherToolbar == null) {
        break missingId;
      }

      id = R.id.profile;
      CircleImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.txt_profile_name;
      TextView txtProfileName = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileName == null) {
        break missingId;
      }

      // The cast requires the root to be an AppBarLayout; any other root type fails here with a
      // ClassCastException.
      return new ToolbarLayoutBinding((AppBarLayout) rootView, appLogo, cartBadge, imgChat, imgMenu,
          imgNotification, imgWhiteDropDown, otherToolbar, profile, txtProfileName);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, which makes the
    // error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
