/*
 * View callbacks delivering city names and country names as plain strings.
 */
package com.tordavik.carpool.mvpView;

import java.util.List;

public interface PlaceSelectionMVPView extends MVPview
{
    void onCityList(List<String> list);

    void onCountryList(List<String> list);
}
