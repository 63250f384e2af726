package com.qualara.ac.tsdp.transformation;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.datetime.TimeFuns;
import com.qualara.ac.tsdp.aggregation.AggregationParams;
import com.qualara.ac.tsdp.aggregation.AggregationTransformation;
import com.qualara.ac.tsdp.aggregation.AggregationType;
import com.qualara.ac.tsdp.base.TSDPUtils;
import com.qualara.ac.tsdp.distribution.DistributionParams;
import com.qualara.ac.tsdp.distribution.DistributionTransformation;
import com.qualara.ac.tsdp.distribution.DistributionType;
import com.qualara.ac.tsdp.manipulation.ManipulationFactory;
import com.qualara.ac.tsdp.missimputing.KMean;
import com.qualara.ac.tsdp.missimputing.KMedian;
import com.qualara.ac.tsdp.missimputing.LinearInterpolation;
import com.qualara.ac.tsdp.missimputing.LinearTrend;
import com.qualara.ac.tsdp.missimputing.MinValue;
import com.qualara.ac.tsdp.missimputing.MissImputingType;
import com.qualara.ac.tsdp.missimputing.SeriesMean;
import com.qualara.ac.tsdp.settings.TSDPParamConstants;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/** A factory to produce different transformation according to settings.
 *
 *
 */
public class TransformationFactory {
    private static final Logger log = Logger.getLogger(TransformationFactory.class);
    private static final TimeFuns timeFuns = new TimeFuns();

    /**
     * Create chained transformation
     * @param settings      class TSDPSettings instance
     * @return              chained transformation
     */
    public static Transformation createChainedTransformation(TSDPSettings settings) {

        ChainedTransformation result = new ChainedTransformation();

        // missing imputing
        int missImputEPIndex = getIndexOfMissImputPoint(settings); // index of first exclusive point

        Transformation missTrans = TransformationFactory.createImputingTransformation(settings.getMissingImputType(),
                                                                                          settings.getInputConvertor().
                                                                                                   getPeriod(),
                                                                                          settings.getkMeanParam(),
                                                                                          settings.getkMedianParam(),
                                                                                          missImputEPIndex);
        // Imputing runs first so aggregation or distribution works on the filled series, and
        // manipulation runs last on the converted series.
        result.addTransformation(missTrans);

         // Aggregation is checked first, so if both flags are set only aggregation is added.
         if (settings.isAggregation()) {
            Transformation aggTrans = TransformationFactory.createAggregation(settings);

            result.addTransformation(aggTrans);
         } else if (settings.isDistribution()) {
            Transformation distTrans = TransformationFactory.createDistribution(settings);
            result.addTransformation(distTrans);
         }

        // manipulation
        Transformation  trans = ManipulationFactory.createManipTransformation(settings.getManipulationType());
        result.addTransformation(trans);

        return result;
    }

    /**
     * Create chained transformation. Different from createChainedTransformation, this method will
     * only create aggregation or distribution transformations. Both of missing imputing and manipulation transformations
     * will NOT be created.
     * @param settings      class TSDPSettings instance
     * @return              chained transformation
     */
    public static Transformation createDefaultChainedTransformation(TSDPSettings settings) {

        ChainedTransformation result = new ChainedTransformation();

        if (settings.isAggregation()) {
           Transformation aggTrans = TransformationFactory.createAggregation(settings);

           result.addTransformation(aggTrans);
        } else if (settings.isDistribution()) {
           Transformation distTrans = TransformationFactory.createDistribution(settings);
           result.addTransformation(distTrans);
        }

        return result;
    }

