/*
 * Fills ProfileDialogFragment's injected presenter field. injectMembers takes a ProfilePresenter
 * from the provider on every call and assigns it through the static setter, which can write the
 * field directly because the field is package-private.
 */
package com.tordavik.carpool.ui.profile;

import com.tordavik.carpool.presenters.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileDialogFragment_MembersInjector implements MembersInjector<ProfileDialogFragment> {
  private final Provider<ProfilePresenter> profilePresenterProvider;

  public ProfileDialogFragment_MembersInjector(Provider<ProfilePresenter> profilePresenterProvider) {
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<ProfileDialogFragment> create(
      Provider<ProfilePresenter> profilePresenterProvider) {
    return new ProfileDialogFragment_MembersInjector(profilePresenterProvider);
  }

  @Override
  public void injectMembers(ProfileDialogFragment instance) {
    // get runs once per injection, so the provider's scoping decides whether separate dialogs
    // share one presenter.
    injectProfilePresenter(instance, profilePresenterProvider.get());
  }

  public static void injectProfilePresenter(ProfileDialogFragment instance,
      ProfilePresenter profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }
}
