package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.CompStatus;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.TSTransformSpec;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *  Base class for exponential smoothing
 *  models with multiplicative seasonal effects.
 */
abstract public class ESModelBaseMSeason extends ESModel {
    private static final Logger log = LogManager.getLogger(ESModelBaseMSeason.class);

    /**
     * Protected constructor. Initializes the parameter count, season length and constraint.
     *
     * @param parmCount
     * @param seasonLength
     * @param parmConstraint
     */
    protected ESModelBaseMSeason(int parmCount, int seasonLength, BFSharedConst.ESParmConstraint parmConstraint) {
        super(parmCount, seasonLength, parmConstraint);
    }

    /**
     * Initialize smoothing state.
     *  Algorithm FE is used to initialize the smoothing state values
     *  and is applied to the effective history referenced by @a pYX.
     *
     *  Algorithm FE is sometimes unable to compute valid initial values
     *  for the smoothing state. For example, it will fail if there is not
     *  enough history to compute valid estimates for the
     *  seasonal effects. In that case @a smState is a copy of @a topSmState.
     *
     *  This implementation applies to multiplicative "M" seasonal components.
     *
     * @param parmVector [1 x iP] Array of ES coefficients.
     * @param pYX [1 x n] The time series.
     * @param useSpan The effective history of the time series.
     * @param topSmState topSmState is the partial estimation of the
     *            smoothing state's Level, Trend, and Season values.
     * @param smState Partially initialized smoothing state. Upon return
     *            from this function, its span is @a useSpan with a reversed
     *            time direction.
     * @return {@code true} if successful, otherwise {@code false}.
     */
    @Override
    protected boolean InitSmState(final double[] parmVector, final TSDataSeries pYX, TSSpan useSpan, ESSmoothingState topSmState, ESSmoothingState smState) {

        int cycleLength = SeasonLength();
        // Perform algorithm FE.
        boolean result = true;
        TSSpan topSpan = new TSSpan();
        long[] topPOffset = new long[]{0};
        topSmState.GetSpan(topSpan, topPOffset);
        // The seasonal estimate is computed only when topSmState has no span yet. If a span
        // exists, the given state is used as it is.
        if (topSpan.Length() == 0) {
            topSmState.Reset(0.0, 0.0, cycleLength);
            double[] season = ArrayUtils.newArray(0.0, cycleLength);
            double[] slope = new double[]{0.0};
            // Season1 writes into season and slope. On failure topSmState keeps the zeroed reset
            // from above, and smState is copied from it.
            result = Season1(slope, season, pYX, cycleLength, useSpan);
            if(result){
                // Normalize seasonals to average 1.
                double meanS = ArrayUtils.sum(season) / cycleLength;
                double[] meanseason = ArrayUtils.newArray(meanS, cycleLength);
                ArrayUtils.div(season, meanseason);
                // Set the smoothing state.
                topSmState.Reset(pYX.get(useSpan.End() - 1),  -slope[0], cycleLength);
                // Set the initial season estimates.
                int phase;
                for(phase = 0; phase < cycleLength; ++phase) {
                    topSmState.SetSeason(season[phase], phase);
                }

                // Set the smoothing state's valid span.
                phase = (useSpan.Length() + cycleLength - 1) % cycleLength;
                topSmState.SetPhase(phase);
                topSmState.SetSpan(useSpan, 1L);
            }
        }

        // If able to construct a valid topSmState, use it to initialize smState by running it
        // through the series one time. Otherwise, copy topSmState.
        if (result) {
            // Start from the last value of the span and run backwards.
            int t = useSpan.End() - 1;
            // Copy from the topSmState.
            smState.assign(topSmState);
            // The loop body runs once for every t from End-1 down to Begin, inclusive. Missing
            // values take the update without data.
            do {
                if (pYX.IsMissing(t))
                    UpdateSmState(parmVector, smState);
                else
                    UpdateSmState(parmVector, pYX.get(t), smState);
                smState.ShiftPhase(true);
            } while (t-- > useSpan.Begin());

            // One more step past the beginning of the span.
            UpdateSmState(parmVector, smState);
            // Move to the previous phase.
            smState.ShiftPhase(true);
            // Negating the trend after the backward pass makes it point forward again.
            smState.SetTrend(-smState.Trend());

            // Reverse the time domain of the smoothing state.
            smState.SetSpan(useSpan, -1L);
        } else {
            // Copy from the top SmState.
            smState.assign(topSmState);
        }
        return result;
    }


