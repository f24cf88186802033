/*
 * Backs location search. It reads and writes recent searches, turns a latitude and longitude into
 * a SearchLocation with an address, and runs text searches near a point, all through DataManager.
 * Results reach a LocationSearchMVPview only while one is attached. Every subscription, including
 * the recent-search observer's via onSubscribe, goes into one CompositeDisposable that detach
 * disposes.
 */
package com.tordavik.carpool.presenters;

import com.tordavik.carpool.api.DataManager;
import com.tordavik.carpool.models.ResponseType;
import com.tordavik.carpool.models.SearchLocation;
import com.tordavik.carpool.mvpView.LocationSearchMVPview;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class LocationSearchPresenter extends BasePresenter<LocationSearchMVPview> {

    private DataManager m_dataManager;
    /**
     * Holds every subscription this presenter makes. It is created in the constructor, so it is
     * non-null from then on.
     */
    private CompositeDisposable disposable;


    /**
     * SingleObserver for the recent-search query. onSubscribe puts the upstream Disposable in the
     * shared composite, which lets detach cancel this request although getRecentSearchResult keeps
     * no reference.
     */
    class RecentSearchResultDisposable implements SingleObserver<List<SearchLocation>> {
        @Override
        public void onSubscribe(Disposable d) {
            disposable.add(d);
        }

        @Override
        public void onSuccess(List<SearchLocation> recentSearchList) {
            if (getMVPView() != null) {
                getMVPView().onRecentAddressLoaded(recentSearchList);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (getMVPView() != null) {
                getMVPView().showError(e.getMessage());
            }
        }
    }

    @Inject
    public LocationSearchPresenter(DataManager dataManager) {
        this.m_dataManager = dataManager;
        disposable = new CompositeDisposable();
    }

    public void getRecentSearchResult() {
        // subscribe with an observer returns nothing, so the observer's onSubscribe stores the
        // Disposable instead.
        m_dataManager.getRecentSearch().subscribe(new RecentSearchResultDisposable());
    }

    /**
     * On success the row id is discarded; only a failure reaches the view.
     */
    public void updateRecentSearch(SearchLocation location) {
        // The row is written before this returns, so detach cancelling the result loses nothing.
        disposable.add(m_dataManager.updateRecentSearch(location).subscribe(rowId -> {
        }, e -> {
            if (getMVPView() != null) {
                getMVPView().showError(e.getMessage());
            }
        }));
    }

    @Override
    public void detach() {
        super.detach();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void getCurrentAddress(Double lat, Double lon) {
        Disposable d = m_dataManager.getCurrentLocation(lat, lon)
                .subscribe(response -> {
                        if (getMVPView() != null) {
                            ResponseType parse = ResponseType.parse(response.getStatus());

                            if (parse == ResponseType.SUCCESS) {
                                SearchLocation searchLocation = response.getData();
                                // Copies the address into the description before handing the
                                // location on, so onCurrentAddressLoad gets a description equal to
                                // the address.
                                searchLocation.setDescription(searchLocation.getAddress());
                                getMVPView().onCurrentAddressLoad(searchLocation);
                            } else if (parse == ResponseType.FAILURE) {
                                // FAILURE shows the server's reason with a "Server: " prefix, so
                                // the reason "timeout" gives "Server: timeout". A status that is
                                // neither SUCCESS nor FAILURE shows a generic message.
                                getMVPView().showError("Server: " + response.getError().getReason());
                            } else {
                                getMVPView().showError("Something went wrong!");
                            }
                        }
                }, e -> {
                    if (getMVPView() != null) {
                        getMVPView().showError(e.getMessage());
                    }
                });

        disposable.add(d);
    }

    /**
     * Coordinates are primitives here but boxed Doubles in getCurrentAddress, so null coordinates
     * can reach only the latter.
     */
    public void getSearchResult(String query, double latitude, double longitude) {
        Disposable d = m_dataManager.getSearchResult(query, latitude, longitude)
                .subscribe(response -> {
                    if (getMVPView() != null) {
                        ResponseType parse = ResponseType.parse(response.getStatus());
                        if (parse == ResponseType.SUCCESS) {
                            getMVPView().onResultRefresh(response.getData());
                        } else if (parse == ResponseType.FAILURE) {
                            getMVPView().showError("Server: " + response.getError().getReason());
                        } else {
                            getMVPView().showError("Something went wrong!");
                        }
                    }
                }, e -> {
                    if (getMVPView() != null) {
                        getMVPView().showError(e.getMessage());
                    }
                });

        disposable.add(d);
    }
}
