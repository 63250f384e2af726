/*
 * Computes per-field descriptive statistics as a map-reduce job. On the mapper side,
 * processRecords reads weighted records and updates statistics for each field. Scale fields get
 * count, univariate and approximate order statistics, categorical fields get counts and category
 * distributions, and time fields get sort-type and sample trackers. getMapperResults packages all
 * of these lists. On the reducer side, mergeObject folds each mapper result into lists shaped the
 * same way. getReduceResults then merges the order statistics, optionally resolves fields that are
 * both scale and categorical, derives the final statistics and may run UDP. Every list is indexed
 * by position in the field settings' scale or categorical index list.
 */
package com.qualara.ac.descriptives.datasummary;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderFactory;
import com.qualara.ac.actimeseries.datetime.detect.TIDRecordHelper;
import com.qualara.ac.actimeseries.datetime.detect.TIDetectorSettings;
import com.qualara.ac.actimeseries.datetime.detect.TimeVarSortType;
import com.qualara.ac.actimeseries.datetime.detect.samples.MinNSamples;
import com.qualara.ac.actimeseries.datetime.detect.samples.SampleValue;
import com.qualara.ac.descriptives.base.DERecordIterator;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.UniqueVarNameGenerator;
import com.qualara.ac.descriptives.i18n.Messages;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.settings.OrdStatSettings;
import com.qualara.ac.descriptives.settings.StatCalcSettings;
import com.qualara.ac.descriptives.settings.UDPSettings;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.MRApprOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.MRCatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.MRScaUniStat;
import com.qualara.ac.descriptives.udp.DerivedStatHelper;
import com.qualara.ac.descriptives.udp.UDPBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mapper and reducer of DataSummary<br>
 * 1. Compute statistics over the records in the mapper.<br>
 * 2. Merge the statistics of the mappers in the reducer.<br>
 * 3. Do the UDP.<br>
 */
public class DataSummary implements Mapper, Reducer {
    private static Logger log = LogManager.getLogger(DataSummary.class);

    /**
     * Incremented once per merged mapper result and only written to the trace log.
     */
    private int numOfMapperResults = 0;

    /**
     * Per-scale-field statistics, where entry i belongs to the i-th scale index. A list is null
     * when that statistic is not computed.
     */
    private List<CountStat> mrScaCountStatList = null;
    private List<MRScaUniStat> mrScaUniStatList = null;
    private List<MRApprOrdStat> mrScaOrdStatList = null;

    private List<CountStat> mrCatCountStatList = null;
    private List<MRCatUniStat> mrCatUniStatList = null;
    /**
     * Encoder per categorical field. After processRecords this holds the record iterator's
     * encoders, and mergeCatUniStats uses it to translate category codes between mappers.
     */
    private List<Encoder> mrCatEncoderList = null;

    /**
     * Null unless tidSettings reports time fields or standard time indexes, as decided in
     * createStatistics.
     */
    private List<MinNSamples> timeMinNSamplesList = null;
    private List<TimeVarSortType> timeVarSortTypeList = null;
    /**
     * Polled before each record. Null disables cancellation.
     */
    private CancelInfo cancelInfo = null;
    private StatCalcSettings statCalcSettings = null;
    private FieldSettings fieldSettings = null;
    private UDPSettings udpSettings = null;
    private TIDetectorSettings tidSettings = null;

    /**
     * Storage discovery changes the storage and encoder of variables in this list in place.
     */
    private DEVarList varList = null;

    // Initialized by initialize() or initInReducer()
    private int numScaVar = 0;
    private int numCatVar = 0;

    // Initialized by mergeObject()
    private DerivedStatHelper derivedStatHelper = null;
    /**
     * One inner list per scale field, holding that field's order statistic from every merged
     * mapper. They are combined only in getReduceResults, and their bins are cleared afterwards.
     */
    private List<List<MRApprOrdStat>> ordStatMapResults = null;

    // Set by initInReducer()
    private UniqueVarNameGenerator varNameGenerator = null;

