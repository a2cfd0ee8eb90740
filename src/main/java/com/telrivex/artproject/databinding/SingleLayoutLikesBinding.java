/*
 * Binds the single_layout_likes layout to eight typed final fields: a LinearLayout root holding a
 * FrameLayout, a camera ImageView, a profile picture, a name container, a RelativeLayout and three
 * text views. Callers create it through inflate, which inflates the layout and hands the root to
 * bind, or call bind on a view inflated elsewhere. bind checks all eight children in a fixed order
 * and returns only when every one is found, so no field of a returned binding is null. Otherwise
 * it throws naming the first missing view.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingleLayoutLikesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout imageLogo;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final LinearLayoutCompat lytName;

    @NonNull
    public final CircleImageView profilePic;

    @NonNull
    public final RelativeLayout relLikePost;

    @NonNull
    public final AppCompatTextView txtLikesFollowing;

    @NonNull
    public final AppCompatTextView txtLikesName;

    @NonNull
    public final AppCompatTextView txtMutualFrinds;

    /**
     * Private so that only bind, after its null checks, can build an instance.
     */
    private SingleLayoutLikesBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout imageLogo, @NonNull ImageView ivCamera,
            @NonNull LinearLayoutCompat lytName, @NonNull CircleImageView profilePic,
            @NonNull RelativeLayout relLikePost, @NonNull AppCompatTextView txtLikesFollowing,
            @NonNull AppCompatTextView txtLikesName, @NonNull AppCompatTextView txtMutualFrinds) {
        this.rootView = rootView;
        this.imageLogo = imageLogo;
        this.ivCamera = ivCamera;
        this.lytName = lytName;
        this.profilePic = profilePic;
        this.relLikePost = relLikePost;
        this.txtLikesFollowing = txtLikesFollowing;
        this.txtLikesName = txtLikesName;
        this.txtMutualFrinds = txtMutualFrinds;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleLayoutLikesBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent: the root is not attached and gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleLayoutLikesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params; attaching is left to addView below,
        // and a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.single_layout_likes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleLayoutLikesBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Each failed check jumps past the return to the throw below, with id still set to the
        // view that was not found. ViewBindings.findChildViewById searches the root's child views
        // for each id.
        missingId: {
            id = R.id.image_logo;
            FrameLayout imageLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageLogo == null) {
                break missingId;
            }

            id = R.id.iv_camera;
            ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivCamera == null) {
                break missingId;
            }

            id = R.id.lyt_name;
            LinearLayoutCompat lytName = ViewBindings.findChildViewById(rootView, id);
            if (lytName == null) {
                break missingId;
            }

            id = R.id.profile_pic;
            CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
            if (profilePic == null) {
                break missingId;
            }

            id = R.id.rel_like_post;
            RelativeLayout relLikePost = ViewBindings.findChildViewById(rootView, id);
            if (relLikePost == null) {
                break missingId;
            }

            id = R.id.txt_likes_following;
            AppCompatTextView txtLikesFollowing = ViewBindings.findChildViewById(rootView, id);
            if (txtLikesFollowing == null) {
                break missingId;
            }

            id = R.id.txt_likes_name;
            AppCompatTextView txtLikesName = ViewBindings.findChildViewById(rootView, id);
            if (txtLikesName == null) {
                break missingId;
            }

            // The id txt_mutual_frinds must match the layout's id spelling exactly, or this lookup
            // returns null and bind throws.
            id = R.id.txt_mutual_frinds;
            AppCompatTextView txtMutualFrinds = ViewBindings.findChildViewById(rootView, id);
            if (txtMutualFrinds == null) {
                break missingId;
            }

            return new SingleLayoutLikesBinding((LinearLayout) rootView, imageLogo, ivCamera,
                    lytName, profilePic, relLikePost, txtLikesFollowing, txtLikesName,
                    txtMutualFrinds);
        }
        // Example: a layout with every view except iv_camera passes the image_logo check and fails
        // the second one, so the message names the id/iv_camera resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
