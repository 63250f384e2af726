/*
 * Fits and forecasts an intermittent-demand model. It shifts a non-negative series by its minimum,
 * splits it into a demand-size component and an interval component, and smooths each one with
 * simple exponential smoothing. Estimate checks the data, stores the split in shared fields, picks
 * starting weights with the grid or random search in SetInitial, and refines them with TSMarqPack
 * through MCGResFunc. It then records fit statistics, the variance slot, and the initial and end
 * smoothing states of both components. GResiduals reads the component fields, and Forecast starts
 * from the stored initial states, so Estimate must run before either gives meaningful results.
 */
package com.qualara.ac.tsc.model.croston;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.forecast.MCForecastState;
import com.qualara.ac.tsc.model.BFSharedConst.ESParmConstraint;
import com.qualara.ac.tsc.model.CompStatus;
import com.qualara.ac.tsc.model.CompStatus.RetCode;
import com.qualara.ac.tsc.model.Goodness;
import com.qualara.ac.tsc.model.ObjectFunc;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSMarqPack;
import com.qualara.ac.tsc.model.TSMarqPack.EstStat;
import com.qualara.ac.tsc.model.TSModel;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.TSTransformSpec;
import com.qualara.ac.tsc.model.es.ESSmoothingState;
import com.qualara.ac.tsc.model.es.WIESSmState;
import com.qualara.ac.tsc.spec.MCModelSpec;

import java.util.Arrays;
import java.util.Random;

/**
 * Croston abstract model.
 */
public abstract class MCModel extends TSModel {

	/**
	 * Holds the smoothing weights followed by the error variance in the last slot: alpha, beta,
	 * variance when the weights differ, or alpha, variance when they are tied. Index 0 is the
	 * demand-size weight in both layouts.
	 */
	private double[] fParmVector;

	/**
	 * Sample variance of the demand-size component, computed near the end of Estimate and exported
	 * by makeMCState; it stays 0.0 until then.
	 */
	private double dsVariance = 0.0;

	/**
	 * Standard errors in the same layout as fParmVector, filled from the optimizer's output by
	 * Estimate.
	 */
	private double fParmSEVector[];

	// Grid search boundaries and number of steps
	private double fParmLow[];

	/**
	 * Upper grid bound per smoothing weight. The bound and step arrays are one entry shorter than
	 * fParmVector because the variance slot is never searched.
	 */
	private double fParmHigh[];

	/**
	 * Number of grid intervals per weight. The search visits steps + 1 points per weight, so 100
	 * gives 101 values of a single weight, and 10 gives an 11 by 11 grid of two weights.
	 */
	private int fGridNumberOfSteps[];

	/**
	 * Count of extra random draws after the grid. It is zero by default, so the random sweep runs
	 * only after SetRandomSteps sets a positive count.
	 */
	private long fNumberOfRandomSteps;

	/**
	 * Carried into the MCModelSpec built by makeMCState; ParmsAdmissible does not consult it.
	 */
	private ESParmConstraint fParmConstraint = ESParmConstraint.kZeroOneStable;

	/**
	 * Demand component.
	 */
	private TSDataSeries demandSizeSeries = null;
	/**
	 * Non zero interval component.
	 */
	private TSDataSeries timeIntervalSeries = null;

	/**
	 * Saved state for demand component.
	 */
	private ESSmoothingState fSavedDSSmState = new ESSmoothingState();
	/**
	 * Saved state for Non zero interval component.
	 */
	private ESSmoothingState fSavedTISmState = new ESSmoothingState();

	/**
	 * Initial state for demand component, needed by forecast.
	 */
	private ESSmoothingState fInitDSSmState = new ESSmoothingState();
	/**
	 * Initial state for Non zero interval component, needed by forecast.
	 */
	private ESSmoothingState fInitTISmState = new ESSmoothingState();

	/**
	 * Croston settings.
	 */
	private MCSettings settings = null;

	/**
	 * Receives the outcome of the single-argument Estimate, which has no status parameter of its
	 * own.
	 */
	CompStatus fStatus = new CompStatus();

	/**
	 * Sizes every parameter array from the tie setting. Tied weights give two slots and a
	 * one-dimensional grid of 100 intervals; separate weights give three slots and 10 intervals
	 * per weight, which is 121 grid points. The settings are stored before isAlphaEqualBeta is
	 * called because that method reads them.
	 */
	public MCModel(MCSettings settings) {
		super(1, 1);
		this.settings = settings;

		int parmCount = 3;
		if (isAlphaEqualBeta()) {
			parmCount = 2;
		}
		fParmVector = new double[parmCount];
		fParmSEVector = new double[parmCount];

		fParmLow = new double[parmCount - 1];
		fParmHigh = new double[parmCount - 1];
		fGridNumberOfSteps = new int[parmCount - 1];

		int defNumberOfSteps1 = 100;
		int defNumberOfSteps2 = 10;
		double defLowBound = 0.0;
		double defHighBound = 1.0;
		long defNumberOfRandom = 0;

		Arrays.fill(fParmLow, defLowBound);
		Arrays.fill(fParmHigh, defHighBound);
		if (isAlphaEqualBeta()) {
			Arrays.fill(fGridNumberOfSteps, defNumberOfSteps1);
		} else if (parmCount == 3) {
			Arrays.fill(fGridNumberOfSteps, defNumberOfSteps2);
		}
		fNumberOfRandomSteps = 0;
	}

	@Override
	public int ParmCount(boolean incVariance) {
		// Drops the trailing variance slot when incVariance is false; for example, three slots
		// give 2 without the variance and 3 with it.
		return fParmVector.length - (incVariance ? 0 : 1);
	}

	/**
	 * Reads the tie setting on every call, so settings must be non-null from construction onward.
	 */
	protected boolean isAlphaEqualBeta() {
		return this.settings.isAlphaEqualBeta();
	}

