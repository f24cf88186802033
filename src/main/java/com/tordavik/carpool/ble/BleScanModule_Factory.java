/*
 * Builds BleScanModule instances through Dagger's Factory interface. It holds a provider for the
 * context and one for the permission manager, and each get pulls a value from both and passes them
 * to newInstance. create wraps two providers in a new factory, and newInstance calls the
 * constructor directly with given values.
 */
package com.tordavik.carpool.ble;

import android.content.Context;

import com.tordavik.carpool.api.PermissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleScanModule_Factory implements Factory<BleScanModule> {
  private final Provider<Context> contextProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public BleScanModule_Factory(
      Provider<Context> contextProvider, Provider<PermissionManager> permissionManagerProvider) {
    this.contextProvider = contextProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public BleScanModule get() {
    return newInstance(contextProvider.get(), permissionManagerProvider.get());
  }

  public static BleScanModule_Factory create(
      Provider<Context> contextProvider, Provider<PermissionManager> permissionManagerProvider) {
    return new BleScanModule_Factory(contextProvider, permissionManagerProvider);
  }

  public static BleScanModule newInstance(Context context, PermissionManager permissionManager) {
    return new BleScanModule(context, permissionManager);
  }
}
