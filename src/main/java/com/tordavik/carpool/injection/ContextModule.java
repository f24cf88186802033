package com.tordavik.carpool.injection;

import android.content.Context;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

/**
 * The singletons (DataManager, PQDBHelper, BleScanModule, PermissionUtil, ...) inject a plain
 * Context: it is the application's.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class ContextModule {

  @Binds
  abstract Context bindContext(@ApplicationContext Context context);
}
