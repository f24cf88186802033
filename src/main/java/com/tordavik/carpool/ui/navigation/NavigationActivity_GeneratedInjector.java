/*
 * Entry-point interface through which Hilt injects NavigationActivity's fields.
 */
package com.tordavik.carpool.ui.navigation;

public interface NavigationActivity_GeneratedInjector {
  void injectNavigationActivity(NavigationActivity navigationActivity);
}
