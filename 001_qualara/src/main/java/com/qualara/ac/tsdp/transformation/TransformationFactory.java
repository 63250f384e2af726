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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A factory class used to create various pipeline transformations.
 */
public class TransformationFactory {
  /**
   * Shared by every factory call. It is only used to format times for debug log lines.
   */
  private static final Logger log = LogManager.getLogger(TransformationFactory.class);

  private static final TimeFuns timeFuns = new TimeFuns();

  /**
   * Creates a pipeline transformation based on a {@link TSDPSettings} object.
   * The pipeline transformation is consisted of several different
   * transformations as the follows
   * <ol>
   * <li>Missing data imputing transformation
   * <li>Aggregation/Distribution transformation
   * <li>Manipulation transformation
   * </ol>
   */
  public static Transformation createChainedTransformation(TSDPSettings settings) {
    // The order in which transformations are added is the order they run. Imputing comes first, so
    // that aggregation or distribution never sees gaps.
    ChainedTransformation result = new ChainedTransformation();

    // with special case that missing value imputing point is before start time
    // of input convertor
    int missImputEPIndex = getIndexOfMissImputPoint(settings);

    // first transformation is missing data imputing transformation
    Transformation missTrans = createImputingTransformation(settings.getMissingImputType(), settings
        .getInputConvertor().getPeriod(), settings.getkMeanParam(), settings.getkMedianParam(), missImputEPIndex);
    // If the type is null or unmatched, missTrans is null and is still added to the chain.
    result.addTransformation(missTrans);

    

    // second transformation is aggregation/distribution transformation
    if (settings.isAggregation()) {
      // aggregation transformation
      Transformation aggTrans = createAggregation(settings);
      result.addTransformation(aggTrans);
    } else if (settings.isDistribution()) {
      // distribution transformation
      Transformation distTrans = createDistribution(settings);
      result.addTransformation(distTrans);
    }

    // third transformation is manipulation transformation
    Transformation trans = ManipulationFactory.createManipTransformation(settings.getManipulationType());
    result.addTransformation(trans);
    return result;
  }

  /**
   * Default chained transformation which is only consisted of
   * Aggregation/Distribution transformation
   */
  public static Transformation createDefaultChainedTransformation(TSDPSettings settings) {
    ChainedTransformation result = new ChainedTransformation();
    // first transformation is aggregation/distribution transformation
    if (settings.isAggregation()) {
      // aggregation transformation
      Transformation aggTrans = createAggregation(settings);
      result.addTransformation(aggTrans);
    } else if (settings.isDistribution()) {
      // distribution transformation
      Transformation distTrans = createDistribution(settings);
      result.addTransformation(distTrans);
    }
    return result;
  }

