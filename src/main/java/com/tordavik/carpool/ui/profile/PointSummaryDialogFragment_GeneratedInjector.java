/*
 * Entry point Hilt calls to inject a PointSummaryDialogFragment's fields.
 */
package com.tordavik.carpool.ui.profile;

public interface PointSummaryDialogFragment_GeneratedInjector {
  void injectPointSummaryDialogFragment(PointSummaryDialogFragment pointSummaryDialogFragment);
}
