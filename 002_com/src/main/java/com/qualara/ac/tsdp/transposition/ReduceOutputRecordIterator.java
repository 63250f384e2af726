/*
 * Turns a stream of parsed mapper records into one output record per series, then drops series
 * that fail the quality checks. Adjacent input records with the same series ID are merged into a
 * CompactRowSeriesRecord, with one-record lookahead: the first record of the next ID waits in
 * nextOutRecord. Each finished series goes through quality scoring and a data-quality summary
 * written to the output container. It then gets optional transformations, optional decoding of its
 * ID and appended extension values, and becomes a RedRecord holding the ID fields plus one list of
 * reals. prepareRecordV30 runs when the old data-quality setting is on and prepareRecord
 * otherwise; a null result from either skips that series.
 */
package com.qualara.ac.tsdp.transposition;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.tsdp.descriptives.SeriesUniStats;
import com.qualara.ac.tsdp.missimputing.MissImputingType;
import com.qualara.ac.tsdp.output.TSDPDataQualitySummary;
import com.qualara.ac.tsdp.quality.DataQualitySummaryOfSingleSeries;
import com.qualara.ac.tsdp.quality.SeriesDispersionCoefficientProvider;
import com.qualara.ac.tsdp.quality.SeriesInputOutputDataMeasure;
import com.qualara.ac.tsdp.quality.SeriesQualityFactory;
import com.qualara.ac.tsdp.quality.SeriesQualityProvider;
import com.qualara.ac.tsdp.settings.ExtendRecordType;
import com.qualara.ac.tsdp.settings.FutureMetricValData;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.ac.tsdp.transformation.ChainedTransformation;
import com.qualara.ac.tsdp.transformation.MetricTransformations;
import com.qualara.ac.tsdp.transformation.Transformation;
import com.qualara.ac.tsdp.transformation.TransformationFactory;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Reduce-phase Output iterator. Obtains Mapper result and calls transformations on it.
 */
public class ReduceOutputRecordIterator implements RecordIterator {

  private static Logger log = Logger.getLogger(ReduceOutputRecordIterator.class);

  /**
   * Source of mapper results; records with equal series IDs must arrive next to each other,
   * because only adjacent records are merged.
   */
  private RecordIterator inRecordIterator;
  /**
   * Record that the next call to next() returns; null once the input holds no further accepted
   * series.
   */
  private Record curFinalRecord;
  private CompactRowSeriesRecord curOutRecord;
  /**
   * Lookahead series started by the record whose ID differed from the current one; it becomes
   * curOutRecord on the following fetch.
   */
  private CompactRowSeriesRecord nextOutRecord;
  private MapResultParser mapResultParser;
  /**
   * Chain applied after a series passes the quality checks; both prepare paths apply it to the raw
   * merged values.
   */
  private Transformation transformation;
  /**
   * Chain that prepareRecord applies before measuring quality; the V30 path does not use it.
   */
  private Transformation defaultTransformation = null;
  private TSDPSettings settings;
  private VarList varList;
  /**
   * Optional sink for per-series statistics; while it is null no statistics are updated, so it
   * must be injected before iteration to cover every series.
   */
  private SeriesUniStats seriesUniStats;

  // first series not fetched yet
  private boolean isInit = true;
  /**
   * Quality scorer used only by prepareRecordV30; it keeps the result of its last computeQuality
   * call, so its getters must be read right after that call.
   */
  private SeriesQualityProvider seriesQualityProvider = null;

  /**
   * Replaced by whatever each TSDPDataQualitySummary returns, so later summaries write to the
   * updated container.
   */
  private WritableContainer outputContainer;

  /**
   * Builds both transformation chains and the quality provider from the same settings, so all of
   * them see one configuration.
   */
  public ReduceOutputRecordIterator(RecordIterator inRecordIterator, TSDPSettings settings,
      VarList varList, WritableContainer outputContainer) {
    this.inRecordIterator = inRecordIterator;
    this.settings = settings;
    this.varList = varList;

    transformation = TransformationFactory.createChainedTransformation(settings);

    mapResultParser = new MapResultParser(settings);
    this.outputContainer = outputContainer;

    defaultTransformation = TransformationFactory.createDefaultChainedTransformation(settings);

    seriesQualityProvider = SeriesQualityFactory.create(settings);
  }

