/*
 * Describes an exponential smoothing model of type kESATrendDoubleMSeason: it reports its model
 * type, maps each weight kind to its slot and counts its parameters. Both season lengths and the
 * parameter constraint are passed straight to the superclass constructor.
 */
package com.qualara.ac.tsc.spec;

import com.qualara.ac.tsc.model.BFSharedConst.ESModelType;
import com.qualara.ac.tsc.model.BFSharedConst.ESParmConstraint;
import com.qualara.ac.tsc.model.BFSharedConst.ESWeightType;

import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmLevel;
import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmTrend;
import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmSeason;
import static com.qualara.ac.tsc.model.BFSharedConst.ESWeightType.kParmSecondSeason;

public class ESModelATrendDoubleMSeasonSpec extends ESModelSpec {
	
	public ESModelATrendDoubleMSeasonSpec() { }
	public ESModelATrendDoubleMSeasonSpec(int nSeasLen, int n2ndSeasLen, ESParmConstraint parmConstraint) { 
		super(nSeasLen, n2ndSeasLen, parmConstraint); 
	}

	@Override
	public ESModelType GetESModelType() { 
		return ESModelType.kESATrendDoubleMSeason; 
	}

	@Override
	public int GetWeightIndex(ESWeightType weightType) {
		// Level, trend, season and second season take slots 0 to 3 in that order; any other weight
		// kind, including null, keeps the -1 default.
		int ix = -1;
		if(weightType == kParmLevel) ix = 0;
		else if(weightType == kParmTrend) ix = 1;
		else if(weightType == kParmSeason) ix = 2;
		else if(weightType == kParmSecondSeason) ix = 3;
		return ix;
	}
	
	@Override
	public int ParmCount(boolean incVariance) { 
		// Four weights, plus one more slot when variance is counted.
		return incVariance ? 5 : 4; 
	}
	
}
