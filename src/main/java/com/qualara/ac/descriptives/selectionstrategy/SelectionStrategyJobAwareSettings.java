/*
 * Per-job sizing values passed with each selection-strategy execution plan.
 */
package com.qualara.ac.descriptives.selectionstrategy;

public interface SelectionStrategyJobAwareSettings {
  int getRecommendedNumOfReducer();

  int getTotalBivPairsNeedComputing();

  int getMapSplitThreshould();
}
