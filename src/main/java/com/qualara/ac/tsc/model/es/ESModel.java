/*
 * Base class for exponential-smoothing models. It keeps a parameter vector whose last slot is the
 * residual variance, picks starting values by searching a grid (and optionally random points)
 * inside a box, refines them through TSMarqPack using an ESGResFunc residual function, and then
 * records goodness-of-fit statistics and a smoothing state. Subclasses supply the recursions
 * (InitSmState, UpdateSmState, Predict, SEofPrediction); this class drives them step by step over
 * a span. Estimate runs InspectSeries, then TransformSeries, then SetInitial, then the fit, then
 * SetGOFStats, then SetSmState, in that order. Forecast and GetModelResiduals reuse the cached
 * fSavedSmState, and after setOfflineSmState they skip inspection and start from the supplied
 * state.
 */
package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.tsc.model.BFSharedConst.ESModelType;
import com.qualara.ac.tsc.model.BFSharedConst.ESParmConstraint;
import com.qualara.ac.tsc.model.BFSharedConst.TSFunctionType;
import com.qualara.ac.tsc.model.CompStatus;
import com.qualara.ac.tsc.model.CompStatus.RetCode;
import com.qualara.ac.tsc.model.Goodness;
import com.qualara.ac.tsc.model.MissingPattern;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSMarqPack;
import com.qualara.ac.tsc.model.TSMarqPack.EstStat;
import com.qualara.ac.tsc.model.TSModel;
import com.qualara.ac.tsc.model.TSPolynomial;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.TSTransformSpec;

import java.util.Arrays;
import java.util.Random;

@FromCppClass("ESModel")
public abstract class ESModel extends TSModel {
    
    /**
     * Holds parmCount entries: the smoothing parameters first, then the residual variance in the
     * last slot, which SetParmVar writes.
     */
    private double[] fParmVector;    				// estimated parameters + residual var. estimate

    /**
     * Same length as fParmVector and filled from the fitter's standard-error output in Estimate.
     */
    private double[] fParmSEVector;       			// estimated standard errors

    private ESParmConstraint fParmConstraint;    	// How parameter values are constrained

    /**
     * The box and grid arrays have parmCount - 1 entries, one per smoothing parameter, because the
     * variance slot is never searched.
     */
    private double[] fParmLow;       				// Lower end points of search box
    private double[] fParmHigh;      				// Higher end points of search box

    /**
     * Number of intervals per parameter; the grid visits steps + 1 points per axis, with both ends
     * included.
     */
    private int[] fGridNumberOfSteps;   			//	Grid partition
    /**
     * Zero by default, which turns the random search in SetInitial off until SetRandomSteps is
     * called.
     */
    private long fNumberOfRandomSteps;    			// Number of random steps in initial param sel.

    /**
     * Smoothing state cached together with the span and period offset it was built for; SetSmState
     * compares against these to decide whether to rebuild.
     */
    protected ESSmoothingState fSavedSmState = new ESSmoothingState();
    /**
     * Set to true only by setOfflineSmState, and nothing in this class sets it back.
     */
    protected boolean fIsOfflineScore = false;
	protected ESSmoothingState fOfflineSmState = null;

    /**
     * Copy of the state taken right after InitSmState, before SetSmState replays any periods.
     */
    protected ESSmoothingState fInitSmState = new ESSmoothingState();

	/**
	 * Defaults to a season length of 1 and the kZeroOneStable constraint.
	 */
	protected ESModel(int parmCount) {
		this(parmCount, 1, ESParmConstraint.kZeroOneStable);
	}

	protected ESModel(int parmCount, int seasonLength, ESParmConstraint parmConstraint) {
		this(parmCount, seasonLength, 1, parmConstraint);
	}

	/**
	 * parmCount includes the variance slot, so a model with two smoothing parameters passes 3.
	 */
	protected ESModel(int parmCount, int seasonLength, int secondSeasonLength, ESParmConstraint parmConstraint) {
		super(seasonLength, secondSeasonLength);

		fParmVector = new double[parmCount];
		fParmSEVector = new double[parmCount];

		fParmConstraint = parmConstraint;

		fParmLow = new double[parmCount - 1];
		fParmHigh = new double[parmCount - 1];
		fGridNumberOfSteps = new int[parmCount - 1];

		int defNumberOfSteps1 = 100;
		int defNumberOfSteps2 = 10;
		int defNumberOfSteps3 = 10;
		int defNumberOfSteps4 = 5;
		double defLowBound = 0.0;
		double defHighBound = 1.0;
		long defNumberOfRandom = 0;

		Arrays.fill(fParmLow, defLowBound);
		Arrays.fill(fParmHigh, defHighBound);

		// Grid sizes shrink as parameters are added, to keep the grid small: with parmCount 3
		// there are two searched parameters at 10 steps each, which gives 11 × 11 = 121 points.
		// Counts not listed here leave the steps at zero.
		if (parmCount == 2) {
			Arrays.fill(fGridNumberOfSteps, defNumberOfSteps1);
		} else if (parmCount == 3) {
			Arrays.fill(fGridNumberOfSteps, defNumberOfSteps2);
		} else if (parmCount == 4) {
			Arrays.fill(fGridNumberOfSteps, defNumberOfSteps3);
		} else if (parmCount == 5) {
			Arrays.fill(fGridNumberOfSteps, defNumberOfSteps4);
		}

		fNumberOfRandomSteps = 0;
	}

	// Moves inadmissible parameters lying on the 0 or 1 boundary slightly into the interior.
	private boolean ShiftParameters(double parms[], ESGResFunc resFunc) {

		// Returns false only for null or empty input; otherwise it returns true even if the
		// shifted vector is still inadmissible, and callers ignore the result.
		if ((null == parms) || (parms.length == 0) || (null == resFunc)) {
			return false;
		}

		// Admissible vectors are left untouched, so the nudge only ever applies to points the
		// constraint rejects.
		if (!resFunc.ParmsAdmissible(parms, parms.length)) {
			double shiftValue = 1.0e-3;
			double c = 4.0;
			double epsilon = Double.longBitsToDouble(0x3CB0000000000000L);
			double tolerance = epsilon * c;

			for (int i = 0; i < parms.length; i++) {
				// floor(x + 0.5) rounds to the nearest integer, so a value within tolerance of it
				// is treated as sitting on that boundary.
				double boundary = Math.floor(parms[i] + 0.5);

				// Only the 0 and 1 boundaries move, and only inward: 0.0 becomes 0.001 and 1.0
				// becomes 0.999. Values near any other integer are kept as they are.
				if (Math.abs(parms[i] - boundary) < tolerance) {
					if (boundary == 0.0) {
						parms[i] += shiftValue;
					} else if (boundary == 1.0) {
						parms[i] -= shiftValue;
					}
				}
			}
		}

		return true;
	}