    /**create a missing value imputing transformation.
     * @param func        the type of imputing
     * @param period      the points number in one cycle.
     * @param kMeanParam  K of k-mean method
     * @param kMedianParam K of K-median method
     * @param imputPoint   the points starting the points that will be imputted
     * @return  an instance of a subclass of MissImputing
     */
    public static Transformation createImputingTransformation(MissImputingType func, int period,
                                                                    int kMeanParam, int kMedianParam,
                                                                    int imputPoint) {
        Transformation result = null;
        if (func != null) {
            switch (func) {
            case LINEAR_INTERP:
                result = new LinearInterpolation(period, imputPoint);
                break;

            case SERIES_MEAN:
                result = new SeriesMean(imputPoint);
                break;

            case K_MEAN:
                result = new KMean(kMeanParam, imputPoint);
                break;

            case K_MEDIAN:
                result = new KMedian(kMedianParam, imputPoint);
                break;

            case LINEAR_TREND:
                result = new LinearTrend(imputPoint);
                break;

            case MIN:
                result = new MinValue(imputPoint);
                break;

            default:
                // Unknown or null types give null, which addTransformation skips.
                result = null;
            }
         }
         return result;
    }

    /**
     * create aggregation transformation
     * @param  settings       the TSDP settings
     * @return  the corresponding aggregation transformation instance
     */
    public static Transformation createAggregation(TSDPSettings settings) {

        log.debug("Create aggregation transformation ");
        DateTimeConvertor inputConvertor = settings.getInputConvertor();
        DateTimeConvertor outputConvertor = settings.getOutputConvertor();
        List<AggregationParams> spanList = new ArrayList<AggregationParams>(outputConvertor.getNumOfPoints());

        // calibration time added to each input time
        double referTime = TSDPUtils.getCalibrationTime(settings);

        // 'aggrLenEachPoint' : the length of input series for each aggregation transformation point
        int[] aggrLenEachPoint = new int[outputConvertor.getNumOfPoints()];

        // the index in input series which we're now visiting for adding to new aggregation points set
        int inputIndex = 0;
        // the index in output series for the new created aggregation points set.
        int outputIndex = 0;
        // Each output point takes all consecutive inputs whose shifted start time is before the
        // end of that output point; inputs are consumed in order and never reused.
        while (inputIndex < inputConvertor.getNumOfPoints() &&
               outputIndex < outputConvertor.getNumOfPoints()) {
            // Index outputIndex + 1 gives the start of the next output point, which is the
            // exclusive end of the current one.
            double oVal = outputConvertor.mapIndex2Time(outputIndex + 1);   // end time of current aggregation point

            int start = inputIndex;
            int len = 0;
            if (log.isDebugEnabled()) {
                log.debug("output Convertor: ( " +
                                          outputIndex +
                                          " , " +
                                          timeFuns.time2String(oVal) +
                                          " )");
            }
            // referTime shifts input times onto the output time grid before comparing.
            double iTime = inputConvertor.mapIndex2Time(inputIndex) + referTime;
            while (iTime < oVal && inputIndex < inputConvertor.getNumOfPoints()) {
                if (log.isDebugEnabled()) {
                    log.debug("input Convertor: ( " +
                                              inputIndex +
                                              " , " +
                                              timeFuns.time2String(iTime) +
                                              " )");
                }
                inputIndex++;
                iTime = inputConvertor.mapIndex2Time(inputIndex) + referTime;
                len++;
            }
            // len can be 0 when an output point gets no inputs.
            aggrLenEachPoint[outputIndex] = len;
            spanList.add(new AggregationParams(start, len));
            outputIndex++;
        }

        // When inputs run out first, fewer spans than output points are built and this is treated
        // as an internal error.
        if (spanList.size() != outputConvertor.getNumOfPoints()) {
            log.error("Error occured");
            log.error("Input convertor:" + inputConvertor);
            log.error("Output convertor:" + outputConvertor);
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        Transformation defaultTrans = new AggregationTransformation(spanList, TSDPParamConstants.DEFAULT_AGGREGATION);
        // Every metric with its own aggregation type gets its own transformation over the same
        // spans; other metrics use the default type.
        Map<DataVal, Transformation> transMap = new HashMap<DataVal, Transformation>(settings.getMetricAggreTypeMap().size());
        for (Map.Entry<DataVal, AggregationType> entry : settings.getMetricAggreTypeMap().entrySet()) {
            transMap.put(entry.getKey(), new AggregationTransformation(spanList, entry.getValue()));
        }
        Transformation result = new MetricTransformations(transMap, defaultTrans, aggrLenEachPoint);
        return result;
    }

    /**
     * create distribution transformation
     * @param settings      the TSDP settings
     * @return  the corresponding distribution transformation instance.
     */
    public static Transformation createDistribution(TSDPSettings settings) {
        log.debug("Create distribution transformation ");
        DateTimeConvertor inputConvertor = settings.getInputConvertor();
        DateTimeConvertor outputConvertor = settings.getOutputConvertor();

        // the length of output series for each input series
        int[] distLenEachPoint = new int[inputConvertor.getNumOfPoints()];

        // the index in output series which we're now visiting for adding to new distribution points set
        int outputIndex = 0;
        for (int i = 0; i < inputConvertor.getNumOfPoints(); i++) {
            // Start of the next input point, the exclusive end of input point i.
            double iVal = inputConvertor.mapIndex2Time(i + 1);
            if (log.isDebugEnabled()) {
                log.debug("input Convertor: ( " + (i + 1) + " , "
                                          + timeFuns.time2String(iVal) + " )");
            }
            int len = 0;

            // The output index is checked after mapIndex2Time is called, so the convertor is asked
            // for the index one past the last point before the loop stops.
            while (outputConvertor.mapIndex2Time(outputIndex) < iVal &&
                   outputIndex < outputConvertor.getNumOfPoints()) {
                if (log.isDebugEnabled()) {
                    log.debug("output Convertor: ( " + outputIndex +
                             " , " + timeFuns.time2String(outputConvertor.
                                                                mapIndex2Time(outputIndex)) +
                                               " )");
                }
                outputIndex++;
                len++;
            }
            distLenEachPoint[i] = len;
        }
        DistributionParams distParams = new DistributionParams(distLenEachPoint);
        // Every output point must be assigned to exactly one input point; otherwise it is an
        // internal error.
        if (distParams.getTotalLength() != outputConvertor.getNumOfPoints()) {
            log.error("Error occured");
            log.error("Input convertor:" + inputConvertor);
            log.error("Output convertor:" + outputConvertor);
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        Transformation defaultTrans = new DistributionTransformation(distParams,
                                                                     settings.getDistributionMethod(),
                                                                     TSDPParamConstants.DEFAULT_DISTRIBUTION);
        Map<DataVal, Transformation> transMap = new HashMap<DataVal, Transformation>(settings.getMetricDistTypeMap().size());
        for (Map.Entry<DataVal, DistributionType> entry : settings.getMetricDistTypeMap().entrySet()) {
            transMap.put(entry.getKey(),
                         new DistributionTransformation(distParams,
                                                        settings.getDistributionMethod(),
                                                        entry.getValue()));
        }
        return new MetricTransformations(transMap, defaultTrans, distLenEachPoint);
    }

    /**
     * get the index of first missing imputing points
     * If missPoint == null , the index is the number of points of input time series.
     * @return the first missing imputing point.
     */
    private static int getIndexOfMissImputPoint(TSDPSettings settings) {
        // The result is an exclusive end index into the input series: -1 means no points, the
        // point count means all points.
        int index = -1;
        DateTimeConvertor inputConvertor = settings.getInputConvertor();
        Long missImputPoint = settings.getMissingImputPoint();
        if (missImputPoint == null) {
            index = inputConvertor.getNumOfPoints();
        } else {
            DateTimeConvertor outputConvertor = settings.getOutputConvertor();
            // The imputing point is snapped to its output point, and the end of that point is used
            // as the cut-off.
            int endIndex = outputConvertor.mapTime2Index(missImputPoint.longValue());
            double endTime = outputConvertor.mapIndex2Time(endIndex + 1);

            double inputStartTime = inputConvertor.mapIndex2Time(0);
            // This is the start of the last input point, so an end time past it covers the whole
            // input series.
            double inputEndTime = inputConvertor.mapIndex2Time(inputConvertor.getNumOfPoints() - 1);
            if (endTime < inputStartTime) {
                index = -1;
            } else if (endTime > inputEndTime) {
                index = inputConvertor.getNumOfPoints();
            } else {
                index = inputConvertor.mapTime2Index(endTime);
            }
        }
        return index;
    }
}
