/*
 * Describes an exponential smoothing model of type kESSimple whose only weight is the level, with
 * season length fixed at 1. CloneSelf copies it through the copy constructor.
 */
package com.qualara.ac.tsc.spec;

import com.qualara.ac.tsc.model.BFSharedConst.ESModelType;
import com.qualara.ac.tsc.model.BFSharedConst.ESParmConstraint;
import com.qualara.ac.tsc.model.BFSharedConst.ESWeightType;

import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmLevel;

public class ESModelSimpleSpec extends ESModelSpec {
	
	public ESModelSimpleSpec() { }
	public ESModelSimpleSpec(ESParmConstraint parmConstraint) { 
		// A season length of 1 is passed because this model has no season weight.
		super(1, parmConstraint); 
	}
	public ESModelSimpleSpec(ESModelSimpleSpec modelSpec) {
		super(modelSpec.GetSeasonLength(), modelSpec.GetParmConstraint());
	}
	
	public TSModelSpec CloneSelf() { return new ESModelSimpleSpec(this); }
	
	@Override
	public int ParmCount(boolean incVariance) { 
		// One level weight, plus one when variance is counted.
		return incVariance ? 2 : 1;
	}

	@Override
	public ESModelType GetESModelType() { 
		return ESModelType.kESSimple; 
	}
	
	@Override
	public int GetWeightIndex(ESWeightType weightType) {
		// Only the level weight has a slot; any other kind, or null, gives -1.
		return weightType == kParmLevel ? 0 : -1;
	}
	
}
