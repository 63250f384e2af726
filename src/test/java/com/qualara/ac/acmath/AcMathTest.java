/*
 * Unit tests for the math helpers. They drive an L-BFGS optimizer by hand on a two-variable
 * quadratic and run line searches on a one-variable parabola. They also merge accumulated
 * statistics, check gains, histogram, ROC and scatter-plot outputs, test a target-mean
 * accumulator, and estimate an integral to an infinite bound. Each test feeds small literal
 * numbers whose expected result can be worked out by hand, and the private helpers build the
 * shared inputs.
 */
package com.qualara.ac.acmath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.qualara.ac.acmath.accumstats.InteractCovarFactorForContTarget;
import com.qualara.ac.acmath.optimizer.linesearch.LineSearch;
import com.qualara.ac.acmath.optimizer.linesearch.LineSearchImpl;
import com.qualara.ac.acmath.optimizer.linesearch.LineSearchMethod;
import com.qualara.ac.acmath.optimizer.linesearch.LineSearchTermRule;
import com.qualara.ac.acmath.optimizer.quasinewton.LBFGSDirectionHelper;
import com.qualara.ac.acmath.optimizer.quasinewton.LBFGSOptAccumStats;
import com.qualara.ac.acmath.optimizer.quasinewton.LBFGSOptimizer;
import com.qualara.ac.acmath.output.GainsChart;
import com.qualara.ac.acmath.output.HistogramData;
import com.qualara.ac.acmath.output.HistogramData4Outliers;
import com.qualara.ac.acmath.output.ROCCurve;
import com.qualara.ac.acmath.output.ScatterPlotData;
import com.qualara.ac.acmath.util.NumIntegrationInfBound;
import com.qualara.math.matrix.DenseRectMatrix;

public class AcMathTest {

    /** Objective and gradient of (x0 - 1)^2 + 10 (x1 + 2)^2, filled in for whatever the optimizer asks. */
    private static class Quadratic extends LBFGSOptAccumStats {
        /**
         * Creates sized stats for the optimizer loop and as merge sources; every test here passes
         * the Gradient indicator.
         */
        Quadratic(int nEstParams, LBFGSAccumStatsIndicator indicator) {
            super(nEstParams, indicator);
        }

        /**
         * Creates empty stats, used only as the target that another instance is merged into.
         */
        Quadratic() {
        }

        /**
         * At (5, 5) this gives objective 16 + 490 = 506 and gradient (8, 140). At the minimum (1,
         * -2) both gradient parts are 0. Each call stores a new gradient array.
         */
        void evaluate(double[] x) {
            objFun = (x[0] - 1) * (x[0] - 1) + 10 * (x[1] + 2) * (x[1] + 2);
            gradient = new double[] {2 * (x[0] - 1), 20 * (x[1] + 2)};
        }

        /**
         * Both updates accept the record and store nothing, because evaluate sets the objective
         * and gradient directly.
         */
        @Override
        public boolean update(double[] estParams, double weight) {
            return true;
        }

        @Override
        public boolean update(double[] estParams) {
            return true;
        }
    }

    /**
     * Alternates evaluation at the optimizer's current estimate with processAccumStats, which
     * returns true once the optimizer is finished. One stats object is reused across rounds.
     * Reaching 200 rounds without finishing fails the test.
     */
    private static double[] runLBFGS(LBFGSOptimizer optimizer, double[] start) {
        assertTrue(optimizer.initialize(start));
        Quadratic stats = new Quadratic(2, LBFGSOptAccumStats.LBFGSAccumStatsIndicator.Gradient);
        boolean done = false;
        for (int i = 0; i < 200 && !done; i++) {
            stats.evaluate(optimizer.getEstParams());
            done = optimizer.processAccumStats(stats);
        }
        assertTrue(done);
        return optimizer.getEstParams();
    }

    @Test
    public void lbfgsBuiltWithOneArgumentMinimizesAQuadratic() {
        double[] x = runLBFGS(new LBFGSOptimizer(2), new double[] {5, 5});
        assertEquals(1.0, x[0], 1e-3);
        assertEquals(-2.0, x[1], 1e-3);
    }