	@Override
	public void Estimate(final TSDataSeries ySeries,
						 final TSDataSeriesArray xSeriesArray,
						 final TSSpan useSpan,
						 boolean initialize,
						 int[] degreesOfFreedom,
						 CompStatus estStatus) {

		estStatus.Reset(RetCode.kRCOK);

		// degreesOfFreedom is a one-element output; it stays 0 whenever inspection or
		// transformation fails.
		degreesOfFreedom[0] = 0;

		// Copies only the begin and length of useSpan, with a zero third argument, so inspection
		// and fitting cover the observed span alone.
		TSSpan estSpan = new TSSpan(useSpan.Begin(), useSpan.Length(), 0);
		TSSpan effSpan = new TSSpan();

		int[] iFirstBadX = new int[]{0};
		// InspectSeries writes the span trimmed of leading and trailing missing values into
		// effSpan, and everything after this works on effSpan.
		RetCode dataCode = InspectSeries(ySeries, xSeriesArray, estSpan, effSpan, iFirstBadX);

		TSDataSeries trYSeries = new TSDataSeries();
		if (dataCode == RetCode.kRCOK) {
			dataCode = TransformSeries(ySeries, trYSeries, effSpan);
		}

		if (dataCode != RetCode.kRCOK) {
			estStatus.Reset(dataCode, false, iFirstBadX[0]);
		} else {
			ESGResFunc myGResFunc = new ESGResFunc(this, trYSeries, xSeriesArray, effSpan);
			int nonMissing = myGResFunc.NofValidResiduals();
			int nParNoVar = ParmCount();

			// For example, 40 valid residuals and 2 smoothing parameters give 38 degrees of
			// freedom.
			degreesOfFreedom[0] = nonMissing - nParNoVar;

			RetCode initCode = RetCode.kRCOK;
            // When initialize is false, the fit starts from the parameters already stored in the
            // model.
            if (initialize) {
                initCode = SetInitial(trYSeries, xSeriesArray, effSpan);
            }

			if (initCode != RetCode.kRCOK) {
				// Inspection has already required more points than ParmCount(), so a too-few-data
				// result here is reported as an internal error rather than a data problem.
				if (initCode == RetCode.kRCInitTooFewData) {
					initCode = RetCode.kRCProgErr;
				}
				estStatus.Reset(initCode);
			} else {
				double[] parmVector = new double[ParmCount()];
				GetParmAll(parmVector);
				int parmSize = parmVector.length;
				double[] parmSEVector = new double[parmSize];
				// The fitter is sized for the smoothing parameters and the valid residuals only;
				// the variance is set separately afterward.
				TSMarqPack job = new TSMarqPack(nParNoVar, nonMissing);
				double[] gResVec = new double[nonMissing];
				job.Estimate(myGResFunc, parmVector, gResVec, parmSEVector);

				EstStat eStat;
				eStat = job.EstimationStatus();
				// Convergence on parameters or on sum of squares, hitting the maximum lambda, and
				// running out of iterations all count as usable results. On any other status the
				// stored parameters are left unchanged, but the statistics and state below are
				// still recomputed.
				if (eStat != EstStat.kEstParConverged &&
					eStat != EstStat.kEstSSConverged &&
					eStat != EstStat.kEstMaxLambda &&
					eStat != EstStat.kEstMaxIterations) {

					estStatus.Reset(RetCode.kRCOptCompProb);
				} else {
					SetParmAll(parmVector);
					SetParmSEAll(parmSEVector);
					if (eStat == EstStat.kEstMaxIterations) {
						// Running out of iterations keeps the result but is flagged through the
						// second argument.
						estStatus.Reset(RetCode.kRCOptIterCount, true);
					}
				}

				// The residual variance is taken from entry 1 of the goodness-of-fit statistics,
				// which are computed from the residuals under the new parameters.
				SetGOFStats(ySeries, xSeriesArray, effSpan);
				SetParmVar(GetGOFStats()[1]);

				// The first call, with an empty span, takes the reset branch of SetSmState; the
				// second then rebuilds the state for effSpan, and only its result is checked. An
				// offset of -1 means no extra periods are replayed.
				boolean smOK = SetSmState(trYSeries, new TSSpan(), -1);
				smOK = SetSmState(trYSeries, effSpan, -1);

				if (!smOK) {
					estStatus.Reset(RetCode.kRCProgErr);
				}
            }
		}
	}

	@Override
	public void Forecast(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan,
						 TSDataSeries forecasts, TSDataSeriesArray preForecasts, TSDataSeries predVariance, CompStatus fcstStatus) {
		// preForecasts is not used; this overload delegates to the one without it.
		Forecast(ySeries, xSeriesArray, useSpan, forecasts, predVariance, fcstStatus);
	}

