/*
 * Hilt module in the application-wide component that supplies one shared ApiService, one
 * GoogleApiService and one PermissionUtil for the life of the app.
 */
package com.tordavik.carpool.injection;

import android.content.Context;

import com.tordavik.carpool.api.ApiService;
import com.tordavik.carpool.api.GoogleApiService;
import com.tordavik.carpool.utils.PermissionUtil;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public class ApplicationSingletonModule {

  @Provides
  @Singleton
  ApiService provideApiService() {
    // @Singleton means this runs once, on the first injection; later injections reuse that
    // instance.
    return ApiService.Factory.createService();
  }

  @Provides
  @Singleton
  GoogleApiService provideGoogleApiService() {
    return GoogleApiService.Factory.createService();
  }

  @Provides
  @Singleton
  PermissionUtil providePermissionUtil(Context context) {
    return new PermissionUtil(context);
  }
}
