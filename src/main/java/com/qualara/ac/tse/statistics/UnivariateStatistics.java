package com.qualara.ac.tse.statistics;

import com.qualara.ac.acbase.serialization.ACSerializable;

/**
 * The base interface of all the univariate statistics computations.
 */
public interface UnivariateStatistics extends ACSerializable {

  /**
   * Compute statistics on an univariate data.
   * 
   * @param values an array of double values.
   */
  public void compute(double[] values);

}
