/*
 * Dagger factory that builds PQDBHelper from a Context provider. get() reads the provider and
 * constructs a new helper on every call, and newInstance builds one from a Context the caller
 * already holds.
 */
package com.tordavik.carpool.ui.locationSearch.sqlite;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PQDBHelper_Factory implements Factory<PQDBHelper> {
  private final Provider<Context> contextProvider;

  public PQDBHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PQDBHelper get() {
    return newInstance(contextProvider.get());
  }

  public static PQDBHelper_Factory create(Provider<Context> contextProvider) {
    // Only wraps the provider; no Context is read until get() runs.
    return new PQDBHelper_Factory(contextProvider);
  }

  public static PQDBHelper newInstance(Context context) {
    return new PQDBHelper(context);
  }
}
