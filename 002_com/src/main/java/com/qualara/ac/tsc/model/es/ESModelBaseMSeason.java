/*
 * Base for exponential smoothing models in which the seasonal effect multiplies the level. When
 * the top state has no span yet, InitSmState seeds it with a level, a trend and seasonal factors
 * from Season1. It then runs the subclass update rules backwards from the last point to the first,
 * leaving smState one period before the span. TransformSeries rejects transformed data that is not
 * positive, or for which Season1 cannot produce factors.
 */
package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.CompStatus;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.TSTransformSpec;

import org.apache.log4j.Logger;

public abstract class ESModelBaseMSeason extends ESModel {
    private static final Logger log = Logger.getLogger(ESModelBaseMSeason.class);

    protected ESModelBaseMSeason(int parmCount, int seasonLength, BFSharedConst.ESParmConstraint parmConstraint) {
        super(parmCount, seasonLength, parmConstraint);
    }

    /**
     * Initializes the level, trend and multiplicative seasonal components.
     */
    @Override
    protected boolean InitSmState(double[] parmVector, TSDataSeries series, TSSpan useSpan, ESSmoothingState topSmState, ESSmoothingState smState) {
        int cycleLength = SeasonLength();
        boolean result = true;

        TSSpan topSpan = new TSSpan();
        long[] topPOffset = {0};
        topSmState.GetSpan(topSpan, topPOffset);

        // An empty top span means no seed exists yet, so one is computed here. Otherwise the
        // existing topSmState is reused as is, and only the backward pass runs.
        if (topSpan.Length() == 0) {
            topSmState.Reset(0.0, 0.0, cycleLength);
            double[] season = ArrayUtils.newArray(0.0, cycleLength);
            double[] slope = {0};

            result = Season1(slope, season, series, cycleLength, useSpan);

            if (result) {
                // Dividing by the mean makes the factors average exactly 1, so they scale the
                // level without changing its overall size.
                double meanS = ArrayUtils.sum(season) / cycleLength;
                double[] meanseason = ArrayUtils.newArray(meanS, cycleLength);
                ArrayUtils.div(season, meanseason);

                // The level starts at the last value. The trend is negated because the pass below
                // runs backwards in time, and its sign is restored after that pass.
                topSmState.Reset(series.get(useSpan.End() - 1), -slope[0], cycleLength);
                int phase;
                for (phase = 0; phase < cycleLength; phase++) {
                    topSmState.SetSeason(season[phase], phase);
                }
                // This is the phase of the last point when the first point has phase 0. For a span
                // of 10 and a cycle of 4, (10 + 3) % 4 = 1.
                phase = (useSpan.Length() + cycleLength - 1) % cycleLength;
                topSmState.SetPhase(phase);
                topSmState.SetSpan(useSpan, 1);
            }
        }

        if (result) {
            int t = useSpan.End() - 1;  // backing up from the end
            smState.assign(topSmState);
            // Each point from End()-1 down to Begin() is fed once, and missing points go through
            // the update that takes no value. The do-while runs its body before testing, so the
            // last point is always processed.
            do {
                if (series.IsMissing(t)) {
                    UpdateSmState(parmVector, smState);
                } else {
                    UpdateSmState(parmVector, series.get(t), smState);
                }
                smState.ShiftPhase(true);
            }
            while (t-- > useSpan.Begin());

            // One more step without data moves the state one period before Begin(). The trend sign
            // is then flipped back for forward use.
            UpdateSmState(parmVector, smState);

            smState.ShiftPhase(true);
            smState.SetTrend(-smState.Trend());
            smState.SetSpan(useSpan, -1);
        } else {
            // On failure smState receives the unchanged topSmState.
            smState.assign(topSmState);
        }

        return result;
    }

    protected static boolean Season1(double[] timeCoeff, double[] seasCoeff, TSDataSeries series, int cycleL, TSSpan span) {
        int begin = span.Begin();
        int end = span.End();
        boolean result = true;

        double[] slopeVector = ArrayUtils.newArray(0.0, cycleL);
        double[] muVector = ArrayUtils.newArray(0.0, cycleL);

        int nSingle = 0;
        for (int i = 0; i < cycleL; i++) {
            double sumX = 0;
            double sumXX = 0;
            double sumY = 0;
            double sumYY = 0;
            double sumXY = 0;
	        /* just predict the average when there's only one value; */
            int nValid = 0;
            for (int j = 0; (begin + i + j * cycleL) < end; j++) {
                int time = begin + i + j * cycleL;
                if (!series.IsMissing(time)) {
                    double adjTime = (time + 1 - begin);
                    sumX += adjTime;
                    sumXX += adjTime * adjTime;
                    sumY += series.get(time);
                    sumYY += series.get(time) * series.get(time);
                    sumXY += series.get(time) * adjTime;
                    nValid++;
                }
            }
            if (nValid >= 2) {
                // These are the usual slope and intercept from the sums. Two or more distinct
                // times keep the denominator positive.
                slopeVector[i] = (nValid * sumXY - sumX * sumY) / (nValid * sumXX - sumX * sumX);
                muVector[i] = (sumY - slopeVector[i] * sumX) / nValid;
            } else if (nValid == 1) {
                slopeVector[i] = 0.0;
                muVector[i] = sumY;
                nSingle++;
            } else {
                result = false;
            }
        }
        double mu = ArrayUtils.sum(muVector) / cycleL;
        if (nSingle == cycleL) {
            timeCoeff[0] = 0.0;
        } else {
            // Averages the slope over the phases that had a fitted line, so the divisor excludes
            // single-point phases.
            timeCoeff[0] = ArrayUtils.sum(slopeVector) / (cycleL - nSingle);
        }
        if (mu + timeCoeff[0] != 0) {
            // Each factor is the phase line's value at time 1 (slope plus intercept), divided by
            // the overall line's value at time 1 (mu plus slope).
            ArrayUtils.div(seasCoeff, ArrayUtils.add(slopeVector, muVector), mu + timeCoeff[0]);
            if (ArrayUtils.min(seasCoeff) <= 0.0) {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    /**
     * In order for transformed data to form a multiplicative model, it must be all positive.
     */
    @Override
    public CompStatus.RetCode TransformSeries(TSDataSeries ySeries, TSDataSeries trYSeries, TSSpan effectiveSpan) {
        CompStatus.RetCode retCode = super.TransformSeries(ySeries, trYSeries, effectiveSpan);
        int minSign = 0;
        if (retCode == CompStatus.RetCode.kRCOK) {
            // A CheckValues result of 0 or less is treated as a domain error, since a
            // multiplicative model needs positive data.
            minSign = TSTransformSpec.CheckValues(trYSeries.PointerToArray(effectiveSpan.Begin()), effectiveSpan.Length());
            if (minSign <= 0) {
                retCode = CompStatus.RetCode.kRCYDomain;
            }
        }

        int cycleLength = SeasonLength();
        double[] season;
        double[] slope;

        if (retCode == CompStatus.RetCode.kRCOK) {
            season = ArrayUtils.newArray(0.0, cycleLength);
            slope = new double[]{0};
            // Season1 runs only as a trial here. Its outputs are dropped, and only its success
            // decides the return code.
            if (!Season1(slope, season, trYSeries, cycleLength, effectiveSpan)) {
                retCode = CompStatus.RetCode.kRCInitCompProb;
            }
        }

        return retCode;
    }
}
