/*
 * Dagger factory for the ApiService binding that calls the module's provider method on every
 * get(). It caches nothing, so keeping a single instance is the job of whatever provider wraps it
 * in the component.
 */
package com.tordavik.carpool.injection;

import com.tordavik.carpool.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationSingletonModule_ProvideApiServiceFactory
    implements Factory<ApiService> {
  private final ApplicationSingletonModule module;

  public ApplicationSingletonModule_ProvideApiServiceFactory(ApplicationSingletonModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideApiService(module);
  }

  public static ApplicationSingletonModule_ProvideApiServiceFactory create(
      ApplicationSingletonModule module) {
    return new ApplicationSingletonModule_ProvideApiServiceFactory(module);
  }

  public static ApiService provideApiService(ApplicationSingletonModule instance) {
    // The result is checked for null because the binding is not @Nullable, so a null from the
    // module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService());
  }
}
