package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.forecast.ESVarianceState;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;

/**
 * Exponential smoothing model with an additive trend and two additive seasonal components; Predict
 * sums level, trend and both seasonal terms.
 */
public class ESModelATrendDoubleASeason extends ESModel {

    public ESModelATrendDoubleASeason(int seasonLength, int secondSeasonLength,
            BFSharedConst.ESParmConstraint parmConstraint) {
        // Five parameters: four smoothing weights (level, trend, first season, second season) and
        // an error variance.
        this(5, seasonLength, secondSeasonLength, parmConstraint);
    }

    public ESModelATrendDoubleASeason(int parmCount, int seasonLength, int secondSeasonLength,
            BFSharedConst.ESParmConstraint parmConstraint) {
        super(parmCount, seasonLength, secondSeasonLength, parmConstraint);

        // Set the default smoothing parameter values
        SetParm(0, 0.1);
        SetParm(1, 0.1);
        SetParm(2, 0.1);
        SetParm(3, 0.1);
        // Parameter 4 is read as the error variance, so its default is 1.0 and not a smoothing
        // weight.
        SetParm(4, 1.0);
    }

    @Override
    public BFSharedConst.ESModelType GetESModelType() {
        return BFSharedConst.ESModelType.kESATrendDoubleASeason;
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
        // The shorter cycle is always taken as s1, because the second season is built as a
        // correction on top of the first, indexed by phase % s1; bReverse records the swap so each
        // cycle still gets its own array.
        if (cycleLength > secondCycleLength) {
            s1 = secondCycleLength;
            s2 = cycleLength;
            bReverse = true;
        }

        boolean result = true;
        TSSpan topSpan = new TSSpan();
        long[] topPOffset = {0};

        topSmState.GetSpan(topSpan, topPOffset);

        // The state is seeded only while its span is empty; after that, later calls just copy the
        // stored top-level state.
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
            // Missing points add nothing but still count in the divisor of s2, so gaps pull the
            // mean toward zero.
            mean1 /= s2;

            // Second seasonal cycle
            for (i = s2 + begin; i < 2 * s2 + begin; i++) {
                if (!series.IsMissing(i)) {
                    mean2 += series.get(i);
                }
            }
            mean2 /= s2;

            // The starting trend averages two slopes: the change between the two cycle means, per
            // period, and the first-to-last change within the first cycle. Example: s2=4, means 10
            // and 14, first cycle from 8 to 11 gives ((14-10)/4 + 3/3)/2 = 1.0. Needs at least
            // 2*s2 points and s2 > 1.
            double trend0 = ((mean2 - mean1) / (double) s2
                    + (series.get(s2 - 1 + begin) - series.get(begin)) / (double) (s2 - 1))
                    / 2.0;
            // This steps the level back from the middle of the first two cycles to its start.
            // Example: means 10 and 14, trend 1, s2=4 gives 12 - 4.5 = 7.5.
            double level0 = (mean1 + mean2) / 2 - (s2 + 0.5) * trend0;

            // The first season uses at least two of its own cycles and at least one full longer
            // cycle.
            result = Season1(season1, series, s1, useSpan, Math.max(2 * s1, s2));

            if (result) {
                // Save season2 - season1 in season2.
                Season1(season2, series, s2, useSpan, 2 * s2);
                for (int phase = 0; phase < s2; phase++) {
                    // After this, season2 holds only what the longer cycle adds beyond the shorter
                    // one at the same phase, so the two additive terms do not count the same
                    // effect twice.
                    season2[phase] -= season1[phase % s1];
                }
            }

            if (result) {
                topSmState.Reset(level0, trend0, cycleLength, secondCycleLength);

                double season[] = bReverse ? season2 : season1;
                int phase;
                for (phase = 0; phase < cycleLength; phase++) {
                    topSmState.SetSeason(season[phase], phase);
                }

                double secondSeason[] = bReverse ? season1 : season2;
                for (phase = 0; phase < secondCycleLength; phase++) {
                    topSmState.SetSecondSeason(secondSeason[phase], phase);
                }

                // Phase is set to the position of the last observed point. Example: length 10,
                // cycle 4 gives (10+3)%4 = 1.
                phase = (useSpan.Length() + cycleLength - 1) % cycleLength;
                topSmState.SetPhase(phase);

                phase = (useSpan.Length() + secondCycleLength - 1) % secondCycleLength;
                topSmState.SetSecondPhase(phase);

                topSmState.SetSpan(useSpan, 1);
            }
        }

        if (result) {
            smState.assign(topSmState);
            // The trend is written back unchanged; the copy taken by assign is kept as is.
            smState.SetTrend(smState.Trend());
            // The offset here is -1, while the top-level state uses 1.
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
        double[] difference = new double[length];

        // The moving average window runs num points either side of i, so an even cycle length
        // gives a window of cycleL+1 points.
        int num = cycleL / 2;
        int begin = span.Begin();
        int end = Math.min(span.End(), begin + length);
        int i, j, phase;

        // Add (series - movingsmooth) to the corresponding bucket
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

            // A point stays at a difference of 0 when it is missing or its moving average is
            // exactly 0, yet its phase is still counted and so pulls the average toward 0.
            if (!series.IsMissing(i) && ma != 0) {
                difference[i - begin] = series.get(i) - ma;
            }

            // Buckets use the offset from begin, so phase 0 is tied to the first point of the
            // span.
            phase = (i - begin) % cycleL;
            seasCoeff[phase] += difference[i - begin];
            phaseCounts[phase]++;
        }

        for (phase = 0; phase < cycleL; phase++) {
            // A phase with no points in the range divides by zero and gives NaN.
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
        // The phase passed to Season and SecondSeason is not wrapped here, so it can go beyond the
        // cycle length.
        int nextPhase = (smState.Phase() + leadTime);
        int nextSecondPhase = (smState.SecondPhase() + leadTime);

        // l + yhat + season + secondseason
        return smState.Level() + leadTime * smState.Trend() + smState.Season(nextPhase)
                + smState.SecondSeason(nextSecondPhase);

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

        // The seasonal arrays are cloned so the variance calculation cannot change the saved
        // state.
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

        double oneStepVal = smState.Level() + smState.Trend() 
                + smState.Season(nextPhase) + smState.SecondSeason(nextSecondPhase);
        ESVarianceState.computeVar(parmVector, fcstSpan.Length(), oneStepVal,
                BFSharedConst.ESModelType.kESATrendDoubleASeason, smState, predVar);

        // Standard errors are the square roots of the forecast variances, one per forecast step.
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

        // The level and both seasons are updated from the old seasonal values; the order of these
        // lines matters, because each new season uses the new level and the other season's old
        // value.
        double newLevel = alpha * (y - smState.Season() - smState.SecondSeason())
                + (1.0 - alpha) * (smState.Level() + smState.Trend());
        double newTrend = gamma * (newLevel - smState.Level()) + (1.0 - gamma) * smState.Trend();
        double newSeason = delta * (y - newLevel - smState.SecondSeason()) + (1.0 - delta) * smState.Season();
        double newSecondSeason = omega * (y - newLevel - smState.Season())
                + (1.0 - omega) * smState.SecondSeason();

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
        // With no observation, only the level moves on by the trend; trend and seasons stay
        // unchanged.
        double newLevel = smState.Level() + smState.Trend();
        smState.SetLevel(newLevel);

    } // UpdateSmState(without y)
    
} // ESModelATrendDoubleASeason class
