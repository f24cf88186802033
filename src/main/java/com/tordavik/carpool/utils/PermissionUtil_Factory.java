/*
 * Dagger factory for PermissionUtil: create wraps the Context provider, and get builds a new
 * PermissionUtil through newInstance on every call. This factory keeps no instance, so the class's
 * @Singleton single instance is not held here.
 */
package com.tordavik.carpool.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionUtil_Factory implements Factory<PermissionUtil> {
  private final Provider<Context> contextProvider;

  public PermissionUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionUtil get() {
    return newInstance(contextProvider.get());
  }

  public static PermissionUtil_Factory create(Provider<Context> contextProvider) {
    return new PermissionUtil_Factory(contextProvider);
  }

  public static PermissionUtil newInstance(Context context) {
    return new PermissionUtil(context);
  }
}
