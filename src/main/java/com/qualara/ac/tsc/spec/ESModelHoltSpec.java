/*
 * Describes an exponential smoothing model of type kESHolt with level and trend weights and season
 * length fixed at 1. It reports its type, maps the two weights to slots and counts parameters;
 * CloneSelf copies it.
 */
package com.qualara.ac.tsc.spec;

import com.qualara.ac.tsc.model.BFSharedConst.ESModelType;
import com.qualara.ac.tsc.model.BFSharedConst.ESParmConstraint;
import com.qualara.ac.tsc.model.BFSharedConst.ESWeightType;

import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmLevel;
import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmTrend;

public class ESModelHoltSpec extends ESModelSpec {
	
	public ESModelHoltSpec() { }
	public ESModelHoltSpec(ESParmConstraint parmConstraint) { 
		// Season length 1 is passed because no season weight is mapped.
		super(1, parmConstraint); 
	}
	public ESModelHoltSpec(ESModelHoltSpec modelSpec) {
		super(modelSpec.GetSeasonLength(), modelSpec.GetParmConstraint());
	}
	
	public TSModelSpec CloneSelf() { return new ESModelHoltSpec(this); }
	
	@Override
	public int ParmCount(boolean incVariance) { 
		// Two weights, plus one when variance is counted.
		return incVariance ? 3 : 2; 
	}

	@Override
	public ESModelType GetESModelType() { 
		return ESModelType.kESHolt; 
	}
	
	@Override
	public int GetWeightIndex(ESWeightType weightType) {
		int ix = -1;
		// Level is 0 and trend 1; any other kind, or null, gives -1.
		if(weightType == kParmLevel) ix = 0;
		else if(weightType == kParmTrend) ix = 1;
		return ix;
	}
	
}
