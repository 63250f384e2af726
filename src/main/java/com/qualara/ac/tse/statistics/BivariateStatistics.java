package com.qualara.ac.tse.statistics;

import com.qualara.ac.acbase.serialization.ACSerializable;

/**
 * The base interface of all the bivariate statistics computations.
 */
public interface BivariateStatistics extends ACSerializable{

  /**
   * Compute statistics on a bivariate data.
   * 
   * @param xValues x coordinates array.
   * @param yValues y coordinates array.
   */
  public void compute(double[] xValues, double[] yValues);

}
