/*
 * Binds a post details layout whose root is a ScrollView to thirty-one typed child references,
 * among them a ViewPager, a RecyclerView, an editable text field and two CircleImageView images
 * from an external library. Both inflate overloads produce the view tree and pass it to bind,
 * which can also be called directly on a tree inflated elsewhere. bind looks up every child and
 * stops at the first one that is absent; otherwise it builds the instance through the private
 * constructor, so a returned binding has every field set. No public field refers to the root; the
 * root is reachable only through getRoot.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPostDetailsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backToDashboard;

  @NonNull
  public final CardView cardPostPic;

  @NonNull
  public final AppCompatEditText edtComments;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgCommentPersonal;

  /**
   * imgLike and imgLikeFill are separate views, as are imgSave and imgSaveFill, and bind requires
   * each of them; nothing in this class decides which one of a pair is visible.
   */
  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgLikeFill;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final AppCompatImageView imgSave;

  @NonNull
  public final AppCompatImageView imgSaveFill;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final LinearLayoutCompat lytPostDetailsComment;

  @NonNull
  public final RelativeLayout lytToolbar;

  @NonNull
  public final ImageView menuDashboardDetails;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final CircleImageView profilePicComment;

  /**
   * This class attaches no adapter, so the list shows no items until a caller sets one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relLike;

  @NonNull
  public final RelativeLayout relyDetails;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final AppCompatTextView txtLikes;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtShare;

  @NonNull
  public final AppCompatTextView txtSkill;

  @NonNull
  public final TextView txtUnfollowDetails;

  @NonNull
  public final AppCompatTextView txtView;

  @NonNull
  public final AppCompatTextView txtViewAll;

  /**
   * viewPagerCountDots, viewPagerIndicator and viewpager are bound as independent views; any link
   * between the current page and the dots has to be made by the caller.
   */
  @NonNull
  public final LinearLayout viewPagerCountDots;

  @NonNull
  public final RelativeLayout viewPagerIndicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, after all thirty-one lookups have succeeded, so no field is ever left
   * null.
   */
  private ActivityPostDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView backToDashboard, @NonNull CardView cardPostPic,
      @NonNull AppCompatEditText edtComments, @NonNull AppCompatImageView imgComment,
      @NonNull AppCompatImageView imgCommentPersonal, @NonNull AppCompatImageView imgLike,
      @NonNull AppCompatImageView imgLikeFill, @NonNull ImageView imgPost,
      @NonNull AppCompatImageView imgSave, @NonNull AppCompatImageView imgSaveFill,
      @NonNull AppCompatImageView imgShare, @NonNull LinearLayoutCompat lytPostDetailsComment,
      @NonNull RelativeLayout lytToolbar, @NonNull ImageView menuDashboardDetails,
      @NonNull CircleImageView profilePic, @NonNull CircleImageView profilePicComment,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relLike,
      @NonNull RelativeLayout relyDetails, @NonNull TextView tittle, @NonNull TextView txtDetails,
      @NonNull AppCompatTextView txtLikes, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtShare, @NonNull AppCompatTextView txtSkill,
      @NonNull TextView txtUnfollowDetails, @NonNull AppCompatTextView txtView,
      @NonNull AppCompatTextView txtViewAll, @NonNull LinearLayout viewPagerCountDots,
      @NonNull RelativeLayout viewPagerIndicator, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backToDashboard = backToDashboard;
    this.cardPostPic = cardPostPic;
    this.edtComments = edtComments;
    this.imgComment = imgComment;
    this.imgCommentPersonal = imgCommentPersonal;
    this.imgLike = imgLike;
    this.imgLikeFill = imgLikeFill;
    this.imgPost = imgPost;
    this.imgSave = imgSave;
    this.imgSaveFill = imgSaveFill;
    this.imgShare = imgShare;
    this.lytPostDetailsComment = lytPostDetailsComment;
    this.lytToolbar = lytToolbar;
    this.menuDashboardDetails = menuDashboardDetails;
    this.profilePic = profilePic;
    this.profilePicComment = profilePicComment;
    this.recyclerView = recyclerView;
    this.relLike = relLike;
    this.relyDetails = relyDetails;
    this.tittle = tittle;
    this.txtDetails = txtDetails;
    this.txtLikes = txtLikes;
    this.txtName = txtName;
    this.txtShare = txtShare;
    this.txtSkill = txtSkill;
    this.txtUnfollowDetails = txtUnfollowDetails;
    this.txtView = txtView;
    this.txtViewAll = txtViewAll;
    this.viewPagerCountDots = viewPagerCountDots;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container resolves the ScrollView's layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only to resolve layout parameters, and always false for attachment, because
    // attaching here would make the inflater return parent rather than the ScrollView that bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_post_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these IDs, whether it came from inflate or from elsewhere; the
   * tree is not inflated or attached again.
   */
  @NonNull
  public static ActivityPostDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_to_dashboard;
      // findChildViewById is generic, so if a view is found under this ID but is not an ImageView,
      // the assignment throws ClassCastException instead of reaching the missing-view path.
      ImageView backToDashboard = ViewBindings.findChildViewById(rootView, id);
      if (backToDashboard == null) {
        break missingId;
      }

      id = R.id.card_post_pic;
      CardView cardPostPic = ViewBindings.findChildViewById(rootView, id);
      if (cardPostPic == null) {
        break missingId;
      }

      id = R.id.edt_comments;
      AppCompatEditText edtComments = ViewBindings.findChildViewById(rootView, id);
      if (edtComments == null) {
        break missingId;
      }

      id = R.id.img_comment;
      AppCompatImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_comment_personal;
      AppCompatImageView imgCommentPersonal = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentPersonal == null) {
        break missingId;
      }

      // The checks run in field order, and that order decides which ID is reported when several
      // are missing: if both img_like and txt_share are absent, only img_like is named, because
      // its check runs first.
      id = R.id.img_like;
      AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_like_fill;
      AppCompatImageView imgLikeFill = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeFill == null) {
        break missingId;
      }

      id = R.id.img_post;
      ImageView imgPost = ViewBindings.findChildViewById(rootView, id);
      if (imgPost == null) {
        break missingId;
      }

      id = R.id.img_save;
      AppCompatImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.img_save_fill;
      AppCompatImageView imgSaveFill = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveFill == null) {
        break missingId;
      }

      id = R.id.img_share;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.lyt_post_details_comment;
      LinearLayoutCompat lytPostDetailsComment = ViewBindings.findChildViewById(rootView, id);
      if (lytPostDetailsComment == null) {
        break missingId;
      }

      id = R.id.lyt_toolbar;
      RelativeLayout lytToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lytToolbar == null) {
        break missingId;
      }

      id = R.id.menu_dashboard_details;
      ImageView menuDashboardDetails = ViewBindings.findChildViewById(rootView, id);
      if (menuDashboardDetails == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.profile_pic_comment;
      CircleImageView profilePicComment = ViewBindings.findChildViewById(rootView, id);
      if (profilePicComment == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_like;
      RelativeLayout relLike = ViewBindings.findChildViewById(rootView, id);
      if (relLike == null) {
        break missingId;
      }

      id = R.id.rely_details;
      RelativeLayout relyDetails = ViewBindings.findChildViewById(rootView, id);
      if (relyDetails == null) {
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

      id = R.id.txt_likes;
      AppCompatTextView txtLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtLikes == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_share;
      AppCompatTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_skill;
      AppCompatTextView txtSkill = ViewBindings.findChildViewById(rootView, id);
      if (txtSkill == null) {
        break missingId;
      }

      id = R.id.txt_unfollow_details;
      TextView txtUnfollowDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtUnfollowDetails == null) {
        break missingId;
      }

      id = R.id.txt_view;
      AppCompatTextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      id = R.id.txt_view_all;
      AppCompatTextView txtViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAll == null) {
        break missingId;
      }

      // These three IDs are written in camelCase in R.id, unlike the others, and they are used
      // exactly as declared.
      id = R.id.viewPagerCountDots;
      LinearLayout viewPagerCountDots = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      RelativeLayout viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after every lookup has succeeded, so a root of
      // another class passes all the lookups and then fails with ClassCastException at this cast.
      return new ActivityPostDetailsBinding((ScrollView) rootView, backToDashboard, cardPostPic,
          edtComments, imgComment, imgCommentPersonal, imgLike, imgLikeFill, imgPost, imgSave,
          imgSaveFill, imgShare, lytPostDetailsComment, lytToolbar, menuDashboardDetails, profilePic,
          profilePicComment, recyclerView, relLike, relyDetails, tittle, txtDetails, txtLikes,
          txtName, txtShare, txtSkill, txtUnfollowDetails, txtView, txtViewAll, viewPagerCountDots,
          viewPagerIndicator, viewpager);
    }
    // Reached only after a failed lookup. For example, if viewpager is the only absent view, id
    // still holds R.id.viewpager, and the message ends with its resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
