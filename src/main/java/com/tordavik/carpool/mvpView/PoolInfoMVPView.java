/*
 * View callback receiving the details of one pool.
 */
package com.tordavik.carpool.mvpView;

import com.tordavik.carpool.models.PoolInfo;

public interface PoolInfoMVPView extends MVPview
{
    void onPoolInfo(PoolInfo poolInfo);
}
