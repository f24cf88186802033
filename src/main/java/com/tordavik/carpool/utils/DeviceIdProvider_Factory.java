/*
 * Dagger factory for DeviceIdProvider: create wraps the two providers, and get pulls a
 * PreferenceManager and a Context from them on each call and passes them to newInstance, which
 * calls the constructor directly. Every get call returns a new DeviceIdProvider, because this
 * class keeps no instance.
 */
package com.tordavik.carpool.utils;

import android.content.Context;

import com.tordavik.carpool.api.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceIdProvider_Factory implements Factory<DeviceIdProvider> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Context> contextProvider;

  public DeviceIdProvider_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Context> contextProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceIdProvider get() {
    return newInstance(preferenceManagerProvider.get(), contextProvider.get());
  }

  public static DeviceIdProvider_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Context> contextProvider) {
    return new DeviceIdProvider_Factory(preferenceManagerProvider, contextProvider);
  }

  /**
   * Argument order must match the DeviceIdProvider constructor: the preference manager first, then
   * the context.
   */
  public static DeviceIdProvider newInstance(PreferenceManager preferenceManager, Context context) {
    return new DeviceIdProvider(preferenceManager, context);
  }
}
