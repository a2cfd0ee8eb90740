/*
 * Binds the single_layout_people_may_know layout to typed fields. Its root is a
 * LinearLayoutCompat, while the name container inside it is a plain LinearLayout. Either inflate
 * overload leads to bind, which finds the name container, the profile picture and the follow,
 * occupation and name texts in a fixed order. A binding is returned only when all five are found;
 * otherwise bind throws naming the first one that is missing.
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

public final class SingleLayoutPeopleMayKnowBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayout lytNameSuggestion;

    @NonNull
    public final CircleImageView profilePic;

    @NonNull
    public final AppCompatTextView txtFollow;

    @NonNull
    public final AppCompatTextView txtOccupationSuggestion;

    @NonNull
    public final AppCompatTextView txtSuggestionName;

    /**
     * Private; bind is the only caller, and it calls this only after checking all five children.
     */
    private SingleLayoutPeopleMayKnowBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayout lytNameSuggestion, @NonNull CircleImageView profilePic,
            @NonNull AppCompatTextView txtFollow,
            @NonNull AppCompatTextView txtOccupationSuggestion,
            @NonNull AppCompatTextView txtSuggestionName) {
        this.rootView = rootView;
        this.lytNameSuggestion = lytNameSuggestion;
        this.profilePic = profilePic;
        this.txtFollow = txtFollow;
        this.txtOccupationSuggestion = txtOccupationSuggestion;
        this.txtSuggestionName = txtSuggestionName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleLayoutPeopleMayKnowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleLayoutPeopleMayKnowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params here; the explicit addView is what
        // attaches it, and addView needs a non-null parent.
        View root = inflater.inflate(R.layout.single_layout_people_may_know, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleLayoutPeopleMayKnowBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out of this block before the return, leaving id set to the
        // missing view for the message below.
        missingId: {
            id = R.id.lyt_name_suggestion;
            LinearLayout lytNameSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (lytNameSuggestion == null) {
                break missingId;
            }

            id = R.id.profile_pic;
            CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
            if (profilePic == null) {
                break missingId;
            }

            id = R.id.txt_follow;
            AppCompatTextView txtFollow = ViewBindings.findChildViewById(rootView, id);
            if (txtFollow == null) {
                break missingId;
            }

            id = R.id.txt_occupation_suggestion;
            AppCompatTextView txtOccupationSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (txtOccupationSuggestion == null) {
                break missingId;
            }

            id = R.id.txt_suggestion_name;
            AppCompatTextView txtSuggestionName = ViewBindings.findChildViewById(rootView, id);
            if (txtSuggestionName == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat, so binding a view of another class throws
            // ClassCastException once the child checks pass.
            return new SingleLayoutPeopleMayKnowBinding((LinearLayoutCompat) rootView,
                    lytNameSuggestion, profilePic, txtFollow, txtOccupationSuggestion,
                    txtSuggestionName);
        }
        // Example: if txt_follow is missing, the first two lookups succeed and id becomes
        // R.id.txt_follow, so the NullPointerException names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
