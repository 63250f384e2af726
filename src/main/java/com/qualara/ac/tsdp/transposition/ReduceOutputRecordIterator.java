/*
 * Reduces mapper output to one record per time series. Each incoming record is parsed into a
 * compact series record, and adjacent records with the same series ID are merged. Each finished
 * series is then quality-checked, transformed, cut to its split time window and emitted as ID
 * fields followed by one list of real values. The iterator reads one record ahead, so the first
 * mapper result of the following series waits in nextOutRecord while the current series is
 * prepared. Series that fail a check emit nothing but still update the optional SeriesUniStats
 * and, where enabled, the quality summary in the output container.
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
import com.qualara.ac.tsdp.base.TSDPUtils;
import com.qualara.ac.tsdp.computation.SplitID;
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
import com.qualara.ac.tsdp.settings.SplitTimeInfo;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Callers must call hasNext before the first next, because only hasNext performs the initial
 * fetch; after that, each next returns the prepared record and already fetches the following one.
 */
public class ReduceOutputRecordIterator implements RecordIterator {
    private static Logger log = LogManager.getLogger(ReduceOutputRecordIterator.class);
    private RecordIterator inRecordIterator;
    /**
     * the current processing output record
     */
    private Record curFinalRecord;
    /**
     * Series whose mapper results are currently being merged; it is null before the first record
     * arrives and once input is exhausted.
     */
    private CompactRowSeriesRecord curOutRecord;
    /**
     * Holds the first mapper result of the series after curOutRecord, read while looking for the
     * end of the current series and carried into the next fetch.
     */
    private CompactRowSeriesRecord nextOutRecord;
    private MapResultParser mapResultParser;
    private Transformation transformation;
    //Default transformation, applied before the data quality of a series is measured
    private Transformation defaultTransformation = null;
    private TSDPSettings settings;
    private VarList varList;
    private SeriesUniStats seriesUniStats;
    /**
     * True until the first hasNext call, which triggers the first fetch so the iterator can report
     * whether any output exists.
     */
    private boolean isInit = true;
    private SeriesQualityProvider seriesQualityProvider = null;
    /**
     * Reassigned after every quality summary write with the container returned by
     * TSDPDataQualitySummary, so later series append to the latest container.
     */
    private WritableContainer outputContainer;

    /**
     * Builds everything from settings once per iterator: the full transformation chain applied to
     * accepted series, the default chain used only before quality measurement, the mapper result
     * parser and the quality provider used by the old quality path.
     */
    public ReduceOutputRecordIterator(RecordIterator inRecordIterator,
                                      TSDPSettings settings,
                                      VarList varList,
                                      WritableContainer outputContainer){
        this.inRecordIterator = inRecordIterator;
        this.settings = settings;
        this.varList = varList;
        // Assemble series transformations
        this.transformation = TransformationFactory.createChainedTransformation(settings);
        this.mapResultParser = new MapResultParser(settings);
        this.outputContainer = outputContainer;
        this.defaultTransformation = TransformationFactory.createDefaultChainedTransformation(settings);
        this.seriesQualityProvider = SeriesQualityFactory.create(settings);
    }

    /**
     * Optional; when never called, seriesUniStats stays null and every statistics update below is
     * skipped.
     */
    public void injectSummaryComputation(SeriesUniStats seriesUniStats) {
        this.seriesUniStats = seriesUniStats;
    }

    @Override
    public boolean hasNext() {
        if (isInit) {
            fetchNextSeriesData();
            isInit = false;
        }
        // A null prepared record means the input is exhausted and no later series produced output.
        return curFinalRecord !=null;
    }

    @Override
    public Record next() {
        // Keep a reference to the base record
        Record resultRecord = curFinalRecord;
        // As a side effect, fetch the next series (this is done proactively so
        // that we can determine availability of next reader'record in healthy
        // manner)
        fetchNextSeriesData();
        return resultRecord;
    }

    @Override
    public float getProgress() {
        return inRecordIterator.getProgress();
    }