	/**
	 * When the residual function rejects the vector, nudges each entry lying within four machine
	 * epsilons of 0 or 1 inward by 0.001, so grid endpoints 0.0 and 1.0 become 0.001 and 0.999.
	 * Other entries are left as they are. Returns false only for null or empty input, and callers
	 * still recheck admissibility afterwards.
	 */
	private boolean ShiftParameters(double[] parms, MCGResFunc resFunc) {
		if ((null == parms) || (parms.length == 0) || (null == resFunc)) {
			return false;
		}

		if (!resFunc.ParmsAdmissible(parms, parms.length)) {
			double shiftValue = 0.001;
			double c = 4.0;
			double epsilon = 2.220446049250313E-16;
			double tolerance = epsilon * c;
			for (int i = 0; i < parms.length; i++) {
				// Rounds to the nearest integer; for example, 0.9999999999999999 gives boundary 1
				// with a gap below the tolerance.
				double boundary = Math.floor(parms[i] + 0.5);
				if (Math.abs(parms[i] - boundary) < tolerance) {
					if (boundary == 0) {
						parms[i] += shiftValue;
					} else if (boundary == 1) {
						parms[i] -= shiftValue;
					}
				}
			}
		}
		return true;
	}

	@Override
	public boolean SetParmAll(double[] parmVector, boolean incVariance) {
		int iParm = ParmCount(incVariance);
		// Copies from the highest index down. Java evaluates the decremented left index before
		// reading the right side, so both arrays use the same index on each pass.
		while (iParm > 0)
			fParmVector[--iParm] = parmVector[iParm];
		return true;
	}

	@Override
	public boolean SetParm(int parmIndex, double parm) {
		fParmVector[parmIndex] = parm;
		return true;
	}

	@Override
	public boolean SetParmSEAll(double[] parmSEVector, boolean incVariance) {
		int iParm = ParmCount(incVariance);
		// Same top-down copy as SetParmAll, into the standard-error array.
		while (iParm > 0)
			fParmSEVector[--iParm] = parmSEVector[iParm];
		return true;
	}

	@Override
	public boolean SetParmVar(double eVariance) {
		int iVar = ParmCount(true);
		// The variance always lives in the last slot, index ParmCount(true) - 1.
		fParmVector[iVar - 1] = eVariance;
		return true;
	}

	/**
	 * Controls the random sweep in SetInitial; a count of 0 or less skips it.
	 */
	public void SetRandomSteps(long nRandomSteps) {
		fNumberOfRandomSteps = nRandomSteps;
	}

	@Override
	public double GetParm(int parmIndex) {
		return fParmVector[parmIndex];
	}

	public void GetParamAll(double[] parmVector) {
		// Returns only the smoothing weights, without the variance.
		GetParmAll(parmVector, false);
	}

	@Override
	public void GetParmAll(double[] parmVector, boolean incVariance) {
		int iParm = ParmCount(incVariance);
		while (iParm > 0)
			parmVector[--iParm] = fParmVector[iParm];
	}

	@Override
	public void GetParmAll(VADouble parmVector, boolean incVariance) {
		int iParm = ParmCount(incVariance);
		// Resizes the target to the requested count first so that the array overload fills it
		// completely.
		parmVector.resize(iParm);
		GetParmAll(parmVector.get(), incVariance);
	}

	@Override
	public void GetParmSEAll(VADouble parmSEVector, boolean incVariance) {

	}

	@Override
	public int XSeriesCount() {
		// The model uses no regressor series.
		return 0;
	}

