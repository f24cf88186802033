package com.tordavik.carpool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordavik.carpool.R;

/**
 * Binding whose only observed field is the included search bar. All its other views are plain
 * references.
 */
public class FragmentHomeSearchBindingImpl extends FragmentHomeSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 slots: the root at 0, the included search bar at 1 and the four id'd views at 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is declared on the root (index 0), and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_home_search_bar"},
            new int[] {1},
            new int[] {R.layout.layout_home_search_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currentLocation, 2);
        sViewsWithIds.put(R.id.currentLocationDescription, 3);
        sViewsWithIds.put(R.id.recentLocation, 4);
        sViewsWithIds.put(R.id.searchResultListView, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 must equal the IncludedLayouts size, which is the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, watches findParkingLayout. The casts follow the superclass
        // parameter order, not the slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.tordavik.carpool.databinding.LayoutHomeSearchBarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Registers findParkingLayout as a child, so changes in it are reported through
        // onFieldChange on this binding.
        setContainedBinding(this.findParkingLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. 0x1 is kept for findParkingLayout changes, as the
                // flag mapping shows.
                mDirtyFlags = 0x2L;
        }
        // The search bar is invalidated as well, so that a full refresh also rebinds its views.
        findParkingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included search bar counts as pending for this binding.
        if (findParkingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The search bar gets the same lifecycle owner, so anything it observes follows the same
        // lifecycle.
        findParkingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field. Any other id falls through and reports no
                // change.
                return onChangeFindParkingLayout((com.tordavik.carpool.databinding.LayoutHomeSearchBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFindParkingLayout(com.tordavik.carpool.databinding.LayoutHomeSearchBarBinding FindParkingLayout, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The search bar is always rebound after this binding clears its own flags. Nothing here
        // depends on which bit was set.
        executeBindingsOn(findParkingLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): findParkingLayout
        flag mapping end*/
}
