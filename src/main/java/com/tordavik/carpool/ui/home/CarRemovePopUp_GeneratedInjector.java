package com.tordavik.carpool.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import javax.annotation.processing.Generated;

// @formatter:off
@OriginatingElement(
    topLevelClass = CarRemovePopUp.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@Generated("dagger.hilt.processor.internal.genentrypoint.EntryPointsProcessor")
public interface CarRemovePopUp_GeneratedInjector {
  void injectCarRemovePopUp(CarRemovePopUp carRemovePopUp);
}
