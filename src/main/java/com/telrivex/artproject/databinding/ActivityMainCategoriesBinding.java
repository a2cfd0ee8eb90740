/*
 * Gives typed access to every view with an id in layout activity_main_categories, so callers read
 * fields instead of repeating id lookups. A caller either uses inflate, which inflates the layout
 * and hands its root to bind, or calls bind directly on a tree already inflated from that layout.
 * bind resolves all 22 ids in a fixed order and then passes the root and every found view to the
 * private constructor in one call. An instance therefore exists only when every lookup succeeded,
 * and its fields are never reassigned afterwards.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;
import com.telrivex.artproject.utility.Category.CategoriesItemsRecyclerView;
import com.telrivex.artproject.utility.Category.CircleImage;
import com.telrivex.artproject.utility.Category.Curve;
import com.telrivex.artproject.utility.Category.HalfCircle;
import com.telrivex.artproject.utility.Category.HalfCircleNonTranparent;
import com.telrivex.artproject.utility.Category.SubCategoriesItemsRecyclerView;
import com.telrivex.artproject.utility.Category.SubCurve;
import com.telrivex.artproject.utility.Category.TransparentHalfCircle;

import io.alterac.blurkit.BlurLayout;

/**
 * Holds one final reference per id, tied to the tree that was bound; a second inflate yields a
 * separate instance over separate views.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ActivityMainCategoriesBinding implements ViewBinding {
  /**
   * Top of the bound tree, handed out by getRoot; its declared type is RelativeLayout because bind
   * casts the incoming view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurLayout blurLayout;

  @NonNull
  public final AppCompatButton btnContinueMain;

  @NonNull
  public final CircleImage circleImage;

  @NonNull
  public final ConstraintLayout constomeToolbar;

  @NonNull
  public final Curve curv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivHomeBackground;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final CoordinatorLayout mainCoordinator;

  @NonNull
  public final ImageButton menu;

  @NonNull
  public final HalfCircle smallCurv;

  @NonNull
  public final HalfCircleNonTranparent smallCurvNonTransparent;

  @NonNull
  public final SubCategoriesItemsRecyclerView subCategoriesRecycleview;

  @NonNull
  public final SubCurve subCurv;

  @NonNull
  public final FrameLayout subFrameLayout;

  @NonNull
  public final TransparentHalfCircle transparentCurv;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final TextView txtCat1;

  @NonNull
  public final TextView txtCat2;

  @NonNull
  public final TextView txtCat3;

  @NonNull
  public final CategoriesItemsRecyclerView wrv;

  /**
   * Private, so only bind creates instances, and only after all 22 lookups passed; the parameters
   * follow the same order as the lookups in bind.
   */
  private ActivityMainCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull BlurLayout blurLayout, @NonNull AppCompatButton btnContinueMain,
      @NonNull CircleImage circleImage, @NonNull ConstraintLayout constomeToolbar,
      @NonNull Curve curv, @NonNull FrameLayout frameLayout, @NonNull ImageView ivHomeBackground,
      @NonNull RelativeLayout llTitle, @NonNull FrameLayout mainContainer,
      @NonNull CoordinatorLayout mainCoordinator, @NonNull ImageButton menu,
      @NonNull HalfCircle smallCurv, @NonNull HalfCircleNonTranparent smallCurvNonTransparent,
      @NonNull SubCategoriesItemsRecyclerView subCategoriesRecycleview,
      @NonNull SubCurve subCurv, @NonNull FrameLayout subFrameLayout,
      @NonNull TransparentHalfCircle transparentCurv, @NonNull TextView tvScreenTitle,
      @NonNull TextView txtCat1, @NonNull TextView txtCat2, @NonNull TextView txtCat3,
      @NonNull CategoriesItemsRecyclerView wrv) {
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.btnContinueMain = btnContinueMain;
    this.circleImage = circleImage;
    this.constomeToolbar = constomeToolbar;
    this.curv = curv;
    this.frameLayout = frameLayout;
    this.ivHomeBackground = ivHomeBackground;
    this.llTitle = llTitle;
    this.mainContainer = mainContainer;
    this.mainCoordinator = mainCoordinator;
    this.menu = menu;
    this.smallCurv = smallCurv;
    this.smallCurvNonTransparent = smallCurvNonTransparent;
    this.subCategoriesRecycleview = subCategoriesRecycleview;
    this.subCurv = subCurv;
    this.subFrameLayout = subFrameLayout;
    this.transparentCurv = transparentCurv;
    this.tvScreenTitle = tvScreenTitle;
    this.txtCat1 = txtCat1;
    this.txtCat2 = txtCat2;
    this.txtCat3 = txtCat3;
    this.wrv = wrv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Pairs a null parent with attachToParent false, so the root gets no layout params from a
    // parent and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true; passing parent still
    // lets the inflater build the root's layout params from it, and the actual add is done below.
    View root = inflater.inflate(R.layout.activity_main_categories, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the one-argument inflate avoids this by passing null together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing the exception is thrown while root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Each findChildViewById searches the children of rootView rather than rootView itself. If a
   * view has the right id but a different class, the assignment throws ClassCastException instead
   * of reaching the null check.
   */
  @NonNull
  public static ActivityMainCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block past the return and lands on the throw
    // below; the code after the block can run only on failure, because the block ends in a return.
    // The label and the later String share the name missingId, which is legal since labels and
    // variables live in separate namespaces.
    missingId: {
      id = R.id.blurLayout;
      BlurLayout blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.btn_continue_main;
      AppCompatButton btnContinueMain = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueMain == null) {
        break missingId;
      }

      id = R.id.circle_image;
      CircleImage circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.constome_toolbar;
      ConstraintLayout constomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constomeToolbar == null) {
        break missingId;
      }

      id = R.id.curv;
      Curve curv = ViewBindings.findChildViewById(rootView, id);
      if (curv == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_home_background;
      ImageView ivHomeBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBackground == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mainCoordinator;
      CoordinatorLayout mainCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (mainCoordinator == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.small_curv;
      HalfCircle smallCurv = ViewBindings.findChildViewById(rootView, id);
      if (smallCurv == null) {
        break missingId;
      }

      id = R.id.small_curv_non_transparent;
      HalfCircleNonTranparent smallCurvNonTransparent = ViewBindings.findChildViewById(rootView, id);
      if (smallCurvNonTransparent == null) {
        break missingId;
      }

      id = R.id.subCategoriesRecycleview;
      SubCategoriesItemsRecyclerView subCategoriesRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (subCategoriesRecycleview == null) {
        break missingId;
      }

      id = R.id.subCurv;
      SubCurve subCurv = ViewBindings.findChildViewById(rootView, id);
      if (subCurv == null) {
        break missingId;
      }

      id = R.id.subFrameLayout;
      FrameLayout subFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (subFrameLayout == null) {
        break missingId;
      }

      id = R.id.transparent_curv;
      TransparentHalfCircle transparentCurv = ViewBindings.findChildViewById(rootView, id);
      if (transparentCurv == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      TextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      id = R.id.txt_cat1;
      TextView txtCat1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCat1 == null) {
        break missingId;
      }

      // For example, if the first 19 lookups succeed and txt_cat2, the 20th, comes back null, id
      // still holds R.id.txt_cat2 at the break, so the message ends in id/txt_cat2.
      id = R.id.txt_cat2;
      TextView txtCat2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCat2 == null) {
        break missingId;
      }

      id = R.id.txt_cat3;
      TextView txtCat3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCat3 == null) {
        break missingId;
      }

      id = R.id.wrv;
      CategoriesItemsRecyclerView wrv = ViewBindings.findChildViewById(rootView, id);
      if (wrv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all 22 lookups have already passed.
      return new ActivityMainCategoriesBinding((RelativeLayout) rootView, blurLayout,
          btnContinueMain, circleImage, constomeToolbar, curv, frameLayout, ivHomeBackground,
          llTitle, mainContainer, mainCoordinator, menu, smallCurv, smallCurvNonTransparent,
          subCategoriesRecycleview, subCurv, subFrameLayout, transparentCurv, tvScreenTitle,
          txtCat1, txtCat2, txtCat3, wrv);
    }
    // getResourceName gives the full name, e.g. "com.telrivex.artproject:id/blurLayout". Only the
    // first missing id in lookup order is reported; later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it escapes bind and both inflate methods without a
    // throws clause and ends the calling code unless that code catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