	@Override
	public void Forecast(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan,
						 TSDataSeries forecasts, TSDataSeries predVariance, CompStatus fcstStatus) {
		fcstStatus.Reset(RetCode.kRCOK);
		TSSpan effSpan = new TSSpan();

		int[] iFirstBadX = new int[]{0};
		RetCode dataCode = RetCode.kRCOK;
		// In offline scoring the given span is used as-is, with no trimming or checks.
		if (!fIsOfflineScore) {
			dataCode = InspectSeries(ySeries, xSeriesArray, useSpan, effSpan, iFirstBadX);
		} else {
			effSpan.assign(useSpan);
		}

		TSDataSeries trYSeries = new TSDataSeries();
		if (dataCode == RetCode.kRCOK) {
			dataCode = TransformSeries(ySeries, trYSeries, effSpan);
		}

		if (dataCode != RetCode.kRCOK) {
			fcstStatus.Reset(dataCode);
		} else if (!ParmsAdmissible(fParmVector)) {
			// Forecasting is refused when the stored parameters fail IsConstrained, for example
			// when a value sits exactly on 0 or 1.
			fcstStatus.Reset(RetCode.kRCFcstBadParms);
		} else {
			// Extends the observed span by LeadTime periods for out-of-sample forecasts; for
			// example, begin 10, length 50 and lead 6 cover 10 through 65.
			TSSpan extSpan = new TSSpan(effSpan.Begin(), effSpan.Length() + effSpan.LeadTime());

			if (!forecasts.HasSpan(extSpan)) {
				forecasts.SetLength(extSpan);
			}
			if (!predVariance.HasSpan(extSpan)) {
				predVariance.SetLength(extSpan);
			}

			// Everything is cleared to missing first, so positions that are never written below do
			// not keep stale values.
			for (int t = extSpan.Begin(); t < extSpan.End(); t++) {
				forecasts.SetMissing(t);
				predVariance.SetMissing(t);
			}

			if (!fIsOfflineScore) {
				// Makes sure fSavedSmState matches effSpan; it is rebuilt only if the span or
				// offset changed.
				SetSmState(trYSeries, effSpan, -1);
			}

			double[] parmVector = new double[ParmCount()];
			GetParmAll(parmVector);

			ESSmoothingState fcstSmState;
			if (fIsOfflineScore) {
				fcstSmState = fOfflineSmState.clone();
			} else {
				// This is a copy, so the loop below leaves fSavedSmState in step with the span
				// recorded by SetSmState.
				fcstSmState = fSavedSmState.clone();
			}
			// Phases are reset the same way as in GResiduals, so these in-sample one-step
			// forecasts match the residuals computed there.
			fcstSmState.SetPhase(0);
			fcstSmState.ShiftPhase(true);
			fcstSmState.SetSecondPhase(0);
			fcstSmState.ShiftSecondPhase(true);

			// Each one-step forecast is made from the state before y(t) is seen; then the phases
			// advance and the state absorbs y(t), or advances without it when y(t) is missing.
			for (int t = effSpan.Begin(); t < effSpan.End(); t++) {
				forecasts.set(t, Predict(parmVector, 1, fcstSmState));
				fcstSmState.ShiftPhase();
				fcstSmState.ShiftSecondPhase();

				if (trYSeries.IsMissing(t)) {
					UpdateSmState(parmVector, fcstSmState);
				} else {
					UpdateSmState(parmVector, trYSeries.get(t), fcstSmState);
				}
			}

			if (fIsOfflineScore) {
				// In offline scoring the state after the span becomes the saved state, so
				// SEofPrediction and later calls see it.
				fSavedSmState.assign(fcstSmState);
			}

			double[] stdE = null;
			if (effSpan.LeadTime() > 0) {
				// Horizons run from 1 to LeadTime, all from the same end-of-span state; for
				// example, lead 3 gives Predict horizons 1, 2 and 3.
				for (int i = 0, t = effSpan.End(); t < extSpan.End(); t++, i++) {
					forecasts.set(t, Predict(parmVector, i + 1, fcstSmState));
				}

				TSSpan fcstSpan = new TSSpan(effSpan.End(), effSpan.LeadTime());

				stdE = new double[effSpan.LeadTime()];
				// SEofPrediction reads fSavedSmState as the state at the end of effSpan, so outside
				// offline scoring that state stands in for it during the call only.
				ESSmoothingState spanSmState = fSavedSmState;
				if (!fIsOfflineScore) {
					fSavedSmState = fcstSmState;
				}
				SEofPrediction(trYSeries, fcstSpan, stdE);
				fSavedSmState = spanSmState;
			}
			// In-sample points get the residual variance, and out-of-sample points get the squared
			// prediction standard error. stdE stays null only when LeadTime is 0, and then no t
			// reaches effSpan.End().
			double eVariance = fParmVector[fParmVector.length - 1];
			for (int t = extSpan.Begin(); t < extSpan.End(); t++) {
				if (t < effSpan.End()) {
					predVariance.set(t, eVariance);
				} else {
					predVariance.set(t, stdE[t - effSpan.End()] * stdE[t - effSpan.End()]);
				}
			}
        }
	}

	@Override
	public boolean GResiduals(double parmVector[], double fullResVec[],
							  final TSDataSeries ySeries,
							  final TSDataSeriesArray xSeriesArray,
							  final TSSpan useSpan) {

		boolean error = false;
		// Requires more periods than ParmCount(), exactly one residual slot per period, and a
		// series that covers the span; otherwise it returns false and leaves fullResVec untouched.
		if (useSpan.Length() > ParmCount() && useSpan.Length() == fullResVec.length && ySeries.HasSpan(useSpan)) {
			ESSmoothingState smState = new ESSmoothingState();
			ESSmoothingState topSmState = new ESSmoothingState();
			boolean success = true;

			if (!fIsOfflineScore) {
				success = InitSmState(parmVector, ySeries, useSpan, topSmState, smState);
			} else {
				// In offline scoring the fit starts from a copy of the supplied state, so the
				// supplied object itself is never advanced.
				smState = fOfflineSmState.clone();
			}

			smState.SetPhase(0);
			smState.ShiftPhase(true);
			smState.SetSecondPhase(0);
			smState.ShiftSecondPhase(true);

			if (success) {
				for (int i = 0, t = useSpan.Begin(); t < useSpan.End(); t++, i++) {
					if (ySeries.IsMissing(t)) {
						// Missing periods give a zero residual, which keeps positions in
						// fullResVec aligned with time, while the state still advances without an
						// observation.
						fullResVec[i] = 0;
						smState.ShiftPhase();
						smState.ShiftSecondPhase();
						UpdateSmState(parmVector, smState);
					} else {
						// The prediction is taken before the phase shift and the update, mirroring
						// the in-sample loop in Forecast.
						fullResVec[i] = ySeries.get(t) - Predict(parmVector, 1, smState);
						smState.ShiftPhase();
						smState.ShiftSecondPhase();
						UpdateSmState(parmVector, ySeries.get(t), smState);
					}
				}
			} else {
				// A failed InitSmState leaves fullResVec unwritten and makes the method return
				// false.
				error = true;
			}

		} else {
			error = true;
		}

		return !error;
	}

    @Override
    public TSTransformSpec GetFullYTransformSpec() {
        // The non-seasonal differencing order comes from AREquivalentDiff, and one seasonal
        // difference is added only when the season is longer than 1.
        int nonSeasonalDiff = AREquivalentDiff();
        int seasonalDiff = SeasonLength() > 1 ? 1 : 0;

        return new TSTransformSpec(GetYTransformSpec().GetFunctionType(), nonSeasonalDiff, seasonalDiff);
    }
    
    @Override
    public void GetModelResiduals(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan, 
			TSDataSeries residuals,	TSDataSeries residVariance, CompStatus resStatus) {
		// Built the same way as in Estimate, so the residuals cover the same trimmed span as the
		// fit.
		TSSpan estSpan = new TSSpan(useSpan.Begin(), useSpan.Length(), 0);
		TSSpan effSpan = new TSSpan();
		int[] iFirstBadX = new int[]{0};
		RetCode dataCode = RetCode.kRCOK;
		if (!fIsOfflineScore) {
			dataCode = InspectSeries(ySeries, xSeriesArray, estSpan, effSpan, iFirstBadX);
		}else{
			effSpan.assign(useSpan);
		}
		TSDataSeries trYSeries = new TSDataSeries();
		if (dataCode == RetCode.kRCOK) {
			dataCode = TransformSeries(ySeries, trYSeries, effSpan);
		}
		if(dataCode != RetCode.kRCOK) {
			resStatus.Reset(dataCode);
		}else{
			double[] residVector = new double[effSpan.Length()];
			double[] parmVector = new double[ParmCount()];
			GetParmAll(parmVector);
			// Residuals come from the stored parameters, with the variance slot copied but not
			// used by the recursion.
			GResiduals(parmVector, residVector, trYSeries, xSeriesArray, effSpan);
			for(int t = effSpan.Begin(); t < effSpan.End(); t++){
				if(!trYSeries.IsMissing(t)){
					// residVector is indexed from 0 at effSpan.Begin(), so t is offset back to it;
					// each non-missing point gets a residual variance of 1.0.
					residuals.set(t, residVector[t - effSpan.Begin()]);
					residVariance.set(t, 1.0);
				}else{
					residuals.SetMissing(t);
					residVariance.SetMissing(t);
				}
			}
		}
	}

