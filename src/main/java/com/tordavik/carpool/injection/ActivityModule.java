package com.tordavik.carpool.injection;

import android.content.Context;

import com.tordavik.carpool.utils.LocationUtil;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.qualifiers.ActivityContext;

/**
 * LocationUtil ties its last-location listener to the activity it holds, so the one that
 * activities and their fragments get is built on the activity rather than the application.
 */
@Module
@InstallIn(ActivityComponent.class)
public class ActivityModule {

  @Provides
  static LocationUtil provideLocationUtil(@ActivityContext Context context) {
    return new LocationUtil(context);
  }
}
