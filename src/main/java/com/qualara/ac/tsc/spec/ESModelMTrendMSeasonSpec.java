/*
 * Describes an exponential smoothing model of type kESMTrendMSeason with level, trend and season
 * weights and a caller-given season length. It reports its type, maps the three weights to slots
 * and counts parameters; CloneSelf builds a copy from the season length and parameter constraint.
 */
package com.qualara.ac.tsc.spec;

import com.qualara.ac.tsc.model.BFSharedConst.ESModelType;
import com.qualara.ac.tsc.model.BFSharedConst.ESParmConstraint;
import com.qualara.ac.tsc.model.BFSharedConst.ESWeightType;

import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmLevel;
import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmTrend;
import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmSeason;

public class ESModelMTrendMSeasonSpec extends ESModelSpec {
	
	public ESModelMTrendMSeasonSpec() { }
	public ESModelMTrendMSeasonSpec(int nSeasonLength, ESParmConstraint parmConstraint) { 
		super(nSeasonLength, parmConstraint); 
	}
	public ESModelMTrendMSeasonSpec(ESModelMTrendMSeasonSpec modelSpec) {
		// Only the season length and parameter constraint are read from the source spec.
		super(modelSpec.GetSeasonLength(), modelSpec.GetParmConstraint());
	}
	
	public TSModelSpec CloneSelf() { return new ESModelMTrendMSeasonSpec(this); }

	@Override
	public int ParmCount(boolean incVariance) { 
		// Three weights, plus one when variance is counted.
		return incVariance ? 4 : 3; 
	}

	@Override
	public ESModelType GetESModelType() { 
		return ESModelType.kESMTrendMSeason; 
	}
	
	@Override
	public int GetWeightIndex(ESWeightType weightType) {
		int ix = -1;
		// Level 0, trend 1, season 2; any other kind, such as damping or null, gives -1.
		if(weightType == kParmLevel) ix = 0;
		else if(weightType == kParmTrend) ix = 1;
		else if(weightType == kParmSeason) ix = 2;
		return ix;
	}
	
}