	/**
	 * Get initial parameters by grid search and random sweep.
	 */
	public RetCode SetInitial(TSDataSeries ySeries,
			TSDataSeriesArray xSeriesArray, TSSpan useSpan) {

		// Assumed inputs are valid (ySeries & xSeries)
		RetCode retCode = RetCode.kRCOK;

		// Create objective function
		MCGResFunc myGResFunc = new MCGResFunc(this, ySeries, useSpan);
		// Grid points are scored with the configured objective function applied to the series and
		// the residual vector. Estimate later hands the same kind of function to TSMarqPack.
		ObjectFunc objFunc = new ObjectFunc(settings.getObjectFuncType());

		// Initialize
		int nParNoVar = ParmCount(false);

		// parmCur is the trial point, and parmMin and parmMax keep the points with the lowest and
		// highest scores seen so far. They are filled by copying because parmCur is overwritten on
		// every step.
		double[] parmCur = new double[nParNoVar];
		double[] parmMin = new double[nParNoVar];
		double[] parmMax = new double[nParNoVar];

		// Working arrays for gresidual
		int nonMissing = ySeries.NonMissingCount(useSpan);
		// One residual per non-missing observation in the span. MCGResFunc writes into this buffer
		// on every evaluation, and nDF receives its degrees of freedom.
		double[] gResVec = new double[nonMissing];
		double[] nDF = { 0.0 };

		// Set up grid search
		double dMax = Double.MAX_VALUE;
		double dMin = Double.MIN_NORMAL;

		// Track the smallest and largest objective values
		double normMin = Double.MAX_VALUE;
		double normMax = Double.MIN_NORMAL;

		// Tied weights: a one-dimensional sweep over alpha.
		if (isAlphaEqualBeta()) {
			double stepAlpha = (fParmHigh[0] - fParmLow[0])
					/ fGridNumberOfSteps[0];
			// Starts one step below the lower bound so that the first increment lands exactly on
			// it. With bounds 0 and 1 and 100 steps, the points are 0.00, 0.01, up to 1.00.
			double alphaCur = fParmLow[0] - stepAlpha;
			for (int alphaStep = 0; alphaStep <= fGridNumberOfSteps[0]; alphaStep++) {
				alphaCur += stepAlpha;
				// The last point is pinned to the upper bound so that rounding from repeated
				// additions cannot leave it short of or past the bound.
				if (alphaStep == fGridNumberOfSteps[0]) {
					alphaCur = fParmHigh[0];
				}

				parmCur[0] = alphaCur;

				// Shift parameters
				ShiftParameters(parmCur, myGResFunc);
				// Points that are still inadmissible after shifting are skipped and never scored.
				if (myGResFunc.ParmsAdmissible(parmCur, nParNoVar)) {

					myGResFunc.Evaluate(parmCur, nParNoVar, gResVec,
							nonMissing, nDF);
					double normCur = 0.0;
					normCur = objFunc.getObjectFuncValue(ySeries.get(), gResVec);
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
			// Separate weights: a full nested grid with alpha outer and beta inner. Both use the
			// same start-below and pin-to-top scheme, so 10 steps each give 11 times 11 = 121
			// points.
			double stepAlpha = (fParmHigh[0] - fParmLow[0])
					/ fGridNumberOfSteps[0];
			double stepBeta = (fParmHigh[1] - fParmLow[1])
					/ fGridNumberOfSteps[1];
			double alphaCur = fParmLow[0] - stepAlpha;
			for (int alphaStep = 0; alphaStep <= fGridNumberOfSteps[0]; alphaStep++) {
				alphaCur += stepAlpha;
				if (alphaStep == fGridNumberOfSteps[0]) {
					alphaCur = fParmHigh[0];
				}

				double betaCur = fParmLow[1] - stepBeta;
				for (int betaStep = 0; betaStep <= fGridNumberOfSteps[1]; betaStep++) {
					betaCur += stepBeta;
					if (betaStep == fGridNumberOfSteps[1]) {
						betaCur = fParmHigh[1];
					}

					parmCur[0] = alphaCur;
					parmCur[1] = betaCur;

					// Shift parameters
					ShiftParameters(parmCur, myGResFunc);
					if (myGResFunc.ParmsAdmissible(parmCur, nParNoVar)) {

						myGResFunc.Evaluate(parmCur, nParNoVar, gResVec,
								nonMissing, nDF);
						double normCur = 0.0;
						normCur = objFunc.getObjectFuncValue(ySeries.get(),
								gResVec);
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

		// Random parameter sweep
		Random rand = new Random();

		// Each draw adds the weight's range, scaled by a random int divided by Integer.MAX_VALUE,
		// to the lower bound. Draws that fail ParmsAdmissible are discarded without scoring.
		double dRandMax = Integer.MAX_VALUE;

		for (int randStep = 0; randStep < fNumberOfRandomSteps; randStep++) {
			// Get random values
			parmCur[0] = fParmLow[0]
					+ (fParmHigh[0] - fParmLow[0]) * rand.nextInt()
					/ dRandMax; // Set first parm
			if (nParNoVar > 1) {
				parmCur[1] = fParmLow[1]
						+ (fParmHigh[1] - fParmLow[1]) * rand.nextInt()
						/ dRandMax; // Get second parm
				if (nParNoVar > 2) {
					parmCur[2] = fParmLow[2]
							+ (fParmHigh[2] - fParmLow[2]) * rand.nextInt()
							/ dRandMax; // Get third parm
				}
			}

			if (myGResFunc.ParmsAdmissible(parmCur, nParNoVar)) {
				myGResFunc.Evaluate(parmCur, nParNoVar, gResVec, nonMissing,
						nDF);
				double normCur = 0.0;
				// Random draws are scored by the plain sum of squared residuals rather than by
				// objFunc.
				for (int sumIndex = 0; sumIndex < nonMissing; sumIndex++)
					normCur += gResVec[sumIndex] * gResVec[sumIndex];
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

		// normMin keeps its start value only when no admissible point was scored, for example when
		// every grid point failed the admissibility check.
		if (normMin < Double.MAX_VALUE) {
			// copy best guess to class' parameters
			SetParmAll(parmMin, false);
		} else {
			// no admissible parameters were found
			retCode = RetCode.kRCInitCompProb;
		}

		return retCode;
	}

	/**
	 * Treats the whole array as the span and always re-initialises the parameters by grid search.
	 * Its status goes to fStatus and its degrees of freedom are discarded.
	 */
	public void Estimate(double[] ySeries) {
		// shift the series by its minimum
		double min = ArrayUtils.min(ySeries);

		double[] newYSeries = MCUtils.extractValue(ySeries, min);

		TSDataSeries yDataSereis = new TSDataSeries(newYSeries);
		// The span runs from index 0 over the full array length.
		TSSpan useSpan = new TSSpan(0, ySeries.length);

		int[] df = { 0 };
		Estimate(yDataSereis, null, useSpan, true, df, fStatus);

	}

	/**
	 * Fit croston model.
	 */
	@Override
	public void Estimate(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray,
			TSSpan useSpan, boolean initialize, int[] degreesOfFreedom,
			CompStatus estStatus) {

		// reset status and degrees of freedom
		estStatus.Reset(RetCode.kRCOK);
		// Cleared first so that a failed data check reports zero degrees of freedom.
		degreesOfFreedom[0] = 0;

		// Clean ySeries
		TSSpan estSpan = new TSSpan(useSpan.Begin(), useSpan.Length(), 0);

		TSSpan effSpan = new TSSpan();
		int[] iFirstBadX = { 0 };
		// InspectSeries copies the span into effSpan and fails at the first negative value; all
		// later steps work on effSpan.
		RetCode dataCode = InspectSeries(ySeries, xSeriesArray, estSpan,
				effSpan, iFirstBadX);
		TSDataSeries trYSeries = new TSDataSeries();
		if (dataCode == RetCode.kRCOK) {

			// shift the series by its minimum
			double min = ArrayUtils.min(ySeries.get());

			double[] newYSeries = MCUtils.extractValue(ySeries.get(), min);

			// From here on, ySeries refers to the shifted copy, so the grid search, the optimizer
			// and the fit statistics all see shifted values.
			ySeries = new TSDataSeries(newYSeries);

			// Fresh component series replace any from an earlier fit. GResiduals reads these
			// fields instead of splitting its own series argument, so this split must happen
			// before any residual evaluation.
			demandSizeSeries = new TSDataSeries();
			timeIntervalSeries = new TSDataSeries();

			MCUtils.getDemandSizeAndInterValSeries(ySeries, demandSizeSeries,
					timeIntervalSeries);

		}

		if (dataCode != RetCode.kRCOK) {
			estStatus.Reset(dataCode, false, iFirstBadX[0]);
		} else {

			MCGResFunc myGResFunc = new MCGResFunc(this, ySeries, effSpan);

			// Degrees of freedom are the valid residual count minus the model's parameter count;
			// for example, 40 residuals and 2 parameters give 38.
			int nonMissing = myGResFunc.NofValidResiduals();

			int nParNoVar = ParmCount();

			degreesOfFreedom[0] = nonMissing - nParNoVar;

			RetCode initCode = RetCode.kRCOK;

			if (initialize) {
				initCode = SetInitial(ySeries, xSeriesArray, effSpan);
			}

			if (initCode != RetCode.kRCOK) {
				// A too-few-data result from the initial search is reported as kRCProgErr instead.
				if (initCode == RetCode.kRCInitTooFewData) {
					initCode = RetCode.kRCProgErr;
				}

				estStatus.Reset(initCode);
			} else {

				double[] parmVector = new double[ParmCount()];
				// The optimizer starts from the current parameters: the grid result, or values set
				// earlier by the caller when initialize is false.
				GetParmAll(parmVector);

				int parmSize = parmVector.length;
				double[] parmSEVector = new double[parmSize];

				ObjectFunc objectFunc = new ObjectFunc(
						settings.getObjectFuncType());

				TSMarqPack job = new TSMarqPack(nParNoVar, nonMissing,
						objectFunc);

				double[] gResVec = new double[nonMissing];

				// Results are taken from parmVector and parmSEVector as the optimizer leaves them.
				// They are copied into the model below only when the run ends in an accepted
				// state.
				job.Estimate(myGResFunc, parmVector, ySeries.get(), gResVec,
						parmSEVector);

				EstStat eStat = job.EstimationStatus();

				// Check for hopeless cases
				if ((eStat != EstStat.kEstParConverged)
						&& (eStat != EstStat.kEstSSConverged)
						&& (eStat != EstStat.kEstMaxLambda)
						&& (eStat != EstStat.kEstMaxIterations)) {
					// Any other outcome marks the fit as failed and keeps the previous parameters.
					// The fit statistics and smoothing states below are still computed.
					estStatus.Reset(RetCode.kRCOptCompProb);
				} else {

					// copy results back to class
					SetParmAll(parmVector);
					SetParmSEAll(parmSEVector);
					// Reaching the iteration limit keeps the estimates but records
					// kRCOptIterCount.
					if (eStat == EstStat.kEstMaxIterations) {
						estStatus.Reset(RetCode.kRCOptIterCount, true);
					}

				}

				// set goodness-of-fit statistics
				SetGOFStats(ySeries, xSeriesArray, effSpan);

				// overwrite eVariance parm with best guess from GOF stats
				SetParmVar(GetGOFStats()[1]);

				// initialize to start of series
				TSSpan dsSpan = new TSSpan(0, demandSizeSeries.Length());
				// An empty span takes the reset branch of SetSmState, which zeroes the saved
				// demand-size state before it is recomputed.
				boolean smOK = SetSmState(demandSizeSeries, new TSSpan(), -1L,
						null, null, fSavedDSSmState);
				// should force a reset based on tentative parm values (alpha)
				double[] parmAlfaVector = { parmVector[0] };
				// Backcasts the demand-size state with alpha into fInitDSSmState, then runs
				// forward over the whole component, so that fSavedDSSmState ends at its last
				// observation (offset Length - 1).
				smOK = SetSmState(demandSizeSeries, dsSpan,
						dsSpan.Length() - 1L, parmAlfaVector, fInitDSSmState,
						fSavedDSSmState);

				// Stored for makeMCState; Forecast computes its own variance from the series it
				// receives.
				dsVariance = MCUtils.computeVariance(demandSizeSeries);

				SetSmState(timeIntervalSeries, new TSSpan(), -1L, null, null,
						fSavedTISmState);
				// should force a reset based on tentative parm values (beta)
				double[] parmBetaVector = { parmVector[0] };
				// The interval component uses beta when the weights are separate, and alpha again
				// when they are tied.
				if (!isAlphaEqualBeta()) {
					parmBetaVector[0] = parmVector[1];
				}
				// dsSpan is reused for the interval component; GResiduals and Forecast likewise
				// index both components by the demand-size length.
				smOK = SetSmState(timeIntervalSeries, dsSpan,
						dsSpan.Length() - 1L, parmBetaVector, fInitTISmState,
						fSavedTISmState);

				// Only the result of this last SetSmState call decides whether kRCProgErr is set.
				if (!smOK) {
					estStatus.Reset(RetCode.kRCProgErr);
				}
			}
		}
	}

	@Override
	public void Forecast(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray,
			TSSpan useSpan, TSDataSeries forecasts,
			TSDataSeriesArray preForecasts, TSDataSeries predVariance,
			CompStatus fcstStatus) {
		// pre-forecasts of the x series are not used
		Forecast(ySeries, xSeriesArray, useSpan, forecasts, predVariance,
				fcstStatus);

	}

	@Override
	public void Forecast(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray,
			TSSpan useSpan, TSDataSeries forecasts,
			TSDataSeries predVariance, CompStatus fcstStatus) {

		// Status starts as OK; the admissibility check and the component passes may overwrite it.
		fcstStatus.Reset(RetCode.kRCOK);

		// shift the series by its minimum
		double min = ArrayUtils.min(ySeries.get());
		// Forecasts are built on the shifted series and shifted back by adding min to every ratio
		// below.
		TSDataSeries newYSeries = new TSDataSeries(
				MCUtils.extractValue(ySeries.get(), min));

		TSSpan effSpan = new TSSpan();
		RetCode dataCode = RetCode.kRCOK;

		effSpan.assign(useSpan);
		TSDataSeries trYSeries = new TSDataSeries();

		if (dataCode == RetCode.kRCOK) {

		}
		if (dataCode != RetCode.kRCOK) {
			fcstStatus.Reset(dataCode);
			return;
		}

		// Checks the stored parameters, not the series, so weights outside (0, 1) report
		// kRCFcstBadParms and leave the outputs untouched.
		if (!ParmsAdmissible(fParmVector)) {
			fcstStatus.Reset(RetCode.kRCFcstBadParms);
		} else {
			// set up return series
			TSSpan extSpan = new TSSpan(effSpan.Begin(),effSpan.Length()+effSpan.LeadTime());
			
			// The output series are lengthened only when they do not already cover the span plus
			// lead time. Every slot in that range is then cleared to missing, so unset positions
			// stay missing.
			if(!forecasts.HasSpan(extSpan)){
				forecasts.SetLength(extSpan);
			}
			
			if(!predVariance.HasSpan(extSpan)){
				predVariance.SetLength(extSpan);
			}

			int t =0;
			for(t = extSpan.Begin(); t<extSpan.End();t++){
				forecasts.SetMissing(t);
				predVariance.SetMissing(t);
			}

			TSDataSeries dsSeries = new TSDataSeries();
			TSDataSeries dsPredict = new TSDataSeries();
			TSDataSeries tiSeries = new TSDataSeries();
			TSDataSeries tiPredict = new TSDataSeries();

			// The split is recomputed from the series passed in, not taken from the fields filled
			// by Estimate.
			MCUtils.getDemandSizeAndInterValSeries(newYSeries, dsSeries,
					tiSeries);

			double[] parmVector = { fParmVector[0] };

			TSSpan dsSpan = new TSSpan(0, dsSeries.Length());
			
			
			// Runs one-step smoothing over the demand sizes from the stored initial state.
			// updateSate is false, so fInitDSSmState is not altered and every call starts from the
			// same place.
			forecast(dsSeries, dsSpan, parmVector, fInitDSSmState, false,dsPredict,  fcstStatus);

			
			if(fcstStatus.GetRetCode() == RetCode.kRCOK){
				if (!isAlphaEqualBeta()) {
					parmVector[0] = fParmVector[1];
				} else {
					parmVector[0] = fParmVector[0];
				}			
				// The interval pass runs only when the demand-size pass succeeded. It uses beta or
				// the tied alpha and runs over dsSpan, like the demand sizes.
				forecast( tiSeries, dsSpan, parmVector, fInitTISmState, false, tiPredict, fcstStatus );
			}

			if (fcstStatus.GetRetCode() == RetCode.kRCOK) {

				// validCount counts the non-zero observations before time t, and the forecast at t
				// uses the ratio of predictions made after the last of them. Example: shifted
				// values 0, 3, 0, 5 give forecasts NaN, NaN, r0, r0, where r0 is dsPredict[0] /
				// tiPredict[0] plus min.
				int validCount = 0;
				int useTime = 0;
				for( t = useSpan.Begin(); t < useSpan.End(); t++, useTime++ ) {
					
					// Zero and non-zero observations get the same forecast; the only difference is
					// that a non-zero one advances validCount afterwards.
					if (newYSeries.get( t ) == 0.0){
							if(validCount == 0){
								forecasts.set(t,Double.NaN);
							}else{
								double value = dsPredict.get(validCount - 1) / tiPredict.get(validCount-1);
								forecasts.set(t,value+min);
							}
							
					}else{
						if(validCount == 0){
							forecasts.set(t,Double.NaN);
						}else{
							double value =  dsPredict.get(validCount - 1 ) / tiPredict.get(validCount-1);
							forecasts.set(t, value + min);
							
						}
						validCount++;
					}	
				}
				
				double varianceOfDS = MCUtils.computeVariance(dsSeries);

				// The variance comes from MCUtils, using the stored parameters, the demand-size
				// variance of this series and both prediction series, sized to the extended span.
				// assign then replaces the cleared predVariance.
				TSDataSeries varSeries = MCUtils.computeForecastDSVariance( extSpan.End(), fParmVector, varianceOfDS, tiSeries, dsPredict, tiPredict);

				predVariance.assign(varSeries);
				
				// compute forecasts beyond the end of the series
				if(effSpan.LeadTime() > 0){
					useTime = 0;
					for(t = effSpan.End();t<extSpan.End();t++,useTime++){
						// Every lead-time step gets the same value: the last demand-size
						// prediction divided by the last interval prediction, plus min.
						double value = dsPredict.get(dsSpan.End() -1 ) / tiPredict.get(dsSpan.End()-1);
						forecasts.set(t,value + min);
					}
				}
			}
		}
	}

	/**
	 * Produces one-step smoothing predictions over useSpan and its lead time from a copy of
	 * smSate. The first entry is the initial level before any observation is absorbed, and each
	 * later entry is the level after absorbing that step's value. Missing values leave the level
	 * unchanged, and lead-time entries all equal the final level because Predict ignores the lead.
	 * smSate receives the end state only when updateSate is true.
	 */
	private void forecast(TSDataSeries ySeries, TSSpan useSpan,
			double[] parmVector, ESSmoothingState smSate,boolean updateSate, TSDataSeries forecasts ,CompStatus fcstStatus) {
		TSSpan effSpan = new TSSpan();
		RetCode dataCode =RetCode.kRCOK;
		
		effSpan.assign(useSpan);
		
		TSSpan extSpan = new TSSpan(effSpan.Begin(),effSpan.Length()+effSpan.LeadTime());
		
		if(!forecasts.HasSpan(extSpan)){
			forecasts.SetLength(extSpan);
		}
		
		int t= 0;
		for(t = extSpan.Begin(); t<extSpan.End();t++){
			forecasts.SetMissing(t);
		}
		
		// Working on a clone keeps the caller's state intact, and both phase counters are reset
		// before the loop.
		ESSmoothingState fcstSmState = smSate.clone();
		fcstSmState.SetPhase(0);
		fcstSmState.ShiftPhase(true);
		fcstSmState.SetSecondPhase(0);
		fcstSmState.ShiftSecondPhase(true);
		
        
		for(t = effSpan.Begin();t<effSpan.End();t++){
			if(t == effSpan.Begin()){
				forecasts.set(t, Predict(parmVector,1, fcstSmState));
			}else{
				fcstSmState.ShiftPhase();
				fcstSmState.ShiftSecondPhase();
				
				if(ySeries.IsMissing(t)){
					UpdateSmState(parmVector,fcstSmState);
				}else{
					UpdateSmState(parmVector, ySeries.get(t),fcstSmState);
				}
				forecasts.set(t, Predict(parmVector,1, fcstSmState));
			}
		}
		
		if(updateSate){
			smSate.assign(fcstSmState);
		}
		
		if(effSpan.LeadTime() > 0){
			int leadIndex=0;
			for( t  = effSpan.End();t<extSpan.End();t++,leadIndex++){
				forecasts.set(t,Predict(parmVector, leadIndex+1,fcstSmState));
			}
		}
		
		// Always ends with kRCOK because dataCode is never changed in this method.
		fcstStatus.Reset(dataCode);
		
	}

	public abstract MCSettings.CrostonType GetCrostonType();
	
	/**
	 * Subclasses combine the demand-size and interval prediction arrays at index useTime into one
	 * value. GResiduals calls this with the index of the last demand seen.
	 */
	protected abstract double Predict(double[] parmVector, double[] demandSize, double[] timeInterval, int useTime);

	/**
	 * Backcasts a starting level. If topSmState has no span, it is reset to the last value of the
	 * span; its copy in smState is then smoothed from the last observation back to the first.
	 * Example with alpha 0.5 over values 2 and 4: the level starts at 4, stays 4 after absorbing
	 * 4, then becomes 0.5 * 2 + 0.5 * 4 = 3. Returns true on every path.
	 */
	boolean InitSmState(double[] parmVector, TSDataSeries series, TSSpan useSpan, ESSmoothingState topSmState, ESSmoothingState smState) {
	      // Initialize the smoothing state by running backwards over the span
	      int t = useSpan.End()-1;

	      TSSpan topSpan = new TSSpan();
	      long[] topPOffset = {0};
	      topSmState.GetSpan( topSpan, topPOffset);
	      if ( topSpan.Length() == 0 )
	      {
	         // Top-level smoothing state is not set: initialize it to series[ t ]
	         topSmState.Reset( series.get(t) );
	         topSmState.SetSpan( useSpan, 1);
	      }
	      
	      smState.assign(topSmState);
	      while ( true )   // at least one pass through this loop
	      {
	           if( series.IsMissing(t) )
	        	  UpdateSmState(parmVector, smState);
	         else
	            UpdateSmState( parmVector, series.get(t), smState);
	         
	         // The comparison uses the index just processed, so useSpan.Begin() is absorbed before
	         // the loop exits; a one-point span makes exactly one pass.
	         if ( t-- <= useSpan.Begin() )
	            break;
	      }
	      UpdateSmState(parmVector, smState);
	      smState.SetSpan( useSpan, -1 );

	      return true;
	   }
	
	
	
	/**
	 * Brings fSavedSmState to period perOffset of useSpan. An empty span resets it to zero, and a
	 * span and offset equal to the saved ones leave it as is. Otherwise the state is backcast,
	 * copied into fInitSmState and run forward. Returns false when the series does not cover the
	 * requested span, leaving both states untouched.
	 */
	public boolean SetSmState( TSDataSeries series, TSSpan useSpan, long perOffset , double[] parmVector, ESSmoothingState fInitSmState, ESSmoothingState fSavedSmState)
	   {
		boolean error = false;
	      TSSpan savedSpan = new TSSpan();
	      long[] savedPOffset = {0};
	      fSavedSmState.GetSpan( savedSpan, savedPOffset );

	      if ( useSpan.Length() == 0 )
	      {
	         // Reset the saved smoothing state
	         fSavedSmState.Reset( 0.0, 0.0, SeasonLength() );
	      }
	      else if ( savedSpan.Begin() == useSpan.Begin() && savedSpan.Length() == useSpan.Length() && savedPOffset[0] == perOffset )
	      {
	         // We are already there, no change
	      }
	      else if ( ! series.HasSpan( useSpan ) )
	      {
	    	  error = true;
	      }
	      else
	      {
	         // Recompute the state over the new span
	    	  ESSmoothingState newSmState = fSavedSmState.clone();
	    	  ESSmoothingState topSmState = new ESSmoothingState();
	         if(	! InitSmState( parmVector, series, useSpan, topSmState,newSmState ))
	         {
	        	 error = true;
	         }
	         else
	         {
	            // Advance the state from the start of the span up to perOffset
	        	fInitSmState.assign(newSmState);
	            // Phases restart at zero so that the forward pass begins at the span start.
	            // fInitSmState, set just before, holds the backcast level that Forecast later
	            // starts from.
	            newSmState.SetPhase( 0 );
	            newSmState.SetSecondPhase( 0 );
	            int t = useSpan.Begin();
	            // po runs from -1 to perOffset - 1, giving perOffset + 1 updates starting at
	            // useSpan.Begin(). With perOffset = Length - 1, as Estimate uses, a 5-value span
	            // gets exactly 5 updates. Steps past the span end take the missing-value update.
	            for ( long po = -1; po < perOffset; ++po, ++t )
	            {
	               if ( t < useSpan.End() && ! series.IsMissing(t) )
	                   UpdateSmState( parmVector, series.get(t) ,newSmState );
	               else
	                   UpdateSmState(parmVector, newSmState);
	               newSmState.ShiftPhase();
	               newSmState.ShiftSecondPhase();
	            }
	          
	            newSmState.SetSpan( useSpan, perOffset );
	            fSavedSmState.assign(newSmState);
	         }
	         
		      
		
	 	}
		return (!error);
	}
	
	 /**
	  * Simple exponential smoothing of the level with weight parmVector[0]; for example, weight
	  * 0.2, value 10 and level 5 give 0.2 * 10 + 0.8 * 5 = 6. Only index 0 is read, so callers
	  * pass a one-element vector per component.
	  */
	 void UpdateSmState( double[] parmVector, double y, ESSmoothingState smState )
	   {
		 double newLevel = parmVector[0] * y + (1.0 - parmVector[0]) * smState.Level();
		 smState.SetLevel( newLevel );
	   }
	 
	 /**
	  * Called for missing observations, for steps past a span's end, and for the final step of
	  * InitSmState.
	  */
	 void UpdateSmState( double[] parmVector, ESSmoothingState smState )
	   {
	      // Missing value: the state is left unchanged.
	   }
	 
	   /**
	    * Returns the current level for every lead time, so multi-step predictions are flat.
	    */
	   double Predict( double[] parmVector, int leadTime,ESSmoothingState smState )
	   {
	      return smState.Level();
	   }

	   /**
	    * Checks the weights only and ignores the variance slot; with tied weights, alpha is tested
	    * in both roles. Forecast applies this to the stored vector before any smoothing.
	    */
	   @Override
	   public boolean ParmsAdmissible(double[] parmVector){
	      boolean result =false;
	      
	      double alpha = parmVector[0];
	      double beta = parmVector[0];
	      if(!isAlphaEqualBeta()){
	    	  beta = parmVector[1];
	      }
	      
	      // Both smoothing weights must lie strictly between 0 and 1.
	      result = (alpha > 0.0 && alpha < 1.0 && beta > 0.0 && beta < 1.0);
	    		  
	      return result;
	   }
	   
	   /**
	    * Computes residuals over the inspected span with the stored parameters. Residuals are
	    * indexed from 0, so effSpan.Begin() maps to slot 0. Non-missing points get a residual
	    * variance of 1.0, and missing points are marked missing in both outputs. The series is
	    * used as given; Estimate passes its shifted copy.
	    */
	   @Override
	   public void GetModelResiduals(TSDataSeries ySeries,
				TSDataSeriesArray xSeriesArray, TSSpan useSpan,
				TSDataSeries residuals, TSDataSeries residVariance,
				CompStatus resStatus) {

		   // Input validation on ySeries
		   TSSpan estSpan = new TSSpan(useSpan.Begin(), useSpan.Length(), 0);

		   TSSpan effSpan = new TSSpan();
		   int[] iFirstBadX = { 0 };
		   RetCode dataCode = RetCode.kRCOK;

		   dataCode = InspectSeries(ySeries, xSeriesArray, estSpan, effSpan, iFirstBadX);
		   TSDataSeries trYSeries = new TSDataSeries();
		   if (dataCode == RetCode.kRCOK) {
			   trYSeries = ySeries;
		   }

		   if (dataCode != RetCode.kRCOK) {
			   resStatus.Reset(dataCode);
			   return;
		   }

		   // Set return components
		   double[] residVector = new double[effSpan.Length() ];
		   double[] parmVector = new double[ParmCount()];
		   GetParmAll(parmVector);
			   
		   // GResiduals writes one entry per span position, including NaN before the first demand.
		   GResiduals(parmVector, residVector, trYSeries, xSeriesArray, effSpan );

		   for (int t = effSpan.Begin(); t < effSpan.End(); t++) {
			   if (!trYSeries.IsMissing(t)) {
				   residuals.set(t, residVector[t - effSpan.Begin()]);
				   residVariance.set(t, 1.0);
			   } else {
				   residuals.SetMissing(t);
				   residVariance.SetMissing(t);
			   }
		   }
	   }
	   
	/**
	 * Residuals of ySeries over useSpan are built from the component fields filled by Estimate,
	 * not from ySeries itself. Each component is backcast with its own weight and then smoothed
	 * forward once, recording the one-step level after each value. A residual is the observation
	 * minus the subclass Predict at the last demand before t, and is NaN until the first non-zero
	 * value has passed.
	 */
	@Override
	public boolean GResiduals(double[] parmVector, double[] fullResVec, TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan) {

        boolean success=true;

		ESSmoothingState demanSizeSmState = new ESSmoothingState();
		ESSmoothingState demandSizeTopSmState = new ESSmoothingState();
		double[] paramVectorAlfa = { parmVector[0]};
		TSSpan demandSizeSpan = new TSSpan(0,demandSizeSeries.Length());
		success = InitSmState(paramVectorAlfa, demandSizeSeries, demandSizeSpan, demandSizeTopSmState, demanSizeSmState);
		demanSizeSmState.SetPhase(0);
		demanSizeSmState.ShiftPhase(true);
		demanSizeSmState.SetSecondPhase(0);
		demanSizeSmState.ShiftSecondPhase(true);
		
		ESSmoothingState timeIntervalSmState = new ESSmoothingState();		
		ESSmoothingState timeIntervalTopSmState = new ESSmoothingState();
		double[] paramVectorBeta = { parmVector[0]};
		if(!isAlphaEqualBeta()){
			paramVectorBeta[0] = parmVector[1];
		}
		// Also sized by the demand-size length, because both components are read at the same index
		// in the loop below.
		TSSpan timeIntervalSpan = new TSSpan(0,demandSizeSeries.Length());
		success = InitSmState(paramVectorBeta, timeIntervalSeries, timeIntervalSpan, timeIntervalTopSmState, timeIntervalSmState);	
		timeIntervalSmState.SetPhase(0);
		timeIntervalSmState.ShiftPhase(true);
		timeIntervalSmState.SetSecondPhase(0);
		timeIntervalSmState.ShiftSecondPhase(true);
		
		if(success){
			int i = 0;
			double demanSizePredict[] = new double[demandSizeSpan.Length()];
			double timeIntervalPredict[] = new double[timeIntervalSpan.Length()];
			// Unlike the private forecast, this loop absorbs the first value before recording its
			// prediction, so entry i reflects component values 0 through i.
			for(int t = demandSizeSpan.Begin(); t<demandSizeSpan.End();t++,i++){
				UpdateSmState(paramVectorAlfa, demandSizeSeries.get(t),demanSizeSmState);
				demanSizePredict[i] =  Predict(paramVectorAlfa, 1, demanSizeSmState);	
				
				UpdateSmState(paramVectorBeta, timeIntervalSeries.get(t), timeIntervalSmState);				
				timeIntervalPredict[i] =  Predict(paramVectorBeta, 1, timeIntervalSmState);	
			}
			
			i=0;
			int validCount = 0;
			for( int useTime = 0, t = useSpan.Begin(); t < useSpan.End(); t++, useTime++ ) {
				if (validCount == 0 ) {
					fullResVec[i] = Double.NaN;
				} else {	
					fullResVec[i] = ySeries.get( t ) - Predict( parmVector, demanSizePredict, timeIntervalPredict, validCount-1);			
				}	
				// validCount advances after the residual is computed, so a non-zero observation at
				// t is predicted only from demands before it.
				if ( ySeries.get( t ) != 0.0 ) {
					validCount++;
				}
				i++;
			 }
		}
	
		return success;
	}
	
	  
	
	/**
	 * Derives fit statistics from the model's own residuals over useSpan and stores them in
	 * fGOFStats; Estimate then reads element 1 as the variance estimate.
	 */
	protected void SetGOFStats(TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan useSpan) {
		     
		      TSDataSeries residuals = new TSDataSeries(useSpan);
		      TSDataSeries residVar = new TSDataSeries(useSpan);
		      CompStatus resStatus = new CompStatus();
		         GetModelResiduals(ySeries, xSeriesArray, useSpan, residuals, residVar, resStatus);
		      residVar.SetLength( 0 ); // Not pre-screened
		      Goodness.ModelGoodnessOfFit( residuals,residVar, ParmCount(), useSpan, fGOFStats );
	}
	
	/**
	 * Copies useSpan into effectiveSpan and scans positions 0 to Length - 1, returning
	 * kRHasNegativeValueForCroston at the first negative value. Zeros pass, and iFirstBadX is not
	 * written.
	 */
	@Override
	public RetCode InspectSeries(TSDataSeries ySeries,
			TSDataSeriesArray xSeriesArray, TSSpan useSpan,
			TSSpan effectiveSpan, int[] iFirstBadX) {
		RetCode retCode = RetCode.kRCOK;
	     
		  // Input validation: ySeries must not contain negative values
	     effectiveSpan.assign(useSpan);
	      for (int i = 0;i<useSpan.Length();i++){
	    	  if(ySeries.get(i) < 0.0){
	    		  retCode = RetCode.kRHasNegativeValueForCroston;
	    		  break;
	    	  }
	      }
	      
	      return retCode;
	}
  
	 /**
	  * Reports one regular difference and, when SeasonLength exceeds 1, one seasonal difference,
	  * keeping the function type of the y transform.
	  */
	 @Override
	 public TSTransformSpec GetFullYTransformSpec() {
	       // Composite effect of differencing of ySeries
         // (regular and seasonal)
 
	      int nonSeasonalDiff = AREquivalentDiff();
		      int seasonalDiff = ( SeasonLength() > 1 ? 1 : 0 );
			      
		      return( new TSTransformSpec( GetYTransformSpec().GetFunctionType(), nonSeasonalDiff, seasonalDiff ) );
	   }
	 
	   // Non-seasonal differencing order equivalent of this model
	   public int AREquivalentDiff()
	   {
		   // Returns 1 here.
		   return 1;
	   }

	public ESParmConstraint getfParmConstraint() {
		return fParmConstraint;
	}

	public void setfParmConstraint(ESParmConstraint fParmConstraint) {
		this.fParmConstraint = fParmConstraint;
	}

	/**
	 * Packages the fitted model for forecasting. Only the level of each of the four smoothing
	 * states is carried over, with the other WIESSmState arguments fixed at 0.0, 0 and null. These
	 * go with the spec built from the Croston type and constraint, the parameter and
	 * standard-error vectors, and dsVariance. Before Estimate runs, the states and dsVariance are
	 * still at their initial values.
	 */
	public MCForecastState makeMCState() {
	    WIESSmState dsState = new WIESSmState(fSavedDSSmState.Level(), 0.0, 0,
		       null);
		  WIESSmState dsInitState = new WIESSmState(fInitDSSmState.Level(), 0.0, 0,
		       null);
		  WIESSmState tiState = new WIESSmState(fSavedTISmState.Level(), 0.0, 0,
		       null);
		  WIESSmState tiInitState = new WIESSmState(fInitTISmState.Level(), 0.0, 0,
		       null);
		  return new MCForecastState(new MCModelSpec(GetCrostonType(), fParmConstraint), fParmVector,
		       dsVariance, fParmSEVector, dsState, dsInitState, tiState,
		       tiInitState);
  }

	/**
	 * Wraps the current fitted state in an MCTSFModel together with the caller's estimation info.
	 */
	public MCTSFModel toTSFModel(EstimationInfo estimationInfo) {
		MCForecastState forecastState = makeMCState();
		return new MCTSFModel(estimationInfo, forecastState);
	}

	/**
	 * Returns an MCTSFModel built without any state from this model.
	 */
	public MCTSFModel toTSFModel(){
		return new MCTSFModel();
	}

}
