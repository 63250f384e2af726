package com.qualara.ac.smartreports.computations;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.acmath.accumstats.AccumStats4InteractTests;
import com.qualara.ac.acmath.accumstats.AccumTestStats4CatTarget;
import com.qualara.ac.acmath.accumstats.AccumTestStats4ContTarget;
import com.qualara.ac.acmath.accumstats.InteractTwoFactorsForContTarget;
import com.qualara.ac.acmath.accumstats.OnewayAnovaTestForContTarget;
import com.qualara.ac.acmath.accumstats.OnewayLRTestForCategTarget;
import com.qualara.ac.acmath.accumstats.TwowayLRTestForCategTarget;
import com.qualara.ac.acmath.util.ACCategGrouping;
import com.qualara.ac.acmath.util.ACCategGrouping4CatTarget;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.MonotoneCubicInterpolation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * TabularReportRank rank the one-way and two-way tabular reports and find the top N reports (tests)
 * for one-way and two-way tabular reports.
 */
public class TabularReportRank {
    private static final Logger log = LogManager.getLogger(TabularReportRank.class);

    private double sigLevel = 0.05;     // the significance level
    boolean isContTarget = true;        // True if the target variable is continuous, otherwise categorical
    int topN = 50;                      // The max size of the top N list
    double tMeasure = 0;                // Threshold of the fit measure
    double t1EffectSize = 0;            // Threshold of the effect size for one-way tests
    double t2EffectSize = 0;            // Threshold of the effect size for two-way tests
    double proportionValue = 0;         // The proportion of one-way tests in top N list
    int topNOneWay = 0;                 // The number of one-way tests in the top N list
    int topNMixed = 0;                  // The number of two-way tests in the top N list
    int topPTwoWay = 0;                 // The number of two-way tests whose fit beats both one-way fits
    int topRTwoWay = 0;                 // The number of further significant two-way tests
    List<Integer> sigOneWayFactorInds = null;   // The factors with one-way tests that are eligible to compute the interestingness measure
    /**
     * Index 2 is used only by the three-group mode.
     */
    int[] numEligibleReports = new int[3]; // [0] and [1] Number of eligible one-way and two-way reports, [2] number of eligible two-way reports of the third group
    TopNKeeper<Tuple2<AccumStats4InteractTests, Integer>> selectedTopOneWay = null;
    TopNKeeper<Tuple2<AccumStats4InteractTests, Integer>> selectedMixed = null;
    TopNKeeper<Tuple3<AccumStats4InteractTests, Double, Integer>> topQOneWayReps = null;  // the best one-way reports
    TopNKeeper<Tuple3<AccumStats4InteractTests, Double, Integer>> topPTwoWayReps = null;  // the best two-way reports improving on both one-way fits
    TopNKeeper<Tuple3<AccumStats4InteractTests, Double, Integer>> topRTwoWayReps = null;  // the best significant two-way reports

    double[]  oneWayFit = null;   // fit of the one-way reports per factor, used to pick up two-way reports

    /**
     * Index 0 weights accuracy, index 1 unusualness and index 2 effect size.
     */
    static final double[] continuousTargetWeights = {1/3.0, 1/3.0, 1/3.0};  // weights for three test measures
    static final double[] categTargetWeights = {1/3.0, 1/3.0, 1/3.0};      // weights for three test measures

    //-> unusualness defined in terms of z-value outliers
    static final double[] contUnusualnessSt = {0, 2, 3, Double.POSITIVE_INFINITY};     // unusualness break points in standard units

    static final double[] contUnusualnessInt = {0, 0.33, 0.67, 1.0};          // unusualness break points in interpolated units

    /**
     * This is the margin by which a two-way fit must beat each one-way fit. It is also the
     * threshold below which a spread measure counts as zero.
     */
    static final double epsilon = 1.e-12;

    //-> effect size break points for continuous target
    static final double[] contEffectSize1WaySt =        {0, 0.04, 0.36, 1};         // standard units of effect size for 1-way
    static final double[] contEffectSize2WaySt =        {0, 0.020, 0.090, 1};       // standard units
    static final double[] contEffectSizeInt =           {0.0, 0.33, 0.67, 1.0};     // integrated units

    //-> unusualness defined in terms of residuals
    static final double[] catUnusualnessSt = {0, 0.2, 0.6, 1};                     // standard units of residual
    static final double[] catUnusualnessInt = {0, 0.33, 0.67, 1.0};                // integrated units

    //-> effect size break points for categorial target
    static final double[] catEffectSize1WaySt =         {0, 0.1, Double.POSITIVE_INFINITY}; // standard units
    static final double[] catEffectSize2WaySt =         {0, 0.03, Double.POSITIVE_INFINITY};// standard units
    static final double[] catEffectSizeInt =            {0, 0.5, 1.0};                      // integrated units

    //-> Arrays for interpolation
    ArrayList<Double> unusualSt = null;
    ArrayList<Double> unusualInt = null;
    ArrayList<Double> effect1WaySt = null;
    ArrayList<Double> effect2WaySt = null;
    ArrayList<Double> effectInt = null;
    ArrayList<Double> accuracySt = null;
    ArrayList<Double> accuracyInt = null;

    MonotoneCubicInterpolation unusualInterp = new MonotoneCubicInterpolation();
    MonotoneCubicInterpolation effect1WayInterp = new MonotoneCubicInterpolation();
    MonotoneCubicInterpolation effect2WayInterp = new MonotoneCubicInterpolation();

    private int sampleSize;
    private int randomSeedPI;

