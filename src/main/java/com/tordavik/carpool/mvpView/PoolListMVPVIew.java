/*
 * View callback receiving the pools that can be joined, as list items.
 */
package com.tordavik.carpool.mvpView;

import com.tordavik.carpool.models.JoinPoolListItemModel;

import java.util.List;

public interface PoolListMVPVIew extends MVPview
{
    void onPoolList(List<JoinPoolListItemModel> list);
}
