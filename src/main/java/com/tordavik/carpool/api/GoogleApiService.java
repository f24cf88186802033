package com.tordavik.carpool.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for Google's map web services. It declares no endpoints: the app gets places and
 * routes from its own server (ApiService). ApplicationSingletonModule provides it, but nothing
 * injects it.
 */
public interface GoogleApiService {

    public static final String BASE_URL = "https://maps.googleapis.com/maps/api/";

    class Factory {
        private Factory() {}
        /**
         * Builds a new Retrofit instance on each call. No request is made until an endpoint is
         * called.
         */
        public static GoogleApiService createService() {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            return retrofit.create(GoogleApiService.class);
        }
    }
}