    @Test
    public void lbfgsDirectionWithoutHistoryIsRefused() {
        LBFGSDirectionHelper helper = new LBFGSDirectionHelper(2, 5);
        // A new helper holds no earlier steps, and the test expects it to report false rather than
        // produce a direction.
        assertFalse(helper.computeChangeOfParameter(new double[2], new double[] {1, 1}, new double[2]));
    }

    @Test
    public void gradientOnlyStatsMergeIntoAnEmptyOne() {
        Quadratic part = new Quadratic(2, LBFGSOptAccumStats.LBFGSAccumStatsIndicator.Gradient);
        part.evaluate(new double[] {0, 0});
        Quadratic all = new Quadratic();
        // At (0, 0) the objective is 1 + 10·4 = 41 and the second gradient part is 20·2 = 40; both
        // must arrive unchanged in the empty target.
        assertTrue(all.merge(part));
        assertEquals(41.0, all.getObjFun(), 0.0);
        assertEquals(40.0, all.getGradient()[1], 0.0);
    }

    @Test
    public void separationBoundsMergeFromAReset() {
        Quadratic part = new Quadratic(1, LBFGSOptAccumStats.LBFGSAccumStatsIndicator.Gradient);
        part.reset(4, true);
        part.setObsRespProbMin(0.3);
        part.setObsRespProbMax(0.6);
        part.setCompProbMin(0.2);
        Quadratic all = new Quadratic(1, LBFGSOptAccumStats.LBFGSAccumStatsIndicator.Gradient);
        all.reset(4, true);
        // Both sides were reset the same way. getProbs must then show the part's three bounds, in
        // the order they were set above.
        all.merge(part);
        double[] probs = new double[3];
        all.getProbs(probs);
        assertEquals(0.3, probs[0], 0.0);
        assertEquals(0.6, probs[1], 0.0);
        assertEquals(0.2, probs[2], 0.0);
    }

    // Line search along psi(a) = (a - 3)^2 from a = 0, whose minimum is at a = 3.
    private static LineSearchImpl parabolaSearch(LineSearchMethod method, int maxIter, double tau) {
        LineSearchImpl search = new LineSearchImpl(maxIter, 1, method, LineSearchTermRule.WOLFE, false, 10.0, tau, 1e-12);
        // Here psi(0) = 9 and psi'(0) = 2·(0 − 3) = −6 along direction 1. A trial at step 10 gives
        // psi = 49 and psi' = 14, the values the tests pass back.
        search.initialize(9.0, new double[] {-6.0}, new double[] {1.0}, 0.0, 10.0, 10.0);
        return search;
    }

    @Test
    public void nonMonotoneBacktrackingStepsToTheParabolaMinimum() {
        LineSearchImpl search = parabolaSearch(LineSearchMethod.NON_MON_BACKTRACKING, 20, 0.1);
        // The expected 3 is the minimum of the quadratic fitted to psi(0) = 9, psi'(0) = −6 and
        // psi(10) = 49: 6·100 / (2·(49 − 9 + 60)) = 3.
        search.doNextIter(49.0, new double[] {14.0});
        assertEquals(3.0, search.getStepLength(), 1e-12);
    }

    @Test
    public void stepHalvingHalvesAFailedStep() {
        LineSearchImpl search = parabolaSearch(LineSearchMethod.STEP_HALVING, 20, 0.1);
        search.doNextIter(49.0, new double[] {14.0}); // step 10 is too long
        assertEquals(5.0, search.getStepLength(), 1e-12);
    }

    @Test
    public void quadraticInterpolationStepsToTheParabolaMinimum() {
        LineSearchImpl search = parabolaSearch(LineSearchMethod.QUAD_INTERPOL, 20, 0.5);
        // psi is itself a quadratic, so interpolating its exact values recovers the minimum 3
        // exactly, hence the 1e-12 tolerance.
        search.doNextIter(49.0, new double[] {14.0}); // step 10 is too long
        search.doNextIter(9.0, new double[] {-6.0});  // values at the lower bound 0
        search.doNextIter(49.0, new double[] {14.0}); // values at the upper bound 10
        assertEquals(3.0, search.getStepLength(), 1e-12);
    }

