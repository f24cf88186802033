package com.tordavik.carpool.ui.profile;

/**
 * Entry point Hilt calls to inject a ProfileDialogFragment's fields.
 */
public interface ProfileDialogFragment_GeneratedInjector {
  void injectProfileDialogFragment(ProfileDialogFragment profileDialogFragment);
}
