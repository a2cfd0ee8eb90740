/*
 * Binds the single_layout_personal_comm_user layout, a LinearLayout root with a profile picture
 * and a name text, to typed fields. Both inflate overloads end in bind, which looks up the two
 * children in order and throws naming the first missing one. The root itself is exposed twice,
 * once through getRoot and once as lytUserList.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingleLayoutPersonalCommUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind assigns the root to both.
     */
    @NonNull
    public final LinearLayout lytUserList;

    @NonNull
    public final CircleImageView profilePic;

    @NonNull
    public final AppCompatTextView txtCommUserName;

    private SingleLayoutPersonalCommUserBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout lytUserList, @NonNull CircleImageView profilePic,
            @NonNull AppCompatTextView txtCommUserName) {
        this.rootView = rootView;
        this.lytUserList = lytUserList;
        this.profilePic = profilePic;
        this.txtCommUserName = txtCommUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleLayoutPersonalCommUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleLayoutPersonalCommUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment is done by addView, so a null parent
        // is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.single_layout_personal_comm_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleLayoutPersonalCommUserBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // lytUserList is the root view, so it is cast rather than looked up and can never be
            // reported missing. A root that is not a LinearLayout throws ClassCastException here,
            // before any lookup.
            LinearLayout lytUserList = (LinearLayout) rootView;

            id = R.id.profile_pic;
            CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
            if (profilePic == null) {
                break missingId;
            }

            id = R.id.txt_comm_user_name;
            AppCompatTextView txtCommUserName = ViewBindings.findChildViewById(rootView, id);
            if (txtCommUserName == null) {
                break missingId;
            }

            return new SingleLayoutPersonalCommUserBinding((LinearLayout) rootView, lytUserList,
                    profilePic, txtCommUserName);
        }
        // id is always set when this runs, because the only breaks come after the two id
        // assignments; the message names either profile_pic or txt_comm_user_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
