/*
 * Declares one method that injects dependencies into an AvailabilityFragment.
 */
package com.tordavik.carpool.ui.home.availability;

public interface AvailabilityFragment_GeneratedInjector {
  void injectAvailabilityFragment(AvailabilityFragment availabilityFragment);
}
