/*
 * Dagger factory for the PermissionUtil binding. It holds the module and a Context provider, and
 * on each get() it resolves the Context and then calls the module method, so the Context is looked
 * up only when an instance is built.
 */
package com.tordavik.carpool.injection;

import android.content.Context;

import com.tordavik.carpool.utils.PermissionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationSingletonModule_ProvidePermissionUtilFactory
    implements Factory<PermissionUtil> {
  private final ApplicationSingletonModule module;

  /**
   * Read lazily in get() rather than in the constructor, so the Context binding need not exist
   * when the factory is created.
   */
  private final Provider<Context> contextProvider;

  public ApplicationSingletonModule_ProvidePermissionUtilFactory(
      ApplicationSingletonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionUtil get() {
    return providePermissionUtil(module, contextProvider.get());
  }

  public static ApplicationSingletonModule_ProvidePermissionUtilFactory create(
      ApplicationSingletonModule module, Provider<Context> contextProvider) {
    return new ApplicationSingletonModule_ProvidePermissionUtilFactory(module, contextProvider);
  }

  public static PermissionUtil providePermissionUtil(ApplicationSingletonModule instance, Context context) {
    // A null PermissionUtil from the module throws NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionUtil(context));
  }
}