    /**
     * The extra input is ignored. The mapper parses the same parameters as the reducer, so both
     * sides build lists of matching size.
     */
    public void initMapper(Parameters parameters, VarList varList, DataInput extra) {

        initialize(parameters, varList);
    }

    /**
     * The two value arrays are allocated once and refilled by the iterator for each record.
     * Positions in them follow the scale and categorical index lists.
     */
    public void processRecords(RecordIterator recordIterator) {
        log.trace("Process record begin");

        // pre-allocate memory
        double[] scaValues = new double[numScaVar];
        double[] catValues = new double[numCatVar];
        double frqWgtValue = 0.0;
        DERecordIterator desRecordIterator = new DERecordIterator(fieldSettings, varList, recordIterator);
        TIDRecordHelper tidRecordHelper = new TIDRecordHelper(tidSettings, varList);

        while (desRecordIterator.hasNext()) {
            // Progress and debug logging only. The debug branch joins the current record's raw
            // field values with commas.
            log.trace(desRecordIterator.getProgress() + "has been precessed");
            if (log.isDebugEnabled() && desRecordIterator.getCurRecord() != null) {
                String message = "";
                for (int i = 0; i < desRecordIterator.getCurRecord().getNumFields(); i++) {
                    message += desRecordIterator.getCurRecord().getField(i).getUnderlyingValue() + ",";
                }
                log.debug(message);
            }
            // Cancellation is checked before each record is read, and ACException aborts the whole
            // pass.
            if (null != cancelInfo && cancelInfo.isCanceled()) {
                log.trace("Process record canceled.");
                throw new ACException(ACMessages.CANCEL);
            }

            // next fills both arrays and returns the record's frequency weight. A record with
            // weight 0.5 or a missing weight is dropped entirely. A record with weight 3.0 updates
            // every statistic once, with weight 3.0.
            frqWgtValue = desRecordIterator.next(scaValues, catValues);
            // Skip the record if its frequency weight is less than 1.0 (negative, 0, fractional or missing).
            if (frqWgtValue < 1.0)
                continue;

            if (timeVarSortTypeList != null) {
                // Entry i of the returned values feeds timeVarSortTypeList entry i, so both must
                // follow the same order of standard time indexes.
                List<Double> timeValues = tidRecordHelper.getStdTimeVarValue(desRecordIterator.getCurRecord());
                for (int i = 0; i < timeValues.size(); i++) {
                    double tVal = timeValues.get(i);
                    timeVarSortTypeList.get(i).update(tVal, frqWgtValue);
                }
            }

            if (timeMinNSamplesList != null) {
                List<SampleValue> samples = tidRecordHelper.parseSampleValue(desRecordIterator.getCurRecord());
                for (int i = 0; i < samples.size(); i++) {
                    timeMinNSamplesList.get(i).update(samples.get(i), frqWgtValue);
                }
            }
            // The null checks sit inside the loops. When both optional lists are null, the loops
            // only walk the indexes.
            for (int i = 0; i < numCatVar; ++i) {
                if (mrCatUniStatList != null)
                    mrCatUniStatList.get(i).update(catValues[i], frqWgtValue);
            }
            for (int i = 0; i < numScaVar; ++i) {
                if (mrScaUniStatList != null)
                    mrScaUniStatList.get(i).update(scaValues[i], frqWgtValue);
                if (mrScaOrdStatList != null) {
                    mrScaOrdStatList.get(i).update(scaValues[i], frqWgtValue);
                }
            }
        }
        // compress the bin lists of the order statistics
        if (mrScaOrdStatList != null) {
            for (MRApprOrdStat ordStat : mrScaOrdStatList)
                ordStat.compressBinList();
        }
        // get the catEncoders
        mrCatEncoderList = desRecordIterator.getCatEncoderList();
        mrScaCountStatList = desRecordIterator.getScaCountStatList();
        mrCatCountStatList = desRecordIterator.getCatCountStatList();
        log.trace("Process record end");
    }