  /**
   * Creates missing imputing transformation based on a missing imputing type
   * specified by parameters.
   */
  public static Transformation createImputingTransformation(MissImputingType func, int period, int kMeanParam,
      int kMedianParam, int imputPoint) {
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
        result = null;
        break;
      }
    }
    return result;
  }

  /**
   * Creates aggregation transformation based on the time alignment of input
   * convertor and output convertor.
   */
  public static Transformation createAggregation(TSDPSettings settings) {
    log.debug("Create aggregation transformation ");
    // time information of input series
    DateTimeConvertor inputConvertor = settings.getInputConvertor();
    // time information of output series
    DateTimeConvertor outputConvertor = settings.getOutputConvertor();

    // information for building parameter for
    // AggregationOperation
    List<AggregationParams> spanList = new ArrayList<AggregationParams>(outputConvertor.getNumOfPoints());

    double referTime = TSDPUtils.getCalibrationTime(settings);

    // the length of aggregation
    int aggrLenEachPoint[] = new int[outputConvertor.getNumOfPoints()];

    // The input index carries across output points and is never reset. Each input point is
    // therefore counted toward at most one output point, and the spans are contiguous and
    // non-overlapping.
    for (int inputIndex = 0, outputIndex = 0; inputIndex < inputConvertor.getNumOfPoints()
        && outputIndex < outputConvertor.getNumOfPoints(); outputIndex++) {
      // The upper bound of output point k is the time of index k+1. Input points with a time
      // strictly below it belong to k.
      double oVal = outputConvertor.mapIndex2Time(outputIndex + 1);
      int start = inputIndex;
      int len = 0;
      if (log.isDebugEnabled()) {
        log.debug("output Convertor: ( " + outputIndex + " , " + timeFuns.time2String(oVal) + " )");
      }
      // The calibration offset shifts only input times, so both series are compared on one time
      // base. When input runs out, every remaining output point is left out of spanList.
      for (double iTime = inputConvertor.mapIndex2Time(inputIndex) + referTime; iTime < oVal
          && inputIndex < inputConvertor.getNumOfPoints(); iTime = inputConvertor.mapIndex2Time(++inputIndex)
          + referTime, len++) {
        if (log.isDebugEnabled()) {
          log.debug("input Convertor: ( " + inputIndex + " , " + timeFuns.time2String(iTime) + " )");
        }
      }

      // A zero length is kept when an output interval contains no input points.
      // MetricTransformations receives one length per output point.
      aggrLenEachPoint[outputIndex] = len;

      spanList.add(new AggregationParams(start, len));

    }

    // if there's an error in the algorithm
    if (spanList.size() != outputConvertor.getNumOfPoints()) {
      log.error("Error occured");
      log.error("Input convertor:" + inputConvertor);
      log.error("Output convertor:" + outputConvertor);
      throw new ACException(ACMessages.INTERNAL_ERROR);
    }

    // get the default transformation
    Transformation defaultTrans = new AggregationTransformation(spanList, TSDPParamConstants.DEFAULT_AGGREGATION);

    // Metrics listed in the settings get their own aggregation type over the same spans. Every
    // other metric falls back to defaultTrans.
    Map<DataVal, Transformation> transMap = new HashMap<DataVal, Transformation>(settings.getMetricAggreTypeMap()
        .size());

    // build transformation for each special metric
    for (Map.Entry<DataVal, AggregationType> entry : settings.getMetricAggreTypeMap().entrySet()) {
      transMap.put(entry.getKey(), new AggregationTransformation(spanList, entry.getValue()));
    }

    Transformation result = new MetricTransformations(transMap, defaultTrans, aggrLenEachPoint);
    return result;
  }

  /**
   * Creates a distribution transformation based on the time alignment of input
   * convertor and output convertor.
   */
  public static Transformation createDistribution(TSDPSettings settings) {

    log.debug("Create distribution transformation ");
    // time information of input series
    DateTimeConvertor inputConvertor = settings.getInputConvertor();
    // time information of output series
    DateTimeConvertor outputConvertor = settings.getOutputConvertor();

    // This is indexed by input point, the reverse of aggregation. Each entry says how many output
    // points one input value is spread over.
    int distLenEachPoint[] = new int[inputConvertor.getNumOfPoints()];

    for (int i = 0, outputIndex = 0; i < inputConvertor.getNumOfPoints(); i++) {
      // Output points whose time is below the time of input index i+1 are assigned to input point
      // i. outputIndex carries over, so each output point is claimed once.
      double iVal = inputConvertor.mapIndex2Time(i + 1);
      if (log.isDebugEnabled()) {
        log.debug("input Convertor: ( " + (i + 1) + " , " + timeFuns.time2String(iVal) + " )");
      }
      int len = 0;

      // mapIndex2Time is evaluated before the bounds check. At the end of the output series it is
      // called with an index one past the last point.
      while (outputConvertor.mapIndex2Time(outputIndex) < iVal && outputIndex < outputConvertor.getNumOfPoints()) {
        if (log.isDebugEnabled()) {
          log.debug("output Convertor: ( " + outputIndex + " , "
              + timeFuns.time2String(outputConvertor.mapIndex2Time(outputIndex)) + " )");
        }
        outputIndex++;
        len++;
      }
      distLenEachPoint[i] = len;

    }
    DistributionParams distParams = new DistributionParams(distLenEachPoint);
    // if there's an error in the algorithm
    if (distParams.getTotalLength() != outputConvertor.getNumOfPoints()) {
      log.error("Error occured");
      log.error("Input convertor:" + inputConvertor);
      log.error("Output convertor:" + outputConvertor);
      throw new ACException(ACMessages.INTERNAL_ERROR);
    }

    // get the default transformation
    Transformation defaultTrans = new DistributionTransformation(distParams, settings.getDistributionMethod(),
        TSDPParamConstants.DEFAULT_DISTRIBUTION);

    Map<DataVal, Transformation> transMap = new HashMap<DataVal, Transformation>(settings.getMetricDistTypeMap().size());

    // build transformation for each special data metric
    for (Map.Entry<DataVal, DistributionType> entry : settings.getMetricDistTypeMap().entrySet()) {
      transMap.put(entry.getKey(),
          new DistributionTransformation(distParams, settings.getDistributionMethod(), entry.getValue()));

    }

    // Same layout as aggregation: per-metric overrides plus a default, all sharing distParams.
    return new MetricTransformations(transMap, defaultTrans, distLenEachPoint);
  }

  /**
   * To find correct position of missing value imputing point in output
   * convertor
   * <ul>
   * <li>Before left bound of input convertor, do not need to do imputing, -1
   * will be returned
   * <li>After left bound and before right bound of input convertor, need to do
   * miss imputing, the correct position will be returned
   * <li>After right bound of input convertor, the correct position will be the
   * right bound of input convertor
   * </ul>
   * 
   * @return The position of missing value imputing point
   */
  private static int getIndexOfMissImputPoint(TSDPSettings settings) {
    // -1 tells the imputing transformations to impute nothing.
    int index = -1;

    DateTimeConvertor inputConvertor = settings.getInputConvertor();
    Long missImputPoint = settings.getMissingImputPoint();

    // if imputing point not specified, using entire input series
    if (missImputPoint == null) {
      // With no imputing point set, the whole input series is imputed.
      index = inputConvertor.getNumOfPoints();
    } else {

      DateTimeConvertor outputConvertor = settings.getOutputConvertor();

      // transfer missImputPoint to the length in output convertor
      int endIndex = outputConvertor.mapTime2Index(missImputPoint.longValue());
      double endTime = outputConvertor.mapIndex2Time(endIndex + 1);

      // start time of input convertor
      double inputStartTime = inputConvertor.mapIndex2Time(0);

      // end time of input convertor
      double inputEndTime = inputConvertor.mapIndex2Time(inputConvertor.getNumOfPoints() - 1);

      // if imputing point before the start of series, no need to imput at all
      if (endTime < inputStartTime) {
        index = -1;
      } else if (endTime > inputEndTime) {
        // if endPoint can beyond the series, we'd like to use the entire length
        // of series
        index = inputConvertor.getNumOfPoints();

      } else {
        // Only here is the bound converted back to an input index. The other branches yield -1 or
        // the full input length.
        index = inputConvertor.mapTime2Index(endTime);

      }

    }

    return index;
  }

}
