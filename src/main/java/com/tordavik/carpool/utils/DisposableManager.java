package com.tordavik.carpool.utils;

import javax.inject.Inject;

/**
 * Injectable placeholder; only its generated factory refers to it.
 */
public class DisposableManager {

  @Inject
  public DisposableManager() {
  }
}