    /**
     * init, used when compute top N tests.
     * @param sigLevel - the significance level
     * @param isContTarget - if the target is continuous
     * @param topN - the max length of the top N list
     * @param tMeasure - the threshold of fit measure
     * @param t1EffectSize - the threshold of effect size for one-way tests
     * @param t2EffectSize - the threshold of effect size for two-way tests
     * @param proportionValue - the proportion of one-way tests in the top N list
     * @param sampleSize - the sample size of data set (not missing values)
     * @param randomSeedPI - the random seed to compute predict Index
     */
    public void init (double sigLevel, boolean isContTarget, int topN, double tMeasure, double t1EffectSize, double t2EffectSize, double proportionValue, int sampleSize, int randomSeedPI) {
        this.sigLevel = sigLevel;
        this.isContTarget = isContTarget;
        this.topN = topN;
        this.tMeasure = tMeasure;
        this.t1EffectSize = t1EffectSize;
        this.t2EffectSize = t2EffectSize;
        this.proportionValue = proportionValue;
        this.sampleSize = sampleSize;
        this.randomSeedPI = randomSeedPI;

        // The fraction is truncated. For example, proportionValue 0.3 with topN 50 gives 15
        // one-way slots and 35 mixed slots. proportionValue 1 leaves no mixed slots, so
        // selectedMixed stays null.
        topNOneWay = (int) (proportionValue * topN);
        topNMixed = topN - topNOneWay;

        sigOneWayFactorInds = new ArrayList<>();

        // The one-way keeper holds topN entries, not topNOneWay. rankOneWay trims the result to
        // topNOneWay, and rankTwoWay can offer the extra reports to the mixed list.
        selectedTopOneWay = new TopNKeeper<>(topN, comp2);

        if (topNMixed > 0){
            selectedMixed = new TopNKeeper<>(topNMixed, comp2);
        }
    }

    /**
     * init, used when the reports are ranked into three groups.
     * @param sigLevel - the significance level
     * @param isContTarget - if the target is continuous
     * @param topQ - the Top Q one-way tests
     * @param topP - the Top P two-way tests improving on the one-way fits
     * @param topR - the Top R further two-way tests
     * @param tMeasure - the threshold of fit measure
     * @param t1EffectSize - the threshold of effect size for one-way tests
     * @param t2EffectSize - the threshold of effect size for two-way tests
     * @param maxPredictor - maximum number of potential predictors
     * @param sampleSize - the sample size of data set (not missing values)
     * @param randomSeedPI - the random seed to compute predict Index
     *
     */
    public void init (double sigLevel, boolean isContTarget, int topQ, int topP, int topR, double tMeasure, double t1EffectSize, double t2EffectSize, int maxPredictor, int sampleSize, int randomSeedPI) {
        this.sigLevel = sigLevel;
        this.isContTarget = isContTarget;
        this.topN = topQ;
        this.tMeasure = tMeasure;
        this.t1EffectSize = t1EffectSize;
        this.t2EffectSize = t2EffectSize;
        // Indexed by the factor index of each one-way report, so every factor index must stay
        // below maxPredictor + 1. A larger index throws ArrayIndexOutOfBoundsException in
        // addOneWayReport.
        oneWayFit = new double[maxPredictor + 1]; // +1 is for safety
        this.sampleSize = sampleSize;
        this.randomSeedPI = randomSeedPI;

        topNOneWay = topQ;
        topPTwoWay = topP;
        topRTwoWay = topR;
        topNMixed = 0;

        sigOneWayFactorInds = new ArrayList<Integer>();

        topQOneWayReps = new TopNKeeper<Tuple3<AccumStats4InteractTests, Double, Integer>>(topN, comp3);
        if (topP > 0){
            topPTwoWayReps = new TopNKeeper<>(topP, comp3);
        }
        if (topR > 0){
            // The R keeper holds topP + topR entries because rankTwoWay(List, List) later drops
            // those whose factor pair is already in the P group. Even if every P pair recurs here,
            // topR entries are still left over.
            topRTwoWayReps = new TopNKeeper<>(topP + topR, comp3);
        }

    }

    /**
     * Add a one-way test into the matching group.
     * @param report - one-way test a tabular report
     */
    public void addOneWayReport (AccumStats4InteractTests report) {
        // a. Get properties of a one-way report
        double pVal = report.getPValue();
        double fit = report.getFitMeasure();
        double effectSize = report.getEffectSize();
        // For a categorical target, McFadden R² replaces effect size as the tie breaker used by
        // comp3.
        double tieBreaker = effectSize;
        if (!isContTarget){
            tieBreaker = ((AccumTestStats4CatTarget)report).getMcFaddenR2();
        }

        int factor1 = report.getFactorIndices()[0];
        // A non-null oneWayFit means the three-group init was used, and this decides which keeper
        // gets the report. The fit is stored even when the report fails the filter below, so
        // two-way reports are always compared with the real one-way fit.
        if (oneWayFit != null){
            oneWayFit[factor1] = fit;
            // A report is eligible if its p-value is present and at most sigLevel and its fit
            // exceeds tMeasure. For a categorical target, its effect size must also exceed
            // t1EffectSize.
            if (!MissingValue.isMissing(pVal) && pVal <= sigLevel && fit > tMeasure && (isContTarget || effectSize > t1EffectSize)) {
                topQOneWayReps.update(new Tuple3<AccumStats4InteractTests, Double, Integer>(report, tieBreaker, factor1)); //Tuple3: (one-way report, tie breaker of report, factor)
                sigOneWayFactorInds.add(factor1);
                numEligibleReports[0]++;
            }
        }
        else {
            if (!MissingValue.isMissing(pVal) && pVal <= sigLevel && fit > tMeasure && (isContTarget || effectSize > t1EffectSize)) {
                selectedTopOneWay.update(new Tuple2<AccumStats4InteractTests, Integer>(report, factor1));
                sigOneWayFactorInds.add(factor1);
                numEligibleReports[0]++;
            }
        }
    }

