/*
 * Describes an exponential smoothing model of type kESSeasonal with level and season weights and a
 * caller-given season length. It reports its type, maps weights to slots and counts parameters;
 * CloneSelf copies it via the copy constructor.
 */
package com.qualara.ac.tsc.spec;

import com.qualara.ac.tsc.model.BFSharedConst.ESModelType;
import com.qualara.ac.tsc.model.BFSharedConst.ESParmConstraint;
import com.qualara.ac.tsc.model.BFSharedConst.ESWeightType;

import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmLevel;
import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmSeason;

public class ESModelSeasonSpec extends ESModelSpec {
	
	public ESModelSeasonSpec() {}
	public ESModelSeasonSpec(int nSeasonLength, ESParmConstraint parmConstraint) {
		super(nSeasonLength, parmConstraint);
	}
	public ESModelSeasonSpec(ESModelSeasonSpec modelSpec) {
		// Only the season length and parameter constraint are read from the source.
		super(modelSpec.GetSeasonLength(), modelSpec.GetParmConstraint());
	}
	
	public TSModelSpec CloneSelf() { return new ESModelSeasonSpec(this); }
	
	@Override
	public int ParmCount(boolean incVariance) { 
		// Two weights, plus one when variance is counted.
		return incVariance ? 3 : 2;
	}

	@Override
	public ESModelType GetESModelType() { 
		return ESModelType.kESSeasonal; 
	}
	
	@Override
	public int GetWeightIndex(ESWeightType weightType) {
		int ix = -1;
		// With no trend weight, season takes slot 1; any other kind, or null, gives -1.
		if(weightType == kParmLevel) ix = 0;
		else if(weightType == kParmSeason) ix = 1;
		return ix;
	}
	
}
