/*
 * Fits a level-only exponential smoothing model with multiplicative seasons. UpdateSmState smooths
 * the level and the seasonal factor per observation, and Predict multiplies the level by the
 * season of the target phase. SEofPrediction replays the series from a clone of the saved state to
 * get the seasonal factors its standard errors need. Parameters are 0 alpha, 1 delta and 2 the
 * error variance.
 */
package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;

public class ESModelMSeason extends ESModelBaseOnlySeason{
	public ESModelMSeason(int sl, BFSharedConst.ESParmConstraint constraint){
		super(3, sl, constraint);

		SetParm(0, 0.1);
		SetParm(1, 0.1);
		SetParm(2, 1.0);
	}

	@Override
	public BFSharedConst.ESModelType GetESModelType(){
		return BFSharedConst.ESModelType.kESMSeason;
	}

        @Override
	protected double Predict(double[] parmVector, int h, ESSmoothingState smState){
		int phase = smState.Phase() + h;
		return smState.Level()*smState.Season(phase);
	}


	@Override
	public void SEofPrediction(TSDataSeries x, TSSpan xFcstSpan, double[] yStdErr){
		int nFH = xFcstSpan.Length();
		double[] dParms = new double[3];
		GetParmAll(dParms);
		double alpha = dParms[0];
		double delta = dParms[1];
		double errorvar = GetParm(2);
		int sl = SeasonLength();

		double[] psi; // psi weights
                psi = new double[nFH];
		// Only every sl-th horizon adds the seasonal smoothing term. With sl = 4, alpha = 0.1 and
		// delta = 0.1, psi runs 0.1, 0.1, 0.1, 0.19 and then repeats.
		int ii=1;

		for (int j=1; j<=nFH; ++j){
			if(ii<sl){
                            psi[j-1] = alpha;
                            ++ii;
			} else {
                            psi[j-1] = alpha+delta*(1.0-alpha);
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
			fsmooth.ShiftPhase();
			if(x.IsMissing(t)){
				UpdateSmState(dParms, fsmooth);
			}else{
				UpdateSmState(dParms, x.get(t), fsmooth);
			}
		}
		double[] dPredVars = ArrayUtils.newArray(errorvar, nFH);
		int phasePlusHorizon = fsmooth.Phase();

		// For 0-based horizon j, the variance is errorvar times the sum of 1 and, for each lag m
		// from 1 to j, psi[m-1] squared times the squared ratio of season factors. j = 0 gives
		// errorvar alone.
		for (int j=0; j<nFH; ++j){ // for each horizon h in fcst span
			double sum=1.0;
			int denphase;
			double numphase = (phasePlusHorizon + j + 1);
			double numfactor = fsmooth.Season((int)numphase);

			for(int i=0; i<=j; ++i){//which season
				for(int k=0; k<sl; ++k){//which phase within the season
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



	@Override
	protected void UpdateSmState(double[] dParms, double y, ESSmoothingState smState){
		double alpha = dParms[0];
		double delta = dParms[1];

		// The season update divides by the new level, so it is computed after the level and both
		// setters run last.
		double t = alpha*(y/smState.Season())+(1-alpha)*(smState.Level());
		double seasonT = delta*(y/t)+(1-delta)*smState.Season();

		smState.SetLevel(t);
		smState.SetSeason(seasonT);
	}

	/**
	 * A missing observation leaves level and season unchanged, so Predict across a gap changes
	 * only with the seasonal factor.
	 */
	@Override
	protected void UpdateSmState(double[] dParms, ESSmoothingState smState){
	}
}