    /**
     * The result holds references to this mapper's lists and index lists under the key
     * "mapResultsKey". The reducer checks the index lists against its own before merging.
     */
    public Map<String, ACSerializable> getMapperResults() {
        log.trace("Get map result");
        DataSummaryMapResult mapResult = new DataSummaryMapResult();
        mapResult.scaIndexList = fieldSettings.getScaIndexList();
        mapResult.catIndexList = fieldSettings.getCatIndexList();
        mapResult.mrScaCountStatList = mrScaCountStatList;
        mapResult.mrScaUniStatList = mrScaUniStatList;
        mapResult.mrScaOrdStatList = mrScaOrdStatList;
        mapResult.mrCatCountStatList = mrCatCountStatList;
        mapResult.mrCatUniStatList = mrCatUniStatList;
        mapResult.mrCatEncoderList = mrCatEncoderList;
        mapResult.timeMinNSamplesList = timeMinNSamplesList;
        mapResult.timeVarSortTypeList = timeVarSortTypeList;
        mapResult.key = "mapResultsKey";
        return DEUtility.createKeyedResult("mapResultsKey", mapResult);
    }

    /**
     * Parses the same parameters as the mapper, so the reducer's list sizes match what mergeObject
     * expects.
     */
    public void initReducer(Parameters parameters, VarList varList, DataInput extra) {

        initialize(parameters, varList);
    }

    public void mergeMapperResults(RecordIterator iterator) {
        log.trace("Merge mappers' results");
        while (iterator.hasNext()) {
            // Each record carries one zipped DataSummaryMapResult. These are merged in arrival
            // order.
            Record record = (Record) iterator.next();
            DataSummaryMapResult mapResult = ((DataSummaryMapResult) DEUtility.readZipObject(
                    DataSummaryMapResult.class, record));
            mergeObject(mapResult);
        }
    }

    public Map<String, ACSerializable> getReduceResults() {
        log.trace("Merge " + numOfMapperResults + " mappers' results");

        // Order statistics are merged here, from all mappers at once, rather than in mergeObject.
        // This must happen before discoveryStorage, which removes entries from mrScaOrdStatList by
        // position.
        if (mrScaOrdStatList != null && ordStatMapResults != null) {
            for (int i = 0; i < numScaVar; ++i)
                mrScaOrdStatList.get(i).merge(ordStatMapResults.get(i));
        }
        // do storage discovery
        if (udpSettings.isDiscoveryStorageType()) {
            discoveryStorage();
        }
        log.trace("Get reduce result");
        DataSummaryRedResult redResult = new DataSummaryRedResult();

        // A result list stays null when its source list is null or empty.
        if (mrScaCountStatList != null && !mrScaCountStatList.isEmpty()) {
            redResult.scaCountStatList = new ArrayList<>(numScaVar);
            for (int i = 0; i < numScaVar; ++i)
                redResult.scaCountStatList.add(mrScaCountStatList.get(i).getDerivedStatistics());
        }
        if (mrScaUniStatList != null && !mrScaUniStatList.isEmpty()) {
            redResult.scaUniStatList = new ArrayList<>(numScaVar);
            for (int i = 0; i < numScaVar; ++i)
                redResult.scaUniStatList.add(mrScaUniStatList.get(i).getDerivedStatistics());
        }
        if (mrScaOrdStatList != null && !mrScaOrdStatList.isEmpty()) {
            redResult.scaOrdStatList = new ArrayList<>(numScaVar);
            for (int i = 0; i < numScaVar; ++i)
                redResult.scaOrdStatList.add(mrScaOrdStatList.get(i).getDerivedStatistics());
        }
        if (mrCatCountStatList != null && !mrCatCountStatList.isEmpty()) {
            redResult.catCountStatList = new ArrayList<>(numCatVar);
            for (int i = 0; i < numCatVar; ++i)
                redResult.catCountStatList.add(mrCatCountStatList.get(i).getDerivedStatistics());
        }
        if (mrCatUniStatList != null && !mrCatUniStatList.isEmpty()) {
            redResult.catUniStatList = new ArrayList<>(numCatVar);
            for (int i = 0; i < numCatVar; ++i)
                redResult.catUniStatList.add(mrCatUniStatList.get(i).getDerivedStatistics());
        }

        // default to the current varList; UDP may replace it
        redResult.newVarList = varList;
        // UDP receives the derived lists and may replace every one of them, as well as the
        // variable list.
        if (udpSettings.isNeedUDP()) {
            UDPBuilder udpBuilder = new UDPBuilder(udpSettings, fieldSettings, varList, varNameGenerator);
            udpBuilder.setDerivedStatHelper(derivedStatHelper);
            udpBuilder.executeUDPAlgorithms(redResult.catCountStatList, redResult.catUniStatList,
                    redResult.scaCountStatList, redResult.scaUniStatList, redResult.getScaOrdStatList());
            redResult.catCountStatList = udpBuilder.getCatCountStatList();
            redResult.catUniStatList = udpBuilder.getCatUniStatList();
            redResult.scaCountStatList = udpBuilder.getScaCountStatList();
            redResult.scaUniStatList = udpBuilder.getScaUniStatList();
            redResult.scaOrdStatList = udpBuilder.getScaOrdStatList();
            redResult.newVarList = udpBuilder.getNewVarList();
        }

        // redResult stores scaIndexList and catIndexList after storage discovery
        redResult.scaIndexList = fieldSettings.getScaIndexList();
        redResult.catIndexList = fieldSettings.getCatIndexList();

        // clean up internal data list to reduce memory inflation for very large number of scale UDP. It is important!!!
        if (ordStatMapResults != null) {
            for (List<MRApprOrdStat> appOrdlist : ordStatMapResults) {
                for (MRApprOrdStat appOrd : appOrdlist)
                    appOrd.getBinList().clear();
            }
        }

        // The time trackers are passed on as merged by mergeObject, without derivation.
        redResult.timeMinNSamplesList = timeMinNSamplesList;
        redResult.timeVarSortTypeList = timeVarSortTypeList;
        return DEUtility.createKeyedResult("redResultsKey", redResult);
    }

