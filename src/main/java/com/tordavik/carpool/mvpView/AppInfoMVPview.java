/*
 * View callback that receives the loaded app information model.
 */
package com.tordavik.carpool.mvpView;

import com.tordavik.carpool.models.AppInfoModel;

public interface AppInfoMVPview extends MVPview
{
    void onAppInfoLoaded(AppInfoModel model);
}
