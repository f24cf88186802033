/*
 * Sets SignUpFragment's presenter field from a provider, as a Dagger MembersInjector. Create and
 * the constructor only store the provider.
 */
package com.tordavik.carpool.ui.home;

import com.tordavik.carpool.presenters.SignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<SignUpPresenter> signUpPresenterProvider;

  public SignUpFragment_MembersInjector(Provider<SignUpPresenter> signUpPresenterProvider) {
    this.signUpPresenterProvider = signUpPresenterProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<SignUpPresenter> signUpPresenterProvider) {
    return new SignUpFragment_MembersInjector(signUpPresenterProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // Asks the provider for a presenter on every call, so injecting a fragment again may replace
    // the presenter it was given before.
    injectSignUpPresenter(instance, signUpPresenterProvider.get());
  }

  public static void injectSignUpPresenter(SignUpFragment instance,
      SignUpPresenter signUpPresenter) {
    instance.signUpPresenter = signUpPresenter;
  }
}
