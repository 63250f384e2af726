/*
 * Describes an exponential smoothing model of type kESAWinters with one season of caller-given
 * length, and can copy itself through CloneSelf. It maps level, trend and season weights to slots
 * and counts its parameters.
 */
package com.qualara.ac.tsc.spec;

import com.qualara.ac.tsc.model.BFSharedConst.ESModelType;
import com.qualara.ac.tsc.model.BFSharedConst.ESParmConstraint;
import com.qualara.ac.tsc.model.BFSharedConst.ESWeightType;

import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmLevel;
import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmTrend;
import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmSeason;

public class ESModelAWintersSpec extends ESModelSpec {
	
	public ESModelAWintersSpec() { }
	public ESModelAWintersSpec(int nSeasonLength, ESParmConstraint parmConstraint) {
		super(nSeasonLength, parmConstraint);
	}
	/**
	 * Reads only the season length and parameter constraint of the source, so the copy is built as
	 * if from the two-argument constructor.
	 */
	public ESModelAWintersSpec(ESModelAWintersSpec modelSpec) {
		super(modelSpec.GetSeasonLength(), modelSpec.GetParmConstraint());
	}
	
	public TSModelSpec CloneSelf() { return new ESModelAWintersSpec(this); }
	
	@Override
	public int ParmCount(boolean incVariance) { 
		// Three weights, plus one when variance is counted.
		return incVariance ? 4 : 3;
	}

	@Override
	public ESModelType GetESModelType() { 
		return ESModelType.kESAWinters; 
	}
	
	@Override
	public int GetWeightIndex(ESWeightType weightType) {
		// Level is 0, trend 1 and season 2; anything else, null included, gives -1.
		int ix = -1;
		if(weightType == kParmLevel) ix = 0;
		else if(weightType == kParmTrend) ix = 1;
		else if(weightType == kParmSeason) ix = 2;
		return ix;
	}

}
