/*
 * Implements the gallery item binding. A static table maps eight child view IDs to slots 1 to 8 of
 * a bindings array, and slot 0 holds the root; the constructor casts these slots into the
 * superclass fields. The variable setters only store values, and executeBindings only clears the
 * dirty flags, so this class writes no view from the variables. A dirty-flag mask, read and
 * written under synchronized(this), is what hasPendingBindings reports on.
 */
package com.telrivex.artproject.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrivex.artproject.R;

public class GalleryPagerItemBindingImpl extends GalleryPagerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are indexes into the array mapBindings fills; e.g. R.id.thumbnail maps to 8, and
        // the constructor casts bindings[8] to ImageView for thumbnail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subTitle, 2);
        sViewsWithIds.put(R.id.media_container, 3);
        sViewsWithIds.put(R.id.item_video_exoplayer, 4);
        sViewsWithIds.put(R.id.volume_control, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.wvPdf, 7);
        sViewsWithIds.put(R.id.thumbnail, 8);
    }

    public GalleryPagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 9 slots: slot 0, which the constructor uses as the root RelativeLayout, plus
        // the eight mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GalleryPagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.webkit.WebView) bindings[7]
            );
        // Clears the root's view tag after mapping; setRootTag then associates this binding with
        // root.
        this.parent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind at construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with a single set bit, so hasPendingBindings returns
                // true until executeBindings clears it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the lock pairs with the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unrecognised id so the caller knows this layout has no such
        // variable; a null passed for the index id throws NullPointerException when the Integer is
        // unboxed for setIndex.
        boolean variableSet = true;
        // Variable ids: 2 = dataModel, 3 = index, 1 = callback
        if (2 == variableId) {
            setDataModel((com.telrivex.artproject.api.model.GalleryPhotos) variable);
        }
        else if (3 == variableId) {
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
    public void setDataModel(@Nullable com.telrivex.artproject.api.model.GalleryPhotos DataModel) {
        // Stores the value only, with no dirty flag and no rebind request, so hasPendingBindings
        // is unchanged by it; the same holds for setIndex and setCallback.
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
        // With no observed local fields registered, a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask under the lock makes hasPendingBindings return false afterwards;
            // no view is updated here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value before
     * the instance is used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