  /**
   * Enables UniStats updates from both prepare paths, including null-valued updates for skipped
   * series.
   */
  public void injectSummaryComputation(SeriesUniStats seriesUniStats) {
    this.seriesUniStats = seriesUniStats;
  }

  /**
   * The first call primes the iterator by fetching the first accepted series; next() does not
   * prime, so hasNext() must be called before the first next().
   */
  public boolean hasNext() {
    if (isInit) {
      fetchNextSeriesData();
      isInit = false;
    }

    return curFinalRecord != null;
  }

  /**
   * Hands out the prepared record and fetches its successor at once, so hasNext() afterwards only
   * checks whether that successor exists.
   */
  public Record next() {
    Record resultRecord = curFinalRecord;
    fetchNextSeriesData();
    return resultRecord;
  }

  @Override
  public float getProgress() {
    return inRecordIterator.getProgress();
  }

  /**
   * Fills curFinalRecord with the next accepted series. Example with IDs A, A, B: the first call
   * merges both A records, sees B, seeds the lookahead with B and returns A; the second call
   * starts from B, runs out of input and prepares B after the loop; the third finds nothing and
   * leaves curFinalRecord null.
   */
  private void fetchNextSeriesData() {

    // previous loop read the next series result already
    curOutRecord = nextOutRecord;
    nextOutRecord = null;
    curFinalRecord = null;

    int numOfRecordsInCurID = 1;
    while (inRecordIterator.hasNext()) {
      Record record = inRecordIterator.next();
      CompactRowSeriesRecord mapResult = mapResultParser.parseRecord(record);
      SeriesID mapId = mapResult.getSeriesID();

      // Creates an empty accumulator with the first ID so that the equality test below merges this
      // record into it.
      if (curOutRecord == null) { // the first series result
        curOutRecord = new CompactRowSeriesRecord(mapId, settings, true);
        numOfRecordsInCurID = 0;
      }

      if (mapId.equals(curOutRecord.getSeriesID())) {

        // Collect all mapper results for current series ID
        curOutRecord.merge(mapResult);
      } else {
        // previous ID is done
        nextOutRecord = new CompactRowSeriesRecord(mapId, settings, true);
        nextOutRecord.merge(mapResult);

        // A differing ID proves the current series is complete, so it is prepared now, while the
        // record that revealed it already seeds the lookahead.
        if (settings.isOldDataQuality()) {
          curFinalRecord = prepareRecordV30(curOutRecord);
        } else {
          curFinalRecord = prepareRecord(curOutRecord);
        }

        if (curFinalRecord != null) {
          break;
        } else {
          log.debug("Skip current series : " + curOutRecord.getSeriesID());
          // A rejected series is dropped and the lookahead becomes the current accumulator, so
          // reading continues without losing the record already consumed.
          curOutRecord = nextOutRecord;
          nextOutRecord = null;
          curFinalRecord = null;
        }
      }
    }

    if (curOutRecord != null && log.isDebugEnabled()) {
      log.debug(numOfRecordsInCurID + " mapper results for Current ID: " + curOutRecord.getSeriesID());
    }

    // Reached when the input ran out before another ID appeared; the last accumulated series is
    // prepared here. If it is rejected, curFinalRecord stays null and iteration ends.
    if (curFinalRecord == null && curOutRecord != null) {
      if (settings.isOldDataQuality()) {
        curFinalRecord = prepareRecordV30(curOutRecord);
      } else {
        curFinalRecord = prepareRecord(curOutRecord);
      }
    }

  }

