/*
 * Stores the single attached view: attach replaces it, detach sets it to null, and getMVPView
 * returns the current view, or null when none is attached.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.mvpView.MVPview;

public class BasePresenter<V extends MVPview> implements MVPpresenter<V>
{
    private V mvpView;

    @Override
    public void attach(V mvpView)
    {
        this.mvpView = mvpView;
    }

    @Override
    public void detach()
    {
        mvpView = null;
    }

    public V getMVPView()
    {
        return mvpView;
    }
}
