/*
 * Fills PointSummaryDialogFragment's injected presenter field. injectMembers pulls a
 * CreditPresenter from the provider on every call and assigns it through the static setter, which
 * can write the field directly because the field is package-private in the same package.
 */
package com.tordavik.carpool.ui.profile;

import com.tordavik.carpool.presenters.CreditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointSummaryDialogFragment_MembersInjector implements MembersInjector<PointSummaryDialogFragment> {
  private final Provider<CreditPresenter> creditPresenterProvider;

  public PointSummaryDialogFragment_MembersInjector(Provider<CreditPresenter> creditPresenterProvider) {
    this.creditPresenterProvider = creditPresenterProvider;
  }

  public static MembersInjector<PointSummaryDialogFragment> create(
      Provider<CreditPresenter> creditPresenterProvider) {
    return new PointSummaryDialogFragment_MembersInjector(creditPresenterProvider);
  }

  @Override
  public void injectMembers(PointSummaryDialogFragment instance) {
    // get runs once per injection, so the provider's scoping decides whether separate fragments
    // share one presenter.
    injectCreditPresenter(instance, creditPresenterProvider.get());
  }

  public static void injectCreditPresenter(PointSummaryDialogFragment instance,
      CreditPresenter creditPresenter) {
    instance.creditPresenter = creditPresenter;
  }
}