  /**
   * 
   * @param in : currently accumulated row-wise compact series record, only one series ID.
   * @return row-wise compact series record that post mapper processing (limits check, aggregation,
   *         and delta) can be called by series ASDataSet.
   */
  private Record prepareRecordV30(CompactRowSeriesRecord in) {
    // Scores quality on the raw values, writes the V30 summary for every series, and only then
    // decides whether to transform and emit the series.
    SeriesID id = in.getSeriesID();
    double[] values = in.getValueArray();
    double[] tpPerBin = in.getTPPerBin();

    boolean skipCurRecord = false;

    // compute series quality scores for data points of single series.
    seriesQualityProvider.computeQuality(id, values);
    double qualityScore = seriesQualityProvider.getQualityScore();
    double missPercentage = seriesQualityProvider.getMissPercentage();

    // calculate number of aggregated time points (in data quality summary output)
    // and average number of records aggregated at aggregated time points of series (in UniStats)
    Tuple2<Double, Double> nonMissBin = calcNonMissingBin(tpPerBin);
    // Records beyond one per non-missing bin; for tpPerBin [2, missing, 1, 3] the sum is 6 and N
    // is 3, giving 3 duplicates and a mean of 2 per bin. With every bin missing the mean is
    // 0.0/0.0, which is NaN.
    double duplicateTPCount = nonMissBin.first - nonMissBin.second;
    double nonMissMeanCount = nonMissBin.first / nonMissBin.second;

    // for transactional output, the imbalance frequency (coefficient of variation of the
    // records per time point) is reported instead of the duplicate time point count.
    double outputValue = duplicateTPCount;
    if (settings.isTransactional()) {
      outputValue = calcImbalanceFreq(tpPerBin);
    }

    TSDPDataQualitySummary dataQuality =
        new TSDPDataQualitySummary(settings, varList, outputContainer);

    // process record after data quality provider computes quality
    dataQuality.processRecordV30(id, outputValue, settings.isTransactional(),
        seriesQualityProvider.getMissCount(), qualityScore, settings.isExportSeriesQuality());
    // The summary is produced before the acceptance test, so rejected series still appear in the
    // quality output.
    outputContainer = dataQuality.getOutputContainer();

    // decide whether to process data points followed
    if (!seriesQualityProvider.accept()) {
      skipCurRecord = true;
    } else {
      // Transforms the raw merged array; a failure logs the raw values and rejects the series.
      if (transformation != null) {
        try {
          values = transformation.apply(id, in.getValueArray());
        } catch (ACException e) {
          log.error("Error occurred when applying transformation " + e);
          log.error("Series ID " + id + "values " + Arrays.toString(values));
          skipCurRecord = true;
        }
      }
    }

    // Rejected series still reach UniStats with null values, so their quality and missing figures
    // are counted.
    if (skipCurRecord) {
      if (seriesUniStats != null) {
        seriesUniStats.update(id, null, qualityScore, missPercentage, nonMissMeanCount);
      }
      return null;
    }

    if (seriesUniStats != null) {
      seriesUniStats.update(id, values, qualityScore, missPercentage, nonMissMeanCount);
    }

    // Turns encoded dimension indexes and the metric back into readable values; this happens
    // before the extension lookup, which keys on the metric value of the decoded ID.
    if (!settings.isEncodeSeriesID()) {
      id = decodeSeriesID(id);
    }

    double[] extendValsList = getExtendValsList(id, values);

    // Output layout: the ID values come first, then one REAL list holding the series values
    // followed by any extension values, with missing entries written as nulls.
    List<DataVal> idValues = id.asList();
    List<DataVal> dValList = new ArrayList<DataVal>(values.length);
    for (double d : values) {
      dValList.add(toRealValue(d));
    }
    if (extendValsList != null) {
      for (double d : extendValsList) {
        dValList.add(toRealValue(d));
      }
    }
    DataVal listVal = new ListVal(DataVal.DataType.REAL, dValList);

    return new RedRecord(idValues, listVal);
  }

