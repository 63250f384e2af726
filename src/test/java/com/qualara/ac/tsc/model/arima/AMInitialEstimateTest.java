/*
 * Tests of initial ARIMA estimation and of the transformed, differenced predictor series. A
 * simulated AR(1) series around level 10 should give its AR coefficient and its mean through a
 * constant regressor. A three-point series should be refused for too little data. A
 * log-transformed predictor with delay 2 should still have values in both lead-time periods.
 */
package com.qualara.ac.tsc.model.arima;

import static org.junit.Assert.assertEquals;

import java.util.Random;

import org.junit.Test;

import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.TSTransformSpec;

public class AMInitialEstimateTest {

    @Test
    public void ar1WithMeanIsEstimated() {
        // y(t) = 10 + u(t), u(t) = 0.6 u(t-1) + e(t): the AR parameter is the coefficient of 1 + c B, c = -0.6
        Random r = new Random(7);
        int n = 400;
        double[] y = new double[n];
        double u = 0.0;
        for (int t = 0; t < n; t++) {
            // The fixed seed makes the series, and so the estimates, the same on every run.
            u = 0.6 * u + r.nextGaussian();
            y[t] = 10.0 + u;
        }
        // A column of ones as the only regressor makes its coefficient the series level, which is
        // the second estimated parameter.
        TSDataSeriesArray reg = new TSDataSeriesArray(1);
        TSDataSeries ones = new TSDataSeries(n);
        ones.fill(1.0);
        reg.set(0, ones);
        // Only the first lag set holds a power (1), which gives the single AR parameter ahead of
        // the regressor's coefficient.
        AMInitialEstimate est = new AMInitialEstimate(new AMPowers(1), new AMPowers(), new AMPowers(),
            new AMPowers(), new AMPowers(), new AMPowers(), 1, 1, 1);
        VADouble parms = new VADouble();
        est.Estimate(new TSDataSeries(y), reg, parms, new TSSpan(0, n));
        assertEquals(AMInitialEstimate.EstStat.kEstNoError, est.EstimationStatus());
        assertEquals(2, parms.size());
        // The estimate is tested against -0.6, not 0.6, because of the 1 + c B sign convention;
        // 400 noisy points justify a tolerance of 0.1.
        assertEquals(-0.6, parms.get(0), 0.1);
        assertEquals(10.0, parms.get(1), 0.5);
    }

    @Test
    public void tooFewPointsAreRefused() {
        // With these lag sets, three points leave too few usable values, so the estimate stops
        // with kEstInsuffData instead of producing parameters.
        AMInitialEstimate est = new AMInitialEstimate(new AMPowers(2), new AMPowers(), new AMPowers(),
            new AMPowers(1), new AMPowers(), new AMPowers(), 1, 1, 0);
        est.Estimate(new TSDataSeries(new double[] { 1, 3, 2 }), new TSDataSeriesArray(), new VADouble(), new TSSpan(0, 3));
        assertEquals(AMInitialEstimate.EstStat.kEstInsuffData, est.EstimationStatus());
    }

    @Test
    public void aDelayedLogPredictorReachesTheLeadTime() {
        // a predictor with delay 2 needs no values past the history, so its log still fills both lead-time periods
        AMModel model = new AMModel(1, 1, BFSharedConst.AMEstimationMethod.kCLS, true);
        model.setXTransformSpec(0, new TSTransformSpec(BFSharedConst.TSFunctionType.kLog));
        // Delay 2 on predictor 0 makes its value at t come from x at t - 2.
        model.getTransferFunc(0).SetDiffNDelay(0, 0, 2);
        TSDataSeriesArray xs = new TSDataSeriesArray(1);
        xs.set(0, new TSDataSeries(new double[] { 1, 2, 3, 4, 5, 6 }));
        // Six history points and a span of 0 to 6 with lead 2 make the transformed series reach
        // indexes 6 and 7.
        TSDataSeries trX = new AMTrDiffSeries(model, new TSDataSeries(new double[] { 2, 3, 4, 5, 6, 7 }), xs,
            new TSSpan(0, 6, 2)).GetTrDiffXSeriesArray().get(0);
        // Index 6 takes x[4] = 5 and index 7 takes x[5] = 6, so both hold logs of observed values.
        assertEquals(Math.log(5), trX.get(6), 1e-12);
        assertEquals(Math.log(6), trX.get(7), 1e-12);
    }
}
