package com.qualara.ac.stp.mr.refitarmodel;

import com.qualara.ac.stp.mr.fitmodelcheckgoodness.FitModelCheckGoodnessMapResult;
import com.qualara.datarecord.RealVal;

/**
 * Map result for procedure refit ar model. A missing value is replaced by 0.
 */
public class RefitArModelMapResult extends FitModelCheckGoodnessMapResult
{

  /**
   * Missing values are turned into 0.0 instead of a null value.
   */
  @Override
  protected RealVal getMissRealVal()
  {
    return new RealVal(0.0);
  }
}
