/*
 * Checks the Ljung-Box test of serial correlation on a strongly autocorrelated series and on one
 * with no variation.
 */
package com.qualara.ac.tsc.model.garch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.math.MissingValue;

public class ModelEffectTestTest {

    @Test
    public void ljungBoxOfAnAlternatingSeries() {
        // 1, -1, 1, ... has r(j) = (-1)^j (16 - j) / 16, so Q = 16 * 18 * (15 + 14 + 13 + 12) / 256 over
        // floor(sqrt(16)) = 4 lags
        double[] x = new double[16];
        for (int t = 0; t < x.length; t++)
            x[t] = t % 2 == 0 ? 1.0 : -1.0;
        ModelEffectTest test = new ModelEffectTest(new TSDataSeries(x), new TSSpan(0, 16), 0, 16);
        assertEquals(4, test.testLjungBox());
        assertEquals(60.75, test.getChiSquare(), 1e-9);
        assertEquals(4, test.getDF());
        // A statistic of 60.75 on 4 degrees of freedom lies far out in the chi-square tail, so the
        // p-value falls well below 1e-9.
        assertTrue(test.getPValue() < 1e-9);
    }

    @Test
    public void constantSeriesGivesNoTest() {
        // Five equal values leave every deviation from the mean at zero, and the test then expects
        // no lags tested and a missing statistic.
        ModelEffectTest test = new ModelEffectTest(new TSDataSeries(new double[] { 2, 2, 2, 2, 2 }), new TSSpan(0, 5), 0, 5);
        assertEquals(0, test.testLjungBox());
        assertTrue(MissingValue.isMissing(test.getChiSquare()));
    }
}
