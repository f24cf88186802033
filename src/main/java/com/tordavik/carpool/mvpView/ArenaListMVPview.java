/*
 * View callback receiving the list of arenas once the request succeeds.
 */
package com.tordavik.carpool.mvpView;

import com.tordavik.carpool.models.ArenaItemModel;

import java.util.List;

public interface ArenaListMVPview extends MVPview
{
    void onListArrived(List<ArenaItemModel> list);
}
