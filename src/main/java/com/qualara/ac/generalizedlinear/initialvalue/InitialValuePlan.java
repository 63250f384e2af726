package com.qualara.ac.generalizedlinear.initialvalue;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.generalizedlinear.base.GLEPlan;

/**
 * Initial Value plan, which is used to compute the initial value of GLE
 *
 */
public class InitialValuePlan extends GLEPlan {

  public InitialValuePlan(MutableParameters parameters, VarList varList, ACSerializable sharedData) {
    super(parameters, varList, sharedData);
  }
}
