/*
 * Holds typed references to the nine required child views of the comments layout: image views, an
 * edit text, a LinearLayoutCompat, a LinearLayout, an AppCompatTextView, a CircleImageView, a
 * RecyclerView and a TextView. The inflate overloads inflate R.layout.fragment_comments and funnel
 * into bind, which resolves every child by ID in a fixed order and constructs the object only
 * after all nine are found. Any absent child ends binding with a NullPointerException that names
 * its resource. The instance keeps no other state.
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

public final class FragmentCommentsBinding implements ViewBinding {
    /**
     * The layout root, kept private; getRoot returns it typed as RelativeLayout so callers need no
     * cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * All public fields are assigned once by the constructor and are non-null for any instance
     * that bind returns.
     */
    @NonNull
    public final ImageView backComments;

    @NonNull
    public final AppCompatEditText edtComments;

    @NonNull
    public final ImageView imgPostComments;

    @NonNull
    public final LinearLayoutCompat llcHeader;

    @NonNull
    public final LinearLayout lytFlot;

    @NonNull
    public final AppCompatTextView noComments;

    @NonNull
    public final CircleImageView profilePic;

    @NonNull
    public final RecyclerView rylComments;

    @NonNull
    public final TextView tittle;

    /**
     * Private, so bind is the only path to an instance and every field comes from a successful
     * lookup.
     */
    private FragmentCommentsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backComments,
                                    @NonNull AppCompatEditText edtComments, @NonNull ImageView imgPostComments,
                                    @NonNull LinearLayoutCompat llcHeader, @NonNull LinearLayout lytFlot,
                                    @NonNull AppCompatTextView noComments, @NonNull CircleImageView profilePic,
                                    @NonNull RecyclerView rylComments, @NonNull TextView tittle) {
        this.rootView = rootView;
        this.backComments = backComments;
        this.edtComments = edtComments;
        this.imgPostComments = imgPostComments;
        this.llcHeader = llcHeader;
        this.lytFlot = lytFlot;
        this.noComments = noComments;
        this.profilePic = profilePic;
        this.rylComments = rylComments;
        this.tittle = tittle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // false is passed so the inflater applies the parent's layout params without adding the
        // view; with attachToParent true, a null parent fails at addView with
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommentsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block works as a forward jump: every check assigns id before its lookup, so
        // a break leaves id on the failing view. A layout lacking both edt_comments and tittle
        // reports only edt_comments, since it is checked first.
        missingId: {
            id = R.id.back_comments;
            ImageView backComments = ViewBindings.findChildViewById(rootView, id);
            if (backComments == null) {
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

            id = R.id.no_comments;
            AppCompatTextView noComments = ViewBindings.findChildViewById(rootView, id);
            if (noComments == null) {
                break missingId;
            }

            id = R.id.profile_pic;
            CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
            if (profilePic == null) {
                break missingId;
            }

            id = R.id.ryl_comments;
            RecyclerView rylComments = ViewBindings.findChildViewById(rootView, id);
            if (rylComments == null) {
                break missingId;
            }

            id = R.id.tittle;
            TextView tittle = ViewBindings.findChildViewById(rootView, id);
            if (tittle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new FragmentCommentsBinding((RelativeLayout) rootView, backComments, edtComments,
                    imgPostComments, llcHeader, lytFlot, noComments, profilePic, rylComments, tittle);
        }
        // getResourceName gives a package:type/entry string, so a missing edt_comments yields a
        // message ending in id/edt_comments instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