	@Override
	public double GetParm(int parmIndex) {
		return fParmVector[parmIndex];
	}

	@Override
	public void GetParmAll(double[] parmVector, boolean incVariance) {
		// Copies the first ParmCount(incVariance) entries, counting down; the caller's array must
		// hold at least that many.
		int iParm = ParmCount(incVariance);
		while (iParm > 0) {
			iParm--;
			parmVector[iParm] = fParmVector[iParm];
		}
	}

	@Override
	public void GetParmAll(VADouble parmVector, boolean incVariance) {
		int iParm = ParmCount(incVariance);
		// Resizes to the parameter count before filling the array returned by get().
		parmVector.resize(iParm);
		GetParmAll(parmVector.get(), incVariance);
	}

	@Override
	public void GetParmSEAll(VADouble parmSEVector, boolean incVariance) {
		// Same copy as GetParmAll, but from the standard-error vector.
		int iParm = ParmCount(incVariance);
		parmSEVector.resize(iParm);
		while (iParm > 0) {
			iParm--;
			parmSEVector.set(iParm, fParmSEVector[iParm]);
		}
	}

	@Override
	public RetCode InspectSeries(final TSDataSeries ySeries, final TSDataSeriesArray xSeriesArray, final TSSpan useSpan,
								 TSSpan effectiveSpan, int[] iFirstBadX) {

		RetCode retCode = RetCode.kRCOK;
		iFirstBadX[0] = 0;  

		boolean[] embeddedMY = new boolean[]{false};
		effectiveSpan.assign(useSpan);

		// Trims leading and trailing missing values from effectiveSpan; embedded missing values
		// stay in it.
		MissingPattern.TSInitEndMissing(ySeries, effectiveSpan, embeddedMY);

		// Needs strictly more periods than ParmCount(); for example, 3 smoothing parameters need
		// at least 4 periods.
		if (effectiveSpan.Length() <= ParmCount()) {
			retCode = RetCode.kRCYTooFew;
		} else {
			TSFunctionType yFuncType = GetYTransformSpec().GetFunctionType();

			if (yFuncType != TSFunctionType.kNone) {
				// The value from CheckValues is compared to zero: log needs it positive, while
				// sqrt also accepts zero.
				int minSign = TSTransformSpec.CheckValues(ySeries.PointerToArray(effectiveSpan.Begin()), effectiveSpan.Length());
				if ((yFuncType == TSFunctionType.kLog && minSign <= 0) ||
					(yFuncType == TSFunctionType.kSqrt && minSign < 0)) {
					retCode = RetCode.kRCYDomain;
				}
			}

			int cycleLength = SeasonLength();

			if (retCode == RetCode.kRCOK && cycleLength > 1) {
				int[] seasonCount = new int[cycleLength];

				// phase is incremented before use, so the first period is counted in phase 1 and
				// wraps to 0 on every cycleLength-th period. With cycleLength 4 the phases run 1,
				// 2, 3, 0, 1 and so on.
				int phase = 0;
				for (int t = effectiveSpan.Begin(); t < effectiveSpan.End(); t++) {
					if (++phase >= cycleLength) {
						phase = 0;
					}
					if (!ySeries.IsMissing(t)) {
						seasonCount[phase]++;
					}
				}
				// Every seasonal position needs at least one non-missing value.
				if (ArrayUtils.min(seasonCount) == 0) {
					retCode = RetCode.kRCYTooFewSeasonlity;
				}

				int secondCycleLength = SecondSeasonLength();
				// The second season is checked only when the first is longer than 1, and needs two
				// full cycles of the longer season; for example, 7 and 24 need at least 48
				// periods.
				if (retCode == RetCode.kRCOK && secondCycleLength > 1) {
					if (effectiveSpan.Length() < 2 * Math.max(cycleLength, secondCycleLength)) {
						retCode = RetCode.kRCYTooFewSeasonlity;
					}
				}
			}
		}
		return retCode;
	}

	@Override
	public int ParmCount(boolean incVariance) {
		// Without the variance the count is one less than the vector length.
		return fParmVector.length - (incVariance ? 0 : 1);
	}

	@Override
	public boolean ParmsAdmissible(double[] parmVector) {
		return IsConstrained(parmVector);
	}

