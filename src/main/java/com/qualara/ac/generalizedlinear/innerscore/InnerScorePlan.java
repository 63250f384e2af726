/*
 * Passes its parameters, variable list and shared data unchanged to the GLEPlan constructor,
 * adding no behavior of its own.
 */
package com.qualara.ac.generalizedlinear.innerscore;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.generalizedlinear.base.GLEPlan;

public class InnerScorePlan extends GLEPlan {
  public InnerScorePlan( MutableParameters pars,VarList varList,ACSerializable mapSharedData){
    super( pars, varList, mapSharedData );
  }
}