    @Test
    public void reinitializedLineSearchGetsItsOwnIterations() {
        LineSearchImpl search = parabolaSearch(LineSearchMethod.BACKTRACKING, 2, 0.5);
        assertEquals(LineSearch.LineSearchState.LineSearchLoop, search.doNextIter(49.0, new double[] {14.0}));
        // The values 4 and 4 are psi(5) = 2² and psi'(5) = 2·2, the point reached by halving step
        // 10.
        assertEquals(LineSearch.LineSearchState.Completed, search.doNextIter(4.0, new double[] {4.0}));
        search.initialize(9.0, new double[] {-6.0}, new double[] {1.0}, 0.0, 10.0, 10.0);
        // After initialize, the same two inputs must give the same two states again with maxIter
        // 2.
        assertEquals(LineSearch.LineSearchState.LineSearchLoop, search.doNextIter(49.0, new double[] {14.0}));
        assertEquals(LineSearch.LineSearchState.Completed, search.doNextIter(4.0, new double[] {4.0}));
    }

    @Test
    public void regressionGainsCountEveryRecord() {
        GainsChart.RegDataInfo[] data = new GainsChart.RegDataInfo[45];
        for (int i = 0; i < data.length; i++) {
            // There are 45 records against the 10 passed below, which does not divide 45 evenly;
            // the last entry must still count all of them.
            data[i] = new GainsChart.RegDataInfo(i, i, 1.0);
        }
        List<GainsChart.LiftInfo> gains = GainsChart.getRegressionGains(data, 10);
        assertEquals(45, gains.get(gains.size() - 1).getNumOfRecords());
    }

    @Test
    public void stdDevIgnoresAZeroWeightRecord() {
        HistogramData hist = new HistogramData(5, 0.0, 10.0, true);
        HistogramData4Outliers outHist = new HistogramData4Outliers(5, 0.0, 10.0, true);
        // Each record is {first argument, value}. Counting only the values 2 and 4 gives mean 3,
        // squared deviations 1 + 1 = 2, and, dividing by 2 − 1, a standard deviation of √2. Had 6
        // been counted, the result would be √(8 / 2) = 2.
        for (double[] rec : new double[][] {{1, 2}, {1, 4}, {0, 6}}) {
            hist.updateData(rec[0], 1.0, rec[1]);
            outHist.updateData(rec[0], 1.0, rec[1]);
        }
        assertEquals(Math.sqrt(2.0), hist.getStdDev(), 1e-12);
        assertEquals(Math.sqrt(2.0), outHist.getStdDev(), 1e-12);
    }

    @Test
    public void valueJustBelowTheRangeIsALeftOutlier() {
        HistogramData4Outliers hist = new HistogramData4Outliers(5, 0.0, 10.0, false);
        // The value −0.5 lies just below the range start 0.0. updateData still returns true, but
        // the first case count must stay 0.
        assertTrue(hist.updateData(1.0, 1.0, -0.5));
        assertEquals(0.0, hist.getNCasesArray()[0], 0.0);
    }

    private static ROCCurve rocPart() {
        DenseRectMatrix counts = new DenseRectMatrix(2, 5);
        // Each row sums to 10, and the middle column is empty in both rows.
        double[][] values = {{4, 3, 0, 2, 1}, {1, 2, 0, 3, 4}};
        for (int r = 0; r < 2; r++) {
            for (int c = 0; c < 5; c++) {
                counts.setElem(r, c, values[r][c]);
            }
        }
        return new ROCCurve(counts);
    }

