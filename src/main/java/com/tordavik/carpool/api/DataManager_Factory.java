/*
 * Dagger Factory that builds DataManager from three providers. get() pulls a fresh ApiService,
 * SqliteService and Context on each call and passes them to newInstance. The static create and
 * newInstance methods give injection code a factory or a direct instance.
 */
package com.tordavik.carpool.api;

import android.content.Context;

import com.tordavik.carpool.ui.locationSearch.SqliteService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DataManager_Factory implements Factory<DataManager> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<SqliteService> sqliteServiceProvider;

    private final Provider<Context> contextProvider;

    public DataManager_Factory(Provider<ApiService> apiServiceProvider,
                               Provider<SqliteService> sqliteServiceProvider, Provider<Context> contextProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.sqliteServiceProvider = sqliteServiceProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public DataManager get() {
        // Nothing is cached here: each call builds a new DataManager.
        return newInstance(apiServiceProvider.get(), sqliteServiceProvider.get(), contextProvider.get());
    }

    public static DataManager_Factory create(Provider<ApiService> apiServiceProvider, Provider<SqliteService> sqliteServiceProvider,
                                             Provider<Context> contextProvider) {
        return new DataManager_Factory(apiServiceProvider, sqliteServiceProvider, contextProvider);
    }

    /**
     * Builds directly from ready instances, skipping the providers.
     */
    public static DataManager newInstance(ApiService apiService, SqliteService sqliteService, Context context) {
        return new DataManager(apiService, sqliteService, context);
    }
}
