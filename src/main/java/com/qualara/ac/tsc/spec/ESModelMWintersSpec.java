/*
 * Describes an exponential smoothing model of type kESMWinters with one season of caller-given
 * length and level, trend and season weights. It reports its type, maps weights to slots and
 * counts parameters; CloneSelf copies it.
 */
package com.qualara.ac.tsc.spec;

import com.qualara.ac.tsc.model.BFSharedConst.ESModelType;
import com.qualara.ac.tsc.model.BFSharedConst.ESParmConstraint;
import com.qualara.ac.tsc.model.BFSharedConst.ESWeightType;

import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmLevel;
import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmTrend;
import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmSeason;

public class ESModelMWintersSpec extends ESModelSpec {
	
	public ESModelMWintersSpec() { }
	public ESModelMWintersSpec(int nSeasonLength, ESParmConstraint parmConstraint) {
		super(nSeasonLength, parmConstraint);
	}
	public ESModelMWintersSpec(ESModelMWintersSpec modelSpec) {
		// Reads only the season length and parameter constraint of the source, so the copy matches
		// one built with the two-argument constructor.
		super(modelSpec.GetSeasonLength(), modelSpec.GetParmConstraint());
	}
	
	public TSModelSpec CloneSelf() { return new ESModelMWintersSpec(this); }

	@Override
	public int ParmCount(boolean incVariance) { 
		// Three weights, plus one when variance is counted.
		return incVariance ? 4 : 3; 
	}

	@Override
	public ESModelType GetESModelType() { 
		return ESModelType.kESMWinters; 
	}
	
	@Override
	public int GetWeightIndex(ESWeightType weightType) {
		int ix = -1;
		// Level is 0, trend 1 and season 2; anything else, null included, gives -1.
		if(weightType == kParmLevel) ix = 0;
		else if(weightType == kParmTrend) ix = 1;
		else if(weightType == kParmSeason) ix = 2;
		return ix;
	}
	
}
