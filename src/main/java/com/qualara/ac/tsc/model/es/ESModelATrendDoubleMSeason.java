package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.forecast.ESVarianceState;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;

/**
 * The Exponential Smoothing model with an additive trend, a multiplicative
 * seasonal component and a multiplicative second seasonal component.
 */
public class ESModelATrendDoubleMSeason extends ESModel {

    /**
     * Constructor.
     *
     * @param seasonLength The length of a seasonal cycle
     * @param secondSeasonLength The length of the second seasonal cycle
     * @param parmConstraint The range of the smoothing parameters to explore
     */
    public ESModelATrendDoubleMSeason(int seasonLength, int secondSeasonLength,
            BFSharedConst.ESParmConstraint parmConstraint) {
        this(5, seasonLength, secondSeasonLength, parmConstraint);
    }

    /**
     * Constructor.
     *
     * @param parmCount The number of model parameters
     * @param seasonLength The length of a seasonal cycle
     * @param secondSeasonLength The length of the second seasonal cycle
     * @param parmConstraint The range of the smoothing parameters to explore
     */
    public ESModelATrendDoubleMSeason(int parmCount, int seasonLength, int secondSeasonLength,
            BFSharedConst.ESParmConstraint parmConstraint) {
        super(parmCount, seasonLength, secondSeasonLength, parmConstraint);

        // Set the default smoothing parameter values
        SetParm(0, 0.1);
        SetParm(1, 0.1);
        SetParm(2, 0.1);
        SetParm(3, 0.1);
        SetParm(4, 1.0);
    }

    /**
     * Get the type of the ESModel object.
     * @return kESATrendDoubleMSeason
     */
    @Override
    public BFSharedConst.ESModelType GetESModelType() {
        return BFSharedConst.ESModelType.kESATrendDoubleMSeason;
    }

    /**
     * Initialize the component smoothing state in the top-level state vector.
     *
     * @param parmVector Vector of smoothing parameters
     * @param series The data sequence
     * @param useSpan The range of the data sequence to use (use_SpanOffset)
     * @param topSmState The top-level smoothing state
     * @param smState The smoothing state at predicted time (return) (init_SmState)
     *
     * @return TRUE if successful
     */
    @Override
    protected boolean InitSmState(double parmVector[], TSDataSeries series, TSSpan useSpan, ESSmoothingState topSmState,
            ESSmoothingState smState) {
        int cycleLength = SeasonLength();
        int secondCycleLength = SecondSeasonLength();

        boolean bReverse = false;
        int s1 = cycleLength;
        int s2 = secondCycleLength;
        // The shorter cycle is taken as s1 so the longer season can be expressed as a ratio to it
        // by phase % s1; bReverse restores each array to its own cycle.
        if (cycleLength > secondCycleLength) {
            s1 = secondCycleLength;
            s2 = cycleLength;
            bReverse = true;
        }

        boolean result = true;
        TSSpan topSpan = new TSSpan();
        long[] topPOffset = {0};

        topSmState.GetSpan(topSpan, topPOffset);

        // Seeding happens only when the top-level state has an empty span; otherwise the stored
        // state is reused.
        if (topSpan.Length() == 0) {

            topSmState.Reset(0.0, 0.0, cycleLength, secondCycleLength);

            double[] season1 = new double[s1];
            double[] season2 = new double[s2];

            int begin = useSpan.Begin();
            int i;

            double mean1 = 0.0;
            double mean2 = 0.0;

            // First seasonal cycle
            for (i = begin; i < s2 + begin; i++) {
                if (!series.IsMissing(i)) {
                    mean1 += series.get(i);
                }
            }
            // Missing values add nothing but still count in the divisor of s2.
            mean1 /= s2;

            // Second seasonal cycle
            for (i = s2 + begin; i < 2 * s2 + begin; i++) {
                if (!series.IsMissing(i)) {
                    mean2 += series.get(i);
                }
            }
            mean2 /= s2;

            // The starting trend averages the slope between the two cycle means with the slope
            // across the first cycle. Example: s2=4, means 10 and 14, endpoints 8 and 11 give (1 +
            // 1)/2 = 1.0. Needs 2*s2 points and s2 > 1.
            double trend0 = ((mean2 - mean1) / s2
                    + (series.get(s2 - 1 + begin) - series.get(begin)) / (double) (s2 - 1))
                    / 2.0;
            // The level is moved back from the midpoint of the two cycles to the first period.
            // Example: (10+14)/2 - 4.5*1 = 7.5.
            double level0 = (mean1 + mean2) / 2 - (s2 + 0.5) * trend0;

            result = Season1(season1, series, s1, useSpan, Math.max(2 * s1, s2));

            if (result) {
                // Save season2 / season1 in season2.
                Season1(season2, series, s2, useSpan, 2 * s2);
                for (int phase = 0; phase < s2; phase++) {
                    // Dividing leaves season2 as the factor the longer cycle adds beyond the
                    // shorter one. A zero first-season factor here gives an infinity or NaN.
                    season2[phase] /= season1[phase % s1];
                }
            }

            if (result) {
                topSmState.Reset(level0, trend0, cycleLength, secondCycleLength);

                double[] season = bReverse ? season2 : season1;
                int phase;
                for (phase = 0; phase < cycleLength; phase++) {
                    topSmState.SetSeason(season[phase], phase);
                }

                double[] secondSeason = bReverse ? season1 : season2;
                for (phase = 0; phase < secondCycleLength; phase++) {
                    topSmState.SetSecondSeason(secondSeason[phase], phase);
                }

                // Phase points at the last observed period. Example: length 10, cycle 4 gives 1.
                phase = (useSpan.Length() + cycleLength - 1) % cycleLength;
                topSmState.SetPhase(phase);

                phase = (useSpan.Length() + secondCycleLength - 1) % secondCycleLength;
                topSmState.SetSecondPhase(phase);

                topSmState.SetSpan(useSpan, 1);
            }
        }

        if (result) {
            smState.assign(topSmState);
            // The trend is written back with its own value; assign already copied it.
            smState.SetTrend(smState.Trend());
            smState.SetSpan(useSpan, -1);
        } else {
            smState.assign(topSmState);
        }

        return result;

    } // InitSmState

