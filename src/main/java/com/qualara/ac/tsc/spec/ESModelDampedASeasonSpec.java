/*
 * Describes an exponential smoothing model of type kESDampedASeason with level, trend, season and
 * damping weights and a caller-given season length. It reports its type, maps weights to slots and
 * counts parameters; CloneSelf builds a copy from the season length and parameter constraint.
 */
package com.qualara.ac.tsc.spec;

import com.qualara.ac.tsc.model.BFSharedConst.ESModelType;
import com.qualara.ac.tsc.model.BFSharedConst.ESParmConstraint;
import com.qualara.ac.tsc.model.BFSharedConst.ESWeightType;

import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmLevel;
import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmTrend;
import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmSeason;
import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmDamping;

public class ESModelDampedASeasonSpec extends ESModelSpec {
	
	public ESModelDampedASeasonSpec() { }
	public ESModelDampedASeasonSpec(int nSeasonLength, ESParmConstraint parmConstraint) {
		super(nSeasonLength, parmConstraint);
	}
	public ESModelDampedASeasonSpec(ESModelDampedASeasonSpec modelSpec) {
		// Only the season length and parameter constraint are read from the source spec.
		super(modelSpec.GetSeasonLength(), modelSpec.GetParmConstraint());
	}
	
	public TSModelSpec CloneSelf() { return new ESModelDampedASeasonSpec(this); }
	
	@Override
	public int ParmCount(boolean incVariance) { 
		// Four weights, plus one when variance is counted.
		return incVariance ? 5 : 4;
	}

	@Override
	public ESModelType GetESModelType() { 
		return ESModelType.kESDampedASeason; 
	}
	
	@Override
	public int GetWeightIndex(ESWeightType weightType) {
		int ix = -1;
		// Season comes before damping here, so damping sits at slot 3; any other kind, or null,
		// gives -1.
		if(weightType == kParmLevel) ix = 0;
		else if(weightType == kParmTrend) ix = 1;
		else if(weightType == kParmSeason) ix = 2;
		else if(weightType == kParmDamping) ix = 3;
		return ix;
	}
	
}