	@Override
	public RetCode SetInitial(final TSDataSeries ySeries, final TSDataSeriesArray xSeriesArray, final TSSpan useSpan) {

		RetCode retCode = RetCode.kRCOK;

		// Rejects spans that are too short or not fully covered by the series.
		if (useSpan.Length() <= ParmCount() || !ySeries.HasSpan(useSpan)) {
			retCode = RetCode.kRCInitTooFewData;
		} else {
			ESGResFunc myGResFunc = new ESGResFunc(this, ySeries, xSeriesArray, useSpan);
			int nParNoVar = ParmCount();

			double[] parmCur = new double[nParNoVar];
			double[] parmMin = new double[nParNoVar];
			double[] parmMax = new double[nParNoVar];

			// Residual vectors are sized by the non-missing count.
			int nonMissing = ySeries.NonMissingCount(useSpan);
			double []gResVec = new double[nonMissing];
			double nDF[] = new double[]{0.0};

			double dMax = Double.MAX_VALUE;
			double dMin = Double.MIN_NORMAL;
			// normMin starts at MAX_VALUE so that the first admissible point always replaces it;
			// if none is admissible it stays there and the method fails below.
			double normMin = Double.MAX_VALUE;
			double normMax = Double.MIN_NORMAL;

			// Each count from 1 to 4 has its own nested grid; with more than 4 parameters only the
			// random search below runs.
			if (nParNoVar == 1) {
				double h1 = (fParmHigh[0] - fParmLow[0]) / fGridNumberOfSteps[0];

				// v starts one step below the low end so that the first increment lands exactly on
				// it; the last point is pinned to the high end so summed steps cannot drift. Low
				// 0, high 1 and 10 steps give h = 0.1 and the 11 points 0, 0.1, …, 1.
				double v1 = fParmLow[0] - h1;
				for (int i1 = 0; i1 <= fGridNumberOfSteps[0]; i1++) {
					v1 += h1;
					if (i1 == fGridNumberOfSteps[0]) {
						v1 = fParmHigh[0];
					}

					parmCur[0] = v1;

					// Grid ends often lie on 0 or 1, which the strict bounds of IsConstrained
					// reject, so they are nudged inward before the admissibility test.
					ShiftParameters(parmCur, myGResFunc);
					if (myGResFunc.ParmsAdmissible(parmCur, nParNoVar)) {
						myGResFunc.Evaluate(parmCur, nParNoVar, gResVec, nonMissing, nDF);

						double normCur = 0.0;
						// The criterion is the residual sum of squares; the point with the
						// smallest one is kept in parmMin.
						for (int isum = 0; isum < nonMissing; isum++) {
                               normCur += gResVec[isum] * gResVec[isum];
						}
						if (normCur < normMin) {
							normMin = normCur;
							ArrayUtils.copy(parmMin, parmCur);
                        }
                        if (normCur > normMax) {
                            normMax = normCur;
							ArrayUtils.copy(parmMax, parmCur);
						}
					}
				}

			} else if (nParNoVar == 2) {
				double h1 = (fParmHigh[0] - fParmLow[0]) / fGridNumberOfSteps[0];
				double h2 = (fParmHigh[1] - fParmLow[1]) / fGridNumberOfSteps[1];

				double v1 = fParmLow[0] - h1;
				for (int i1 = 0; i1 <= fGridNumberOfSteps[0]; i1++) {
					v1 += h1;
					if (i1 == fGridNumberOfSteps[0]) {
						v1 = fParmHigh[0];
					}

					double v2 = fParmLow[1] - h2;
					for (int i2 = 0; i2 <= fGridNumberOfSteps[1]; i2++) {
						v2 += h2;
						if (i2 == fGridNumberOfSteps[1]) {
							v2 = fParmHigh[1];
						}

						parmCur[0] = v1;
						parmCur[1] = v2;
						ShiftParameters(parmCur, myGResFunc);
						if (myGResFunc.ParmsAdmissible(parmCur, nParNoVar)) {
							myGResFunc.Evaluate(parmCur, nParNoVar, gResVec, nonMissing, nDF);

							double normCur = 0.0;
							for (int isum = 0; isum < nonMissing; isum++) {  
								normCur += gResVec[isum] * gResVec[isum];
							}
                            if (normCur < normMin) {
								normMin = normCur;
								ArrayUtils.copy(parmMin, parmCur);
							}
							if (normCur > normMax) {
								normMax = normCur;
								ArrayUtils.copy(parmMax, parmCur);
							}
						}
					}
				}

			} else if (nParNoVar == 3) {
				double h1 = (fParmHigh[0] - fParmLow[0]) / fGridNumberOfSteps[0];
				double h2 = (fParmHigh[1] - fParmLow[1]) / fGridNumberOfSteps[1];
				double h3 = (fParmHigh[2] - fParmLow[2]) / fGridNumberOfSteps[2];

				double v1 = fParmLow[0] - h1;
				for (int i1 = 0; i1 <= fGridNumberOfSteps[0]; i1++) {
					v1 += h1;
					if (i1 == fGridNumberOfSteps[0]) {
						v1 = fParmHigh[0];
					}

					double v2 = fParmLow[1] - h2;
					for (int i2 = 0; i2 <= fGridNumberOfSteps[1]; i2++) {
						v2 += h2;
						if (i2 == fGridNumberOfSteps[1]) {
							v2 = fParmHigh[1];
						}

						double v3 = fParmLow[2] - h3;
						for (int i3 = 0; i3 <= fGridNumberOfSteps[2]; i3++) {
							v3 += h3;
							if (i3 == fGridNumberOfSteps[2]) {
								v3 = fParmHigh[2];
							}
							parmCur[0] = v1;
							parmCur[1] = v2;
							parmCur[2] = v3;
							ShiftParameters(parmCur, myGResFunc);
							if (myGResFunc.ParmsAdmissible(parmCur, nParNoVar)) {
								myGResFunc.Evaluate(parmCur, nParNoVar, gResVec, nonMissing, nDF);

								double normCur = 0.0;
								for (int isum = 0; isum < nonMissing; isum++) {
									normCur += gResVec[isum] * gResVec[isum];
								}
								if (normCur < normMin) {
									normMin = normCur;
									ArrayUtils.copy(parmMin, parmCur);
								}
								if (normCur > normMax) {
                                normMax = normCur;
									ArrayUtils.copy(parmMax, parmCur);
								}
							}
						}
					}
				}

			} else if (nParNoVar == 4) {
				double h1 = (fParmHigh[0] - fParmLow[0]) / fGridNumberOfSteps[0];
				double h2 = (fParmHigh[1] - fParmLow[1]) / fGridNumberOfSteps[1];
				double h3 = (fParmHigh[2] - fParmLow[2]) / fGridNumberOfSteps[2];
				double h4 = (fParmHigh[3] - fParmLow[3]) / fGridNumberOfSteps[3];


				double v1 = fParmLow[0] - h1;
				for (int i1 = 0; i1 <= fGridNumberOfSteps[0]; i1++) {
					v1 += h1;
					if (i1 == fGridNumberOfSteps[0]) {
						v1 = fParmHigh[0];
					}

					double v2 = fParmLow[1] - h2;
					for (int i2 = 0; i2 <= fGridNumberOfSteps[1]; i2++) {
						v2 += h2;
						if (i2 == fGridNumberOfSteps[1]) {
							v2 = fParmHigh[1];
						}

						double v3 = fParmLow[2] - h3;
						for (int i3 = 0; i3 <= fGridNumberOfSteps[2]; i3++) {
							v3 += h3;
							if (i3 == fGridNumberOfSteps[2]) {
								v3 = fParmHigh[2];
							}

							double v4 = fParmLow[3] - h4;
							for (int i4 = 0; i4 <= fGridNumberOfSteps[3]; i4++) {
								v4 += h4;
								if (i4 == fGridNumberOfSteps[3]) {
									v4 = fParmHigh[3];
								}

								parmCur[0] = v1;
								parmCur[1] = v2;
								parmCur[2] = v3;
								parmCur[3] = v4;
								ShiftParameters(parmCur, myGResFunc);
								if (myGResFunc.ParmsAdmissible(parmCur, nParNoVar)) {
									myGResFunc.Evaluate(parmCur, nParNoVar, gResVec, nonMissing, nDF);

									double normCur = 0.0;
									for (int isum = 0; isum < nonMissing; isum++) {
										normCur += gResVec[isum] * gResVec[isum];
									}
									if (normCur < normMin) {
										normMin = normCur;
										ArrayUtils.copy(parmMin, parmCur);
									}
									if (normCur > normMax) {
										normMax = normCur;
										ArrayUtils.copy(parmMax, parmCur);
									}
								}
							}
						}
					}
				}
			}

			// Unseeded, so the random points differ from run to run.
			Random rand = new Random();
			double dRandMax = Integer.MAX_VALUE;

			for (int i1 = 0; i1 < fNumberOfRandomSteps; i1++) {
				// nextInt(MAX_VALUE) / MAX_VALUE lies in [0, 1) and is scaled into the box. Only
				// the first three parameters are drawn; any later ones keep whatever parmCur last
				// held, and random points are not shifted.
				parmCur[0] = fParmLow[0] + (fParmHigh[0] - fParmLow[0]) * rand.nextInt(Integer.MAX_VALUE) / dRandMax;
				if (nParNoVar > 1) {
					parmCur[1] = fParmLow[1] + (fParmHigh[1] - fParmLow[1]) * rand.nextInt(Integer.MAX_VALUE) / dRandMax;
				}
				if (nParNoVar > 2) {
					parmCur[2] = fParmLow[2] + (fParmHigh[2] - fParmLow[2]) * rand.nextInt(Integer.MAX_VALUE) / dRandMax;
				}

				if (myGResFunc.ParmsAdmissible(parmCur, nParNoVar)) {
					myGResFunc.Evaluate(parmCur, nParNoVar, gResVec, nonMissing, nDF);

					double normCur = 0.0;
					for (int isum = 0; isum < nonMissing; isum++) {
						normCur += gResVec[isum] * gResVec[isum];
					}
					if (normCur < normMin) {
						normMin = normCur;
						ArrayUtils.copy(parmMin, parmCur);
					}
					if (normCur > normMax) {
						normMax = normCur;
						ArrayUtils.copy(parmMax, parmCur);
					}

				}
			}

			if (normMin < Double.MAX_VALUE) {
				// Only the smoothing parameters are written; the variance slot keeps its previous
				// value.
				SetParmAll(parmMin);
			} else {
				retCode = RetCode.kRCInitCompProb;
			}
        }
        
        return retCode;
    }
    