    /**
     * Add a two-way test into the matching group.
     * @param report - two-way test a tabular report
     */
    public void addTwoWayReport (AccumStats4InteractTests report) {

        // topNMixed is above 0 only after the top-N init with proportionValue below 1. The
        // three-group init sets it to 0, so the else branch serves that mode.
        if (topNMixed>0) {
            // a. Get properties of a two-way report
            double pVal = report.getPValue();
            double fit = report.getFitMeasure();
            double effectSize = report.getEffectSize();

            int factor1 = report.getFactorIndices()[0];

            // Unlike one-way reports, two-way reports must pass the effect-size threshold for both
            // continuous and categorical targets.
            if (!MissingValue.isMissing(pVal) && pVal <= sigLevel && fit > tMeasure && effectSize > t2EffectSize) {
                selectedMixed.update(new Tuple2<AccumStats4InteractTests, Integer>(report, factor1));
                numEligibleReports[1]++;
            }
        } else {
            // The P group needs no significance or effect-size test, only a fit above tMeasure and
            // above both one-way fits. It reads oneWayFit, which exists only after the three-group
            // init.
            if(topPTwoWay > 0) {
                double fit = report.getFitMeasure();

                int factor1 = report.getFactorIndices()[0];
                int factor2 = report.getFactorIndices()[1];
                double tieBreaker = report.getEffectSize();
                if (!isContTarget){
                    tieBreaker = ((AccumTestStats4CatTarget)report).getMcFaddenR2();
                }

                // Both one-way fits must be beaten by more than epsilon, so a two-way report that
                // only ties the better of its single factors is left out. oneWayFit holds 0 for
                // any factor whose one-way report was never added, so every one-way report must be
                // added before any two-way report, or the check compares against 0.
                if (fit > tMeasure && (fit > oneWayFit[factor1] + epsilon) && (fit > oneWayFit[factor2] + epsilon)) {
                    topPTwoWayReps.update(new Tuple3<AccumStats4InteractTests, Double, Integer>(report, tieBreaker, factor1));
                    numEligibleReports[1]++;
                }
            }
            if(topRTwoWay > 0) {
                // a. Get properties of a two-way report
                double pVal = report.getPValue();
                double fit = report.getFitMeasure();
                double effectSize = report.getEffectSize();
                int factor1 = report.getFactorIndices()[0];
                double tieBreaker = effectSize;
                if (!isContTarget){
                    tieBreaker = ((AccumTestStats4CatTarget)report).getMcFaddenR2();
                }

                if (!MissingValue.isMissing(pVal) && pVal <= sigLevel && fit > tMeasure && effectSize > t2EffectSize) {
                    topRTwoWayReps.update(new Tuple3<AccumStats4InteractTests, Double, Integer>(report, tieBreaker, factor1));
                    numEligibleReports[2]++;
                }

            }
        }
    }

    /**
     * rankOneWay. Called, if only one-way reports are being handled.
     * @param topOneWayReports - the one way reports to be returned. dup AccumStats4InteractTests() objects of the tab summaries
     * @return >0 if successful. <=0 if bad arguments or could not rank.
     */
    public int rankOneWay (List<AccumStats4InteractTests> topOneWayReports, boolean isproduce3Groups) {

        log.debug("Ranking start");
        if (topOneWayReports == null){
            return -1;
        }
        topOneWayReports.clear();

        unusualSt = new ArrayList<Double>(4);
        unusualInt = new ArrayList<Double>(4);
        effect1WaySt = new ArrayList<Double>(4);
        effect2WaySt = new ArrayList<Double>(4);
        effectInt = new ArrayList<Double>(4);

        if (isContTarget) {
            fillArrayList(unusualSt, contUnusualnessSt);
            fillArrayList(unusualInt, contUnusualnessInt);
            fillArrayList(effect1WaySt, contEffectSize1WaySt);
            fillArrayList(effect2WaySt, contEffectSize2WaySt);
            fillArrayList(effectInt, contEffectSizeInt);

            // The break points must be in place before any computeInterest call, which reads these
            // shared interpolators.
            unusualInterp.setDistinctThresholdValues(unusualSt, unusualInt);
            effect1WayInterp.setDistinctThresholdValues(effect1WaySt, effectInt);
            effect2WayInterp.setDistinctThresholdValues(effect2WaySt, effectInt);

            // The continuous unusualness scale ends at +infinity, so large z-scores map to the top
            // value 1. Values outside the range are clamped.
            unusualInterp.setHandleOutside(true); // return max values if interpolate argument outside bounds
            effect1WayInterp.setHandleOutside(true); // return max values if interpolate argument outside bounds
            effect2WayInterp.setHandleOutside(true); // return max values if interpolate argument outside bounds

        } else {

            fillArrayList(unusualSt, catUnusualnessSt);
            fillArrayList(unusualInt, catUnusualnessInt);
            fillArrayList(effect1WaySt, catEffectSize1WaySt);
            fillArrayList(effect2WaySt, catEffectSize2WaySt);
            fillArrayList(effectInt, catEffectSizeInt);

            // These two-point lists hold accuracy break points for a categorical target. The first
            // entry is replaced per report with that report's base rate.
            accuracySt= new ArrayList<Double>(2);
            accuracyInt= new ArrayList<Double>(2);

            accuracySt.add(0.0);    // just init to something. This will be reset in computeInterest() below
            accuracySt.add(1.0);    // just init to something. This will be reset in computeInterest() below
            accuracyInt.add(0.0);
            accuracyInt.add(1.0);

            unusualInterp.setDistinctThresholdValues(unusualSt, unusualInt);
            effect1WayInterp.setDistinctThresholdValues(effect1WaySt, effectInt);
            effect2WayInterp.setDistinctThresholdValues(effect2WaySt, effectInt);

            unusualInterp.setHandleOutside(true); // return max values if interpolate argument outside bounds
            effect1WayInterp.setHandleOutside(true); // return max values if interpolate argument outside bounds
            effect2WayInterp.setHandleOutside(true); // return max values if interpolate argument outside bounds

        }

        // With three groups the top Q keeper is read. Otherwise the top-N keeper is read. Each
        // path needs its matching init, or it throws NullPointerException.
        if(isproduce3Groups){
            List<Tuple3<AccumStats4InteractTests, Double, Integer>> selectedOneWay = topQOneWayReps.getAll();
            // The list is capped at topNOneWay. Keepers hold up to topN entries.
            for (int i = 0; i < selectedOneWay.size() && i < topNOneWay; i++){
                topOneWayReports.add(selectedOneWay.get(i).first);
            }

            if (isContTarget) {
                for (AccumStats4InteractTests test : topOneWayReports) {
                    computeInterest((AccumTestStats4ContTarget) test, sigLevel);
                }
            } else {

                for (AccumStats4InteractTests test : topOneWayReports) {
                    computeInterest((AccumTestStats4CatTarget) test, sigLevel);
                }

            }
        }
        else {
            List<Tuple2<AccumStats4InteractTests, Integer>> selectedOneWayExt = selectedTopOneWay.getAll();
            for (int i = 0; i < selectedOneWayExt.size() && i < topNOneWay; i++) {
                topOneWayReports.add(selectedOneWayExt.get(i).first);
            }

            if (isContTarget) {
                for (AccumStats4InteractTests test : topOneWayReports) {
                    computeInterest((AccumTestStats4ContTarget) test, sigLevel);
                }
            } else {

                for (AccumStats4InteractTests test : topOneWayReports) {
                    computeInterest((AccumTestStats4CatTarget) test, sigLevel);
                }

            }

            log.debug("Ranking end");

        }

        return topOneWayReports.size();

    }


