/*
 * Declares the entry point through which the fragment component injects a CarpoolFragment's
 * fields.
 */
package com.tordavik.carpool.ui.pool;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CarpoolFragment_GeneratedInjector {
  void injectCarpoolFragment(CarpoolFragment carpoolFragment);
}
