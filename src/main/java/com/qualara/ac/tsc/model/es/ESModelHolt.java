/*
 * Holt's linear-trend exponential smoothing without seasons. UpdateSmState tracks a level and an
 * additive trend, Predict extends them in a straight line, and SEofPrediction gives closed-form
 * standard errors. Parameters are 0 alpha, 1 gamma and 2 the error variance.
 */
package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;

public class ESModelHolt extends ESModelBaseNoSeason{
	public ESModelHolt(){
		this(BFSharedConst.ESParmConstraint.kZeroOneStable);
	}

	public ESModelHolt(BFSharedConst.ESParmConstraint constraint){
		super(3, 1, constraint);

		SetParm(0, 0.1);
		SetParm(1, 0.1);
		SetParm(2, 1.0);
	}

	@Override
	public BFSharedConst.ESModelType GetESModelType(){
		return BFSharedConst.ESModelType.kESHolt;
	}

        @Override
	protected double Predict(double[] parmVector, int h, ESSmoothingState smState){
		return smState.Level() + h*smState.Trend();
	}


	@Override
	public void SEofPrediction(TSDataSeries x, TSSpan xFcstSpan, double[] yStdErr){
		int nFH = xFcstSpan.Length();
		double[] dParms = new double[3];
		GetParmAll(dParms, true);
		double alpha = dParms[0];
		double gamma = dParms[1];
		double errorvar = dParms[2];

		// Index 0 is always written, so nFH must be at least 1. With alpha = gamma = 0.1 and error
		// variance 1, the second horizon gives 1 + 0.11^2 = 1.0121.
		double[] dPredVars = new double[nFH];
		dPredVars[0]= errorvar;
		for (int j=1 ; j<nFH; ++j){
			// var(k) = var(k-1) + psi[k-1]^2*err_var, with psi[j] = alpha+j*alpha*gamma
                        dPredVars[j]=dPredVars[j-1]+( errorvar*(alpha+j*alpha*gamma)*(alpha+j*alpha*gamma) );
		}

		ArrayUtils.sqrt(yStdErr, dPredVars);
	}

	@Override
	protected void UpdateSmState(double[] dPar, double y, ESSmoothingState smState){
		double alpha = dPar[0];
		double gamma = dPar[1];
		// The trend update reads the old level, so both values are computed before either setter
		// runs.
		double t = alpha*y + (1-alpha)*(smState.Level()+smState.Trend());
		double b = gamma*(t-smState.Level()) + (1-gamma)*smState.Trend();

		smState.SetLevel(t);
		smState.SetTrend(b);
	}

	@Override
	protected void UpdateSmState(double[] dPar, ESSmoothingState smState){
		// A missing observation advances the level by the trend and keeps the trend.
		double t = smState.Level() + smState.Trend();
		smState.SetLevel(t);
	}

        @Override
        public int AREquivalentDiff() {
            return 2;
        }
}
