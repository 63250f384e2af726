/*
 * Base for exponential smoothing models in which the seasonal effect is added to the level.
 * InitSmState follows the same seed-then-backward-pass steps as the multiplicative base, but
 * subtracts the mean of the seasonal terms so they sum to zero. Season1 gets the seed from one
 * joint least-squares fit of a common time slope plus one constant per phase, solving the normal
 * equations with DSymMat.
 */
package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.DSymMat;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;

import java.util.Arrays;

public abstract class ESModelBaseASeason extends ESModel {
    protected ESModelBaseASeason(int parmCount, int seasonLength, BFSharedConst.ESParmConstraint parmConstraint) {
        super(parmCount, seasonLength, parmConstraint);
    }

    @Override
    protected boolean InitSmState(double[] parmVector, TSDataSeries series, TSSpan useSpan, ESSmoothingState topSmState, ESSmoothingState smState) {

        int cycleLength = SeasonLength();
        boolean result = true;
        TSSpan topSpan = new TSSpan();
        long[] topPOffset = {0};
        topSmState.GetSpan(topSpan, topPOffset);

        if (topSpan.Length() == 0) {
            topSmState.Reset(0.0, 0.0, cycleLength);

            double[] season = new double[cycleLength];
            double[] slope = {0};
            result = Season1(slope, season, series, cycleLength, useSpan);
            // Centering happens even when Season1 failed, but the seasonal terms are used only
            // when it succeeded.
            double meanS = ArrayUtils.sum(season) / cycleLength;
            double[] meanseason = ArrayUtils.newArray(meanS, cycleLength);
            ArrayUtils.subtract(season, meanseason);

            if (result) {
                topSmState.Reset(series.get(useSpan.End() - 1), -slope[0], cycleLength);
                int phase;
                for (phase = 0; phase < cycleLength; phase++) {
                    topSmState.SetSeason(season[phase], phase);
                }
                phase = (useSpan.Length() + cycleLength - 1) % cycleLength;
                topSmState.SetPhase(phase);
                topSmState.SetSpan(useSpan, 1);
            }
        }
        if (result) {
            int t = useSpan.End() - 1;
            smState.assign(topSmState);

            do {
                if (series.IsMissing(t)) {
                    UpdateSmState(parmVector, smState);
                } else {
                    UpdateSmState(parmVector, series.get(t), smState);
                }
                smState.ShiftPhase(true);
            }
            while (t-- > useSpan.Begin());
            UpdateSmState(parmVector, smState);
            smState.ShiftPhase(true);
            // Restores the forward-time sign of the trend that was negated in the seed.
            smState.SetTrend(-smState.Trend());
            smState.SetSpan(useSpan, -1);
        } else {
            smState.assign(topSmState);
        }
        return result;
    }


    /**
     * Regresses the series on time t (1 at Begin()) and on one dummy per phase, with no separate
     * intercept. For cycle 2 and values 2,4,3,5 the solution is slope 0.5 with phase constants 1.5
     * and 3, which InitSmState centers to -0.75 and 0.75.
     */
    protected static boolean Season1(double[] timeCoeff, double[] seasCoeff, TSDataSeries series, int cycleL, TSSpan span) {
        double[] diag = ArrayUtils.newArray(cycleL + 1, 0.0);
        double[] offdiag = ArrayUtils.newArray(cycleL, 0.0);
        double[] crossProd = ArrayUtils.newArray(cycleL + 1, 0.0);

        int begin = span.Begin();
        int end = span.End();
        int time = 1;
        int phase = 1;

        // Builds the normal equations, with row 0 for time and rows 1..cycleL for phases. diag[0]
        // sums t squared, diag[p] counts the points of phase p, offdiag[p-1] sums t within phase
        // p, and crossProd holds the matching sums with y.
        for (int t = begin; t < end; t++) {
            // Phase runs from 1 to cycleL, so the point at offset k from Begin() falls in phase k
            // % cycleL + 1.
            if (phase > cycleL) {
                phase = 1;
            }
            if (!series.IsMissing(t)) {
                diag[0] += time * time;
                diag[phase] += 1.0;
                crossProd[0] += time * series.get(t);
                crossProd[phase] += series.get(t);
                offdiag[phase - 1] += time;
            }
            phase++;
            time++;
        }

        boolean enoughData = true;
        boolean allOnes = true;
        int i;
        // Every phase needs at least one observed point, or the method returns false. allOnes
        // marks exactly one point per phase.
        for (i = 1; i <= cycleL; i++) {
            if (diag[i] < 1.0) {
                enoughData = false;
                allOnes = false;
                break;
            }
            if (diag[i] > 1.0) {
                allOnes = false;
            }
        }

        if (enoughData) {
            // With one point per phase, each phase constant fits its point exactly. The slope is
            // therefore 0, and each constant is that point's value.
            if (allOnes) {
                Arrays.fill(timeCoeff, 0.0);
                for (i = 0; i < cycleL; i++) {
                    seasCoeff[i] = crossProd[i + 1];
                }
            } else {
                // The matrix has an arrow shape: the diagonal plus the time row and column, with
                // zeros elsewhere.
                DSymMat S = new DSymMat(cycleL + 1, cycleL + 1, 0.0);
                for (i = 0; i <= cycleL; i++) {
                    S.set(i, i, diag[i]);
                }
                for (i = 0; i < cycleL; i++) {
                    S.set(0, i + 1, offdiag[i]);
                    S.set(i + 1, 0, offdiag[i]);
                }
                // The solution is read back from the array passed to Solve, so a copy keeps
                // crossProd intact. A nonzero code makes the method return false.
                double[] solution = crossProd.clone();
                int retCode = S.Solve(solution);
                if (retCode == 0) {
                    timeCoeff[0] = solution[0];
                    for (i = 1; i <= cycleL; i++) {
                        seasCoeff[i - 1] = solution[i];
                    }
                } else {
                    enoughData = false;
                }
            }
        }

        return enoughData;
    }

}
