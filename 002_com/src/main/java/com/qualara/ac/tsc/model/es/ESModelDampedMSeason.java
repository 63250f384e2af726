/*
 * Fits a damped-trend exponential smoothing model with multiplicative seasons. UpdateSmState
 * updates the level, trend and seasonal factor one observation at a time. Predict turns a smoothed
 * state into an h-step forecast, and SEofPrediction gives forecast standard errors. Parameters are
 * read by index: 0 alpha (level), 1 gamma (trend), 2 delta (season), 3 phi (damping) and 4 the
 * error variance, which only SEofPrediction uses.
 */
package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;

public class ESModelDampedMSeason extends ESModelBaseMSeason{
	public ESModelDampedMSeason(){
		this(4,BFSharedConst.ESParmConstraint.kZeroOneStable);
	}

	/**
	 * Smoothing weights and phi start at 0.1 and the error variance (index 4) at 1.0; the
	 * no-argument form uses season length 4.
	 */
	public ESModelDampedMSeason(int sl, BFSharedConst.ESParmConstraint constraint){
		super(5,sl, constraint);

		SetParm(0, 0.1);
		SetParm(1, 0.1);
		SetParm(2, 0.1);
		SetParm(3, 0.1);
		SetParm(4, 1.0);
	}

	@Override
	public BFSharedConst.ESModelType GetESModelType(){
		return BFSharedConst.ESModelType.kESDampedMSeason;
	}

        /**
         * The trend is scaled by polysum = phi + phi^2 + ... + phi^h. For phi = 0.9 and h = 3 that
         * is 0.9 + 0.81 + 0.729 = 2.439, and h = 1 leaves phi alone because the loop runs h - 1
         * times.
         */
        @Override
    protected double Predict(double[] parmVector, int h, ESSmoothingState smState){
		int phase = smState.Phase() + h;
		double phi = parmVector[3];
                double polysum = phi;
                double phiproduct = phi;
                for (int i = 0; i < h-1; ++i) {
                    phiproduct *= phi;
                    polysum += phiproduct;
                }
		return (smState.Level() + polysum*smState.Trend())*smState.Season(phase);
	}

	@Override
	public void SEofPrediction(TSDataSeries x, TSSpan xFcstSpan, double[] yStdErr){
		int nFH = xFcstSpan.Length();
		double[] dParms = new double[5];
		GetParmAll(dParms);
		double alpha = dParms[0];
		double gamma = dParms[1];
		double delta = dParms[2];
		double phi = dParms[3];
		double errorvar = GetParm(4);
		int sl = SeasonLength();

		double[] psi = new double[nFH];//psi weights
		// ii tracks the position within a season, so every sl-th horizon takes the branch with the
		// delta term. With sl = 4, horizons 4, 8 and 12 take the else branch and ii restarts at 1.
		int ii=1;
		for (int j=1; j<=nFH; ++j){
			if(ii<sl){
                            // Geometric sum phi*(phi^j-1)/(phi-1) reduces to j when phi is
                            // exactly 1.
                            psi[j-1] = alpha + alpha*gamma*phi*(phi == 1.0 ? j : (Math.pow(phi, j)-1)/(phi-1));
                            ++ii;
			} else {
                            psi[j-1] = alpha+delta*(1.0-alpha) + alpha*gamma*phi*(phi == 1.0 ? j : (Math.pow(phi, j)-1)/(phi-1));
                            ii = 1;
			}
		}

		// Smooth over the span of the series to obtain the state (including seasonal factors)
		// used as the starting point of the prediction error computations.
		ESSmoothingState fsmooth = fSavedSmState.clone();
		TSSpan span = new TSSpan();
		long[] lPOffset = {0};
		fsmooth.GetSpan(span, lPOffset);
		TSSpan x1span = new TSSpan();
		int[] iFirst = {0};
		TSDataSeriesArray manX = new TSDataSeriesArray();
		InspectSeries(x, manX, span, x1span, iFirst);
		fsmooth.SetPhase(0);
		// Shift phase forward before walking the series
		fsmooth.ShiftPhase(true);
		int t;
		//Walk forward thru the series to be forecast (actual values)
		for (t = x1span.Begin(); t < x1span.End(); ++t){
			// The phase advances before each update so each value meets its own seasonal factor;
			// missing points still move level and trend through the no-observation update.
			fsmooth.ShiftPhase();
			if(x.IsMissing(t)){
				UpdateSmState(dParms, fsmooth);
			}else{
				UpdateSmState(dParms, x.get(t), fsmooth);
			}
		}

		double[] dPredVars = ArrayUtils.newArray(errorvar, nFH);
		int phasePlusHorizon = fsmooth.Phase();

		for (int j=0 ; j<nFH; ++j){ // for each horizon h in fcst span
			double sum=1.0;
			int denphase;
			double numphase = (phasePlusHorizon + j + 1);
			double numfactor = fsmooth.Season((int)numphase);
			for(int i=0; i<=j; ++i){//which season
				for(int k=0; k<sl; ++k){//which phase within the season
					// m = k + i*sl takes each value from 0 upward once, so the test keeps each lag
					// m from 1 to j exactly once. Each kept term adds psi[m-1]^2 times the squared
					// ratio of season factors, and j = 0 leaves just the error variance.
					if ((k+i*sl<=j) && (k+i*sl>0)){
						denphase = ((int)numphase - k + sl);
						double denfactor = fsmooth.Season(denphase);
						sum += (numfactor/denfactor)*psi[k+i*sl-1]*(numfactor/denfactor)*psi[k+i*sl-1];
					}
				}
			}
			sum *= dPredVars[j];
			dPredVars[j] = sum;
		}
		ArrayUtils.sqrt(yStdErr, dPredVars);
	}


	/**
	 * All three values are computed before any setter runs, because the trend reads the old level
	 * while the season reads the new one.
	 */
	@Override
	protected void UpdateSmState(double[] dParms, double y, ESSmoothingState smState){
		double alpha = dParms[0];
		double gamma = dParms[1];
		double delta = dParms[2];
		double phi = dParms[3];

		double levelT = alpha*(y/smState.Season()) + (1-alpha)*(smState.Level()+phi*smState.Trend());
		double trendT = gamma*(levelT - smState.Level()) + (1-gamma)*phi*smState.Trend();
		double seasonT = delta*(y/levelT) + (1-delta)*smState.Season();

		smState.SetLevel(levelT);
		smState.SetTrend(trendT);
		smState.SetSeason(seasonT);
	}

	/**
	 * Without an observation the level moves by the damped trend and the trend shrinks by phi; the
	 * seasonal factor is kept.
	 */
	@Override
	protected void UpdateSmState(double[] dParms, ESSmoothingState smState){
		double phi = dParms[3];
		double levelT= smState.Level() + phi*smState.Trend();
		double trendT =  phi*smState.Trend();

		smState.SetLevel(levelT);
		smState.SetTrend(trendT);
	}
}
