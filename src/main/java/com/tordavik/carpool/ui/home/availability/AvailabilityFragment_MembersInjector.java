/*
 * Sets AvailabilityFragment's presenter field from a provider, as a Dagger MembersInjector that
 * stores only that one provider.
 */
package com.tordavik.carpool.ui.home.availability;

import com.tordavik.carpool.presenters.AvailabilityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailabilityFragment_MembersInjector implements MembersInjector<AvailabilityFragment> {
  private final Provider<AvailabilityPresenter> availabilityPresenterProvider;

  public AvailabilityFragment_MembersInjector(
      Provider<AvailabilityPresenter> availabilityPresenterProvider) {
    this.availabilityPresenterProvider = availabilityPresenterProvider;
  }

  public static MembersInjector<AvailabilityFragment> create(
      Provider<AvailabilityPresenter> availabilityPresenterProvider) {
    return new AvailabilityFragment_MembersInjector(availabilityPresenterProvider);
  }

  @Override
  public void injectMembers(AvailabilityFragment instance) {
    // This must run before AvailabilityFragment.onCreate, which calls attach on the field;
    // otherwise that call meets a null presenter.
    injectAvailabilityPresenter(instance, availabilityPresenterProvider.get());
  }

  // This is a direct assignment, so the field must remain non-private and in this package.
  public static void injectAvailabilityPresenter(AvailabilityFragment instance,
      AvailabilityPresenter availabilityPresenter) {
    instance.availabilityPresenter = availabilityPresenter;
  }
}
