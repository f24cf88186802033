/*
 * Entry-point interface through which Hilt injects LotmapWebFragment's members.
 */
package com.tordavik.carpool.ui.lotMap;

public interface LotmapWebFragment_GeneratedInjector {
  void injectLotmapWebFragment(LotmapWebFragment lotmapWebFragment);
}
