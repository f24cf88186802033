package com.tordavik.carpool.ui.home;

import com.tordavik.carpool.presenters.ArenaListPresenter;
import com.tordavik.carpool.presenters.PlaceSelectionPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ArenaListFragment_MembersInjector implements MembersInjector<ArenaListFragment> {
  private final Provider<ArenaListPresenter> arenaListPresenterProvider;

  private final Provider<PlaceSelectionPresenter> placeSelectionPresenterProvider;

  public ArenaListFragment_MembersInjector(Provider<ArenaListPresenter> arenaListPresenterProvider,
      Provider<PlaceSelectionPresenter> placeSelectionPresenterProvider) {
    this.arenaListPresenterProvider = arenaListPresenterProvider;
    this.placeSelectionPresenterProvider = placeSelectionPresenterProvider;
  }

  public static MembersInjector<ArenaListFragment> create(
      Provider<ArenaListPresenter> arenaListPresenterProvider,
      Provider<PlaceSelectionPresenter> placeSelectionPresenterProvider) {
    return new ArenaListFragment_MembersInjector(arenaListPresenterProvider, placeSelectionPresenterProvider);
  }

  @Override
  public void injectMembers(ArenaListFragment instance) {
    injectArenaListPresenter(instance, arenaListPresenterProvider.get());
    injectPlaceSelectionPresenter(instance, placeSelectionPresenterProvider.get());
  }

  @InjectedFieldSignature("com.tordavik.carpool.ui.home.ArenaListFragment.arenaListPresenter")
  public static void injectArenaListPresenter(ArenaListFragment instance,
      ArenaListPresenter arenaListPresenter) {
    instance.arenaListPresenter = arenaListPresenter;
  }

  @InjectedFieldSignature("com.tordavik.carpool.ui.home.ArenaListFragment.placeSelectionPresenter")
  public static void injectPlaceSelectionPresenter(ArenaListFragment instance,
      PlaceSelectionPresenter placeSelectionPresenter) {
    instance.placeSelectionPresenter = placeSelectionPresenter;
  }
}
