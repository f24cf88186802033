package com.tordavik.carpool.ui.locationSearch;

import com.tordavik.carpool.ui.locationSearch.sqlite.PQDBHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SqliteService_Factory implements Factory<SqliteService> {
  private final Provider<PQDBHelper> dbHelperProvider;

  public SqliteService_Factory(Provider<PQDBHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public SqliteService get() {
    return newInstance(dbHelperProvider.get());
  }

  public static SqliteService_Factory create(Provider<PQDBHelper> dbHelperProvider) {
    return new SqliteService_Factory(dbHelperProvider);
  }

  public static SqliteService newInstance(PQDBHelper dbHelper) {
    return new SqliteService(dbHelper);
  }
}