    /**
     * Calculate the season coefficient for the first season.
     * @param seasCoeff The season coefficient (return)
     * @param series The data sequence
     * @param cycleL The length of a seasonal cycle
     * @param span The span to calculate
     * @param length The length to calculate
     *
     * @return TRUE.
     */
    protected static boolean Season1(double[] seasCoeff, TSDataSeries series, int cycleL, TSSpan span, int length) {
        int[] phaseCounts = new int[cycleL];
        double[] ratio = new double[length];

        // The centred window covers num points either side, so an even cycle length gives a window
        // of cycleL+1 points.
        int num = cycleL / 2;
        int begin = span.Begin();
        int end = Math.min(span.End(), begin + length);
        int i, j, phase;

        // Add (series / movingaverage) to the corresponding bucket
        // and count the number of times adding.
        for (i = begin; i < end; i++) {
            double ma = 0.0;
            int count = 0;

            // Calculate the moving average.
            for (j = i - num; j <= i + num; j++) {
                if (j < begin || j >= end || series.IsMissing(j)) {
                    continue;
                }
                ma += series.get(j);
                count++;
            }
            if (count != 0) {
                ma /= count;
            }

            // A missing point, or one whose moving average is 0, keeps a ratio of 0 but is still
            // counted, which pulls that phase's factor toward 0.
            if (!series.IsMissing(i) && ma != 0) {
                ratio[i - begin] = series.get(i) / ma;
            }

            // The phase comes from the offset from useSpan.Begin(), not the absolute index.
            phase = (i - begin) % cycleL;
            seasCoeff[phase] += ratio[i - begin];
            phaseCounts[phase]++;
        }

        for (phase = 0; phase < cycleL; phase++) {
            // A phase with no points gives 0/0, which is NaN.
            seasCoeff[phase] /= phaseCounts[phase];
        }

        return true;

    } // Season1

