/*
 * Declares the single method through which Hilt injects a QRGeneratorFragment instance.
 */
package com.tordavik.carpool.ui.scanner;

public interface QRGeneratorFragment_GeneratedInjector {
  void injectQRGeneratorFragment(QRGeneratorFragment qRGeneratorFragment);
}
