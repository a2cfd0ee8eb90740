/*
 * Binds R.layout.fragment_personal_comment, holding its root RelativeLayout and twelve required
 * children as final fields. Among these children are two CircleImageView pictures, an
 * AppCompatEditText, a RecyclerView and a plain View. Both inflate overloads load the layout and
 * call bind, which resolves the twelve ids one after another and builds the instance only if none
 * is missing. Since the constructor is private, every instance has passed those checks, so no
 * child field is null.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPersonalCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backPersonalComments;

  /**
   * commentProfilePic and profilePic share the CircleImageView type, so only their ids tell them
   * apart in bind.
   */
  @NonNull
  public final CircleImageView commentProfilePic;

  @NonNull
  public final AppCompatEditText edtComments;

  @NonNull
  public final ImageView imgPostComments;

  @NonNull
  public final LinearLayoutCompat llcHeader;

  @NonNull
  public final LinearLayout lytFlot;

  @NonNull
  public final AppCompatTextView noPersonalComments;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final RecyclerView rylPersonalComments;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final TextView txtDetails;

  /**
   * Typed as a plain View, so bind accepts any view class carrying R.id.viewPersonalComm.
   */
  @NonNull
  public final View viewPersonalComm;

  private FragmentPersonalCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backPersonalComments, @NonNull CircleImageView commentProfilePic,
      @NonNull AppCompatEditText edtComments, @NonNull ImageView imgPostComments,
      @NonNull LinearLayoutCompat llcHeader, @NonNull LinearLayout lytFlot,
      @NonNull AppCompatTextView noPersonalComments, @NonNull CircleImageView profilePic,
      @NonNull RecyclerView rylPersonalComments, @NonNull TextView tittle,
      @NonNull TextView txtDetails, @NonNull View viewPersonalComm) {
    this.rootView = rootView;
    this.backPersonalComments = backPersonalComments;
    this.commentProfilePic = commentProfilePic;
    this.edtComments = edtComments;
    this.imgPostComments = imgPostComments;
    this.llcHeader = llcHeader;
    this.lytFlot = lytFlot;
    this.noPersonalComments = noPersonalComments;
    this.profilePic = profilePic;
    this.rylPersonalComments = rylPersonalComments;
    this.tittle = tittle;
    this.txtDetails = txtDetails;
    this.viewPersonalComm = viewPersonalComm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root, not parent, is what bind receives as the layout's own
    // RelativeLayout. When attachToParent is true the root is then added by hand, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported below.
    int id;
    // With twelve sequential checks, the reported id is the first absent one in lookup order; e.g.
    // if edt_comments and txt_details are both absent, only edt_comments is reported, and
    // txt_details shows up once edt_comments is restored.
    missingId: {
      id = R.id.back_personal_comments;
      ImageView backPersonalComments = ViewBindings.findChildViewById(rootView, id);
      if (backPersonalComments == null) {
        break missingId;
      }

      id = R.id.comment_profile_pic;
      CircleImageView commentProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (commentProfilePic == null) {
        break missingId;
      }

      id = R.id.edt_comments;
      AppCompatEditText edtComments = ViewBindings.findChildViewById(rootView, id);
      if (edtComments == null) {
        break missingId;
      }

      id = R.id.img_post_comments;
      ImageView imgPostComments = ViewBindings.findChildViewById(rootView, id);
      if (imgPostComments == null) {
        break missingId;
      }

      id = R.id.llcHeader;
      LinearLayoutCompat llcHeader = ViewBindings.findChildViewById(rootView, id);
      if (llcHeader == null) {
        break missingId;
      }

      id = R.id.lyt_flot;
      LinearLayout lytFlot = ViewBindings.findChildViewById(rootView, id);
      if (lytFlot == null) {
        break missingId;
      }

      id = R.id.no_personal_comments;
      AppCompatTextView noPersonalComments = ViewBindings.findChildViewById(rootView, id);
      if (noPersonalComments == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.ryl_personal_comments;
      RecyclerView rylPersonalComments = ViewBindings.findChildViewById(rootView, id);
      if (rylPersonalComments == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.txt_details;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twelve children were found.
      id = R.id.viewPersonalComm;
      View viewPersonalComm = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonalComm == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new FragmentPersonalCommentBinding((RelativeLayout) rootView, backPersonalComments,
          commentProfilePic, edtComments, imgPostComments, llcHeader, lytFlot, noPersonalComments,
          profilePic, rylPersonalComments, tittle, txtDetails, viewPersonalComm);
    }
    // getResourceName yields the full name, e.g. one ending in id/edt_comments, so the message
    // shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
