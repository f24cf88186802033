/*
 * Declares one method that receives a PQApplication to inject; it has no body here.
 */
package com.tordavik.carpool;

public interface PQApplication_GeneratedInjector {
  void injectPQApplication(PQApplication pqApplication);
}