    @Test
    public void rocCurveMergedIntoAnEmptyOneKeepsItsThresholds() {
        ROCCurve roc = new ROCCurve();
        roc.merge(rocPart());
        assertTrue(roc.compute());
        DenseRectMatrix curve = roc.getRocCurveResult();
        // Row 2's last column must reach 1.0 even when the counts arrived only through a merge
        // into a curve built empty.
        assertEquals(1.0, curve.getElem(2, curve.getNCols() - 1), 1e-12);
    }

    @Test
    public void rocCurveComputesTwice() {
        ROCCurve roc = rocPart();
        assertTrue(roc.compute());
        int nCols = roc.getRocCurveResult().getNCols();
        assertTrue(roc.compute());
        // A second compute on unchanged counts must not change the number of columns in the
        // result.
        assertEquals(nCols, roc.getRocCurveResult().getNCols());
    }

    private static List<Double> coords(ScatterPlotData plot, int i) {
        // Fetches the coordinate lists for the x/y variate pair; index i selects one list.
        return plot.getVariateData("x", "", "", "y", "", "").getCoordinates().get(i).getDoubleVals();
    }

    @Test
    public void unbinnedScatterPlotsMergeAsAList() {
        ScatterPlotData a = new ScatterPlotData(1, 1, 0, 0, 10, 10, false);
        ScatterPlotData b = new ScatterPlotData(1, 1, 0, 0, 10, 10, false);
        a.updateData(1.0, 1.0, 1.0, 2.0);
        b.updateData(1.0, 1.0, 3.0, 4.0);
        ScatterPlotData all = new ScatterPlotData();
        all.merge(Arrays.asList(a, b));
        // The values 1.0 and 3.0 are the first values passed to a and b, in the order of the
        // merged list.
        assertEquals(Arrays.asList(1.0, 3.0), coords(all, 0));
    }

    @Test
    public void binnedScatterPlotMergesAListIntoItsOwnCases() {
        ScatterPlotData all = new ScatterPlotData(1, 1, 0, 0, 10, 10, true);
        ScatterPlotData a = new ScatterPlotData(1, 1, 0, 0, 10, 10, true);
        ScatterPlotData b = new ScatterPlotData(1, 1, 0, 0, 10, 10, true);
        all.updateData(1.0, 1.0, 1.0, 1.0);
        a.updateData(1.0, 1.0, 5.0, 5.0);
        a.updateData(1.0, 1.0, 5.0, 5.0);
        b.updateData(1.0, 1.0, 9.0, 9.0);
        all.merge(Arrays.asList(a, b));
        // The expected 5.0 matches (1 + 5 + 5 + 9) / 4 over all four points, including the
        // target's own. Without that point the figure would be 19 / 3.
        assertEquals(5.0, coords(all, 0).get(0), 1e-12);
    }

    @Test
    public void globalTargetMeanSkipsRejectedRecords() {
        InteractCovarFactorForContTarget a = new InteractCovarFactorForContTarget(1, 0, 1, 2, -1, false, 0, 100);
        InteractCovarFactorForContTarget b = new InteractCovarFactorForContTarget(1, 0, 1, 2, -1, false, 0, 100);
        a.update(1.0, 5, 7.0, 1.0, true); // level out of range: rejected
        a.update(1.0, 0, 4.0, 1.0, true);
        // Had the rejected target 7 been counted, the mean would be (7 + 4) / 2 = 5.5.
        assertEquals(4.0, a.getGlobalMean(), 1e-12);
        b.update(2.0, 0, 10.0, 1.0, true);
        a.merge(b);
        // (4 + 10) / 2 = 7 once the merge adds b's one accepted target.
        assertEquals(7.0, a.getGlobalMean(), 1e-12);
    }

    @Test
    public void integralOfANegativeFunctionRunsToTheTail() {
        NumIntegrationInfBound integ = new NumIntegrationInfBound(1e-10, 1.5, 100, 1e-10, 20, 4, x -> -Math.exp(-x));
        integ.setRightBound(1e6);
        // The expected −1 is the integral of −e^(−x) from 0 to infinity.
        assertEquals(-1.0, integ.estimate(0.0, 1.0), 1e-6);
    }
}