    /**
     * Forecast the value (l + yhat) by using the smoothing state.
     * @param parmVector Vector of smoothing parameters
     * @param leadTime Lead time
     * @param smState The smoothing state at predicted time
     * @return The forecast value
     */
    @Override
    protected double Predict(double parmVector[], int leadTime, ESSmoothingState smState) {
        int nextPhase = smState.Phase() + leadTime;
        int nextSecondPhase = smState.SecondPhase() + leadTime;

        // ( l + yhat ) * season * secondseason
        return (smState.Level() + leadTime * smState.Trend()) * smState.Season(nextPhase)
                * smState.SecondSeason(nextSecondPhase);

    } // Predict

    /**
     * Calculates standard errors of predictions
     * based on the full model parameter stored in fSavedSmState.
     * @param series The data sequence
     * @param fcstSpan The range of the data sequence to forecast
     * @param stderrs The output standard error (return)
     */
    @Override
    public void SEofPrediction(TSDataSeries series, TSSpan fcstSpan, double[] stderrs) {
        double[] parmVector = new double[5];
        GetParmAll(parmVector, true);

        double l = fSavedSmState.Level();
        double t = fSavedSmState.Trend();

        // The seasonal arrays are cloned so the variance routine cannot change fSavedSmState.
        WIESSmState smState = new WIESSmState(l, t, 0,
                fSavedSmState.GetSeason() != null ? fSavedSmState.GetSeason().clone() : ArrayUtils.ZERO_DOUBLE_ARRAY,
                0, fSavedSmState.GetSecondSeason() != null ? fSavedSmState.GetSecondSeason().clone() : ArrayUtils.ZERO_DOUBLE_ARRAY);

        TSDataSeries predVar = new TSDataSeries(fcstSpan.Length());

        // The working copy starts at the phases of the first forecast, one after the saved
        // phases, so the one-step value and the simulated paths use the seasons Predict uses.
        smState.SetPhase(fSavedSmState.Phase() + 1);
        smState.SetSecondPhase(fSavedSmState.SecondPhase() + 1);
        int nextPhase = smState.Phase();
        int nextSecondPhase = smState.SecondPhase();

        // This is the one-step forecast from the copied state, using the season factors at its
        // phases.
        double oneStepVal = (smState.Level() + smState.Trend())
                * smState.Season(nextPhase) * smState.SecondSeason(nextSecondPhase);
        ESVarianceState.computeVar(parmVector, fcstSpan.Length(), oneStepVal,
                BFSharedConst.ESModelType.kESATrendDoubleMSeason, smState, predVar);

        ArrayUtils.sqrt(stderrs, predVar.toArray());

    } // SEofPrediction

    /**
     * Update the smoothing state by one-step-ahead fitted values.
     * @param parmVector Vector of smoothing parameters
     * @param y Value of the data sequence
     * @param smState The input and output smoothing state
     */
    @Override
    protected void UpdateSmState(double parmVector[], double y, ESSmoothingState smState) {
        double alpha = parmVector[0];
        double gamma = parmVector[1];
        double delta = parmVector[2];
        double omega = parmVector[3];

        // Each component is deseasonalised with the other components' old values, the seasons with
        // the new level; a zero season or level makes these ratios infinite.
        double newLevel = alpha * (y / (smState.Season() * smState.SecondSeason()))
                + (1.0 - alpha) * (smState.Level() + smState.Trend());
        double newTrend = gamma * (newLevel - smState.Level()) + (1.0 - gamma) * smState.Trend();
        double newSeason = delta * (y / (newLevel * smState.SecondSeason())) + (1.0 - delta) * smState.Season();
        double newSecondSeason = omega * (y / (newLevel * smState.Season())) + (1.0 - omega) * smState.SecondSeason();

        smState.SetLevel(newLevel);
        smState.SetTrend(newTrend);
        smState.SetSeason(newSeason);
        smState.SetSecondSeason(newSecondSeason);

    } // UpdateSmState(with y)

    /**
     * Update the smoothing state by one-step-ahead forecasts.
     * @param parmVector Vector of smoothing parameters
     * @param smState The input and output smoothing state
     */
    @Override
    protected void UpdateSmState(double parmVector[], ESSmoothingState smState) {
        // With no observation, only the level moves on by the trend.
        double newLevel = smState.Level() + smState.Trend();
        smState.SetLevel(newLevel);

    } // UpdateSmState(without y)
    
} // ESModelATrendDoubleMSeason class