    /**
     * rankTwoWay. Called, if only two-way reports are being handled.
     * @param topMixedReports - single list of mixed reports to be returned. Dup AccumStats4InteractTests of tab summaries
     * @return >0 if successful. <=0 if bad arguments or could not rank.
     */
    public int rankTwoWay (List<AccumStats4InteractTests> topMixedReports) {

        log.debug("Ranking start");
        if (topMixedReports == null){
            return -1;
        }
        topMixedReports.clear();

        // This needs selectedTopOneWay, which only the top-N init creates. After this call both
        // keepers are set to null, so a second call throws NullPointerException.
        List<Tuple2<AccumStats4InteractTests, Integer>> selectedOneWayExt = selectedTopOneWay.getAll();

        //Find mixed reports
        if (topNMixed>0){
            HashSet<Integer> factorIndSet = new HashSet<Integer>();
            List<Tuple2<AccumStats4InteractTests, Integer>> twoWayReps = selectedMixed.getAll();
            for (Tuple2<AccumStats4InteractTests, Integer> pair : twoWayReps){
                int[] factors = pair.first.getFactorIndices();
                factorIndSet.add(factors[0]);
                factorIndSet.add(factors[1]);
            }

            // Add corresponding one-way reports (if not exists in twoways) in these two-way reports
            for (Tuple2<AccumStats4InteractTests, Integer> pair : selectedOneWayExt){
                // pair.second is the factor of the one-way report. A one-way report is offered to
                // the mixed keeper only if its factor is not in any kept two-way report. The
                // keeper then decides whether it displaces a weaker entry.
                if (!factorIndSet.contains(pair.second)) {
                    selectedMixed.update(new Tuple2<AccumStats4InteractTests, Integer>(pair.first, pair.second));
                }
            }

            // Counts each significant one-way factor not covered by a kept two-way report as one
            // more eligible mixed report. This differs from rank(), which counts only the one-way
            // reports actually offered.
            for (Integer ind : sigOneWayFactorInds){
                if (!factorIndSet.contains(ind)){
                    numEligibleReports[1]++;  // two-way test
                }
            }

            List<Tuple2<AccumStats4InteractTests, Integer>> mixedReps = selectedMixed.getAll();
            for (Tuple2<AccumStats4InteractTests, Integer> pair : mixedReps){
                AccumStats4InteractTests rep = pair.first;
                topMixedReports.add(rep);
            }
        }

        //two way interactions get low preference during ranking, but once selected get a PI.
        if (isContTarget) {
            for (AccumStats4InteractTests test : topMixedReports) {

                // Only two-way interaction reports get a predictive index, computed once per
                // report here. Later calls skip the step when PI values already exist.
                if (test instanceof InteractTwoFactorsForContTarget){
                    InteractTwoFactorsForContTarget temp = (InteractTwoFactorsForContTarget)test;
                    if (temp.getPIValues() == null){
                        temp.computePI(sampleSize, randomSeedPI);
                    }
                }

                computeInterest((AccumTestStats4ContTarget) test, sigLevel);
            }
        } else {

            for (AccumStats4InteractTests test : topMixedReports) {

                if (test instanceof TwowayLRTestForCategTarget){
                    TwowayLRTestForCategTarget temp = (TwowayLRTestForCategTarget)test;
                    if (temp.getPIValues() == null){
                        temp.computePI(sampleSize, randomSeedPI);
                    }
                }

                computeInterest((AccumTestStats4CatTarget) test, sigLevel);
            }
        }

        selectedTopOneWay = null;
        selectedMixed = null;

        log.debug("Ranking end");

        return topMixedReports.size();

    }


