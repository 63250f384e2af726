/*
 * Sets up the generalized linear post-estimation map-reduce job, handing parameters, the variable
 * list and mapper shared data to the base plan, and supplies scheduling hints.
 */
package com.qualara.ac.generalizedlinear.postestimation;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.generalizedlinear.base.GLEPlan;

/**
 * Class for Post-Estimation calculation
 */
public class PostEstimationPlan extends GLEPlan {
	
	/**
	 * @param pars
	 * @param varList
	 * @param mapSharedData
	 */
	public PostEstimationPlan( MutableParameters pars, VarList varList, ACSerializable mapSharedData )
    {
    	super(pars, varList, mapSharedData );
    }

	@Override
	public Integer getNumMappersHint() {
		// Null gives no hint for the mapper count.
		return null;
	}

    @Override
    public Integer getNumReducersHint() {
        // Always requests five reducers.
        return 5;
    }
    
}
