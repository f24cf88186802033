/*
 * Base fragment that inflates its layout with data binding, using the resource id that subclasses
 * return from getLayout. It keeps typed references to its host activity and parent fragment when
 * they are of the app's base types. The two helper methods replace or remove child fragments
 * through the child fragment manager.
 */
package com.tordavik.carpool.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public abstract class BoundBaseFragment extends Fragment {
    /**
     * Stays null when the host is not a BaseActivity. Likewise, parentFragment stays null when the
     * fragment has no parent or the parent is not a BoundBaseFragment.
     */
    protected BaseActivity activity;
    protected BoundBaseFragment parentFragment;
    protected ViewDataBinding dataBinding;

    protected abstract int getLayout();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof BaseActivity) {
            this.activity = (BaseActivity) getActivity();
        }
        if (getParentFragment() instanceof BoundBaseFragment) {
            this.parentFragment = (BoundBaseFragment) getParentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the returned root to the container
        // itself. dataBinding is kept so that subclasses can reach bound views after onCreateView.
        dataBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        return dataBinding.getRoot();
    }

    public void replaceFragment(Fragment fragment, @IdRes int id) {
        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        // The fragment is tagged with its class name, so findFragmentByTag with that name finds
        // it. replace removes any fragment already in the container with this id.
        trans.replace(id, fragment, fragment.getClass().getName());
        // commit is asynchronous, and it throws IllegalStateException if called after the host has
        // saved its state.
        trans.commit();
    }

    public void removeFragment(Fragment fragment) {
        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        trans.remove(fragment);
        trans.commit();
    }
}