    /**
     *  Seasonal effects initialization for an ES model with
     *  a multiplicative seasonal component.
     *  A linear trend is fitted to each seasonal position; the fitted values
     *  are divided by the overall level plus the mean slope.
     * @param timeCoeff Store the trend.
     *  <p>
     *                   [0.] the time coefficient in mu + time * beta + season
     * @param seasCoeff <p>
     *                   [0~seasonlength - 1.] seasonal coefficients
     * @param series
     * @param cycleL the cycle length
     * @param span
     * @return {@code false} if a seasonal position has no valid value
     *         or a seasonal coefficient is not positive
     */
    protected static boolean Season1(double[] timeCoeff, double[] seasCoeff, final TSDataSeries series, int cycleL, final TSSpan span) {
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
            int nValid = 0;
            // Only every cycleL-th point from begin+i is visited, so position i gets its own
            // least-squares line over times counted from 1.
            for (int j = 0; begin + i + j * cycleL < end; j++) {
                int time = begin + i + j * cycleL;
                if (!series.IsMissing(time)) {
                    double adjTime = time + 1 - begin;
                    sumX += adjTime;
                    sumXX += adjTime * adjTime;
                    sumY += series.get(time);
                    sumYY += series.get(time) * series.get(time);
                    sumXY += series.get(time) * adjTime;
                    nValid += 1;
                }
            }
            if (nValid >= 2) {
                // This is the ordinary least-squares slope. It divides by zero only if all valid
                // times are equal, which cannot happen with two distinct times.
                slopeVector[i] = (nValid * sumXY - sumX * sumY) / (nValid * sumXX - sumX * sumX);
                muVector[i] = (sumY - slopeVector[i] * sumX) / nValid;
            } else if (nValid == 1) {
                slopeVector[i] = 0;
                // With a single point, the slope is zero and the intercept is the value itself.
                muVector[i] = sumY;
                nSingle++;
            } else {
                // A seasonal position with no valid point fails the whole initialization, but the
                // loop still finishes.
                result = false;
            }
        }
        double mu = ArrayUtils.sum(muVector) / cycleL;
        if (nSingle == cycleL) {
            timeCoeff[0] = 0.0;
        } else {
            // The mean slope averages only the positions that had at least two points.
            timeCoeff[0] = ArrayUtils.sum(slopeVector) / (cycleL - nSingle);
        }
        if (mu + timeCoeff[0] != 0) {
            // Each position's value at time 1 (mu_i + slope_i) is divided by the overall level
            // plus the mean slope. Multiplicative seasonals must all be positive.
            ArrayUtils.div(seasCoeff, ArrayUtils.add(slopeVector, muVector),mu + timeCoeff[0]);
            if (ArrayUtils.min(seasCoeff) <= 0)
                result = false;
        } else {
            result = false;
        }
        return result;
    }


    /**
     * Initialize effective history.
     * Applies the general transformation, then requires all values of the
     * effective span to be positive and the seasonal initialization to succeed.
     *
     * @param pYX Input raw time series.
     * @param trYX Transformed series.
     * @param effectiveSpan Completely valid span of the input series.
     *
     * @return the result code of the checks
     */
    @Override
    public CompStatus.RetCode TransformSeries(TSDataSeries pYX, TSDataSeries trYX, TSSpan effectiveSpan){
        // Perform general preprocessing and set the transform
        // specification.
        CompStatus.RetCode retCode = super.TransformSeries(pYX, trYX, effectiveSpan);

        // If the series passed the first transformations.
        // additional checks are applied.
        if(retCode == CompStatus.RetCode.kRCOK) {
            // Inspect for less than or equal 0 values.
            int minSign = TSTransformSpec.CheckValues(trYX.PointerToArray(effectiveSpan.Begin()), effectiveSpan.Length());
            // Multiplicative seasonality needs every value in the effective span to be strictly
            // positive.
            if(minSign <= 0){
                retCode = CompStatus.RetCode.kRCYDomain;
            }
        }

        // Test that a non-degenerate intialization is possible.
        int cycleLength = SeasonLength();
        if(retCode == CompStatus.RetCode.kRCOK){
            double[] season = ArrayUtils.newArray(0.0, cycleLength);
            double[] slope = new double[]{0.0};

            // run model initialization procedure
            if(!Season1(slope, season, trYX, cycleLength, effectiveSpan)){
                retCode =CompStatus.RetCode.kRCInitCompProb;
            }
        }
        return retCode;
    }
}
