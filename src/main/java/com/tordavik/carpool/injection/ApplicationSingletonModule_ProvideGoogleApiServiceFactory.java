/*
 * Dagger factory for the GoogleApiService binding, built like the ApiService factory. Each get()
 * calls the module method again, and the single instance comes from the component's caching
 * provider, not from this class.
 */
package com.tordavik.carpool.injection;

import com.tordavik.carpool.api.GoogleApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationSingletonModule_ProvideGoogleApiServiceFactory
    implements Factory<GoogleApiService> {
  private final ApplicationSingletonModule module;

  public ApplicationSingletonModule_ProvideGoogleApiServiceFactory(
      ApplicationSingletonModule module) {
    this.module = module;
  }

  @Override
  public GoogleApiService get() {
    return provideGoogleApiService(module);
  }

  public static ApplicationSingletonModule_ProvideGoogleApiServiceFactory create(
      ApplicationSingletonModule module) {
    return new ApplicationSingletonModule_ProvideGoogleApiServiceFactory(module);
  }

  public static GoogleApiService provideGoogleApiService(ApplicationSingletonModule instance) {
    // Fails with NullPointerException if the module method returns null, since the binding is not
    // marked @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleApiService());
  }
}
