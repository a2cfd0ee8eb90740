/*
 * Binds the views of the activity_sub_categories layout, whose root is a RelativeLayout, to typed
 * final fields. The inflate overloads turn the layout resource into a view tree and hand its root
 * to bind. bind looks up twenty-two child views by id in a fixed order and passes them, with the
 * root, to the private constructor. A binding object therefore exists only when every looked-up
 * view was found. The first absent id stops bind with a NullPointerException that names that id.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import de.hdodenhof.circleimageview.CircleImageView;

import io.alterac.blurkit.BlurLayout;

/**
 * Every public field is final and non-null, so a caller holding an instance may use any view
 * without checks; the fields stay fixed for the life of the object and all belong to one inflated
 * tree.
 */
public final class ActivitySubCategoriesBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind does not look it up by id, because it is the view those
   * lookups search beneath; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout backToMain;

  @NonNull
  public final BlurLayout blurLayout;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CircleImage circleImage;

  @NonNull
  public final ConstraintLayout constomeToolbar;

  @NonNull
  public final Curve curv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CircleImageView imgSubcat;

  @NonNull
  public final ImageView ivHomeBackground;

  @NonNull
  public final LinearLayout llHomeIcons;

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
  public final CategoriesItemsRecyclerView wrv;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all
   * twenty-two lookups returned non-null views; the constructor itself stores its arguments
   * without checking them.
   */
  private ActivitySubCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout backToMain, @NonNull BlurLayout blurLayout,
      @NonNull AppCompatButton btnContinue, @NonNull CircleImage circleImage,
      @NonNull ConstraintLayout constomeToolbar, @NonNull Curve curv,
      @NonNull FrameLayout frameLayout, @NonNull CircleImageView imgSubcat,
      @NonNull ImageView ivHomeBackground, @NonNull LinearLayout llHomeIcons,
      @NonNull RelativeLayout llTitle, @NonNull FrameLayout mainContainer,
      @NonNull CoordinatorLayout mainCoordinator, @NonNull ImageButton menu,
      @NonNull HalfCircle smallCurv, @NonNull HalfCircleNonTranparent smallCurvNonTransparent,
      @NonNull SubCategoriesItemsRecyclerView subCategoriesRecycleview, @NonNull SubCurve subCurv,
      @NonNull FrameLayout subFrameLayout, @NonNull TransparentHalfCircle transparentCurv,
      @NonNull TextView tvScreenTitle, @NonNull CategoriesItemsRecyclerView wrv) {
    this.rootView = rootView;
    this.backToMain = backToMain;
    this.blurLayout = blurLayout;
    this.btnContinue = btnContinue;
    this.circleImage = circleImage;
    this.constomeToolbar = constomeToolbar;
    this.curv = curv;
    this.frameLayout = frameLayout;
    this.imgSubcat = imgSubcat;
    this.ivHomeBackground = ivHomeBackground;
    this.llHomeIcons = llHomeIcons;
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
    this.wrv = wrv;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, typed more narrowly than the View
   * declared by the ViewBinding interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any parent, and
    // false keeps the tree detached so the caller can place it, for example as an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false makes LayoutInflater return the layout's own root
    // rather than the parent, which bind needs because it casts that root to RelativeLayout; a
    // non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_sub_categories, parent, false);
    // Attachment is done here by hand so the return value stays the inflated root; when
    // attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere; lookups run
   * in the order written, so if two ids are absent only the earlier one is reported, back_to_main
   * before blurLayout and so on.
   */
  @NonNull
  public static ActivitySubCategoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back_to_main;
      // findChildViewById searches the descendants of rootView and yields null when the id is
      // absent; assigning its generic result to a typed local adds a cast, so a view of another
      // class under the same id throws ClassCastException instead of returning null.
      ConstraintLayout backToMain = ViewBindings.findChildViewById(rootView, id);
      if (backToMain == null) {
        break missingId;
      }

      id = R.id.blurLayout;
      BlurLayout blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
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

      id = R.id.img_subcat;
      CircleImageView imgSubcat = ViewBindings.findChildViewById(rootView, id);
      if (imgSubcat == null) {
        break missingId;
      }

      id = R.id.iv_home_background;
      ImageView ivHomeBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBackground == null) {
        break missingId;
      }

      id = R.id.ll_home_icons;
      LinearLayout llHomeIcons = ViewBindings.findChildViewById(rootView, id);
      if (llHomeIcons == null) {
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

      id = R.id.wrv;
      CategoriesItemsRecyclerView wrv = ViewBindings.findChildViewById(rootView, id);
      if (wrv == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast requires the root of the bound tree to be
      // a RelativeLayout, and throws ClassCastException here otherwise.
      return new ActivitySubCategoriesBinding((RelativeLayout) rootView, backToMain, blurLayout,
          btnContinue, circleImage, constomeToolbar, curv, frameLayout, imgSubcat, ivHomeBackground,
          llHomeIcons, llTitle, mainContainer, mainCoordinator, menu, smallCurv,
          smallCurvNonTransparent, subCategoriesRecycleview, subCurv, subFrameLayout,
          transparentCurv, tvScreenTitle, wrv);
    }
    // Runs only after a break, so id holds the first id that was not found; getResourceName turns
    // it into text of the form package:id/entry, so a missing wrv view yields a name ending in
    // id/wrv.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as an unchecked NullPointerException, so callers need no throws clause,
    // and a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
