/*
 * Builds survival statistics for left-censored data for each stratum and group in a reduce step.
 * The merged map counts go through a weighted isotonic regression to give an event-time
 * distribution. Survival is one minus that distribution, and percentiles, cumulative hazard,
 * hazard rate and standard errors all follow from it. Standard errors come from resampled records
 * under generalized Greenwood, or otherwise from a traversal of the helper's store. When a model
 * test is requested, imputed event and censored counts per Turnbull interval are also built,
 * either by repeated resampling or through a midpoint helper.
 */
package com.qualara.ac.km.leftcensored;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.enums.TestType;
import com.qualara.ac.km.enums.VarianceEstimationMethod;
import com.qualara.ac.km.interval.IntervalCensoredUtils;
import com.qualara.ac.km.interval.LeftIntervalImputeHelper;
import com.qualara.ac.km.interval.LeftIntervalSamplingTool;
import com.qualara.ac.km.interval.LeftIntervalUtilsHelper;
import com.qualara.ac.km.interval.MidPointHelper;
import com.qualara.ac.km.isotonic.IsotonicRegression;
import com.qualara.ac.km.mr.KMLTBaseMapResult;
import com.qualara.ac.km.mr.KMLTBaseReducer;
import com.qualara.ac.km.percentiles.Percentiles;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LCReducer extends KMLTBaseReducer {

    /**
     * Seeded from the configured resample seed when the reducer is initialised.
     */
    private Random rg;

    @Override
    public Class<? extends KMLTBaseMapResult> getMapperClass() {
        return LCMapResult.class;
    }

    @Override
    public void initReducer(Parameters parameters,
            VarList processedVariableInformation, DataInput stream,
            RecordChannel channel) {
        // The base reducer is initialised first because the seed below is read from settings after
        // this call.
        super.initReducer(parameters, processedVariableInformation, stream,
                channel);

        this.rg = new Random(settings.getResampleRandomSeed());
    }

    @Override
    public Tuple2<String, ACSerializable> processStrataGroup() {
        // With no map result there is nothing to reduce, so null is returned instead of a
        // key/result pair.
        if (null == mapperResult) {
            return null;
        }
        // The key is the stratum and group joined by a space, so stratum 2 and group 5 give "2 5";
        // every return path below uses it.
        String key = Integer.toString(mapperResult.getStratum()) + " "
                + Integer.toString(mapperResult.getGroup());

        LCReduceResult result = new LCReduceResult();
        // The map-side counts are merged in first, so even the early returns below send a result
        // that carries the counts but no statistics.
        result.merge(mapperResult);
        result.setGroup(mapperResult.getGroup());
        result.setStratum(mapperResult.getStratum());

        if (Utils.isComputeDistribution(this.paramParser,
                new IIPair(mapperResult.getStratum(), mapperResult.getGroup()))) {

            // A true value means the time points are null or empty, so the result leaves before
            // any statistic is set.
            if (acceptValue(mapperResult.getTimePoints(), 1, key, result)) {
                return new Tuple2<String, ACSerializable>(key, result);
            }
            result.getStats().setMaxtime(result.getMaxtime());

            // compute cumulative distribution function and hazard function
            result.setTotalSubjects(Utils.calculateCountOfSubjects(Utils.sum(
                    result.getLeftCensored(), result.getRightCensored()),
                    result.getUnCensored()));
            // y is the uncensored share of the subjects at each time point; the regression fits a
            // monotone sequence to y, weighted by the subject totals.
            double[] y = Utils.divide(result.getUnCensored(),
                    result.getTotalSubjects());
            IsotonicRegression IR = new IsotonicRegression(
                    result.getTotalSubjects(), y);
            double[] iRegression = IR.estimateReturnEndPointsValue();
            // An empty fit stops here, with only the maximum time set on the stats.
            if (acceptValue(iRegression, 1, key, result)) {
                return new Tuple2<String, ACSerializable>(key, result);
            }

            // Survival is one minus the fitted value, so a fit of 0.3 gives survival 0.7; the
            // percentiles and cumulative hazard are derived from this array.
            double[] distribution = Utils.minus(1.0, iRegression);
            result.getStats().setSurvival(distribution);

            // Percentiles use the original time points, while their standard errors below use the
            // Turnbull right ends that later replace the stats time points.
            result.getStats().setPercentiles(
                    Percentiles.calcPercentiles(result.getStats().getSurvival(),
                            result.getTimePoints(),
                            settings.getCustomPercentileList()));

            double[] cumulativeHazard = Utils
                    .computeCumulativeHazard(distribution);

            result.getStats().setCumHazard(cumulativeHazard);

            // set up helper for subsequent usage;
            LeftIntervalUtilsHelper helper = new LeftIntervalUtilsHelper();
            if (settings.getVarianceEstimation() == VarianceEstimationMethod.GeneralizedGreenwood) {
                // Only under generalized Greenwood does the helper get a sampling tool, seeded
                // from the resample seed and sized by the total subject count; its sampling store
                // later feeds the resampling variance.
                helper.setSamplingTools(new LeftIntervalSamplingTool(settings.getResampleRandomSeed(), Utils.total(result.getTotalSubjects()), settings.getSamplingPercentage()));
            }

            IntervalCensoredUtils utils = helper.createIntervalCensoredUtils(
                    settings, result.getUnCensored(),
                    result.getLeftCensored(), result.getRightCensored(),
                    result.getTimePoints(), IR.getBlockIndex(), iRegression);

            // A null utils returns the result with survival, percentiles and cumulative hazard,
            // but with no hazard rate and no standard errors.
            if (utils == null) {
                return new Tuple2<String, ACSerializable>(key, result);
            }

            if (acceptValue(utils.getRightTurnbullEnds(), 1, key, result)) {
                return new Tuple2<String, ACSerializable>(key, result);
            }

            // From here on, the stats time points are the Turnbull right ends, and the variance
            // and the percentile errors are computed against them.
            result.getStats().setTimePoints(utils.getRightTurnbullEnds());

            result.getStats().setHazardRate(
                    utils.computeHazard(iRegression, helper.getTheStore()));

            if (settings.getVarianceEstimation() == VarianceEstimationMethod.GeneralizedGreenwood) {
                // The variance is estimated from the sampling store over the configured number of
                // resampled datasets, and its square root becomes the survival standard error.
                double[] variance = Utils.computeVarianceBasedOnResampling(
                        helper.getTheSamplingStore(),
                        utils.getRightTurnbullEnds(), distribution, utils,
                        settings.getResamplingDataSetSize());
                result.getStats().setStdErrSurvival(Utils.sqrt(variance));
            } else {
                result.getStats().setStdErrSurvival(
                        Utils.sqrt(utils.traverseForVariance(helper.getTheStore())));
            }
            result.getStats().setStdErrPercentiles(
                    Percentiles.calcAsyVariance(result.getStats().getTimePoints(),
                            result.getStats().getSurvival(),
                            result.getStats().getStdErrSurvival(),
                            settings.getCustomPercentileList()));

            // The MI test type takes the resampling path; every other test type takes the midpoint
            // path.
            if (settings.isComputeModelTest(this.paramParser)) {
                if (settings.getTestType().equals(TestType.MI)) {
                    computeResampleImputedData(result);
                } else {
                    computeMidPointImputedData(result);
                }
            }
        }
        return new Tuple2<String, ACSerializable>(key, result);
    }

    private void computeResampleImputedData(LCReduceResult result) {
        // The fit here uses the stratum totals held by the result, while the resampling loop below
        // draws from this group's own counts.
        double[] totalSubject = Utils.calculateCountOfSubjects(
                Utils.sum(result.getTotalStratLeftCensored(),
                        result.getTotalStratRightCensored()),
                result.getTotalStratUncensored());
        double[] y = Utils.divide(result.getTotalStratUncensored(),
                totalSubject);
        IsotonicRegression IR = new IsotonicRegression(totalSubject, y);

        double[] iRegression = IR.estimateReturnEndPointsValue();

        double[] distribution = Utils.minus(1.0, iRegression);

        // set up helper for subsequent usage;
        LeftIntervalUtilsHelper helper = new LeftIntervalUtilsHelper();
        List<Double> leftEnds = new ArrayList<Double>();
        List<Double> rightEnds = new ArrayList<Double>();
        // The Turnbull interval ends are filled into the two lists from the stratum time points
        // and the block index of the fit.
        helper.computeTurnbullIntervals(leftEnds, rightEnds,
                result.getStratTimePoints(), IR.getBlockIndex());
        double[] leftEndsArray = ACUtils.toDArray(leftEnds);
        double[] rightEndsArray = ACUtils.toDArray(rightEnds);

        // When the resample test is not computed, the result is flagged and no imputed lists are
        // set.
        if (!Utils.isComputeResampleTest(settings.getResamplingDataSetSize(),
                0, leftEnds.size(), settings.getMaxNumObservedTimePoints())) {
            result.setHasResampleTest(false);
            return;
        }

        List<double[]> reSampleEvents = new ArrayList<double[]>(
                this.settings.getResamplingDataSetSize());
        List<double[]> reSampleCensored = new ArrayList<double[]>(
                this.settings.getResamplingDataSetSize());
        LeftIntervalImputeHelper imputedHelper = new LeftIntervalImputeHelper();
        int ramdomSeed = this.settings.getResampleRandomSeed();
        // The seed is incremented before each use, so a seed of 10 with 3 datasets uses seeds 11,
        // 12 and 13; this makes every dataset distinct and repeatable.
        for (int i = 0; i < this.settings.getResamplingDataSetSize(); i++) {
            LeftIntervalUtilsHelper helperInner = new LeftIntervalUtilsHelper();
            helperInner.setSamplingTools(new LeftIntervalSamplingTool(
                    ++ramdomSeed, Utils.total(result.getTotalSubjects()), this.settings.getSamplingPercentage()));
            helperInner.reSamplerRecord(result.getUnCensored(),
                    result.getRightCensored(), result.getLeftCensored(), null,
                    result.getTimePoints());

            // A null sampling store adds nothing, so the lists can hold fewer arrays than the
            // configured dataset count.
            if (helperInner.getTheSamplingStore() != null) {
                // The shared imputation helper is reset and given the Turnbull ends again for each
                // dataset.
                imputedHelper.reset();
                imputedHelper.setRightTurnbullEnds(rightEndsArray);
                imputedHelper.setLeftTurnbullEnds(leftEndsArray);
                Traversable<double[]> it = helperInner.getTheSamplingStore()
                        .getIterator();
                while (it.hasNext()) {
                    double[] data = it.next();
                    // data[3] holds the status code, which is read as a double and truncated to an
                    // int.
                    StatusType type = StatusType.fromInt((new Double(data[3]))
                            .intValue());
                    switch (type) {
                    case Failure:
                        // A failure is placed at the midpoint of data[0] and data[1], so 2 and 4
                        // give 3, and data[2] is passed along.
                        imputedHelper.addEvent((data[0] + data[1]) * 0.5,
                                data[2]);
                        break;
                    case IntervalCensored:
                    case LeftCensored:
                        // Interval-censored and left-censored records are both imputed from the
                        // fitted distribution over the Turnbull right ends, between 0.0 and
                        // data[1].
                        double time = imputedHelper.imputeEvent(distribution,
                                rightEndsArray, 0.0, data[1]);
                        imputedHelper.addEvent(time, data[2]);
                        break;
                    case RightCensored:
                        // A right-censored record stays at data[0].
                        imputedHelper.addRightCensored(data[0], data[2]);
                        break;
                    default:
                        break;
                    }
                }
                // Each dataset adds one events array and one censored array, both arranged by
                // Turnbull interval.
                reSampleEvents.add(imputedHelper.getEventsByTurnbull());
                reSampleCensored.add(imputedHelper.getCensByTurnbull());
            }
        }
        result.setImputedCensored(reSampleCensored);
        result.setImputedEvents(reSampleEvents);
    }

    private void computeMidPointImputedData(LCReduceResult result) {
        // Without stratum time points no midpoint helper is built, and the result is left without
        // one.
        if (result.getStratTimePoints() != null) {
            MidPointHelper mpHelper = new MidPointHelper(
                    result.getStratTimePoints(),
                    result.getTotalStratUncensored(),
                    result.getTotalStratRightCensored(),
                    result.getTotalStratLeftCensored(), null,
                    result.getTimePoints(), result.getUnCensored(),
                    result.getRightCensored(), result.getLeftCensored(), null);
            // The helper is attached only when it reports itself valid.
            if (mpHelper.isValid()) {
                result.setMidpointHelper(mpHelper);
            }
        }
    }

    // Returns true when the value is missing or too short to go on with.
    private boolean acceptValue(double[] value, int minLength, String key,
            ACSerializable result) {
        // With a minLength of 1, a null or empty array gives true and a longer array gives false.
        if (value != null && value.length >= minLength) {
            return false;
        }

        return true;
    }
}
