/*
 * Dagger-generated injector that sets FeedbackDialogFragment's two @Inject presenter fields. It
 * holds one Provider per field. injectMembers asks each provider for a value and hands it to a
 * static setter, which assigns the package-private field directly; that is why those fields cannot
 * be private. The static setters can also be called on their own with a ready value.
 */
package com.tordavik.carpool.ui.feedback;

import com.tordavik.carpool.presenters.FeedbackPresenter;
import com.tordavik.carpool.presenters.PoolInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackDialogFragment_MembersInjector implements MembersInjector<FeedbackDialogFragment> {
  private final Provider<PoolInfoPresenter> presenterProvider;

  private final Provider<FeedbackPresenter> feedbackPresenterProvider;

  public FeedbackDialogFragment_MembersInjector(Provider<PoolInfoPresenter> presenterProvider,
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.feedbackPresenterProvider = feedbackPresenterProvider;
  }

  public static MembersInjector<FeedbackDialogFragment> create(
      Provider<PoolInfoPresenter> presenterProvider,
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    return new FeedbackDialogFragment_MembersInjector(presenterProvider, feedbackPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackDialogFragment instance) {
    // The presenter is set before the feedback presenter. Each call reads its provider anew, so
    // scoping decides whether instances are shared.
    injectPresenter(instance, presenterProvider.get());
    injectFeedbackPresenter(instance, feedbackPresenterProvider.get());
  }

  // The annotation records the fully qualified name of the field this method writes.
  @InjectedFieldSignature("com.tordavik.carpool.ui.feedback.FeedbackDialogFragment.presenter")
  public static void injectPresenter(FeedbackDialogFragment instance, PoolInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.tordavik.carpool.ui.feedback.FeedbackDialogFragment.feedbackPresenter")
  public static void injectFeedbackPresenter(FeedbackDialogFragment instance,
      FeedbackPresenter feedbackPresenter) {
    instance.feedbackPresenter = feedbackPresenter;
  }
}
