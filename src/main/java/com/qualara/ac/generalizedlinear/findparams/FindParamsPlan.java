/*
 * Execution plan for the find-parameters step. It overrides nothing, so all its behaviour,
 * including the mapper and reducer hints, is whatever GLEPlan defines for these constructor
 * arguments.
 */
package com.qualara.ac.generalizedlinear.findparams;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.generalizedlinear.base.GLEPlan;

/**
 * The find parameters execution plan
 */
public class FindParamsPlan extends GLEPlan {

  public FindParamsPlan(MutableParameters pars, VarList varList, ACSerializable mapSharedData) {
    super(pars, varList, mapSharedData);
  }
}