  /**
   * 
   * @param in : currently accumulated row-wise compact series record, only one series ID.
   * @updates: series uni-stats if it is not null. update all series records stats, quality, points
   *           aggregated and miss empty time units to it.
   * @return row-wise compact series record that post mapper processing (limits check, aggregation,
   *         and delta) can be called by series ASDataSet.
   */
  private Record prepareRecord(CompactRowSeriesRecord in) {
    // Measures quality on the output of the default chain, writes the summary only when export is
    // enabled, and applies the main chain only to accepted series when imputation is set.
    SeriesID id = in.getSeriesID();
    double[] values = in.getValueArray();
    double[] tpPerBin = in.getTPPerBin();
    int recordCounts = in.getRecordCounts();
    int missingCounts = in.getMissingCounts();
    int zeroCounts = in.getZeroCounts();
    // Baseline count of bins holding more than one record, used unless metric aggregation
    // recomputes it below.
    int duplicateTPCount = calcAggregatedBin(tpPerBin, null);
    boolean skipCurRecord = false;
    SeriesInputOutputDataMeasure seriesIODataMeasure =
        new SeriesInputOutputDataMeasure(settings.getLowQualityScoreThreshold(), recordCounts,
            missingCounts, zeroCounts, in.getNumOfPoints(), in.isRowCountField());
    SeriesDispersionCoefficientProvider seriesDCProvider =
        new SeriesDispersionCoefficientProvider(settings.getConstValueHandlingThreshold(),
            in.isRowCountField());
    DataQualitySummaryOfSingleSeries dqSummary = new DataQualitySummaryOfSingleSeries();
    double qualityScore = MissingValue.getMissing();

    // A failure here skips the series silently, leaving qualityScore missing and dqSummary empty
    // for the UniStats update.
    if (defaultTransformation != null && in.getValueArray() != null) {
      try {
        values = defaultTransformation.apply(id, in.getValueArray());
      } catch (ACException e) {
        skipCurRecord = true;
      }
    }

    if (!skipCurRecord) {
      // Both measures must run before setDataQualitySummary, which reads their computed results.
      seriesIODataMeasure.computeOutputDataMeasure(id, values);
      seriesDCProvider.computeQuality(id, values);

      dqSummary =
          setDataQualitySummary(recordCounts, missingCounts, zeroCounts, seriesIODataMeasure,
              seriesDCProvider);

      // When the first link of the default chain is a MetricTransformations, its lengths of raw
      // points per new time unit replace the baseline count of aggregated bins.
      if (values != null && (settings.isAggregation() || settings.isDistribution())) {
        if (defaultTransformation instanceof ChainedTransformation) {
          ChainedTransformation chainedTrans = (ChainedTransformation) defaultTransformation;
          List<Transformation> transList = chainedTrans.getTransList();
          Transformation curTrans = transList.get(0);

          if (curTrans instanceof MetricTransformations) {
            MetricTransformations metricTrans = (MetricTransformations) curTrans;
            int[] lenEachPoint = metricTrans.getLenEachPoint();
            duplicateTPCount = calcAggregatedBin(tpPerBin, lenEachPoint);
          }
        }
      }

      dqSummary.setNumOfAggregatedTimeUnits(duplicateTPCount);

      qualityScore = seriesIODataMeasure.getQualityScore();

      // Written before the acceptance test, so rejected series are exported as well.
      if (settings.isExportSeriesQuality()) {
        TSDPDataQualitySummary dataQuality =
            new TSDPDataQualitySummary(settings, varList, outputContainer);
        dataQuality.processRecord(id, dqSummary);
        outputContainer = dataQuality.getOutputContainer();
      }

      // Both the input/output measure and the dispersion check must accept; either one alone
      // rejects the series.
      if (!seriesIODataMeasure.accept() || !seriesDCProvider.accept()) {
        skipCurRecord = true;
      } else {
        // With imputation NONE the values stay as the default chain produced them; otherwise the
        // main chain is applied to the raw merged array, not to the default-chain output.
        if (!(settings.getMissingImputType().equals(MissImputingType.NONE))) {
          if (transformation != null) {
            try {
              values = transformation.apply(id, in.getValueArray());
            } catch (ACException e) {
              log.error("Error occurred when applying transformation " + e);
              log.error("Series ID " + id + "values " + Arrays.toString(values));
              skipCurRecord = true;
            }
          }
        }
      }
    }

    // For skipped series the UniStats update reports the aggregated-unit and missing-empty counts
    // from dqSummary, which stay at their initial state when the default chain failed.
    if (skipCurRecord) {
      if (seriesUniStats != null) {
        seriesUniStats.update(id, null, qualityScore, dqSummary.getNumOfAggregatedTimeUnits(),
            dqSummary.getMissEmptyTimeUnits());
      }

      return null;
    }

    if (seriesUniStats != null) {
      seriesUniStats.update(id, values, qualityScore, dqSummary.getNumOfAggregatedTimeUnits(),
          dqSummary.getMissEmptyTimeUnits());
    }

    if (!settings.isEncodeSeriesID()) {
      id = decodeSeriesID(id);
    }

    double[] extendValsList = getExtendValsList(id, values);

    List<DataVal> idValues = id.asList();
    List<DataVal> dValList = new ArrayList<DataVal>(values.length);
    for (double d : values) {
      dValList.add(toRealValue(d));
    }
    if (extendValsList != null) {
      for (double d : extendValsList) {
        dValList.add(toRealValue(d));
      }
    }
    DataVal listVal = new ListVal(DataVal.DataType.REAL, dValList);

    return new RedRecord(idValues, listVal);
  }