    @Override
    public boolean SetParm(int parmIndex, double parm) {
        // No range or admissibility check is made.
        fParmVector[parmIndex] = parm;
        return true;
    }

	@Override
	public boolean SetParmAll(double[] parmVector, boolean incVariance) {
		// Copies the first ParmCount(incVariance) entries from the caller's array into the model.
		int iParm = ParmCount(incVariance);
		while (iParm > 0) {
			iParm--;
			fParmVector[iParm] = parmVector[iParm];
		}
		return true;
	}

	@Override
	public boolean SetParmSEAll(double[] parmSEVector, boolean incVariance) {
		int iParm = ParmCount(incVariance);
		while (iParm > 0) {
			iParm--;
			fParmSEVector[iParm] = parmSEVector[iParm];
		}
		return true;
	}

	@Override
	public boolean SetParmVar(double eVariance) {
		int iVar = ParmCount(true);
		// The variance always lives in the last slot.
		fParmVector[iVar - 1] = eVariance;
		return true;
	}

	@Override
	public int XSeriesCount() {
		// These models report no explanatory series.
		return 0;
	}

    public abstract ESModelType GetESModelType ();

    public boolean SetSmState (final TSDataSeries series, 
        final TSSpan useSpan, long perOffset) {

        boolean error = false;

        TSSpan currSpan = new TSSpan();
        long[] currPOffset = new long[]{0};

        // Reads the span and period offset recorded the last time the saved state was built.
        fSavedSmState.GetSpan(currSpan, currPOffset);

        if (useSpan.Length() == 0) {
            // An empty span resets the saved state with zero level and trend and the current
            // season length.
            fSavedSmState.Reset(0.0,0.0,SeasonLength());
        } else if (currSpan.Begin() != useSpan.Begin() ||
            currSpan.Length() != useSpan.Length() ||
            currPOffset[0] != perOffset) {

            // The state is rebuilt only when the span or offset differs from the recorded one;
            // otherwise the cached state is kept as is.
            if (series.HasSpan(useSpan)) {
                double[] parmVector = new double[ParmCount()];
                GetParmAll(parmVector);

                // A clone is worked on so that a failed InitSmState leaves fSavedSmState
                // unchanged.
                ESSmoothingState newSmState = fSavedSmState.clone();
                ESSmoothingState topSmState = new ESSmoothingState();

                if (InitSmState (parmVector, series, useSpan, topSmState, newSmState)) {
                    fInitSmState.assign(newSmState);
                    newSmState.SetPhase(0);
                    newSmState.SetSecondPhase(0);

                    int t = useSpan.Begin();
                    // Runs perOffset + 1 updates starting at useSpan.Begin(): -1 runs none, and 2
                    // runs three, for Begin through Begin + 2. Periods past the span end or
                    // missing are updated without an observation.
                    for (long po = -1; po < perOffset; po++, t++) {
                        if (t >= useSpan.End () || series.IsMissing (t)) {
                            UpdateSmState (parmVector, newSmState);
                        } else {
                            UpdateSmState (parmVector, series.get(t), newSmState);
                        }

                        newSmState.ShiftPhase();
                        newSmState.ShiftSecondPhase();
                    }

                    // Records the span and offset so that a later call with the same arguments
                    // reuses this state.
                    newSmState.SetSpan (useSpan, perOffset);

                    fSavedSmState.assign(newSmState);
                } else {
                    error = true;
                }
            } else {
                error = true;
            }
        }

        return !error;
    }

	public abstract void SEofPrediction(final TSDataSeries ySeries, final TSSpan fcstSpan, double[] stdE);

	public ESParmConstraint GetParmConstraint() {
        // Get method for fParmConstraint
        
        return fParmConstraint;
    }
    
    public boolean SetGridAll (double[] lowBoundary, double[] highBoundary) {
        boolean result = true;
        
        int   iParm1 = ParmCount();
        int   iParm2 = iParm1;
        
        // Checks every pair, from the last one down, and stops at the first with low not below
        // high; nothing is written unless all pass.
        while ((iParm1 > 0) && result) {
            --iParm1;
            // Both arrays must hold at least ParmCount() entries.
            result = lowBoundary[iParm1] < highBoundary[iParm1];
        }
        
        if (result) {
            while (iParm2 > 0) {
                --iParm2;
                fParmLow[iParm2]  = lowBoundary[iParm2];
                fParmHigh[iParm2] = highBoundary[iParm2];
            }
        }
        
        return result;
    }
    
    public boolean SetGridAll (double[] lowBoundary, double[] highBoundary, int[] numberOfSteps) {
        boolean result = true;
        
        int   iParm1 = ParmCount();
        int   iParm2 = iParm1;
        
        while ((iParm1 > 0) && result) {
            --iParm1;
            // Also requires a positive step count; zero steps would make the grid step size divide
            // by zero in SetInitial.
            result = (lowBoundary[iParm1] < highBoundary[iParm1])
                       && (numberOfSteps[iParm1] > 0);
        }
        
        if (result) {
            while (iParm2 > 0) {
                --iParm2;
                fParmLow[iParm2]  = lowBoundary[iParm2];
                fParmHigh[iParm2] = highBoundary[iParm2];
                
                fGridNumberOfSteps[iParm2] = numberOfSteps[iParm2];
            }
        }
        
        return result;
    }
    
