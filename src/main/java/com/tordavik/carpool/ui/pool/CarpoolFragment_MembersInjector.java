/*
 * Fills the five injected fields of CarpoolFragment from Providers, one get() call per field each
 * time injectMembers runs. It writes the package-private fields directly, so it must stay in the
 * fragment's package. The static inject methods can also be used one at a time for a single field.
 */
package com.tordavik.carpool.ui.pool;

import com.tordavik.carpool.presenters.AdvanceBookingPresenter;
import com.tordavik.carpool.presenters.LocationSearchPresenter;
import com.tordavik.carpool.presenters.PoolInfoPresenter;
import com.tordavik.carpool.presenters.PoolPresenter;
import com.tordavik.carpool.utils.LocationUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds one Provider per injected field and no other state, so one instance can inject many
 * fragments.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarpoolFragment_MembersInjector implements MembersInjector<CarpoolFragment> {
  private final Provider<PoolPresenter> presenterProvider;

  private final Provider<PoolInfoPresenter> infoPresenterProvider;

  private final Provider<AdvanceBookingPresenter> advanceBookingPresenterProvider;

  private final Provider<LocationUtil> locationUtilProvider;

  private final Provider<LocationSearchPresenter> locationSearchPresenterProvider;

  // The argument order puts advanceBookingPresenter before locationUtil, unlike the fragment's
  // field order; create and any caller must pass them in this order.
  public CarpoolFragment_MembersInjector(Provider<PoolPresenter> presenterProvider,
      Provider<PoolInfoPresenter> infoPresenterProvider,
      Provider<AdvanceBookingPresenter> advanceBookingPresenterProvider,
      Provider<LocationUtil> locationUtilProvider,
      Provider<LocationSearchPresenter> locationSearchPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.infoPresenterProvider = infoPresenterProvider;
    this.advanceBookingPresenterProvider = advanceBookingPresenterProvider;
    this.locationUtilProvider = locationUtilProvider;
    this.locationSearchPresenterProvider = locationSearchPresenterProvider;
  }

  // Factory with the same argument order as the constructor.
  public static MembersInjector<CarpoolFragment> create(
      Provider<PoolPresenter> presenterProvider, Provider<PoolInfoPresenter> infoPresenterProvider,
      Provider<AdvanceBookingPresenter> advanceBookingPresenterProvider,
      Provider<LocationUtil> locationUtilProvider,
      Provider<LocationSearchPresenter> locationSearchPresenterProvider) {
    return new CarpoolFragment_MembersInjector(presenterProvider, infoPresenterProvider, advanceBookingPresenterProvider, locationUtilProvider, locationSearchPresenterProvider);
  }

  @Override
  public void injectMembers(CarpoolFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectInfoPresenter(instance, infoPresenterProvider.get());
    injectAdvanceBookingPresenter(instance, advanceBookingPresenterProvider.get());
    injectLocationUtil(instance, locationUtilProvider.get());
    injectLocationSearchPresenter(instance, locationSearchPresenterProvider.get());
  }

  // Plain field writes with no null check, so a provider returning null leaves that field null for
  // onCreate.
  @InjectedFieldSignature("com.tordavik.carpool.ui.pool.CarpoolFragment.presenter")
  public static void injectPresenter(CarpoolFragment instance, PoolPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.tordavik.carpool.ui.pool.CarpoolFragment.infoPresenter")
  public static void injectInfoPresenter(CarpoolFragment instance, PoolInfoPresenter infoPresenter) {
    instance.infoPresenter = infoPresenter;
  }

  @InjectedFieldSignature("com.tordavik.carpool.ui.pool.CarpoolFragment.advanceBookingPresenter")
  public static void injectAdvanceBookingPresenter(CarpoolFragment instance,
      AdvanceBookingPresenter advanceBookingPresenter) {
    instance.advanceBookingPresenter = advanceBookingPresenter;
  }

  @InjectedFieldSignature("com.tordavik.carpool.ui.pool.CarpoolFragment.locationUtil")
  public static void injectLocationUtil(CarpoolFragment instance, LocationUtil locationUtil) {
    instance.locationUtil = locationUtil;
  }

  @InjectedFieldSignature("com.tordavik.carpool.ui.pool.CarpoolFragment.locationSearchPresenter")
  public static void injectLocationSearchPresenter(CarpoolFragment instance,
      LocationSearchPresenter locationSearchPresenter) {
    instance.locationSearchPresenter = locationSearchPresenter;
  }
}