  /**
   * Flat record view: positions below the ID size return ID values and every higher position
   * returns the value list.
   */
  private static class RedRecord implements Record {

    private List<DataVal> idValues;
    private DataVal listVal;

    public RedRecord(List<DataVal> idValues, DataVal listVal) {

      this.idValues = idValues;
      this.listVal = listVal;
    }

    /**
     * Any pos at or beyond the ID size returns the list, not only pos equal to that size.
     */
    @Override
    public DataVal getField(int pos) {
      if (pos < idValues.size()) {
        return idValues.get(pos);
      }
      return listVal;
    }

    @Override
    public int getNumFields() {
      return idValues.size() + 1;
    }

  }

  /**
   * Maps the numeric missing marker to a null real, so missing points become nulls in the output
   * list.
   */
  private RealVal toRealValue(double d) {
    if (MissingValue.isMissing(d)) {
      return RealVal.makeNull();
    }
    return new RealVal(d);
  }

  /**
   * 
   * @param tpCounts
   * @param lenEachPoint for multi-metrics or metric aggregation business case, lenEachPoint means
   *        No. of raw time points aggregated to one new time unit. standard lenEachPoint is null.
   * @return number of aggregated time points.
   */
  private int calcAggregatedBin(double[] tpCounts, int[] lenEachPoint) {
    // Counts time units built from more than one record. With no lengths given, [1, 3, missing, 2]
    // yields 2. A null count array yields 0.
    int N = 0;
    if (tpCounts == null) {
      return 0;
    }

    if (lenEachPoint == null) {
      for (int i = 0; i < tpCounts.length; i++) {

        double value = tpCounts[i];
        // (no aggregation) aggregated time points should ignore missing time points.
        if (!MissingValue.isMissing(value) && value > 1) {
          N++;
        }
      }
    } else { // metric aggregation, metric aggregate fix missing regardless of mode
      int inputLen = tpCounts.length;
      int outputLen = lenEachPoint.length;

      // Sums each consecutive group of raw bins; tpCounts [1, 0, 1, 2, missing, 0] with lengths
      // [2, 2, 2] gives sums 1, 3 and 0, so N is 1. The lengths must not add up to more than the
      // input size.
      if (inputLen > outputLen) { // metric aggregation, input len larger than aggregated len

        int startIndex = 0;
        for (int i = 0; i < outputLen; i++) {
          double sum = 0;

          for (int j = startIndex; j < startIndex + lenEachPoint[i]; j++) {

            double value = tpCounts[j];
            if (!MissingValue.isMissing(value)) {
              sum += value;
            }
          }


          if (sum > 1) {
            N++;
          }

          startIndex += lenEachPoint[i];
        }
      } else { // metric aggregation, input len equal to new len

        // Each qualifying bin adds its own length; counts [2, 1] with lengths [3, 1] give 3.
        for (int i = 0; i < inputLen; i++) {

          double value = tpCounts[i];
          if (!MissingValue.isMissing(value) && value > 1) {

            // There are no missing time points
            N += lenEachPoint[i];
          }
        }
      }
    }

    return N;
  }