    // *********************************Public functions*********************************

    public void mergeObject(DataSummaryMapResult mapResult) {
        numOfMapperResults++;
        if (DEUtility.verfifyFieldIndexList(fieldSettings.getScaIndexList(), mapResult.getScaIndexList()) == false
                || DEUtility.verfifyFieldIndexList(fieldSettings.getCatIndexList(), mapResult.getCatIndexList()) == false) {
            throw new ACException("Number of field in mapper doesn't match with that in reducer",
                    ACMessages.INTERNAL_ERROR);
        }

        if (timeVarSortTypeList != null && mapResult.timeVarSortTypeList != null
                && timeVarSortTypeList.size() == mapResult.timeVarSortTypeList.size()) {
            for (int i = 0; i < timeVarSortTypeList.size(); i++) {
                timeVarSortTypeList.get(i).merge(mapResult.timeVarSortTypeList.get(i));
            }
        }

        if (timeMinNSamplesList != null && mapResult.timeMinNSamplesList != null) {
            for (int i = 0; i < timeMinNSamplesList.size(); i++)
                timeMinNSamplesList.get(i).merge(mapResult.timeMinNSamplesList.get(i));
        }
        if (derivedStatHelper == null) {
            derivedStatHelper = new DerivedStatHelper();
            derivedStatHelper.setStatCalcSettings(statCalcSettings);
        }
        // DerivedStatHelper uses the complete MapResult to calculate.
        derivedStatHelper.addDataSummaryMapResult(mapResult, fieldSettings);

        // Initialize ordStatMapResults in first time
        if (mrScaOrdStatList != null && ordStatMapResults == null) {
            // Created on the first merge, with one empty inner list per scale field.
            ordStatMapResults = new ArrayList<List<MRApprOrdStat>>(numScaVar);
            for (int i = 0; i < numScaVar; ++i)
                ordStatMapResults.add(new ArrayList<MRApprOrdStat>());
        }
        if (mrScaCountStatList != null)
            mergeCountStats(mrScaCountStatList, mapResult.mrScaCountStatList);

        if (mrScaUniStatList != null)
            mergeScaUniStats(mapResult.mrScaUniStatList);

        if (mrScaOrdStatList != null) {
            // Every mapper must send exactly numScaVar order statistics. Otherwise
            // WRONG_NUM_OF_SCALE_FIELDS is thrown.
            if (mapResult.mrScaOrdStatList.size() != numScaVar)
                throw new ACException(Messages.WRONG_NUM_OF_SCALE_FIELDS);
            for (int i = 0; i < numScaVar; ++i)
                ordStatMapResults.get(i).add(mapResult.mrScaOrdStatList.get(i));
        }

        if (mrCatCountStatList != null)
            mergeCountStats(mrCatCountStatList, mapResult.mrCatCountStatList);

        // Category distributions are merged only when this side has both the statistics and the
        // encoders.
        if (mrCatUniStatList != null && mrCatEncoderList != null)
            mergeCatUniStats(mapResult.mrCatUniStatList, mapResult.mrCatEncoderList);
    }

