/*
 * Hilt entry point, installed in the fragment component, whose single method injects
 * LocationSearchLocationFragment's presenter and location helper fields.
 */
package com.tordavik.carpool.ui.locationSearch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocationSearchLocationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LocationSearchLocationFragment_GeneratedInjector {
  void injectLocationSearchLocationFragment(LocationSearchLocationFragment locationSearchLocationFragment);
}
