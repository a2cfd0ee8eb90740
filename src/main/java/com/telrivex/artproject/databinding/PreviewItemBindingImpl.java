/*
 * Concrete preview_item binding that maps the layout's views into a slot array once, hands them to
 * the parent constructor and stores the three variables. The setters only record values and leave
 * the dirty flag alone, and executeBindings writes no view, so the variables are held for code
 * that reads them through the getters. A dirty-flag field guarded by the instance lock drives
 * hasPendingBindings.
 */
package com.telrivex.artproject.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrivex.artproject.R;

public class PreviewItemBindingImpl extends PreviewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child id to its slot in the bindings array; slot 0 is not listed here and is
        // taken by the root LinearLayout, which becomes the parent field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subTitle, 2);
        sViewsWithIds.put(R.id.media_container, 3);
        sViewsWithIds.put(R.id.item_video_exoplayer, 4);
        sViewsWithIds.put(R.id.thumbnail, 5);
        sViewsWithIds.put(R.id.ivPdf, 6);
        sViewsWithIds.put(R.id.volume_control, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    public PreviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PreviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its widget type in the order the parent constructor expects; the
        // local field count is 0 because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the tag on the root, then setRootTag stores this binding on it so later lookups
        // of the binding for that view can find it.
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 1 = callback, 2 = dataModel, 3 = index
        boolean variableSet = true;
        // Returns false for any id other than 1, 2 or 3, leaving all three fields unchanged.
        if (2 == variableId) {
            setDataModel((com.telrivex.artproject.api.model.PostAttachment) variable);
        }
        else if (3 == variableId) {
            // The value is unboxed to int, so the index variable must be a non-null Integer.
            setIndex((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setCallback((com.telrivex.artproject.ui.adapter.PlayerStateCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataModel(@Nullable com.telrivex.artproject.api.model.PostAttachment DataModel) {
        this.mDataModel = DataModel;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
    }
    public void setCallback(@Nullable com.telrivex.artproject.ui.adapter.PlayerStateCallback Callback) {
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flag under the lock; no view is updated from the variables.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
