/*
 * View callbacks for address search: recent addresses, the current location and refreshed
 * autocomplete results, each delivered as SearchLocation values.
 */
package com.tordavik.carpool.mvpView;

import com.tordavik.carpool.models.SearchLocation;

import java.util.List;

public interface LocationSearchMVPview extends MVPview
{
    void onRecentAddressLoaded(List<SearchLocation> list);
    void onCurrentAddressLoad(SearchLocation currentLocation);

    void onResultRefresh(List<SearchLocation> autoCompleteList);
}