    /**
     * rankTwoWay. Called, if only two-way reports are being handled.
     * @param topPReports - single list of mixed reports to be returned. Dup AccumStats4InteractTests of tab summaries
     * @param topRReports - another list of reports to be returned
     * @return >0 if successful. <=0 if bad arguments or could not rank.
     */
    public int rankTwoWay (List<AccumStats4InteractTests> topPReports, List<AccumStats4InteractTests> topRReports) {

        log.debug("Ranking start");
        if (topPReports == null || topRReports == null ){
            return -1;
        }
        topPReports.clear();
        topRReports.clear();

        Set<IIPair> factorsInGroup2 = new HashSet<IIPair>();

        //Find top P reports
        if (topPTwoWay > 0){

            List<Tuple3<AccumStats4InteractTests, Double, Integer>> twoWayReps = topPTwoWayReps.getAll();
            for (Tuple3<AccumStats4InteractTests, Double, Integer> pair : twoWayReps){
                int[] factors = pair.first.getFactorIndices();
                factorsInGroup2.add(new IIPair(factors[0], factors[1]));
                topPReports.add(pair.first);
            }
            // In the three-group mode this replaces the count made by addTwoWayReport with the
            // number actually kept. The count is capped at topP.
            numEligibleReports[1] = topPReports.size();
        }

        //Find top R reports
        if (topRTwoWay > 0 && topRTwoWayReps.size() > 0) {

            List<Tuple3<AccumStats4InteractTests, Double, Integer>> twoWayReps = topRTwoWayReps.getAll();
            int count = 0;
            // One IIPair is reused as the lookup key by changing its fields. Its equality must
            // therefore compare both fields, and the key is never put into the set, so changing it
            // leaves the set intact.
            IIPair thePair = new IIPair();
            for (Tuple3<AccumStats4InteractTests, Double, Integer> pair : twoWayReps) {
                int[] factors = pair.first.getFactorIndices();
                thePair.first = factors[0];
                thePair.second = factors[1];
                // A factor pair already reported in the P group is not repeated in the R group.
                if (! factorsInGroup2.contains(thePair)){
                    topRReports.add(pair.first);
                    // Stops once topRTwoWay reports have been taken. The keeper can hold up to
                    // topP + topR, so the surplus is skipped here.
                    if(++count == topRTwoWay) break;
                }
            }
            // Overwritten with the number of R reports kept after P pairs are removed. It is not
            // the number of reports that passed the filter.
            numEligibleReports[2] = topRReports.size();
        }


        if (isContTarget) {
            for (AccumStats4InteractTests test : topPReports) {
                // Every P or R report is cast straight to the two-way type. addTwoWayReport must
                // therefore only receive two-way reports, or this throws ClassCastException.
                InteractTwoFactorsForContTarget temp = (InteractTwoFactorsForContTarget)test;
                if (temp.getPIValues() == null){
                    temp.computePI(sampleSize, randomSeedPI);
                }

                computeInterest((AccumTestStats4ContTarget) test, sigLevel);
            }
            for (AccumStats4InteractTests test : topRReports) {
                InteractTwoFactorsForContTarget temp = (InteractTwoFactorsForContTarget)test;
                if (temp.getPIValues() == null){
                    temp.computePI(sampleSize, randomSeedPI);
                }

                computeInterest((AccumTestStats4ContTarget) test, sigLevel);
            }
        } else {

            for (AccumStats4InteractTests test : topPReports) {
                TwowayLRTestForCategTarget temp = (TwowayLRTestForCategTarget)test;
                if (temp.getPIValues() == null){
                    temp.computePI(sampleSize, randomSeedPI);
                }

                computeInterest((AccumTestStats4CatTarget) test, sigLevel);
            }
            for (AccumStats4InteractTests test : topRReports) {
                TwowayLRTestForCategTarget temp = (TwowayLRTestForCategTarget)test;
                if (temp.getPIValues() == null){
                    temp.computePI(sampleSize, randomSeedPI);
                }

                computeInterest((AccumTestStats4CatTarget) test, sigLevel);
            }

        }

        // All keepers and oneWayFit are released, so the three-group object must be initialised
        // again before further use.
        selectedTopOneWay = null;
        selectedMixed = null;
        topQOneWayReps = null;
        topPTwoWayReps = null;
        topRTwoWayReps = null;
        oneWayFit = null;

        log.debug("Ranking into three groups end");

        return (topPReports.size()+topRReports.size());

    }


