/*
 * Concrete binding for car_remove_popup with no variables and no observed fields, so its work is
 * wiring views and keeping the rebind bookkeeping consistent. The public constructor walks the
 * inflated tree once with mapBindings, which fills an array at the slot numbers in sViewsWithIds.
 * The private constructor then hands those slots to the abstract parent as typed views.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock:
 * any nonzero value means a rebind is pending, and executeBindings sets it back to zero.
 */
package com.tordavik.carpool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordavik.carpool.R;

public class CarRemovePopupBindingImpl extends CarRemovePopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.spotId, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.areYou, 4);
        sViewsWithIds.put(R.id.checkingOut, 5);
        sViewsWithIds.put(R.id.comingBack, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CarRemovePopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CarRemovePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, matching the empty switch in
        // onFieldChange. Example: areYou is put at slot 4, so bindings[4] is passed as the first
        // view argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves the root tagged with this
        // binding, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
