package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;

/**
 * ES model with additive trend and multiplicative seasonal components.
 * 
 */
@FromCppClass("ESModelMWinters")
public class ESModelMWinters extends ESModelBaseMSeason {
    /**
     * Constructs an ES model of type ESModelMWinters with default parameter
     * values, optimizable and zero-one-stable.
     * 
     */
    public ESModelMWinters() {
        this(4);
    }

    /**
     * Constructs an ES model of type ESModelMWinters with default parameter
     * values, optimizable and zero-one-stable.
     * 
     * @param seasonLength the length of the seasonal cycle
     */
    public ESModelMWinters(int seasonLength) {
        this(seasonLength, BFSharedConst.ESParmConstraint.kZeroOneStable);
    }

    /**
     * Constructs an ES model of type ESModelMWinters with default parameter
     * values and specified parameter constraints.
     * 
     * @param seasonLength the length of the seasonal cycle
     * @param parmConstraint parameter constraints on model parameters
     */
    public ESModelMWinters(int seasonLength, BFSharedConst.ESParmConstraint parmConstraint) {
        // Four parameter slots: three smoothing weights (alpha, gamma, delta) and the residual
        // variance in slot 3, which is why it starts at 1.0 rather than 0.1.
        super(4, seasonLength, parmConstraint);
        SetParm(0, 0.1);
        SetParm(1, 0.1);
        SetParm(2, 0.1);
        SetParm(3, 1.0);
    }

    @Override
    public BFSharedConst.ESModelType GetESModelType() {
        return BFSharedConst.ESModelType.kESMWinters;
    }

    /**
     * To predict lead time steps in advance.
     * 
     * @param parmVector parameter vector (smoothing parameters plus any trend
     *        damping term and the residual variance)
     * @param leadTime step ahead of the current time (i.e., leadTime = 1 is
     *        one-step-ahead)
     * @param smState records the smoothed series
     * @return the forecast
     */
    @Override
    protected double Predict(double[] parmVector, int leadTime, final ESSmoothingState smState) {
        // Season(int) reduces phase0 modulo the cycle length, so lead times longer than one cycle
        // wrap onto the stored seasonal factors.
        int phase0 = smState.Phase() + leadTime;
        // Trend is additive and season multiplicative: with level 100, trend 2, lead 3 and factor
        // 1.1 the forecast is (100 + 6) * 1.1 = 116.6.
        return (smState.Level() + (leadTime * smState.Trend())) * smState.Season(phase0);
    }

