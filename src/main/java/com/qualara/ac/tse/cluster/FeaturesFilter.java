/*
 * Keeps the features whose flag is true and drops the rest, preserving their order.
 */
package com.qualara.ac.tse.cluster;

import java.util.List;

/**
 * Mark and remove unused features
 * 
 *
 */
public class FeaturesFilter {
  private int numOfUsedFeatures;
  private List<Boolean> usedFeatureList;
  
  /**
   * The true flags are counted once here so that apply can size its output.
   */
  public FeaturesFilter(List<Boolean> usedFeatureList) {
    this.usedFeatureList = usedFeatureList;
    numOfUsedFeatures = 0;
    for (Boolean use : usedFeatureList) {
      if (use) {
        numOfUsedFeatures++;
      }
    }
  }
  
  /**
   * Flags [true, false, true] turn input [a, b, c] into [a, c]. The input must be no longer than
   * the flag list.
   */
  public double[] apply(double[] input) {
    double[] result = new double[numOfUsedFeatures];
    if (result != null) {
      int usedIndex = 0;
      for (int i = 0; i < input.length; i++ ) {
        if (usedFeatureList.get(i)) {
          result[usedIndex] = input[i];
          usedIndex++;
        }
      }
    }
    return result;
  }

  public List<Boolean> getUsedFeatureList() {
    return usedFeatureList;
  }
}