    public void SetRandomSteps (long nRandomSteps) {
        // Zero disables the random search in SetInitial.
        fNumberOfRandomSteps = nRandomSteps;
    }
    
    
    public RetCode TransformSeries(final TSDataSeries ySeries, TSDataSeries trYSeries, final TSSpan effectiveSpan) {
        
        // Applies only the function part of the y transform (no differencing) over effectiveSpan.
        // The result sits at the same time positions in trYSeries, and the method always reports
        // kRCOK.
        double[] pY = ySeries.get();

        double[] yTr = new double[effectiveSpan.Length()];

        TSTransformSpec funcTransform = new TSTransformSpec(GetYTransformSpec().GetFunctionType());

        funcTransform.Transform(pY, effectiveSpan.Begin(), yTr, 0, effectiveSpan.Length());

        trYSeries.SetLength(effectiveSpan);
        trYSeries.set(yTr, effectiveSpan);

        return RetCode.kRCOK;
    }
    
	public int AREquivalentDiff() {
		// Used by GetFullYTransformSpec as the non-seasonal differencing order.
		return (1);
	}


	private double[] ConstructPolynomialCoeff(double alpha, double gamma, double delta, int cycleLength) {

		// Gives cycleLength + 2 coefficients. For cycleLength 4, alpha 0.5, gamma 0.2 and delta
		// 0.3 they are 1, -0.4, 0.1, 0.1, -0.75 and 0.35. With cycleLength 2 the middle
		// alpha·gamma terms are absent.
		double[] coeff = new double[cycleLength + 2];

		for (int i = 0; i <= cycleLength + 1; i++) {
			if (i == 0) {
				coeff[i] = 1;
			} else if (i == 1) {
				coeff[i] = -(1 - alpha - alpha * gamma);
			} else if (2 <= i && i <= cycleLength - 1) {
				coeff[i] = alpha * gamma;
			} else if (i == cycleLength) {
				coeff[i] = -(1 - alpha * gamma - delta * (1 - alpha));
			} else {
				coeff[i] = -(1 - alpha) * (delta - 1);
			}
		}
		return coeff;
	}

	protected boolean IsConstrained(double[] parmVector) {
		// Stays false for model types not listed and for constraint kinds a branch does not
		// handle.
		boolean result = false;
		ESParmConstraint parmConstraint = GetParmConstraint();
		int cycleLength = SeasonLength();
		ESModelType esType = GetESModelType();

		switch (esType) {
			case kESSimple:
			case kESMSeason:
			case kESBrown: {
				double alpha = parmVector[0];
				if (parmConstraint == ESParmConstraint.kZeroOneStable ||
					parmConstraint == ESParmConstraint.kZeroOne) {

					// The bounds are strict, so 0 and 1 themselves are inadmissible.
					result = (alpha > 0.0) && (alpha < 1.0);
				} else if (parmConstraint == ESParmConstraint.kStable) {
					result = (alpha > 0.0) && (alpha < 2.0);
				}
				break;
            }
			case kESHolt:
			case kESMTrend: {
				double alpha = parmVector[0];
				double gamma = parmVector[1];
				if (parmConstraint == ESParmConstraint.kZeroOneStable ||
					parmConstraint == ESParmConstraint.kZeroOne) {

					result = ((alpha > 0.0) && (alpha < 1.0)
						&& (gamma > 0.0) && (gamma < 1));
				} else if (parmConstraint == ESParmConstraint.kStable) {
					// The gamma bound depends on alpha: with alpha 1.5 it is 4/1.5 - 2 ≈ 0.667.
					result = ((alpha > 0.0) && (alpha < 2.0)
						&& (gamma > 0.0) && (gamma < 4.0 / alpha - 2.0));
				}
				break;
            }
			case kESSeasonal: {
				double alpha = parmVector[0];
				double delta = parmVector[1];
				if (parmConstraint == ESParmConstraint.kZeroOneStable ||
					parmConstraint == ESParmConstraint.kZeroOne) {

					result = ((alpha > 0.0) && (alpha < 1.0)
						&& (delta > 0.0) && (delta < 1.0));
				} else if (parmConstraint == ESParmConstraint.kStable) {
					// mxpalpha is max(-cycleLength·alpha, 0), the lower bound for delta·(1 -
					// alpha).
					double mxpalpha = -cycleLength * alpha > 0.0 ? -cycleLength*alpha : 0.0;

					result = (mxpalpha < delta * (1.0 - alpha)) && (delta * (1.0 - alpha) < 2.0 - alpha);
				}
				break;
            }
			case kESAWinters:
			case kESMTrendASeason:
			case kESMWinters:
			case kESMTrendMSeason:{

				double alpha = parmVector[0];
				double gamma = parmVector[1];
				double delta = parmVector[2];

				if (parmConstraint == ESParmConstraint.kZeroOneStable ||
					parmConstraint == ESParmConstraint.kStable) {

					// The stable variants need every root of this polynomial to lie outside the
					// unit circle; kZeroOneStable also requires each parameter to lie in (0, 1).
					double[] wcoeff = ConstructPolynomialCoeff(alpha, gamma, delta, cycleLength);
					TSPolynomial aWintersPoly = new TSPolynomial(wcoeff);

					if (parmConstraint == ESParmConstraint.kZeroOneStable) {
						result = ((alpha > 0.0) && (alpha < 1.0)
							&& (gamma > 0.0) && (gamma < 1.0)
							&& (delta > 0.0) && (delta < 1.0)
							&& (aWintersPoly.AllRootsOutUnit()));
					} else if (parmConstraint == ESParmConstraint.kStable) {
						result = (aWintersPoly.AllRootsOutUnit());
					}
				} else if (parmConstraint == ESParmConstraint.kZeroOne) {
					result = ((alpha > 0.0) && (alpha < 1.0)
						&& (gamma > 0.0) && (gamma < 1.0)
						&& (delta > 0.0) && (delta < 1.0));
				}
				break;
            }
			case kESDamped: {
				double alpha = parmVector[0];
				double gamma = parmVector[1];
				double phi = parmVector[2];
				if (parmConstraint == ESParmConstraint.kZeroOneStable ||
					parmConstraint == ESParmConstraint.kZeroOne) {

					result = ((alpha > 0.0) && (alpha < 1.0)
						&& (gamma > 0.0) && (gamma < 1)
						&& (phi > 0.0) && (phi < 1.0));
				} else if (parmConstraint == ESParmConstraint.kStable) {
					result = ((alpha > 0.0) && (alpha < 2.0)
						&& (phi * gamma > 0.0) && (phi * gamma < 4.0 / alpha - 2.0));
				}
				break;
            }
			case kESDampedASeason:
			case kESDampedMSeason: {
				double alpha = parmVector[0];
				double gamma = parmVector[1];
				double delta = parmVector[2];
				double phi = parmVector[3];

				if (parmConstraint == ESParmConstraint.kZeroOneStable ||
					parmConstraint == ESParmConstraint.kStable) {

					double[] wcoeff = ConstructPolynomialCoeff(alpha, gamma, delta, cycleLength);
					TSPolynomial aWintersPoly = new TSPolynomial(wcoeff);

					if (parmConstraint == ESParmConstraint.kZeroOneStable) {
						result = ((alpha > 0.0) && (alpha < 1.0)
							&& (gamma > 0.0) && (gamma < 1.0)
							&& (delta > 0.0) && (delta < 1.0)
							&& (phi > 0.0) && (phi < 1.0)
							&& (aWintersPoly.AllRootsOutUnit()));
					} else if (parmConstraint == ESParmConstraint.kStable) {
						result = (aWintersPoly.AllRootsOutUnit());
                    }
				} else if (parmConstraint == ESParmConstraint.kZeroOne) {
					result = ((alpha > 0. && alpha < 1.0)
						&& (gamma > 0. && gamma < 1.0)
						&& (delta > 0. && delta < 1.0)
						&& (phi > 0. && phi < 1.0));
				}
				break;
            }
			case kESATrendDoubleASeason:
			case kESATrendDoubleMSeason: {
				int secondCycleLength = SecondSeasonLength();

				double alpha = parmVector[0];
				double gamma = parmVector[1];
				double delta = parmVector[2];
				double omega = parmVector[3];

				if (parmConstraint == ESParmConstraint.kZeroOneStable ||
					parmConstraint == ESParmConstraint.kStable) {

					// Each season gets its own polynomial, delta with the first cycle length and
					// omega with the second, and both must pass.
					double[] wcoeff = ConstructPolynomialCoeff(alpha, gamma, delta, cycleLength);
					double[] wcoeff2 = ConstructPolynomialCoeff(alpha, gamma, omega, secondCycleLength);

					TSPolynomial aWintersPoly = new TSPolynomial(wcoeff);
					TSPolynomial aWintersPoly2 = new TSPolynomial(wcoeff2);

					if (parmConstraint == ESParmConstraint.kZeroOneStable) {
						result = ((alpha > 0.0) && (alpha < 1.0)
							&& (gamma > 0.0) && (gamma < 1.0)
							&& (delta > 0.0) && (delta < 1.0)
							&& (omega > 0.0) && (omega < 1.0)
							&& aWintersPoly.AllRootsOutUnit()
							&& aWintersPoly2.AllRootsOutUnit());
					} else if (parmConstraint == ESParmConstraint.kStable) {
						result = (aWintersPoly.AllRootsOutUnit()
							&& aWintersPoly2.AllRootsOutUnit());
					}
				} else if (parmConstraint == ESParmConstraint.kZeroOne) {
					result = ((alpha > 0.0 && alpha < 1.0)
						&& (gamma > 0.0 && gamma < 1.0)
						&& (delta > 0.0 && delta < 1.0)
						&& (omega > 0.0 && omega < 1.0));
				}
				break;
            }
            default:
                break;
		}
		return result;
	}
    