    /**
     * Returns the standard error of the predictions as a square root of the m-th 
     * step-ahead conditional MSE.
     * 
     * @param series the training data
     * @param predSpan the span of predictions
     * @param stdErrors the returned standard error of predictions
     */
    @Override
    public void SEofPrediction(TSDataSeries series, TSSpan predSpan, double stdErrors[]) {
        final int leadTime = predSpan.Length();
        // Only the three smoothing weights are fetched here; the residual variance is read
        // separately from slot 3.
        double parmVector[] = new double[3]; // alpha, gamma, delta
        GetParmAll(parmVector);
        final double smAlpha = parmVector[0];
        final double smGamma = parmVector[1];
        final double smDelta = parmVector[2];
        final double resVar = GetParm(3);
        final int cycleLength = SeasonLength();

        // Find psi weights: the seasonal term is added once per full cycle
        int phaseIndex = 1;
        double psi[] = new double[leadTime];
        // Every cycleLength-th step adds the seasonal weight delta * (1 - alpha); with cycleLength
        // 4 that is m = 4, 8, 12, and the other steps get alpha + m*alpha*gamma only.
        for (int m = 1; m <= leadTime; ++m) {
            if (phaseIndex < cycleLength) {
                psi[m - 1] = smAlpha + (m * smAlpha * smGamma);
                ++phaseIndex;
            } else {
                psi[m - 1] = smAlpha + (m * smAlpha * smGamma) + (smDelta * (1 - smAlpha));
                phaseIndex = 1;
            }
        }

        // reuse the saved smoothing state
        final ESSmoothingState fcstSmState = fSavedSmState.clone();
        final TSSpan savedSpan = new TSSpan();
        long savedPOffset[] = {0};
        fcstSmState.GetSpan(savedSpan, savedPOffset);

        // (re-)smooth data using one-step-ahead smoothing technique
        final TSSpan effSpan = new TSSpan();
        int iFirstBadX[] = {0};
        TSDataSeriesArray xSeriesArray = new TSDataSeriesArray();
        InspectSeries(series, xSeriesArray, savedSpan, effSpan, iFirstBadX);
        // Resetting to phase 0 and stepping back once means the first forward shift in the loop
        // lands on phase 0 for the first smoothed point.
        fcstSmState.SetPhase(0);
        fcstSmState.ShiftPhase(true);
        for (int st = effSpan.Begin(); st < effSpan.End(); ++st) {
            // The phase is advanced before each update so the update reads and writes the seasonal
            // factor for that observation's position.
            fcstSmState.ShiftPhase();
            if (series.IsMissing(st)) {
                UpdateSmState(parmVector, fcstSmState);
            } else {
                UpdateSmState(parmVector, series.get(st), fcstSmState);
            }
        }

        // compute conditional standard errors for all predictions
        double[] predVar = ArrayUtils.newArray(resVar, leadTime);
        // The phase left by re-smoothing is the last smoothed point; forecast step i+1 sits
        // toShift positions beyond it.
        int hPhase = fcstSmState.Phase();
        int toShift = 0;
        for (int i = 0; i < leadTime; ++i) {
            double varIncFactor = 1.0;
            ++toShift;
            int phase = hPhase + toShift;

            // varIncFactor: The full MSE variance multiplier
            double curSeason = fcstSmState.Season(phase);
            // The condition keeps only lag indices 1..i across all cycles, so each psi weight up
            // to the current step contributes once, scaled by the ratio of the forecast season to
            // the season k positions back.
            for (int j = 0; j <= i; ++j) {
                for (int k = 0; k < cycleLength; ++k) {
                    if (k + (j * cycleLength) <= i && k + (j * cycleLength) > 0) {
                        // Adding cycleLength keeps the index non-negative before Season(int) wraps
                        // it, since k is always below cycleLength.
                        int idx = phase - k + cycleLength;
                        double curSeason2 = fcstSmState.Season(idx);
                        double raiseDouble = curSeason / curSeason2;
                        double sum = psi[k + (j * cycleLength) - 1] * raiseDouble;
                        varIncFactor += sum * sum;
                    }
                }
            }
            // For the first step no lag qualifies, so the factor stays 1.0 and the variance equals
            // resVar.
            predVar[i] *= varIncFactor;
        }
        ArrayUtils.sqrt(stdErrors, predVar);
    }

    /**
     * Updates the smoothed state given a newly observed value.
     * 
     * @param parmVector parameter vector(smoothing parameters plus any trend
     *        damping term and the residual variance)
     * @param s_t the newly observed value
     * @param smState the returned values of the smoothed series
     */
    @Override
    protected void UpdateSmState(double[] parmVector, double s_t, final ESSmoothingState smState) {
        final double smAlpha = parmVector[0];
        final double smGamma = parmVector[1];
        final double smDelta = parmVector[2];
        // The observation is deseasonalized by division, so a seasonal factor of zero yields an
        // infinite or NaN level.
        double newLevel = smAlpha * (s_t / smState.Season()) + (1.0 - smAlpha)
                * (smState.Level() + smState.Trend());
        double newTrend = smGamma * (newLevel - smState.Level()) + (1.0 - smGamma) * smState.Trend();
        // Uses the new level just computed, so level must be updated before season; the trend
        // update likewise needs the old level still in smState.
        double newSeason = smDelta * (s_t / newLevel) + (1.0 - smDelta) * smState.Season();

        smState.SetLevel(newLevel);
        smState.SetTrend(newTrend);
        smState.SetSeason(newSeason);
    }

    /**
     * Updates the smoothed state for a missing value.
     * 
     * @param parmVector parameter vector(smoothing parameters plus any trend
     *        damping term and the residual variance)
     * @param smState the returned values of the smoothed series
     */
    @Override
    protected void UpdateSmState(double[] parmVector, final ESSmoothingState smState) {
        // A missing value advances the level by the trend and leaves trend and season unchanged.
        double newLevel = smState.Level() + smState.Trend();
        smState.SetLevel(newLevel);
    }
}
