/*
 * Implements multiplicative Holt-Winters exponential smoothing. Each observation updates a level
 * and a trend from the deseasonalized value, and the current phase's seasonal factor from the
 * value divided by the new level. Forecasts multiply the extrapolated level by the factor of the
 * target phase. SEofPrediction replays the series through a copy of the saved smoothing state,
 * then builds each horizon's variance from squared psi weights scaled by ratios of seasonal
 * factors.
 */
package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;

/**
 * Winters' multiplicative model
 */
@FromCppClass("ESModelMWinters")
public class ESModelMWinters extends ESModelBaseMSeason {

    /**
     * Default Constructor.
     */
    public ESModelMWinters() {
        this(4);
    }

    public ESModelMWinters(int seasonLength) {
        this(seasonLength, BFSharedConst.ESParmConstraint.kZeroOneStable);
    }

    public ESModelMWinters(int seasonLength, BFSharedConst.ESParmConstraint parmConstraint) {
        super(4, seasonLength, parmConstraint);
        // Slots 0 to 2 are the alpha, gamma and delta smoothing weights and start at 0.1;
        // SEofPrediction reads slot 3 as the error variance, which starts at 1.0.
        SetParm(0, 0.1);
        SetParm(1, 0.1);
        SetParm(2, 0.1);
        SetParm(3, 1.0);
    }

    @Override
    public BFSharedConst.ESModelType GetESModelType() {
        return BFSharedConst.ESModelType.kESMWinters;
    }

    @Override
    protected double Predict(double[] parmVector, int leadTime, ESSmoothingState smState) {
        int nextPhase = smState.Phase()+leadTime;
        // Level and trend are extrapolated linearly, then scaled by the factor of the phase
        // leadTime steps ahead; e.g. level 100, trend 2, lead 3 and factor 1.1 give 106 * 1.1 =
        // 116.6.
        return (smState.Level() + leadTime * smState.Trend()) * smState.Season(nextPhase);
    }

    @Override
    public void SEofPrediction(TSDataSeries series,TSSpan predSpan,double[] stderrs){

        int leadTime = predSpan.Length();

        double[] parmVector = new double[3];
        GetParmAll(parmVector);

        // slots: 0 = alpha, 1 = gamma, 2 = delta, 3 = error variance
        double alpha = parmVector[0];
        double gamma = parmVector[1];
        double delta = parmVector[2];
        double errVar = GetParm(3);
        int cycleLength = SeasonLength();

        // compute psi
        double[] psi = new double[leadTime];
        // psi[i-1] is the weight for step i; every cycleLength-th step adds the seasonal term.
        // With cycle 4 and all weights 0.1, psi for step 1 is 0.11 and for step 4 is 0.1 + 0.04 +
        // 0.09 = 0.23.
        int phaseCount = 1;
        for ( int i =1; i<=leadTime; i++) {
            if (phaseCount<cycleLength){
                psi[i-1] = alpha + i * alpha * gamma ;
                phaseCount++;
            } else {
                psi[i-1] = alpha + i * alpha * gamma + delta * (1.0-alpha);
                phaseCount = 1;
            }
        }

        // get current states
        ESSmoothingState fcstSmState = fSavedSmState.clone();
        // The clone lets the replay change phase, level and trend without touching fSavedSmState;
        // the span it reports is passed to InspectSeries to get effSpan.
        TSSpan savedSpan = new TSSpan();
        long[] savedPOffset = {0};
        fcstSmState.GetSpan(savedSpan, savedPOffset);

        // shift phase forward
        TSSpan effSpan = new TSSpan();
        int[] iFirstBadX = {0};
        TSDataSeriesArray xSeriesArray = new TSDataSeriesArray();
        InspectSeries(series, xSeriesArray, savedSpan, effSpan,iFirstBadX);

        // Each observation shifts the phase before it is applied, so its update reads and writes
        // the factor of its own phase.
        fcstSmState.SetPhase(0);
        fcstSmState.ShiftPhase(true);
        for ( int t=effSpan.Begin();t<effSpan.End();t++) {
            fcstSmState.ShiftPhase();
            // A missing value only advances the level by the trend, leaving trend and seasonal
            // factors unchanged.
            if (series.IsMissing(t))
                UpdateSmState(parmVector,fcstSmState);
            else
                UpdateSmState(parmVector,series.get(t),fcstSmState);
        }

        // for cases hold-out scoring, use the saved state
        if (fIsOfflineScore)
            fcstSmState = fSavedSmState;

        // compute standard error
        double[] predVar = ArrayUtils.newArray(errVar,leadTime);
        // predVar[h] = errVar * (1 + sum over k = 1..h of (psi[k-1] * S(predPhase) / S(predPhase -
        // j + cycleLength))^2), where k = j + i * cycleLength. Horizon 0 has no terms, so its
        // variance is errVar alone.
        int lastHistoricalPhase = fcstSmState.Phase();
        for ( int predTime =0; predTime<leadTime; predTime++) {
            double sumOfSquares = 1.0; // j=0, i=0
            int predPhase = lastHistoricalPhase+predTime+1;
            double predSeason = fcstSmState.Season(predPhase);

            for ( int i=0; i<=predTime; i++) {
                for ( int j=0; j<cycleLength; j++) {
                    // This keeps only decompositions with k between 1 and predTime. For predTime 1
                    // the only term is i = 0, j = 1, and it uses psi[0].
                    if ( j + i * cycleLength <= predTime && j + i * cycleLength > 0 ) {
                        int denominatorPhase = predPhase - j + cycleLength;
                        double denominatorSeason = fcstSmState.Season(denominatorPhase);
                        double seasonRatio = predSeason/denominatorSeason;
                        double sumElement = psi[j + i * cycleLength-1] * seasonRatio;
                        sumOfSquares += sumElement*sumElement;
                    }
                }
            }
            predVar[predTime] *= sumOfSquares;
        }

        // Standard errors are the element-wise square roots of the variances and are written into
        // the caller's stderrs array.
        ArrayUtils.sqrt(stderrs, predVar);
    }

    @Override
    protected void UpdateSmState(double[] parmVector,double y,ESSmoothingState smState){
        double alpha = parmVector[0];
        double gamma = parmVector[1];
        double delta = parmVector[2];

        // The trend is computed from the old level, which is read before SetLevel, and the
        // seasonal factor from newLevel. Changing the order of these steps changes the results.
        double newLevel = alpha * (y/smState.Season()) + (1.0-alpha)*(smState.Level()+smState.Trend());
        double newTrend = gamma * (newLevel - smState.Level()) + (1.0 - gamma)* smState.Trend();
        double newSeason = delta * (y/ newLevel) + (1.0-delta) * smState.Season();

        smState.SetLevel(newLevel);
        smState.SetTrend(newTrend);
        smState.SetSeason(newSeason);
    }

    @Override
    protected void UpdateSmState(double[] parmVector,ESSmoothingState smState){
        // Used for missing observations; only the level moves, by one step of trend.
        double newLevel = smState.Level() + smState.Trend();
        smState.SetLevel(newLevel);
    }
}
