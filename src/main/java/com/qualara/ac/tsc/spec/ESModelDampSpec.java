/*
 * Describes an exponential smoothing model of type kESDamped with level, trend and damping weights
 * and season length fixed at 1. It reports its type, maps weights to slots and counts its
 * parameters; CloneSelf copies it.
 */
package com.qualara.ac.tsc.spec;

import com.qualara.ac.tsc.model.BFSharedConst.ESModelType;
import com.qualara.ac.tsc.model.BFSharedConst.ESParmConstraint;
import com.qualara.ac.tsc.model.BFSharedConst.ESWeightType;

import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmLevel;
import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmTrend;
import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmDamping;

public class ESModelDampSpec extends ESModelSpec {
	
	public ESModelDampSpec() {}
	public ESModelDampSpec(ESParmConstraint parmConstraint) { 
		// Season length 1 is passed because no season weight is mapped.
		super(1, parmConstraint); 
	}
	public ESModelDampSpec(ESModelDampSpec modelSpec) {
		super(modelSpec.GetSeasonLength(), modelSpec.GetParmConstraint());
	}
	
	public TSModelSpec CloneSelf() { return new ESModelDampSpec(this); }
	
	@Override
	public int ParmCount(boolean incVariance) { 
		// Three weights, plus one when variance is counted.
		return incVariance ? 4 : 3; 
	}

	@Override
	public ESModelType GetESModelType() { 
		return ESModelType.kESDamped; 
	}
	
	@Override
	public int GetWeightIndex(ESWeightType weightType) {
		int ix = -1;
		// Damping takes slot 2 right after trend; any other kind, or null, gives -1.
		if(weightType == kParmLevel) ix = 0;
		else if(weightType == kParmTrend) ix = 1;
		else if(weightType == kParmDamping) ix = 2;
		return ix;
	}
	
}
