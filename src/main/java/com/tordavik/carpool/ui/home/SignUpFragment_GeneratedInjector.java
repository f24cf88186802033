/*
 * Declares one method that injects dependencies into a SignUpFragment.
 */
package com.tordavik.carpool.ui.home;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
