/*
 * Binds the single_layout_notification layout, a LinearLayout root with a profile picture, a name
 * container and two text views, to four typed fields. Both inflate overloads end in bind. bind
 * finds the four children in a fixed order and returns a binding only when none is missing;
 * otherwise it throws naming the first absent id.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingleLayoutNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat lytName;

    @NonNull
    public final CircleImageView profilePic;

    @NonNull
    public final AppCompatTextView txtDays;

    @NonNull
    public final AppCompatTextView txtNotification;

    private SingleLayoutNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayoutCompat lytName, @NonNull CircleImageView profilePic,
            @NonNull AppCompatTextView txtDays, @NonNull AppCompatTextView txtNotification) {
        this.rootView = rootView;
        this.lytName = lytName;
        this.profilePic = profilePic;
        this.txtDays = txtDays;
        this.txtNotification = txtNotification;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleLayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleLayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is supplied only for layout params; attachment happens through addView below,
        // which needs the parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.single_layout_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleLayoutNotificationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // A break from this labelled block skips the constructor call and resumes at the
        // resource-name lookup, with id naming the view that was not found.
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

            id = R.id.txt_days;
            AppCompatTextView txtDays = ViewBindings.findChildViewById(rootView, id);
            if (txtDays == null) {
                break missingId;
            }

            id = R.id.txt_notification;
            AppCompatTextView txtNotification = ViewBindings.findChildViewById(rootView, id);
            if (txtNotification == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed in is not a LinearLayout,
            // even when all four children were found.
            return new SingleLayoutNotificationBinding((LinearLayout) rootView, lytName, profilePic,
                    txtDays, txtNotification);
        }
        // getResourceName turns the int id into a readable name such as package:id/txt_days, so
        // the failure message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