    /**
     * Alternative reducer setup that takes settings which are already parsed, instead of parsing
     * Parameters. Unlike initialize, it keeps the given varList and stores varNameGenerator, which
     * UDPBuilder later receives.
     */
    void initInReducer(FieldSettings fieldSettings, UDPSettings udpSettings, StatCalcSettings statCalcSettings,
            TIDetectorSettings tidSettings, DEVarList varList, UniqueVarNameGenerator varNameGenerator) {

        this.varList = varList;
        this.statCalcSettings = statCalcSettings;
        this.udpSettings = udpSettings;

        this.fieldSettings = fieldSettings;
        this.varNameGenerator = varNameGenerator;
        this.tidSettings = tidSettings;
        numCatVar = fieldSettings.getCatIndexList().size();
        numScaVar = fieldSettings.getScaIndexList().size();

        createStatistics();
        log.trace("Initialization end");
    }

    // *********************************Getter Setter functions*********************************
    int getNumVars() {
        // Time fields count as a single variable when sample trackers exist. For example, 3 scale
        // fields, 2 categorical fields and any time fields give 6.
        return getNumScaVar() + getNumCatVar() + (timeMinNSamplesList != null ? 1 : 0 );
    }

    int getNumScaVar() {
        return numScaVar;
    }

    int getNumCatVar() {
        return numCatVar;
    }

    // *********************************Private functions*********************************

    private void initialize(Parameters parameters, VarList inVarList) {
        log.trace("Initialization begin");

        this.varList = new DEVarList(inVarList);

        statCalcSettings = new StatCalcSettings();
        statCalcSettings.parseParameters(parameters);

        udpSettings = new UDPSettings();
        udpSettings.parseParameters(parameters);

        fieldSettings = new FieldSettings();
        fieldSettings.parseParameters(parameters, varList, udpSettings.isDiscoveryStorageType(),
                udpSettings.isTrustMeasure());
        numCatVar = fieldSettings.getCatIndexList().size();
        numScaVar = fieldSettings.getScaIndexList().size();

        tidSettings = new TIDetectorSettings();
        tidSettings.parseParameters(parameters, inVarList);

        createStatistics();
        log.trace("Initialization end");
    }

    /**
     * Passing null turns off the cancellation check in processRecords.
     */
    public void setCancelInfo(CancelInfo pci) {
        cancelInfo = pci;
    }

