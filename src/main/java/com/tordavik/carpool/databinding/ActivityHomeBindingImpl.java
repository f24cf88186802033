/*
 * Concrete binding for activity_home that hands the twenty-four id'd views to ActivityHomeBinding
 * and holds no variables or expressions. The constructor maps the views once through mapBindings,
 * passes them on in the superclass's parameter order, tags the root and marks itself dirty. Its
 * dirty flag only tracks whether a rebind is pending, and executeBindings clears it without
 * touching any view.
 */
package com.tordavik.carpool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordavik.carpool.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * No included layouts, so mapBindings fills the slots only from the root and sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array, in layout order. Slot 0 is
        // the root, so the ids use 1 to 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arenaListButton, 1);
        sViewsWithIds.put(R.id.arenaText, 2);
        sViewsWithIds.put(R.id.profileIcon, 3);
        sViewsWithIds.put(R.id.blockedLayout, 4);
        sViewsWithIds.put(R.id.blockedMessage, 5);
        sViewsWithIds.put(R.id.activeCarpool, 6);
        sViewsWithIds.put(R.id.tvSlotsAround, 7);
        sViewsWithIds.put(R.id.numParking, 8);
        sViewsWithIds.put(R.id.tokenTransfer, 9);
        sViewsWithIds.put(R.id.tokenTransferImage, 10);
        sViewsWithIds.put(R.id.qrCode, 11);
        sViewsWithIds.put(R.id.qrCodeText, 12);
        sViewsWithIds.put(R.id.checkout, 13);
        sViewsWithIds.put(R.id.checkouttext, 14);
        sViewsWithIds.put(R.id.findMyCar, 15);
        sViewsWithIds.put(R.id.findMyCarText, 16);
        sViewsWithIds.put(R.id.navigateToSpot, 17);
        sViewsWithIds.put(R.id.navigateToSpotText, 18);
        sViewsWithIds.put(R.id.switchToIndoor, 19);
        sViewsWithIds.put(R.id.indoorText, 20);
        sViewsWithIds.put(R.id.secondBooking, 21);
        sViewsWithIds.put(R.id.availabilityButton, 22);
        sViewsWithIds.put(R.id.signUpButton, 23);
        sViewsWithIds.put(R.id.version, 24);
    }
    /**
     * The layout's root, held in slot 0; the cast in the constructor requires activity_home to
     * have a ScrollView root.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root plus the twenty-four views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has no case to handle. The casts follow the
        // superclass parameter order, not the slot order: slot 6 comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared here; setRootTag then tags
        // the root with this binding so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending flag so the first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only bit this method sets; it means a rebind is pending, and requestRebind
     * schedules it.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written under this object's lock, here, in
        // hasPendingBindings and in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, because the field starts with all bits
     * set and invalidateAll sets bit 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored and every id gets true back.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero local fields no observable is registered, so this reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * No view is bound to any expression, so a rebind only clears the pending flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
