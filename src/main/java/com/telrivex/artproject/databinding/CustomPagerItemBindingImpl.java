/*
 * Concrete binding for custom_pager_item. It maps seven view IDs to slots, builds the parent class
 * from those slots, and tracks pending work with a dirty-flag long guarded by synchronized(this).
 * Variables arrive through setVariable or the typed setters and are only stored. executeBindings
 * clears the flags without touching any view.
 */
package com.telrivex.artproject.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrivex.artproject.R;

public class CustomPagerItemBindingImpl extends CustomPagerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array that mapBindings fills, for example
        // R.id.wvPdf to slot 6, which the constructor casts to WebView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subTitle, 2);
        sViewsWithIds.put(R.id.media_container, 3);
        sViewsWithIds.put(R.id.item_video_exoplayer, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.wvPdf, 6);
        sViewsWithIds.put(R.id.thumbnail, 7);
    }

    public CustomPagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 1 to 7 come from sViewsWithIds, and slot 0, which the table does not cover,
        // holds the view passed on as parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomPagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[6]
            );
        // Clears the tag used to match the slot 0 view, and setRootTag then stores this binding on
        // root so it can be found from the view.
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of mDirtyFlags with a single nonzero flag,
                // so hasPendingBindings stays true until executeBindings runs.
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
        // Returns false for any unknown ID so that callers can tell the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // variable ids: 1 = callback, 2 = dataModel, 3 = index
        if (2 == variableId) {
            setDataModel((com.telrivex.artproject.api.model.PostImages) variable);
        }
        else if (3 == variableId) {
            // Unboxes the Integer, so a null value for ID 3 throws NullPointerException. A value
            // of the wrong type for any ID throws ClassCastException.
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

    @Override
    public void setDataModel(@Nullable com.telrivex.artproject.api.model.PostImages DataModel) {
        // Only stores the value for getDataModel. It sets no dirty flag and requests no rebind.
        this.mDataModel = DataModel;
    }
    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
    }
    @Override
    public void setCallback(@Nullable com.telrivex.artproject.ui.adapter.PlayerStateCallback Callback) {
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, which makes hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
