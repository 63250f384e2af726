/*
 * Linear regression plan that adds nothing to GLEPlan, passing parameters, variables and shared
 * map data straight to its constructor.
 */
package com.qualara.ac.generalizedlinear.linear;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.generalizedlinear.base.GLEPlan;

public class LinearRegPlan extends GLEPlan {

    public LinearRegPlan(MutableParameters pars, VarList varList, ACSerializable mapSharedData) {
        super(pars, varList, mapSharedData);
    }

}
