/*
 * Dagger factory for DisposableManager, which has no dependencies: create hands out one shared
 * factory held in a lazily loaded holder class, and each get call builds a new DisposableManager.
 */
package com.tordavik.carpool.utils;

import dagger.internal.Factory;

public final class DisposableManager_Factory implements Factory<DisposableManager> {
  @Override
  public DisposableManager get() {
    return newInstance();
  }

  public static DisposableManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisposableManager newInstance() {
    return new DisposableManager();
  }

  private static final class InstanceHolder {
    private static final DisposableManager_Factory INSTANCE = new DisposableManager_Factory();
  }
}
