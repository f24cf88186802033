/*
 * View callback receiving the list of offices to mark.
 */
package com.tordavik.carpool.mvpView;

import com.tordavik.carpool.models.OfficeItemModel;

import java.util.List;

public interface OfficeMarkerMVPview extends MVPview
{
    void onOfficeList(List<OfficeItemModel> list);
}
