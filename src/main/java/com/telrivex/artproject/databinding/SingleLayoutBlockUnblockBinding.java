/*
 * Binds the three child views of an inflated single_layout_block_unblock tree, which has a
 * LinearLayoutCompat root, to final fields. The inflate overloads build the tree, add it to a
 * parent when asked, then call bind. bind checks profile_pic, txt_block_user_name and txt_unblock
 * in that order and throws a NullPointerException for the first one absent.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingleLayoutBlockUnblockBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final AppCompatTextView txtBlockUserName;

  @NonNull
  public final AppCompatTextView txtUnblock;

  /**
   * Reached only from bind once all three lookups are non-null, so every field is set for the life
   * of the binding.
   */
  private SingleLayoutBlockUnblockBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView profilePic, @NonNull AppCompatTextView txtBlockUserName,
      @NonNull AppCompatTextView txtUnblock) {
    this.rootView = rootView;
    this.profilePic = profilePic;
    this.txtBlockUserName = txtBlockUserName;
    this.txtUnblock = txtUnblock;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLayoutBlockUnblockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind still runs on the new root alone; with
   * attachToParent true, parent must be non-null for the addView call.
   */
  @NonNull
  public static SingleLayoutBlockUnblockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_layout_block_unblock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLayoutBlockUnblockBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    // The break leaves id at the failing lookup. If profile_pic is missing, neither text view is
    // looked up.
    missingId: {
      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.txt_block_user_name;
      AppCompatTextView txtBlockUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockUserName == null) {
        break missingId;
      }

      id = R.id.txt_unblock;
      AppCompatTextView txtUnblock = ViewBindings.findChildViewById(rootView, id);
      if (txtUnblock == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces as
      // ClassCastException only when all three ids exist.
      return new SingleLayoutBlockUnblockBinding((LinearLayoutCompat) rootView, profilePic,
          txtBlockUserName, txtUnblock);
    }
    // For example, if only txt_unblock is missing, this resolves to a name ending in
    // "id/txt_unblock" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