  /**
   * Every ID element except the last is a dimension category index, and the last is the encoded
   * metric; each is matched back to its readable form, and a value with no match raises a settings
   * error.
   */
  private SeriesID decodeSeriesID(SeriesID seriesID) {
    List<DataVal> sID = seriesID.asList();
    List<DataVal> dimList = null;

    // Position i of the ID is paired with the i-th entry of the dimension field index list, so
    // both must be in the same order.
    for (int i = 0; i < sID.size() - 1; i++) {
      if (dimList == null) {
        dimList = new ArrayList<DataVal>(1);
      }

      DataVal dVar = sID.get(i);
      boolean flag = false;

      // recover the dimension value from its encoded category index
      Variable dimVar = varList.getVar(settings.getDimFieldIndexList().get(i));
      Encoder dimEncoder = dimVar.getEncoder();

      // Tries each category index of the encoder as an Integer value and takes the first one equal
      // to the encoded element, then decodes that index to a string.
      for (int j = 0; j < dimEncoder.getNumOfCategories(); j++) {

        DataVal var = VarListHelper.toDataVal(String.valueOf(j), VariableStorage.Integer);
        if (var.compareTo(dVar) == 0) {
          flag = true;
          dimList.add(VarListHelper.toDataVal(dimEncoder.decode(j).toString(), VariableStorage.String));
          break;
        }
      }

      if (!flag) {
        throw new ACException(ACMessages.SETTINGS_ERROR);
      }
    }

    DataVal metricName = null;
    // The metric is found by its position in the encoded metric name list, and the metric field
    // name at the same position replaces it.
    DataVal mVar = sID.get(sID.size() - 1);

    List<DataVal> encMetricNameList = settings.getEncMetricNameList();

    boolean flag = false;
    for (int i = 0; i < encMetricNameList.size(); i++) {
      DataVal metricVar = encMetricNameList.get(i);
      if (metricVar.compareTo(mVar) == 0) {
        flag = true;
        metricName =
            VarListHelper.toDataVal(settings.getMetricFieldNameList().get(i), VariableStorage.String);
        break;
      }
      if (flag) {
        break;
      }
    }

    if (!flag) {
      throw new ACException(ACMessages.SETTINGS_ERROR);
    }

    // For an ID with only a metric element, dimList stays null.
    SeriesID newSID = new SeriesID(dimList, metricName);
    return newSID;
  }

  /**
   * Copies the record counts and the results of both quality measures into a fresh summary; the
   * measures must already have been computed.
   */
  private DataQualitySummaryOfSingleSeries setDataQualitySummary(int recordCounts,
      int missingCounts, int zeroCounts, SeriesInputOutputDataMeasure seriesIODataMeasure,
      SeriesDispersionCoefficientProvider seriesDCProvider) {
    DataQualitySummaryOfSingleSeries dqSummary = new DataQualitySummaryOfSingleSeries();
    dqSummary.setRecordCounts(recordCounts);
    dqSummary.setMissingCounts(missingCounts);
    dqSummary.setZeroCounts(zeroCounts);
    dqSummary.setMissEmptyTimeUnits(seriesIODataMeasure.getMissingEmptyTimeUnits());
    dqSummary.setProportionOfMissEmptyTimeUnits(seriesIODataMeasure.getMissingEmptyProportion());
    dqSummary.setQualityScore(seriesIODataMeasure.getQualityScore());
    dqSummary.setMissingPattern(seriesIODataMeasure.getMissingPattern());
    dqSummary.setMaxValue(seriesDCProvider.getMax());
    dqSummary.setMinValue(seriesDCProvider.getMin());
    dqSummary.setMeanValue(seriesDCProvider.getMean());
    dqSummary.setDispersionCoefficient(seriesDCProvider.getRangeDivMean());

    return dqSummary;
  }

  /**
   * calc average no. of aggregated records in nonMissing time units of series (not include empty
   * time units).
   * 
   * @param tpCounts
   * @return tuple2[sumOfAggregatedRecords of nonmissing time units , nonMissing time units count]
   *         of series
   */
  private Tuple2<Double, Double> calcNonMissingBin(double[] tpCounts) {
    // Returns the sum of records and the count over non-missing bins; for [2, missing, 1] that is
    // (3, 2).
    double N = 0;
    double sum = 0;

    for (int i = 0; i < tpCounts.length; i++) {

      double value = tpCounts[i];
      if (!MissingValue.isMissing(value)) { // non-missing time units of series.
        N++;
        sum += value;
      }
    }

    Tuple2<Double, Double> nonMissBin = new Tuple2<Double, Double>(sum, N);

    return nonMissBin;
  }

