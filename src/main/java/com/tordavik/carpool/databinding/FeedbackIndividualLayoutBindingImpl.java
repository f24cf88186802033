/*
 * Binds the individual feedback form: a ConstraintLayout root with an included header, a profile
 * image, labels, two divider views, three up/down ToggleButton pairs, a comment EditText and a
 * submit TextView. mapBindings fills an eighteen-slot array from the view tree, and the private
 * constructor passes those slots to the superclass fields. The header is linked as a contained
 * binding, so invalidation, lifecycle owner and each binding pass reach it through this object.
 * Dirty state is one long: 0x1 for a header change, 0x2 for a full rebind.
 */
package com.tordavik.carpool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordavik.carpool.R;

/**
 * Binding whose only observed field is the included header. The three thumb pairs and the other
 * views are plain references; keeping each pair exclusive is the screen's job.
 */
public class FeedbackIndividualLayoutBindingImpl extends FeedbackIndividualLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots: the root at 0, the included header at 1 and the sixteen id'd views at 2 to 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include lives under slot 0, the root, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"header_layout"},
            new int[] {1},
            new int[] {R.layout.header_layout});
        // Each id maps to its slot; the thumb pairs take up then down, so punctual is 7 and 8,
        // payment 10 and 11, behave 13 and 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileIcon, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.repHeader, 5);
        sViewsWithIds.put(R.id.punctual, 6);
        sViewsWithIds.put(R.id.punctualThumbUp, 7);
        sViewsWithIds.put(R.id.punctualThumbDown, 8);
        sViewsWithIds.put(R.id.payment, 9);
        sViewsWithIds.put(R.id.paymentThumbUp, 10);
        sViewsWithIds.put(R.id.paymentThumbDown, 11);
        sViewsWithIds.put(R.id.behave, 12);
        sViewsWithIds.put(R.id.behaveThumbUp, 13);
        sViewsWithIds.put(R.id.behaveThumbDown, 14);
        sViewsWithIds.put(R.id.line2, 15);
        sViewsWithIds.put(R.id.feedbackComments, 16);
        sViewsWithIds.put(R.id.submit, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeedbackIndividualLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 must equal the IncludedLayouts size, which is the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array mapBindings filled. For example, the first view argument is slot 12, behave,
     * followed by slot 14, behaveThumbDown, ahead of slot 13, behaveThumbUp; swapping two
     * same-typed slots would compile but bind the wrong toggle.
     */
    private FeedbackIndividualLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, watches headerLayout. The casts follow the superclass parameter
        // order, which is alphabetical, not the slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.ToggleButton) bindings[14]
            , (android.widget.ToggleButton) bindings[13]
            , (android.widget.EditText) bindings[16]
            , (com.tordavik.carpool.databinding.HeaderLayoutBinding) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ToggleButton) bindings[11]
            , (android.widget.ToggleButton) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ToggleButton) bindings[8]
            , (android.widget.ToggleButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            );
        // Ties the header to this binding so the header's rebind requests are routed through this
        // one.
        setContainedBinding(this.headerLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag mapBindings matched on; setRootTag then records this binding on the root
        // for later bind() lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run after super(...), and this call
        // overwrites it with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies outside the flag mapping and stands for a full rebind; it keeps
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
        }
        headerLayout.invalidateAll();
        // Schedules a later call to executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this object's own flags are zero, and checked after its lock is
        // released.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so its observers share this binding's lifecycle.
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the header, is the only one registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.tordavik.carpool.databinding.HeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.tordavik.carpool.databinding.HeaderLayoutBinding HeaderLayout, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORed so a pending 0x2 is not lost; the true result lets the caller request a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before the header runs, so a change during the pass sets a new bit and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        // No expressions are bound in this layout itself; only the header's pending bindings are
        // run.
        executeBindingsOn(headerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag mapping end*/
}
