/*
 * Hilt entry point installed in the fragment component. The component implements it, and Hilt
 * calls injectIndividualFeedbackDialogFragment when the fragment attaches to fill any @Inject
 * members the fragment declares.
 */
package com.tordavik.carpool.ui.feedback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IndividualFeedbackDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IndividualFeedbackDialogFragment_GeneratedInjector {
  void injectIndividualFeedbackDialogFragment(IndividualFeedbackDialogFragment individualFeedbackDialogFragment);
}
