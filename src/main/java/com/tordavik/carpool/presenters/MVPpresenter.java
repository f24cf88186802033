/*
 * Contract for presenters: attach binds a view of type V, and detach releases it.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.mvpView.MVPview;

public interface MVPpresenter<V extends MVPview> {
    void attach(V mvpView);
    void detach();
}
