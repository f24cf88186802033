/*
 * Dagger Factory for NavigationManager: get() asks the provider for a LocationUtil and builds a
 * new NavigationManager on each call, with nothing cached here.
 */
package com.tordavik.carpool.api;

import com.tordavik.carpool.utils.LocationUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NavigationManager_Factory implements Factory<NavigationManager> {
    private final Provider<LocationUtil> locationUtilProvider;

    public NavigationManager_Factory(Provider<LocationUtil> locationUtilProvider) {
        this.locationUtilProvider = locationUtilProvider;
    }

    @Override
    public NavigationManager get() {
        return newInstance(locationUtilProvider.get());
    }

    public static NavigationManager_Factory create(Provider<LocationUtil> locationUtilProvider) {
        return new NavigationManager_Factory(locationUtilProvider);
    }

    /**
     * Builds directly from a given LocationUtil, skipping the provider.
     */
    public static NavigationManager newInstance(LocationUtil locationUtil) {
        return new NavigationManager(locationUtil);
    }
}