    /**
     * rank. Rank the list of one-way tests and two-way tests, if both are being processed
     * @param oneWayList - the list of all one-way tests in a structure/dependent variable pair
     * @param twoWayList - the list of all two-way tests in a structure/dependent variable pair
     * @param sigLevel - the significance level
     * @param isContTarget - if the target is continuous or categorical
     * @param topN - the max number of selected top N reports
     * @param tMeasure - the threshold of fit measure
     * @param t1EffectSize - the threshold of effect size  for one-way test reports
     * @param t2EffectSize - the threshold of effect size  for two-way test reports
     * @param proportionValue - the proportion of one-way test reports in the top N reports
     * @param topOneWayReports - a fraction of top N one-way tabular reports (return value)
     * @param topMixedReports - a fraction of top N mixed tabular reports (return value)
     * @param numEligibleReports - number of eligible reports [0] and [1]
     * @return - the total number of top N tabular reports (tests)
     */
    public int rank (List<AccumStats4InteractTests> oneWayList, List<AccumStats4InteractTests> twoWayList, double sigLevel, boolean isContTarget, int topN, double tMeasure, double t1EffectSize, double t2EffectSize, double proportionValue, List<AccumStats4InteractTests> topOneWayReports, List<AccumStats4InteractTests> topMixedReports, int[] numEligibleReports){
        log.debug("TabularReportRank");
        topOneWayReports.clear();
        topMixedReports.clear();

        // proportionValue must lie in [0, 1] and topN must be positive. numEligibleReports must be
        // non-null with exactly two entries, and both are reset to 0 below.
        if (topN > 0 && !(proportionValue < 0) && !(proportionValue > 1) && numEligibleReports != null && (numEligibleReports == null || (numEligibleReports.length == 2))) {
            topNOneWay = (int) (proportionValue * topN);
            topNMixed = topN - topNOneWay;
        }
        else {
            log.debug("Bad arguments in rank()");
            return -1;
        }

        numEligibleReports[0] = 0;
        numEligibleReports[1] = 0;

        //TopNKeeper<Tuple2<AccumStats4InteractTests, Integer> -- needed to distinguish between one-way reports
        TopNKeeper<Tuple2<AccumStats4InteractTests, Integer>> selectedTopOneWay = new TopNKeeper<Tuple2<AccumStats4InteractTests, Integer>>(oneWayList.size(), comp2);
        for (AccumStats4InteractTests rep : oneWayList){
            double pVal = rep.getPValue();
            double fit = rep.getFitMeasure();
            int factor1 = rep.getFactorIndices()[0];
            if (!MissingValue.isMissing(pVal) && pVal <= sigLevel && fit > tMeasure && (isContTarget || (rep.getEffectSize() > t1EffectSize))){
                selectedTopOneWay.update(new Tuple2<AccumStats4InteractTests, Integer>(rep, factor1));
                numEligibleReports[0]++;
            }
        }

        List<Tuple2<AccumStats4InteractTests, Integer>> selectedOneWayExt = selectedTopOneWay.getAll();
        for (int i = 0; i < selectedOneWayExt.size() && i < topNOneWay; i++){
            topOneWayReports.add(selectedOneWayExt.get(i).first);
        }


        //Find mixed reports
        if (topNMixed>0){

            // two-way rep selection (t2EffectSize)
            TopNKeeper<Tuple2<AccumStats4InteractTests, Integer>> selectedMixed = new TopNKeeper<Tuple2<AccumStats4InteractTests, Integer>>(topNMixed, comp2);
            for (AccumStats4InteractTests rep : twoWayList){
                double pVal = rep.getPValue();
                double fit = rep.getFitMeasure();
                int factor1 = rep.getFactorIndices()[0];
                if (!MissingValue.isMissing(pVal) && pVal <= sigLevel && fit > tMeasure && rep.getEffectSize() > t2EffectSize){
                    selectedMixed.update(new Tuple2<AccumStats4InteractTests, Integer>(rep, factor1));
                    numEligibleReports[1]++;
                }
            }

            HashSet<Integer> factorIndSet = new HashSet<Integer>();
            List<Tuple2<AccumStats4InteractTests, Integer>> twoWayReps = selectedMixed.getAll();
            for (Tuple2<AccumStats4InteractTests, Integer> pair : twoWayReps){
                int[] factors = pair.first.getFactorIndices();
                factorIndSet.add(factors[0]);
                factorIndSet.add(factors[1]);
            }

            // Add corresponding one-way reports (if not exists in twoways) in these two-way reports
            for (Tuple2<AccumStats4InteractTests, Integer> pair : selectedOneWayExt){
                if (!factorIndSet.contains(pair.second)) {
                    selectedMixed.update(new Tuple2<AccumStats4InteractTests, Integer>(pair.first, pair.second));
                    numEligibleReports[1]++;
                }
            }

            List<Tuple2<AccumStats4InteractTests, Integer>> mixedReps = selectedMixed.getAll();
            for (Tuple2<AccumStats4InteractTests, Integer> pair : mixedReps){
                AccumStats4InteractTests rep = pair.first;
                topMixedReports.add(rep);
            }
        }


        unusualSt = new ArrayList<Double>(4);
        unusualInt = new ArrayList<Double>(4);
        effect1WaySt = new ArrayList<Double>(4);
        effect2WaySt = new ArrayList<Double>(4);
        effectInt = new ArrayList<Double>(4);

        if (isContTarget) {
            fillArrayList(unusualSt, contUnusualnessSt);
            fillArrayList(unusualInt, contUnusualnessInt);
            fillArrayList(effect1WaySt, contEffectSize1WaySt);
            fillArrayList(effect2WaySt, contEffectSize2WaySt);
            fillArrayList(effectInt, contEffectSizeInt);

            unusualInterp.setDistinctThresholdValues(unusualSt, unusualInt);
            effect1WayInterp.setDistinctThresholdValues(effect1WaySt, effectInt);
            effect2WayInterp.setDistinctThresholdValues(effect2WaySt, effectInt);

            unusualInterp.setHandleOutside(true); // return max values if interpolate argument outside bounds
            effect1WayInterp.setHandleOutside(true); // return max values if interpolate argument outside bounds
            effect2WayInterp.setHandleOutside(true); // return max values if interpolate argument outside bounds

            for (AccumStats4InteractTests test : topOneWayReports) {
                computeInterest((AccumTestStats4ContTarget) test, sigLevel);
            }

            for (AccumStats4InteractTests test : topMixedReports) {
                computeInterest((AccumTestStats4ContTarget) test, sigLevel);
            }

        } else {

            fillArrayList(unusualSt, catUnusualnessSt);
            fillArrayList(unusualInt, catUnusualnessInt);
            fillArrayList(effect1WaySt, catEffectSize1WaySt);
            fillArrayList(effect2WaySt, catEffectSize2WaySt);
            fillArrayList(effectInt, catEffectSizeInt);

            accuracySt= new ArrayList<Double>(2);
            accuracyInt= new ArrayList<Double>(2);

            accuracySt.add(0.0);    // just init to something. This will be reset in computeInterest() below
            accuracySt.add(1.0);    // just init to something. This will be reset in computeInterest() below
            accuracyInt.add(0.0);
            accuracyInt.add(1.0);

            unusualInterp.setDistinctThresholdValues(unusualSt, unusualInt);
            effect1WayInterp.setDistinctThresholdValues(effect1WaySt, effectInt);
            effect2WayInterp.setDistinctThresholdValues(effect2WaySt, effectInt);

            unusualInterp.setHandleOutside(true); // return max values if interpolate argument outside bounds
            effect1WayInterp.setHandleOutside(true); // return max values if interpolate argument outside bounds
            effect2WayInterp.setHandleOutside(true); // return max values if interpolate argument outside bounds

            for (AccumStats4InteractTests test : topOneWayReports) {
                computeInterest((AccumTestStats4CatTarget) test, sigLevel);
            }

            for (AccumStats4InteractTests test : topMixedReports) {
                computeInterest((AccumTestStats4CatTarget) test, sigLevel);
            }
        }

        log.debug("TabularReportRank end");

        return (topOneWayReports.size() + topMixedReports.size());
    }