  /**
   * Coefficient of variation of records per time unit, with missing bins counted as zero; for [1,
   * 3] the mean is 2, the sample deviation is about 1.414 and the result is about 0.707. Fewer
   * than two bins return the missing value.
   */
  private double calcImbalanceFreq(double[] tpCounts) {
    double cv = MissingValue.getMissing();

    double mean = 0;
    double sd = 0;

    // by Welford algorithm, standard deviation computation.
    mean = 0;
    double wx = 0;
    double mx2 = 0;
    double wxp = 0;

    for (int i = 0; i < tpCounts.length; i++) {
      double value = 0;
      if (!MissingValue.isMissing(tpCounts[i])) {
        // missing values become zero;
        value = tpCounts[i];
      }

      wxp = wx;
      wx += 1;

      double v = (value - mean) / wx;
      mean += v;

      // Welford update: v*v*wx*wxp equals delta squared times (n-1)/n, the same increment as
      // delta*(x - newMean).
      mx2 += v * v * wx * wxp;
    }

    // Divides by n-1, giving the sample deviation.
    sd = Math.sqrt(mx2 / (tpCounts.length - 1));

    if (tpCounts.length > 1) {
      cv = sd / mean;
    }

    return cv;
  }

  /**
   * Gets the user defined value list for extended records.
   * 
   * @param id
   * @param values
   * @return An array of doubles representing the new value list for extended records.
   */
  private double[] getExtendValsList(SeriesID id, double[] values) {
    // Builds the extension values appended after the series values; it returns null when extension
    // is off or the configured count is not positive.
    if (!settings.isExtendRecords()) {
      return null;
    }

    int extendRecordNum = settings.getExtendRecordNum();
    if (settings.getExtendRecordNum() > 0) {
      double[] extendValsList = new double[extendRecordNum];

      Map<String, FutureMetricValData> futureMetricValDataMap = settings.getFutureMetricValList();

      String metricName = id.getMetricValue().toString();

      // The key is the metric value of the ID as passed in, which is the decoded metric field name
      // when ID encoding is off.
      FutureMetricValData extendMetricVal = futureMetricValDataMap.get(metricName);

      ExtendRecordType extendType = extendMetricVal.getExtRecType();

      switch (extendType) {
        case BLANK:
          for (int i = 0; i < extendRecordNum; i++) {
            extendValsList[i] = MissingValue.getMissing();
          }
          break;

        // Repeats the last non-missing value, or the missing marker when every value is missing.
        case MOST_RECENT_VALUE:
          double val = MissingValue.getMissing();
          for (int i = values.length - 1; i >= 0; i--) {
            if (!MissingValue.isMissing(values[i])) {
              val = values[i];
              break;
            }
          }

          for (int i = 0; i < extendRecordNum; i++) {
            extendValsList[i] = val;
          }
          break;

        // Mean of up to recentPointsNum trailing non-missing values; values [4, missing, 6, 8]
        // with a count of 2 give (8 + 6) / 2 = 7.
        case RECENT_POINTS_MEAN:
          int recentPointsNum = settings.getRecentPointsNum();

          int count = 0;
          double sum = 0;
          for (int i = values.length - 1; i >= 0; i--) {
            if (!MissingValue.isMissing(values[i])) {
              sum += values[i];
              if (++count == recentPointsNum) {
                break;
              }
            }
          }
          double mVal = sum / count;
          for (int i = 0; i < extendRecordNum; i++) {
            extendValsList[i] = mVal;
          }
          break;

        // Copies user values by position and pads with the missing marker; null entries also
        // become missing, so [5.0, null] with three slots gives [5, missing, missing].
        case USER_SPECIFY:
          List<Double> extVals = extendMetricVal.getExtVals();

          if (extVals == null) {
            for (int i = 0; i < extendRecordNum; i++) {
              extendValsList[i] = MissingValue.getMissing();
            }

          } else {
            for (int i = 0; i < extendRecordNum; i++) {
              if (i < extVals.size()) {
                if (extVals.get(i) == null) {
                  extendValsList[i] = MissingValue.getMissing();
                } else {
                  extendValsList[i] = extVals.get(i);
                }
              } else {
                extendValsList[i] = MissingValue.getMissing();
              }
            }
          }
          break;

        // Other types leave the array at its default zeros.
        default:
          break;
      }
      return extendValsList;
    }

    return null;
  }

}
