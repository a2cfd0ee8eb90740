/*
 * Binds the single_layout_following layout to typed final fields: a LinearLayout root holding a
 * profile picture, a name container, a RelativeLayout, and name, occupation and unfollow texts.
 * Both inflate overloads end in bind, and callers can also call bind on a view they inflated
 * elsewhere. bind looks up the six children in a fixed order. It returns a binding only when all
 * six are found, so no field of a returned binding is null; otherwise it throws naming the first
 * child it could not find.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class SingleLayoutFollowingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat lytName;

    @NonNull
    public final CircleImageView profilePic;

    @NonNull
    public final RelativeLayout relFollowingUser;

    @NonNull
    public final AppCompatTextView txtFollowingName;

    @NonNull
    public final AppCompatTextView txtOccupationName;

    @NonNull
    public final AppCompatTextView txtUnfollow;

    /**
     * Private so that the only way to get an instance is through bind, after it has checked every
     * view for null.
     */
    private SingleLayoutFollowingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayoutCompat lytName, @NonNull CircleImageView profilePic,
            @NonNull RelativeLayout relFollowingUser, @NonNull AppCompatTextView txtFollowingName,
            @NonNull AppCompatTextView txtOccupationName, @NonNull AppCompatTextView txtUnfollow) {
        this.rootView = rootView;
        this.lytName = lytName;
        this.profilePic = profilePic;
        this.relFollowingUser = relFollowingUser;
        this.txtFollowingName = txtFollowingName;
        this.txtOccupationName = txtOccupationName;
        this.txtUnfollow = txtUnfollow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleLayoutFollowingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleLayoutFollowingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attachment is always false here and is done by addView below when asked. When
        // attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.single_layout_following, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleLayoutFollowingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // A break leaves this block with id still holding the id that failed and skips the return;
        // control reaches the throw only through a break.
        missingId: {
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

            id = R.id.rel_following_user;
            RelativeLayout relFollowingUser = ViewBindings.findChildViewById(rootView, id);
            if (relFollowingUser == null) {
                break missingId;
            }

            id = R.id.txt_following_name;
            AppCompatTextView txtFollowingName = ViewBindings.findChildViewById(rootView, id);
            if (txtFollowingName == null) {
                break missingId;
            }

            id = R.id.txt_occupation_name;
            AppCompatTextView txtOccupationName = ViewBindings.findChildViewById(rootView, id);
            if (txtOccupationName == null) {
                break missingId;
            }

            id = R.id.txt_unfollow;
            AppCompatTextView txtUnfollow = ViewBindings.findChildViewById(rootView, id);
            if (txtUnfollow == null) {
                break missingId;
            }

            return new SingleLayoutFollowingBinding((LinearLayout) rootView, lytName, profilePic,
                    relFollowingUser, txtFollowingName, txtOccupationName, txtUnfollow);
        }
        // Example: if txt_following_name is absent, the first three lookups pass and id holds
        // R.id.txt_following_name. The message then ends with that resource's name in
        // package:id/txt_following_name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
