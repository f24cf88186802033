/*
 * View callback receiving arena availability as an unparsed Gson JSON object.
 */
package com.tordavik.carpool.mvpView;

import com.google.gson.JsonObject;

public interface AvailabilityMVPview extends MVPview
{
    void onAvailabilityLoaded(JsonObject object);
}