    /**
     * Builds empty statistics sized by numScaVar, numCatVar and tidSettings. Scale univariate and
     * order lists are set to null when disabled. Count lists are created only when their count is
     * positive and are otherwise left as they were.
     */
    private void createStatistics() {

        for (Integer i : fieldSettings.getCatIndexList()) {
            // The category cap is applied before any MRCatUniStat is sized from the encoder's
            // category count below.
            varList.getVar(i).getEncoder().setMaxNumOfCategories(statCalcSettings.getMaxNOfDistinctStrings());
        }

        if (tidSettings != null && tidSettings.getStdTimeIndexList().size() > 0) {
            int num = tidSettings.getStdTimeIndexList().size();
            timeVarSortTypeList = new ArrayList<TimeVarSortType>(num);
            for (int i = 0; i < num; i++) {
                timeVarSortTypeList.add(new TimeVarSortType());
            }
        }

        // Each time field gets a MinNSamples that keeps getNumOfSamples samples.
        if (tidSettings != null && tidSettings.getNumOfTimeFields() > 0) {
            timeMinNSamplesList = new ArrayList<MinNSamples>(tidSettings.getNumOfTimeFields());
            for (int i = 0; i < tidSettings.getNumOfTimeFields(); i++)
                timeMinNSamplesList.add(new MinNSamples(tidSettings.getNumOfSamples()));
        }

        if (numScaVar > 0) {
            mrScaCountStatList = new ArrayList<CountStat>(numScaVar);
            for (int i = 0; i < numScaVar; ++i)
                mrScaCountStatList.add(new CountStat());
        }
        if (statCalcSettings.isComputeSummaryStats() && numScaVar > 0) {
            mrScaUniStatList = new ArrayList<MRScaUniStat>(numScaVar);
            for (int i = 0; i < numScaVar; ++i)
                mrScaUniStatList.add(new MRScaUniStat());
        } else {
            mrScaUniStatList = null;
        }
        OrdStatSettings ordSettings = statCalcSettings.getOrdStatSettings();
        if (ordSettings.isComputeOrdStat() && numScaVar > 0) {
            mrScaOrdStatList = new ArrayList<MRApprOrdStat>(numScaVar);
            for (int i = 0; i < numScaVar; ++i)
                mrScaOrdStatList.add(new MRApprOrdStat(ordSettings));
        } else {
            mrScaOrdStatList = null;
        }

        if (numCatVar > 0) {
            mrCatCountStatList = new ArrayList<CountStat>(numCatVar);
            for (int i = 0; i < numCatVar; ++i)
                mrCatCountStatList.add(new CountStat());
        }

        List<Integer> catIndexList = fieldSettings.getCatIndexList();
        if (statCalcSettings.isComputeDistSummaryForString() && numCatVar > 0) {
            mrCatUniStatList = new ArrayList<MRCatUniStat>(numCatVar);

            mrCatEncoderList = new ArrayList<Encoder>(numCatVar);
            for (int i = 0; i < numCatVar; ++i) {
                // The same encoder object is both stored and used for sizing, so category codes in
                // the distribution match this encoder.
                Encoder encoder = varList.getVar(catIndexList.get(i)).getEncoder();
                mrCatUniStatList.add(new MRCatUniStat(encoder.getNumOfCategories(), udpSettings
                        .isTreatMissingAsCategory()));
                mrCatEncoderList.add(encoder);
            }
        }
    }

    /**
     * Mapper and reducer encoders may give the same category different codes. Each mapper code j
     * is therefore decoded to its value, re-encoded with the reducer's encoder, and its weight
     * added there. For example, if mapper code 0 is "B" with weight 5 and the reducer encodes "B"
     * as 2, then 5 is added at code 2. Size mismatches throw WRONG_NUM_OF_CATEGORICAL_FIELDS.
     */
    private void mergeCatUniStats(List<MRCatUniStat> mapCatUniStats, List<Encoder> mapCatEncoders) {
        if (mapCatUniStats.size() == numCatVar && mapCatEncoders.size() == numCatVar) {
            for (int i = 0; i < numCatVar; ++i) {
                MRCatUniStat redStat = mrCatUniStatList.get(i);
                Encoder redEncoder = mrCatEncoderList.get(i);

                MRCatUniStat mapStat = mapCatUniStats.get(i);
                Encoder mapEncoder = mapCatEncoders.get(i);
                for (int j = 0; j < mapEncoder.getNumOfCategories(); j++) {
                    double newEncVal = redEncoder.encode(mapEncoder.decode(j));
                    double newWeight = mapStat.getDistributions()[j];
                    redStat.update(newEncVal, newWeight);
                }
            }
        } else {
            throw new ACException(Messages.WRONG_NUM_OF_CATEGORICAL_FIELDS);
        }
    }