    public static ESModel MakeESModel(ESModelType esModelType, int seasonLength, ESParmConstraint parmConstraint) {
        // Returns null for seasonal types when seasonLength < 2 and for types with no case here,
        // including both double-season types.
        ESModel pModel = null;

        switch (esModelType) {
            case kESSimple:
				pModel = new ESModelSimple(parmConstraint);
                break;
            case kESMSeason:
				pModel = (seasonLength >= 2) ? new ESModelMSeason(seasonLength, parmConstraint) : null;
                break;
            case kESBrown:
				pModel = new ESModelBrown(parmConstraint);
                break;
            case kESHolt:
				pModel = new ESModelHolt(parmConstraint);
                break;
            case kESMTrend:
				pModel = new ESModelMTrend(parmConstraint);
                break;
            case kESSeasonal:
				pModel = (seasonLength >= 2) ? new ESModelSeason(seasonLength, parmConstraint) : null;
                break;
            case kESAWinters:
				pModel = (seasonLength >= 2) ? new ESModelAWinters(seasonLength, parmConstraint) : null;
                break;
            case kESMTrendASeason:
				pModel = (seasonLength >= 2) ? new ESModelMTrendASeason(seasonLength, parmConstraint) : null;
                break;
            case kESMWinters:
				pModel = (seasonLength >= 2) ? new ESModelMWinters(seasonLength, parmConstraint) : null;
                break;
            case kESMTrendMSeason:
				pModel = (seasonLength >= 2) ? new ESModelMTrendMSeason(seasonLength, parmConstraint) : null;
                break;
            case kESDamped:
				pModel = new ESModelDamp(parmConstraint);
                break;
            case kESDampedASeason:
				pModel = (seasonLength >= 2) ? new ESModelDampedASeason(seasonLength, parmConstraint) : null;
                break;
            case kESDampedMSeason:
				pModel = (seasonLength >= 2) ? new ESModelDampedMSeason(seasonLength, parmConstraint) : null;
                break;
            default:
                break;
        }
        return pModel;
    }

    public ESSmoothingState GetSavedSmState() {
        // Returns the field itself, so any change a caller makes alters the model's cached state.
        return fSavedSmState;
    }

    public ESSmoothingState getfInitSmState() {
		return fInitSmState;
	}

    /**
     * Advances the state using observation y.
     */
    protected abstract void UpdateSmState(double[] parmVector, double y, ESSmoothingState smState);

    /**
     * Advances the state for a period without an observation.
     */
    protected abstract void UpdateSmState(double[] parmVector, ESSmoothingState smState);

    /**
     * One-step predictions use horizon 1, and Forecast passes 1 to LeadTime after the span.
     */
    protected abstract double Predict(double[] parmVector, int horizon, ESSmoothingState smState);
    
    /**
     * Returns false when the state cannot be built; callers then report an error.
     */
    protected abstract boolean InitSmState(double[] parmVector, TSDataSeries ySeries, TSSpan useSpan, ESSmoothingState topSmState, ESSmoothingState smState);
    
    protected void SetGOFStats(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan) {

        TSDataSeries residuals = new TSDataSeries(useSpan);

        TSDataSeries residVar = new TSDataSeries(useSpan);
        
        CompStatus resStatus = new CompStatus();
        
        // The residuals use the parameters stored at the time of the call, so Estimate calls this
        // after SetParmAll.
        GetModelResiduals (ySeries, xSeriesArray, useSpan, residuals, residVar, resStatus);

        // The variance series is truncated to length zero before it is passed on.
        residVar.SetLength(0);
        
        Goodness.ModelGoodnessOfFit (residuals, residVar, ParmCount(), useSpan, fGOFStats);
    }

	public void updateSavedSmState(double level, double trend, final double[] season, final double[] season2) {
        // Overwrites the components but not the recorded span, so SetSmState will still treat the
        // state as built for that span.
        fSavedSmState.SetLevel(level);
        fSavedSmState.SetTrend(trend);
        fSavedSmState.setSeason(season);
        fSavedSmState.setSecondSeason(season2);
    }
    
    public void setOfflineSmState(ESSmoothingState smState) {
		// Keeps the caller's object, not a copy; Forecast and GResiduals clone it before
		// advancing.
		fOfflineSmState = smState;
        
        fIsOfflineScore = true;
    }
}