    /**
     * Merges the mapper results of the next series and prepares its output record
     */
    private void fetchNextSeriesData() {
        // Starts from the series read ahead by the previous call, so its first mapper result is
        // not lost.
        curOutRecord = nextOutRecord;
        nextOutRecord = null;
        curFinalRecord = null;
        int numOfRecordsInCurID = 1;
        while (inRecordIterator.hasNext()){
            Record record = inRecordIterator.next();

            CompactRowSeriesRecord mapResult = mapResultParser.parseRecord(record);
            SeriesID mapId = mapResult.getSeriesID();
            // Only reached when nothing was carried over, that is on the very first record of the
            // input.
            if (curOutRecord == null){
                curOutRecord = new CompactRowSeriesRecord(mapId,settings,true);
                numOfRecordsInCurID = 0;
            }
            // Merging relies on the input being grouped by series ID; a record with a different ID
            // closes the current series, so records of one ID are merged only while they are
            // adjacent.
            if (mapId.equals(curOutRecord.getSeriesID())){
                curOutRecord.merge(mapResult);
            }
            else{
                nextOutRecord = new CompactRowSeriesRecord(mapId,settings,true);
                nextOutRecord.merge(mapResult);
                if (settings.isOldDataQuality()){
                    curFinalRecord = prepareRecordV30(curOutRecord);
                }
                else{
                    curFinalRecord = prepareRecord(curOutRecord);
                }
                // A null result means the series was rejected, so the loop moves on to the
                // read-ahead series instead of returning, and keeps reading until some series
                // yields a record.
                if (curFinalRecord != null) {
                    break;
                }
                else{
                    //series without an output record are skipped
                    log.debug("Skip current series : " + curOutRecord.getSeriesID());
                    curOutRecord = nextOutRecord;
                    nextOutRecord = null;
                    curFinalRecord = null;
                }
            }
        }
        if (curOutRecord != null && log.isDebugEnabled()) {
            log.debug(numOfRecordsInCurID + " mapper results for Current ID: " + curOutRecord.getSeriesID());
        }
        // Runs when the input ran out before a new ID appeared, so the last series is prepared
        // here; with no input left and nothing carried over, curFinalRecord stays null and
        // iteration ends.
        if (curFinalRecord == null && curOutRecord != null){
            if (settings.isOldDataQuality()){
                curFinalRecord = prepareRecordV30(curOutRecord);
            }
            else{
                curFinalRecord = prepareRecord(curOutRecord);
            }
        }
    }

    /**
     *  Prepares the output record using the old data quality measures
     */
    private Record prepareRecordV30(CompactRowSeriesRecord in) {
        // Quality is measured on the input time window, while the emitted values are cut to the
        // output window further down.
        SeriesID id = in.getSeriesID();
        double[] values = in.getValueArray();
        double[] tpPerBin = in.getTPPerBin();
        double[] newVals = refineOutputValues(id, values, true);
        double[] newTPPerBin = refineOutputValues(id, tpPerBin, true);

        boolean skipCurRecord = false;
        seriesQualityProvider.computeQuality(id, newVals);
        double qualityScore = seriesQualityProvider.getQualityScore();
        double missPercentage = seriesQualityProvider.getMissPercentage();
        // get N
        Tuple2<Double, Double> nonMissBin = calcNonMissingBin(newTPPerBin);
        // calcNonMissingBin returns the sum of non-missing bin counts and the number of such bins;
        // for bins [2, missing, 1, 3] the sum is 6 and the count is 3, giving 3 duplicate time
        // points and a mean of 2 per bin.
        double duplicateTPCount = nonMissBin.first - nonMissBin.second;
        double nonMissMeanCount = nonMissBin.first / nonMissBin.second;
        double outputValue = duplicateTPCount;
        // For transactional data the reported value is the coefficient of variation of time points
        // per bin instead of the duplicate count.
        if (settings.isTransactional()) {
            outputValue = calcImbalanceFreq(newTPPerBin);
        }
        TSDPDataQualitySummary dataQuality = new TSDPDataQualitySummary(settings, varList,outputContainer);
        // The summary is written before the accept check, so rejected series are reported too.
        dataQuality.processRecordV30(id, outputValue, settings.isTransactional(), seriesQualityProvider.getMissCount(), qualityScore, settings.isExportSeriesQuality());
        outputContainer = dataQuality.getOutputContainer();
        if (!seriesQualityProvider.accept()) {
            skipCurRecord = true;
        } else {
            if (transformation != null) {
                try {
                    // The transformation runs on the full, uncut value array; the result is cut to
                    // the output window afterwards.
                    values = transformation.apply(id, in.getValueArray());
                } catch (ACException e) {
                    log.error("Error occurred when applying transformation " + e);
                    log.error("Series ID " + id + "values " + Arrays.toString(values));
                    skipCurRecord = true;
                }
            }
        }

        if (skipCurRecord) {
            if (seriesUniStats != null) {
                // Rejected series still count in the statistics, with null values and length 0.
                seriesUniStats.update(id, null, 0, settings.getSplitFieldIndexList().size(), qualityScore, missPercentage, nonMissMeanCount);
            }
            return null;
        }
        values = refineOutputValues(id, values, false);

        if (seriesUniStats != null) {
            seriesUniStats.update(id, values, 0, settings.getSplitFieldIndexList().size(), qualityScore, missPercentage, nonMissMeanCount);
            seriesUniStats.setOutputLen(values.length);
        }

        // Encoded category and metric codes are turned back into their names unless the settings
        // ask for encoded IDs in the output.
        if (!settings.isEncodeSeriesID()) {
            id = decodeSeriesID(id);
        }

        // Extension values are appended after the series values in the same list field.
        double[] extendValsList = getExtendValsList(id, values);

        //convert to record
        List<DataVal> idValues = id.asList();
        List<DataVal> dValList = new ArrayList<>(values.length);
        for (double d : values ) {
            dValList.add(toRealValue(d));
        }
        if (extendValsList != null) {
            for (double d : extendValsList ) {
                dValList.add(toRealValue(d));
            }
        }
        DataVal listVal = new ListVal(DataVal.DataType.REAL, dValList);
        return new RedRecord(idValues, listVal);
    }

