/*
 * Execution plan for the estimation step. It passes its inputs straight to GLEPlan and overrides
 * both the mapper and reducer count hints to return null.
 */
package com.qualara.ac.generalizedlinear.estimation;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.generalizedlinear.base.GLEPlan;

/**
 * Execution plan for the estimation step.
 */
public class EstimationPlan extends GLEPlan {

  public EstimationPlan(MutableParameters pars, VarList varList, ACSerializable mapSharedData) {
    super(pars, varList, mapSharedData);
  }

  @Override
  public Integer getNumMappersHint() {
    // Null, not a number, is returned for the mapper hint, and the reducer hint below does the
    // same.
    return null;
  }

  @Override
  public Integer getNumReducersHint() {
    return null;
  }

}