    /**
     * fills an arrayList with array doubles
     * @param to arrayList of Doubles
     * @param from array of doubles
     * @return number of elements filled into arrayList
     */
    private int fillArrayList(ArrayList<Double> to, double[] from){
        int len = from.length;
        to.clear();
        for (int i=0; i<len; i++){
            to.add(from[i]);
        }
        return len;
    }

    // sort in reverse order
    private Comparator<Tuple2<AccumStats4InteractTests, Integer>> comp2 = new Comparator<Tuple2<AccumStats4InteractTests, Integer>>() {
        public int compare(Tuple2<AccumStats4InteractTests, Integer> o1, Tuple2<AccumStats4InteractTests, Integer> o2) {
            // Uses the reports' natural order, then the factor index. The result is negated so the
            // keeper lists the largest first.
            int ret = o1.first.compareTo(o2.first);
            if (ret == 0) {
                ret = o1.second.compareTo(o2.second);
            }
            return -ret;
        }
    };

    // sort the reports by accuracy, then tie breaker, then factor, in reverse order
    private Comparator<Tuple3<AccumStats4InteractTests, Double, Integer>> comp3 = new Comparator<Tuple3<AccumStats4InteractTests, Double, Integer>>() {
        public int compare(Tuple3<AccumStats4InteractTests, Double, Integer> o1, Tuple3<AccumStats4InteractTests, Double, Integer> o2) {

            Double accuracy1 = o1.first.getAccuracy();
            Double accuracy2 = o2.first.getAccuracy();

            // getAccuracy returns a boxed Double, so a null accuracy would throw
            // NullPointerException here.
            int ret = accuracy1.compareTo(accuracy2);
            if (ret == 0) {
                ret = o1.second.compareTo(o2.second);
            }
            // On a full tie the smaller factor index ranks first, because the factor comparison is
            // negated twice.
            if (ret == 0){
                ret = -o1.third.compareTo(o2.third);
            }

            // The result is negated so higher accuracy and a higher tie breaker come first.
            return -ret;
        }
    };