    /**
     * Pairs statistics by position and throws when the mapper sent a different number of scale
     * fields.
     */
    private void mergeScaUniStats(List<MRScaUniStat> mapScaUniStats) {
        if (mapScaUniStats.size() == numScaVar) {
            for (int i = 0; i < numScaVar; ++i) {
                mrScaUniStatList.get(i).merge(mapScaUniStats.get(i));
            }
        } else {
            throw new ACException(Messages.WRONG_NUM_OF_SCALE_FIELDS);
        }
    }

    /**
     * Shared by the scale and categorical count lists. Entries pair by position, and sizes that
     * differ throw WRONG_NUM_OF_SCALE_FIELDS.
     */
    private void mergeCountStats(List<CountStat> desCountStats, List<CountStat> srcCountStats) {
        if (srcCountStats.size() == desCountStats.size()) {
            for (int i = 0; i < desCountStats.size(); ++i)
                desCountStats.get(i).merge(srcCountStats.get(i));
        } else {
            throw new ACException(Messages.WRONG_NUM_OF_SCALE_FIELDS);
        }
    }

    /**
     * Resolves fields listed as both scale and categorical by comparing their weighted valid
     * counts. For example, 90 valid numeric values against 100 valid categorical values gives a
     * ratio of 0.9. With a threshold of 0.8 the field becomes scale: Real storage, a continuous
     * encoder with the encoding info copied, and its categorical entries removed. Otherwise its
     * scale entries are removed. The counts are recomputed at the end.
     */
    private void discoveryStorage() {
        log.trace("Do storage type discovery");
        // Get scaIndexList and catIndexList from fieldSettings
        List<Integer> scaIndexList = fieldSettings.getScaIndexList();

        List<Integer> catIndexList = fieldSettings.getCatIndexList();

        // The explicit iterator lets it.remove() drop scale indexes during the loop without
        // breaking iteration.
        Iterator<Integer> it = scaIndexList.iterator();
        while (it.hasNext()) {
            Integer i = it.next();
            if (catIndexList.contains(i)) {
                // Positions are looked up again for each field because earlier removals shift
                // later entries.
                int scaIndex = scaIndexList.indexOf(i);
                int catIndex = catIndexList.indexOf(i);

                // if ratio of number of valid scale values to number of valid categorical values is larger than
                // the numeric value threshold, switch i'th variable to scale
                double numOfValidSca = mrScaCountStatList.get(scaIndex).getWeightedValidCount();
                double numOfValidCat = mrCatCountStatList.get(catIndex).getWeightedValidCount();
                log.trace("Number of valid scale values:" + numOfValidSca);
                log.trace("Number of valid categorical values:" + numOfValidCat);

                // With zero valid categorical values, the ratio is infinite and the field becomes
                // scale. With zero on both sides, the ratio is NaN, the comparison fails and the
                // field stays categorical.
                if (numOfValidSca / numOfValidCat > udpSettings.getFieldRoleNumericValueThreshold()) {
                    // Set to Scale
                    varList.getVar(i).setStorage(VariableStorage.Real);
                    Encoder newEncoder = EncoderFactory.newContEncoder();
                    DEUtility.copyEncodeInfo(varList.getVar(i).getEncoder(), newEncoder);
                    varList.getVar(i).setEncoder(newEncoder);
                    // i is an Integer, so this removes the index by value, not by position.
                    catIndexList.remove(i);
                    mrCatCountStatList.remove(catIndex);
                    if (mrCatEncoderList != null)
                        mrCatEncoderList.remove(catIndex);
                    if (mrCatUniStatList != null)
                        mrCatUniStatList.remove(catIndex);
                } else {
                    it.remove();
                    mrScaCountStatList.remove(scaIndex);
                    if (mrScaUniStatList != null)
                        mrScaUniStatList.remove(scaIndex);
                    if (mrScaOrdStatList != null)
                        mrScaOrdStatList.remove(scaIndex);
                }
            }
        }
        numScaVar = scaIndexList.size();
        numCatVar = catIndexList.size();
    }
}
