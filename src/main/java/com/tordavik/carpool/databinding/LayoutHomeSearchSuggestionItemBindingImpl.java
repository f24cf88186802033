package com.tordavik.carpool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordavik.carpool.BR;
import com.tordavik.carpool.R;

/**
 * Binding with one variable, searchLocation, and no observed fields. Setting the variable marks
 * it dirty and asks for a rebind; executeBindings then copies its description into searchItem.
 */
public class LayoutHomeSearchSuggestionItemBindingImpl extends LayoutHomeSearchSuggestionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so the
        // ids use 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchResultIcon, 1);
        sViewsWithIds.put(R.id.searchItem, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutHomeSearchSuggestionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHomeSearchSuggestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the variable is not an Observable, so nothing is watched. The casts
        // follow the superclass parameter order, not the slot order: slot 2 comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. 0x1 is kept for searchLocation, as the flag
                // mapping shows.
                mDirtyFlags = 0x2L;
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
        // searchLocation is the only variable. Any other id is refused, so the caller sees false.
        if (BR.searchLocation == variableId) {
            setSearchLocation((com.tordavik.carpool.models.SearchLocation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchLocation(@Nullable com.tordavik.carpool.models.SearchLocation SearchLocation) {
        this.mSearchLocation = SearchLocation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchLocation);
        // The text changes on the next frame, or at once through executePendingBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordavik.carpool.models.SearchLocation searchLocation = mSearchLocation;
        java.lang.String searchLocationDescription = null;

        // 0x3 covers both bits: a new searchLocation or an invalidate-all.
        if ((dirtyFlags & 0x3L) != 0) {
                if (searchLocation != null) {
                    // read searchLocation.description
                    searchLocationDescription = searchLocation.getDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null location or description leaves the row's text empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchItem, searchLocationDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchLocation
        flag 1 (0x2L): null
        flag mapping end*/
}