    /**
     * computeInterest()
     * @param rep - AccumTestStats4ContTarget obj holding a summary for the tabular report
     * @param sigLevel - needed to compute groups
     * @return the interestingness measure
     */
    double computeInterest(AccumTestStats4ContTarget rep, double sigLevel){
        double result = MissingValue.getMissing();

        double accuracy = rep.getFitMeasure();
        double effectSize = rep.getEffectSize();
        double intEffectSize = 0.0;
        // An effect size of 0 or below, or a missing value that does not compare greater than 0,
        // leaves the effect score at 0 rather than interpolating.
        if (effectSize > 0){
            // Only one-way ANOVA reports use the one-way break points. Every other report type
            // uses the stricter two-way points, for example 0.09 in place of 0.36 for the upper
            // break.
            if (rep instanceof OnewayAnovaTestForContTarget){
                intEffectSize = effect1WayInterp.calcMonotoneCubicInterpolation(effectSize);
            } else {
                intEffectSize = effect2WayInterp.calcMonotoneCubicInterpolation(effectSize);
            }
        }

        double unusualnessTotal = 0;
        int nUnusual = 0;

        // find the groups - categories that have unusual responses
        ACCategGrouping grouper = new ACCategGrouping(rep, sigLevel);
        grouper.computeCategGroups();

        // compute and add unusualness for every unusual response
        // unusualInterp responses are the means of each category
        // this will miss changes in the variance - in categories which have equal means
        ArrayList<Integer> unusHigh = new ArrayList<Integer>();
        ArrayList<Integer> unusLow = new ArrayList<Integer>();
        grouper.getUnusualCategs(unusHigh, unusLow);

        double[] means = rep.getTargetMeans();
        double  median = grouper.getMedianOfMeans();
        double  mad = grouper.getMedianOfAbsoluteDeviation();
        double  meanAD = grouper.getMeanAD();

        //unusual High
        for(int i : unusHigh) {
            double modZScore = MissingValue.getMissing();
            // When the MAD is non-zero, 1.4826 * MAD scales it to a standard deviation under
            // normality. For example, a mean 3 above the median with MAD 1 gives z ≈ 2.02, just
            // past the 2 break point. When the MAD is about 0, the mean absolute deviation times
            // 1.253314 is used instead.
            if (Math.abs(mad) > epsilon) {
                modZScore = (means[i] - median) / (1.4826 * mad);  //VERY similar to AD
                unusualnessTotal = unusualnessTotal + unusualInterp.calcMonotoneCubicInterpolation(modZScore);
                nUnusual++;
            }
            else if (Math.abs(meanAD) > epsilon) {
                modZScore = (means[i] - median) / (1.253314 * meanAD); //VERY similar to AD
                unusualnessTotal = unusualnessTotal + unusualInterp.calcMonotoneCubicInterpolation(modZScore);
                nUnusual++;
            }
        }

        //unusual Low
        for(int i : unusLow) {
            double modZScore = MissingValue.getMissing();
            if (Math.abs(mad) > epsilon) {
                modZScore = (median - means[i]) / (1.4826 * mad);  //VERY similar to AD
                unusualnessTotal = unusualnessTotal + unusualInterp.calcMonotoneCubicInterpolation(modZScore);
                nUnusual++;
            }
            else if (Math.abs(meanAD) > epsilon) {
                modZScore = (median - means[i]) / (1.253314 * meanAD); //VERY similar to AD
                unusualnessTotal = unusualnessTotal + unusualInterp.calcMonotoneCubicInterpolation(modZScore);
                nUnusual++;
            }
        }

        // Weight [1] is the unusualness weight and is added only when some category was counted.
        // With no unusual categories the score therefore tops out at two thirds.
        result = continuousTargetWeights[0]*accuracy + continuousTargetWeights[2]*intEffectSize;
        if(nUnusual > 0) {
            // The total is averaged over the counted categories, which keeps the term between 0
            // and 1 because each break-point scale ends at 1.
            result = result + continuousTargetWeights[1] * unusualnessTotal / nUnusual;  // total unusualness is 0 to 1.
        }

        rep.setInterestingness(result);

        return  result;

    }


    /**
     * computeInterest()
     * @param rep - AccumTestStats4CatTarget obj holding a summary for the tabular report
     * @param sigLevel - needed to compute groups
     * @return the interestingness measure
     */
    double computeInterest(AccumTestStats4CatTarget rep, double sigLevel){
        double result = MissingValue.getMissing();

        double accuracy = rep.getFitMeasure();

        // the lowest accuracy break point is the base rate of the most frequent target category
        double[] nRecsTarget = rep.getNRecsTargetCateg();
        double totalNRecs = rep.getValidNRecs();
        // The base rate is the share of the most frequent target category. For example, counts 60,
        // 30 and 10 give 0.6, so an accuracy of 0.6 interpolates to 0 and 1.0 to 1.
        double maxNRecsTargetCat = nRecsTarget[0];
        for(int tc=1; tc < nRecsTarget.length; tc++){
            if(nRecsTarget[tc] > maxNRecsTargetCat)
                maxNRecsTargetCat = nRecsTarget[tc];
        }
        double accuracy0 = maxNRecsTargetCat/totalNRecs;

        // Only the lower break point changes per report, and the upper stays 1.0. accuracySt must
        // already exist, which happens only in rank() or rankOneWay with a categorical target.
        accuracySt.set(0, new Double(accuracy0));
        MonotoneCubicInterpolation interp = new MonotoneCubicInterpolation();
        // A new interpolator is built for each report because its break points change with the
        // base rate. The shared interpolators keep fixed points.
        double interpAccuracy = interp.calcMonotoneCubicInterpolation(accuracySt, accuracyInt, accuracy);


        double effectSize = rep.getEffectSize();
        double intEffectSize = MissingValue.getMissing();
        if (effectSize > 0){
            if (rep instanceof OnewayLRTestForCategTarget){
                intEffectSize = effect1WayInterp.calcMonotoneCubicInterpolation(effectSize);
            } else {
                intEffectSize = effect2WayInterp.calcMonotoneCubicInterpolation(effectSize);
            }
        } else{
            intEffectSize = 0;
        }

        double unusualnessTotal = 0;

        // compute the groups we need their counts
        ACCategGrouping4CatTarget grouper = new ACCategGrouping4CatTarget(rep.getNRecs());
        grouper.setSigLevel(sigLevel);
        // The unusualness term is averaged over the significant cells and is dropped when there
        // are none.
        int nSigCells = grouper.findSigCells();

        // compute and add unusualness interestingness for every significant cell
        ArrayList<Double> effSizes4SigCells = grouper.getSigCellEffectSizes();
        for (Double effSize : effSizes4SigCells) {
            // Cell effect sizes go through the same unusualness scale as in the continuous case,
            // here the residual break points 0, 0.2, 0.6 and 1.
            unusualnessTotal = unusualnessTotal + unusualInterp.calcMonotoneCubicInterpolation(effSize);
        }

        // This uses the same weighting as the continuous case: accuracy and effect size here, and
        // unusualness only when there are significant cells.
        result = categTargetWeights[0] * interpAccuracy + categTargetWeights[2] * intEffectSize;
        if (nSigCells > 0) {
            result = result + categTargetWeights[1] * unusualnessTotal / nSigCells;
        }

        rep.setInterestingness(result);
        return result;

    }

    public int[] getNumEligibleReports() {
        return numEligibleReports;
    }

}
