package com.tordavik.carpool.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import javax.annotation.processing.Generated;

// @formatter:off
@OriginatingElement(
    topLevelClass = ArenaListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@Generated("dagger.hilt.processor.internal.genentrypoint.EntryPointsProcessor")
public interface ArenaListFragment_GeneratedInjector {
  void injectArenaListFragment(ArenaListFragment arenaListFragment);
}
