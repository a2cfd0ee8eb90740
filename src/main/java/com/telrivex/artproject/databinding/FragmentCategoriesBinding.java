/*
 * Holds typed references to an ImageButton, a BlurLayout, an AppCompatButton and a RecyclerView
 * inside the categories layout. Either inflate overload inflates R.layout.fragment_categories and
 * passes the root to bind, which looks each child up by ID and builds the instance only when all
 * four are present. bind also accepts a view inflated elsewhere. The object holds nothing beyond
 * these references and the root.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import io.alterac.blurkit.BlurLayout;

public final class FragmentCategoriesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton backMain;

    @NonNull
    public final BlurLayout blurLayout;

    @NonNull
    public final AppCompatButton btnContinueNewCategory;

    @NonNull
    public final RecyclerView rylCateories;

    private FragmentCategoriesBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backMain,
                                      @NonNull BlurLayout blurLayout, @NonNull AppCompatButton btnContinueNewCategory,
                                      @NonNull RecyclerView rylCateories) {
        this.rootView = rootView;
        this.backMain = backMain;
        this.blurLayout = blurLayout;
        this.btnContinueNewCategory = btnContinueNewCategory;
        this.rylCateories = rylCateories;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Attach is always false here, so the parent only supplies layout params; attaching
        // happens through addView, which requires a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoriesBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so breaking out of this labeled block
        // leaves id naming the first absent view in this order.
        missingId: {
            id = R.id.back_main;
            ImageButton backMain = ViewBindings.findChildViewById(rootView, id);
            if (backMain == null) {
                break missingId;
            }

            id = R.id.blurLayout;
            BlurLayout blurLayout = ViewBindings.findChildViewById(rootView, id);
            if (blurLayout == null) {
                break missingId;
            }

            id = R.id.btn_continue_new_category;
            AppCompatButton btnContinueNewCategory = ViewBindings.findChildViewById(rootView, id);
            if (btnContinueNewCategory == null) {
                break missingId;
            }

            id = R.id.ryl_cateories;
            RecyclerView rylCateories = ViewBindings.findChildViewById(rootView, id);
            if (rylCateories == null) {
                break missingId;
            }

            return new FragmentCategoriesBinding((RelativeLayout) rootView, backMain, blurLayout,
                    btnContinueNewCategory, rylCateories);
        }
        // Example: if only ryl_cateories is absent, id holds R.id.ryl_cateories and the thrown
        // message ends with id/ryl_cateories.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