    /**
     * Prepares the output record with the current quality measures: the default transformation
     * runs first, both the input/output measure and the dispersion measure must accept, and the
     * full transformation replaces the values only when missing-value imputation is enabled.
     */
    private Record prepareRecord(CompactRowSeriesRecord in) {
        //get base arguments from in record
        SeriesID id = in.getSeriesID();
        double[] values = in.getValueArray();
        double[] tpPerBin = in.getTPPerBin();
        int recordCounts = in.getRecordCounts();
        int missingCounts = in.getMissingCounts();
        int zeroCounts = in.getZeroCounts();
        // get N
        int duplicateTPCount = calcAggregatedBin(tpPerBin, null);
        boolean skipCurRecord = false;
        int len = in.getNumOfPoints();
        // With splits configured, the expected length is that of this series' output window rather
        // than the point count of the merged record.
        if (settings.getSplitFieldNameList().size() > 0 && settings.getSplitTimeInfos().size() > 0) {
            len = getSeriesLen(id,false);
        }
        //prepare data quality measurement
        SeriesInputOutputDataMeasure seriesIODataMeasure = new SeriesInputOutputDataMeasure(settings.getLowQualityScoreThreshold(), recordCounts, missingCounts, zeroCounts, len,in.isRowCountField());
        SeriesDispersionCoefficientProvider seriesDCProvider = new SeriesDispersionCoefficientProvider(settings.getConstValueHandlingThreshold(),in.isRowCountField());
        DataQualitySummaryOfSingleSeries dqSummary = new DataQualitySummaryOfSingleSeries();
        // Stays missing if the default transformation fails, and it is passed as such to the
        // statistics update.
        double qualityScore = MissingValue.getMissing();
        if (defaultTransformation != null && in.getValueArray() != null) {
            try {
                values = defaultTransformation.apply(id, in.getValueArray());
            } catch (ACException e) {
                skipCurRecord = true;
            }
        }
        if (!skipCurRecord) {
            // Quality is measured on a cut copy; values itself stays uncut until the final trim.
            double[] newVals = refineOutputValues(id, values, false);

            seriesIODataMeasure.computeOutputDataMeasure(id, newVals);
            seriesDCProvider.computeQuality(id, newVals);
            dqSummary = setDataQualitySummary(recordCounts, missingCounts, zeroCounts, seriesIODataMeasure, seriesDCProvider);
            // When aggregation or distribution is active and the first step of the default chain
            // is a metric transformation, its points-per-output lengths let duplicate time points
            // be counted on the aggregated scale.
            if (values!=null &&(settings.isAggregation() || settings.isDistribution()) && defaultTransformation instanceof ChainedTransformation) {
                ChainedTransformation chainedTrans = (ChainedTransformation)defaultTransformation;
                List<Transformation> transList = chainedTrans.getTransList();
                Transformation curTrans = transList.get(0);
                if (curTrans instanceof MetricTransformations) {
                    MetricTransformations metricTrans = (MetricTransformations)curTrans;
                    int[] lenEachPoint = metricTrans.getLenEachPoint();
                    duplicateTPCount = calcAggregatedBin(tpPerBin, lenEachPoint);
                }
            }
            dqSummary.setNumOfAggregatedTimeUnits(duplicateTPCount);
            qualityScore = seriesIODataMeasure.getQualityScore();
            if (settings.isExportSeriesQuality()) {
                TSDPDataQualitySummary dataQuality = new TSDPDataQualitySummary(settings, varList,outputContainer);
                dataQuality.processRecord(id, dqSummary);
                outputContainer = dataQuality.getOutputContainer();
            }
            if(seriesIODataMeasure.accept() && seriesDCProvider.accept()){
                // With imputation set to NONE, the output keeps the default transformation's
                // values; otherwise the full chain is rerun from the raw values and its result
                // replaces them.
                if (!settings.getMissingImputType().equals(MissImputingType.NONE)) {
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
            } else{
                skipCurRecord = true;
            }
        }
        // For a rejected series the reported length comes from whatever values exist, else from
        // the split window, else 0.
        if (skipCurRecord) {
            if (values != null) {
                len = values.length;
            } else if (settings.getSplitFieldNameList().size() > 0 && settings.getSplitTimeInfos().size() > 0) {
                len = getSeriesLen(id, false);
            } else {
                len = 0;
            }
            if (seriesUniStats != null) {
                // If the default transformation failed, dqSummary is still the fresh, unfilled
                // instance created above.
                seriesUniStats.update(id, null, len, settings.getSplitFieldIndexList().size(), qualityScore, dqSummary.getNumOfAggregatedTimeUnits(), dqSummary.getMissEmptyTimeUnits());
            }
            return null;
        }
        // Cuts the final values to the series' output window when splits are configured; otherwise
        // the same array is kept.
        values = refineOutputValues(id, values, false);

        if (values != null) {
            len = values.length;
        } else if (settings.getSplitFieldNameList().size() > 0 && settings.getSplitTimeInfos().size() > 0) {
            len = getSeriesLen(id,false);
        } else {
            len = 0;
        }
        if (seriesUniStats != null) {
            seriesUniStats.update(id, values, len, settings.getSplitFieldIndexList().size(), qualityScore, dqSummary.getNumOfAggregatedTimeUnits(), dqSummary.getMissEmptyTimeUnits());
            seriesUniStats.setOutputLen(len);
        }

        if (!settings.isEncodeSeriesID()) {
            id = decodeSeriesID(id);
        }

        double[] extendValsList = getExtendValsList(id, values);

        //convert to record
        List<DataVal> idValues = id.asList();
        List<DataVal> dValList = new ArrayList<>(values.length);
        for (double d : values ) {
            dValList.add(toRealValue(d));
        }
        if (extendValsList != null) {
            for (double d : extendValsList ) {
                dValList.add(toRealValue(d));
            }
        }
        DataVal listVal = new ListVal(DataVal.DataType.REAL, dValList);
        return new RedRecord(idValues, listVal);
    }
    /**
     * Presents fields 0 to n-1 as the series ID values and any position from n on as the single
     * list of real values, so the record has n+1 fields.
     */
    private static class RedRecord implements Record {
        private List<DataVal> idValues;
        private DataVal listVal;

        public RedRecord(List<DataVal> idValues, DataVal listVal) {
            this.idValues = idValues;
            this.listVal = listVal;
        }

        @Override
        public DataVal getField(int pos) {
            if (pos < idValues.size())
                return idValues.get(pos);
            else
                return listVal;
        }

        @Override
        public int getNumFields() {
            return idValues.size() + 1;
        }
    }
    /**
     * Missing values become null REAL values so downstream consumers see nulls rather than the
     * missing-value marker.
     */
    private RealVal toRealValue(double d) {
        if (MissingValue.isMissing(d)) {
            return RealVal.makeNull();
        } else {
            return new RealVal(d);
        }
    }
    /**
     * Compute aggregated time points from tpPerBin
     */

    private int calcAggregatedBin(double[] tpCounts,int[] lenEachPoint){
        // Counts time points with more than one record; for example, tpCounts [1, 0, 1, 2] with
        // lenEachPoint [2, 2] groups into sums 1 and 3, giving 1, while without lenEachPoint the
        // same array also gives 1.
        int N = 0;
        if (tpCounts == null) {
            return 0;
        }
        if (lenEachPoint == null) {
            for (int i = 0; i< tpCounts.length; i++) {
                double value = tpCounts[i];
                if (!MissingValue.isMissing(value) && value > 1) {
                    N += 1;
                }
            }
        } else {
            int inputLen = tpCounts.length;
            int outputLen = lenEachPoint.length;
            // More input bins than output points means each output point aggregates
            // lenEachPoint[i] consecutive input bins; those lengths must add up to no more than
            // the input length, or the inner loop indexes past the array.
            if (inputLen > outputLen) {
                int startIndex = 0;
                for (int i = 0; i<outputLen; i++) {
                    double sum = 0;
                    for (int j = startIndex; j< startIndex + lenEachPoint[i]; j++) {
                        double value = tpCounts[j];
                        if (!MissingValue.isMissing(value)) {
                            sum += value;
                        }
                    }
                    if (sum > 1) {
                        N += 1;
                    }
                    startIndex += lenEachPoint[i];
                }
            } else {
                // Otherwise each input bin expands into lenEachPoint[i] output points, so bins [2,
                // 1] with lengths [3, 3] yield 3.
                for (int i = 0; i< inputLen; i++) {
                    double value = tpCounts[i];
                    if (!MissingValue.isMissing(value) && value > 1) {
                        N += lenEachPoint[i];
                    }
                }
            }
        }
        return N;
    }

    /**
     * The ID list holds dimension values first and the metric value last; each dimension value is
     * the integer category code of its dimension variable, and the metric value is matched against
     * the encoded metric names.
     */
    private SeriesID decodeSeriesID(SeriesID seriesID) {
        List<DataVal> sID = seriesID.asList();
        List<DataVal> dimList = null;
        //decode dim value
        for (int i = 0; i < sID.size() - 1; i++) {
            if (dimList == null) {
                dimList = new ArrayList<>(1);
            }

            DataVal dVar = sID.get(i);
            boolean flag = false;
            // The i-th ID value belongs to the variable at the i-th configured dimension field
            // index.
            Variable dimVar = varList.getVar(settings.getDimFieldIndexList().get(i));
            Encoder dimEncoder = dimVar.getEncoder();
            // Linear search over all category codes of the encoder, comparing each code as an
            // integer value with the stored ID value.
            for (int j = 0; j < dimEncoder.getNumOfCategories(); j++) {
                DataVal categoryVal = VarListHelper.toDataVal(String.valueOf(j),VariableStorage.Integer);
                if (categoryVal.compareTo(dVar) == 0) {
                    flag = true;
                    dimList.add(VarListHelper.toDataVal(dimEncoder.decode(j).toString(),VariableStorage.String));
                    break;
                }
            }
            if (!flag) {
                // An ID value with no matching category means the settings and data disagree, so
                // decoding fails instead of emitting a wrong name.
                throw new ACException(ACMessages.SETTINGS_ERROR);
            }
        }
        //decode metric value
        DataVal metricName = null;
        DataVal mVar = sID.get(sID.size() - 1);
        List<DataVal> encMetricNameList = settings.getEncMetricNameList();
        boolean flag = false;
        for (int i = 0; i < encMetricNameList.size(); i++){
            DataVal metricVar = encMetricNameList.get(i);
            if (metricVar.compareTo(mVar) == 0) {
                flag = true;
                // Encoded metric names and metric field names are parallel lists, so the matched
                // position gives the readable name.
                metricName = VarListHelper.toDataVal(settings.getMetricFieldNameList().get(i), VariableStorage.String);
                break;
            }
            if (flag) {
                break;
            }
        }
        if (!flag) {
            throw new ACException(ACMessages.SETTINGS_ERROR);
        }
        SeriesID newSID = new SeriesID(dimList, metricName);
        return newSID;
    }

    /**
     * Combines record counts from the mapper results with the input/output measure's
     * missing-time-unit figures and quality score and the dispersion provider's range statistics
     * into one summary per series.
     */
    private DataQualitySummaryOfSingleSeries setDataQualitySummary(int recordCounts, int missingCounts, int zeroCounts, SeriesInputOutputDataMeasure seriesIODataMeasure, SeriesDispersionCoefficientProvider seriesDCProvider) {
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
     * Compute non-missing points from tpPerBin
     */

    private Tuple2<Double,Double> calcNonMissingBin(double[] tpCounts){
        // Returns the pair as (sum of non-missing counts, number of non-missing bins); a null
        // array yields (0, 0).
        double N = 0;
        double sum = 0;
        if (tpCounts == null) {
            return new Tuple2<>(0.0, 0.0);
        }
        for (int i = 0; i< tpCounts.length; i++) {
            double value = tpCounts[i];
            if (!MissingValue.isMissing(value)) {
                N += 1;
                sum += value;
            }
        }
        Tuple2<Double,Double> nonMissBin = new Tuple2<>(sum,N);
        return nonMissBin;
    }

    /**
     * Computes standard deviation divided by mean with an online update that keeps a running mean
     * and sum of squared deviations; missing bins count as 0. For [1, 3] the mean becomes 2, the
     * squared sum 2, the deviation sqrt(2/1) and the result about 0.707.
     */
    private double calcImbalanceFreq(double[] tpCounts) {
        double cv = MissingValue.getMissing();
        double mean = 0;
        double sd = 0;
        //Running online algorithm for CV
        mean = 0.0;
        double wx = 0.0;
        double mx2 = 0.0;
        double wxp = 0;
        for (int i = 0; i < tpCounts.length; i++) {
            double value = 0;
            if (!MissingValue.isMissing(tpCounts[i])) {
                value = tpCounts[i];
            }
            wxp = wx;
            wx += 1;
            double v = (value - mean) / wx;
            mean += v;
            mx2 += v * v * wx * wxp;
        }
        sd = Math.sqrt(mx2 / (tpCounts.length -1));
        // With fewer than two bins there is no sample deviation, so the result stays missing.
        if (tpCounts.length > 1) {
            cv = sd / mean;
        }
        return cv;
    }

    /**
     * Returns the values appended after the series, or null when extension is off or the count is
     * not positive; the rule comes from the series' metric name looked up in the future metric
     * settings.
     */
    private double[] getExtendValsList(SeriesID id, double[] values) {
        if (!settings.isExtendRecords()) {
            return null;
        }
        int extendRecordNum = settings.getExtendRecordNum();
        if (settings.getExtendRecordNum() > 0 ) {
            double[] extendValsList = new double[extendRecordNum];
            Map<String, FutureMetricValData> futureMetricValDataMap = settings.getFutureMetricValList();
            String metricName = id.getMetricValue().toString();
            FutureMetricValData extendMetricVal = futureMetricValDataMap.get(metricName);
            ExtendRecordType extendType = extendMetricVal.getExtRecType();
            switch (extendType) {
                case BLANK:
                    for (int i = 0; i < extendRecordNum; i++) {
                        extendValsList[i] = MissingValue.getMissing();
                    }
                    break;
                case RECENT_POINTS_MEAN:
                    int recentPointsNum = settings.getRecentPointsNum();
                    int count = 0;
                    double sum = 0;
                    // Scans backward over non-missing values until recentPointsNum are summed; for
                    // [1, missing, 4, 6] and 2 recent points the mean is (6 + 4) / 2 = 5.
                    for (int i = values.length -1; i>= 0; i--) {
                        if (!MissingValue.isMissing(values[i])) {
                            sum += values[i];
                            ++count;
                            if (count == recentPointsNum) {
                                break;
                            }
                        }
                    }
                    //todo what if no valid values can be use to calculate mean
                    double mVal = sum / count;
                    for (int i = 0; i < extendRecordNum; i++) {
                        extendValsList[i] = mVal;
                    }
                    break;
                case MOST_RECENT_VALUE:
                    double val = MissingValue.getMissing();
                    // Takes the last non-missing value, scanning from the end.
                    for (int i = values.length -1; i>= 0; i--) {
                        if (!MissingValue.isMissing(values[i])) {
                            val = values[i];
                            break;
                        }
                    }
                    //if all values are missing , set it to missing
                    for (int i = 0; i < extendRecordNum; i++) {
                        extendValsList[i] = val;
                    }
                    break;
                case USER_SPECIFY:
                    List<Double> extVals = extendMetricVal.getExtVals();
                    if (extVals == null) {
                        for (int i = 0; i < extendRecordNum; i++) {
                            extendValsList[i] = MissingValue.getMissing();
                        }
                    } else {
                        // Positions beyond the user list, or holding null, are missing; with 3
                        // extension records and values [5.0, null] the result is [5, missing,
                        // missing].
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
                // Any other type leaves the array at Java's default of 0.0 in every position.
                default:
                    break;
            }
            return extendValsList;
        }
        return null;
    }

    /**
     * Extract valid values for different series due to the impact of splitting
     */
    private double[] refineOutputValues(SeriesID id, double[] values, boolean isInput) {
        if (settings.getSplitFieldNameList().size() > 0 && settings.getSplitTimeInfos().size() > 0) {
            int startTimeIndex = 0;
            // If no split info matches the series, the whole array is copied.
            int endTimeIndex = values.length - 1;
            int splitNum = settings.getSplitFieldNameList().size();
            // The split ID is formed from the leading dimension values of the series ID and
            // formatted the same way as the split infos' IDs.
            String sid = formatSplitID(extractSplitID(id, splitNum));
            for (int i = 0; i < settings.getSplitTimeInfos().size(); i++) {
                SplitTimeInfo splitInfo = settings.getSplitTimeInfos().get(i);
                if (!sid.equals(splitInfo.getSplitID())) {
                    continue;
                }
                if (isInput) {
                    startTimeIndex = splitInfo.getInputStartTimeIndex();
                    endTimeIndex = splitInfo.getInputEndTimeIndex();
                } else {
                    startTimeIndex = splitInfo.getStartTimeIndex();
                    endTimeIndex = splitInfo.getEndTimeIndex();
                }
                break;
            }
            // The window is inclusive at both ends, so start 2 and end 5 give 4 values taken from
            // indices 2 to 5.
            double[] newVals = new double[endTimeIndex - startTimeIndex + 1];
            for (int i = startTimeIndex; i <= endTimeIndex; i ++) {
                newVals[i - startTimeIndex] = values[i];
            }
            return newVals;
        }
        return values;
    }

    /**
     * Each ID value must parse as an integer, or Integer.valueOf throws NumberFormatException.
     */
    private String formatSeriesID(SeriesID id) {
        int[] keyId = new int[id.asList().size()];
        List<DataVal> idVals = id.asList();
        for (int i=0; i<idVals.size(); i++) {
            keyId[i] = Integer.valueOf(idVals.get(i).toString());
        }
        String key = TSDPUtils.generateContainerKey(keyId);
        return key;
    }

    /**
     * Same key format as series IDs; split values must parse as integers.
     */
    private String formatSplitID(SplitID id) {
        int[] keyId = new int[id.asList().size()];
        List<DataVal> splits = id.asList();
        for (int i=0; i<splits.size(); i++) {
            keyId[i] = Integer.valueOf(splits.get(i).toString());
        }
        String key = TSDPUtils.generateContainerKey(keyId);
        return key;
    }

    /**
     * Split fields are the first splitNum dimensions of the series ID.
     */
    private SplitID extractSplitID(SeriesID id, int splitNum) {
        List<DataVal> splitValueList = new ArrayList<>();
        for (int i=0; i<splitNum;i++) {
            splitValueList.add(id.getDimValueList().get(i));
        }
        return new SplitID(splitValueList);
    }

    /**
     * Returns the inclusive length of the matching window; when no split info matches, both
     * indices stay 0 and the result is 1.
     */
    private int getSeriesLen(SeriesID id, boolean isInput) {
        int startTimeIndex = 0;
        int endTimeIndex = 0;
        int splitNum = settings.getSplitFieldNameList().size();
        String sid = formatSplitID(extractSplitID(id, splitNum));
        for (int i = 0; i < settings.getSplitTimeInfos().size(); i++) {
            SplitTimeInfo splitInfo = settings.getSplitTimeInfos().get(i);
            if (!sid.equals(splitInfo.getSplitID())) {
                continue;
            }
            if (isInput) {
                startTimeIndex = splitInfo.getInputStartTimeIndex();
                endTimeIndex = splitInfo.getInputEndTimeIndex();
            } else {
                startTimeIndex = splitInfo.getStartTimeIndex();
                endTimeIndex = splitInfo.getEndTimeIndex();
            }
            break;
        }
        return endTimeIndex - startTimeIndex + 1;
    }
}
