/*
 * Runs the data summary in three stages and spreads its merge work across keys. The mapper
 * computes a full DataSummary result for its records and splits it into keyed pieces: one per
 * scale field, one for time samples, and bundles of categorical-only fields. The reducer merges
 * consecutive records that share a key into a DataSummary and joins each finished key into a
 * MultiKeyDataSummaryHelper, emitting a combined result once enough variables build up. The
 * finalizer joins every reducer result into one helper and checks its field index lists against
 * the field settings.
 */
package com.qualara.ac.descriptives.datasummary;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.actimeseries.datetime.detect.TIDetectorSettings;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.UniqueVarNameGenerator;
import com.qualara.ac.descriptives.settings.DESettings;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.MRApprOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.MRCatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.MRScaUniStat;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Multi-key data summary is an enhanced version of data summary calculation.
 * It splits the map results into smaller keyed sub-groups (the number of
 * variables per key is taken as input), so that they can be merged by
 * separate reducers. Categorical-only variables are grouped into their own
 * sub-groups.
 */
public class MultiKeyDataSummary implements Mapper, Reducer, Finalizer {

    private static Logger log = LogManager.getLogger(MultiKeyDataSummary.class);

    private Parameters parameters = null;

    private VarList varList = null;

    /**
     * Keyed pieces of this mapper's summary, keyed by field index or TIME_SAMPLES; null until
     * processRecords runs.
     */
    private Map<String, ACSerializable> mapperResults = null;

    /**
     * Combined helper results keyed by the last key joined into each; null until
     * mergeMapperResults runs.
     */
    private Map<String, ACSerializable> reducerResults = null;

    private ACSerializable finalizerResult = null;

    @Override
    public void initMapper(Parameters parameters,
            VarList varList, DataInput sharedData) {
        // Each init method only stores the parameters and variable list; the shared data input is
        // never read.
        initialize(parameters, varList);
    }

    @Override
    public void processRecords(RecordIterator recordIterator) {
        // A plain DataSummary computes the statistics; its single result, stored under
        // mapResultsKey, is then split into smaller keyed entries.
        DataSummary dataSummary = new DataSummary();
        dataSummary.initMapper(parameters, varList, null);
        dataSummary.processRecords(recordIterator);
        DataSummaryMapResult dsMapResult = (DataSummaryMapResult) dataSummary
                .getMapperResults().get("mapResultsKey");
        mapperResults = spiltMapResults(dsMapResult);
    }

    @Override
    public Map<String, ACSerializable> getMapperResults() {
        if (log.isTraceEnabled()) {
            log.trace("Detailed keys: " + mapperResults.keySet());
        }
        return mapperResults;
    }

    @Override
    public void initReducer(Parameters parameters,
            VarList varList, DataInput sharedData) {
        initialize(parameters, varList);
    }

    @Override
    public void mergeMapperResults(RecordIterator iterator) {
        Map<String, ACSerializable> redResults = new HashMap<>();
        DESettings settings = new DESettings();
        settings.parseParameters(parameters, varList);
        FieldSettings fieldSettings = settings.getFieldSettings();
        DEVarList mergeVarList = new DEVarList(varList);
        UniqueVarNameGenerator varNameGenerator =
                new UniqueVarNameGenerator(mergeVarList);

        String currentKey = null;
        DataSummary dataSummary = null;
        ParamParser parser = ParamParser.getParser(parameters);
        // Number of variables a reducer packs into one emitted result. It is checked only when the
        // key changes, after a whole key has been added, so a group can go past it.
        int numOfVarsPerKey = parser.getInt("dataSumNumOfVarsPerKey");
        int numOfRedResults = 0;
        MultiKeyDataSummaryHelper helper = null;
        int numOfKeysInRed = 0;
        // Relies on records with the same key arriving one after another. A key that shows up
        // again after a different key starts a new DataSummary and is joined separately.
        while (iterator.hasNext()) {
            Record keyedRecord = (Record) iterator.next();
            DataSummaryMapResult mapResult =
                    (DataSummaryMapResult) DEUtility.readZipObject(
                            DataSummaryMapResult.class, keyedRecord);
            String mapKey = mapResult.getKey();
            // The first record opens the first key and the first helper, which the key-change
            // branch below expects to exist.
            if (currentKey == null) {
                currentKey = mapKey;
                log.trace("Proceeding key:" + currentKey);
                dataSummary =
                        createDataSummaryInRed(settings, mergeVarList,
                                varList, mapResult, varNameGenerator);
                helper = new MultiKeyDataSummaryHelper();
                helper.init(fieldSettings, varList);
                numOfKeysInRed++;
                numOfRedResults += dataSummary.getNumVars();
            }
            // The previous key's DataSummary is complete, so its reduce result is joined before
            // the count is tested; at this point the count covers only keys already joined.
            // Example with a threshold of 3 and four one-variable keys k1 to k4: the count reaches
            // 3 when k4 arrives, so k1 to k3 are emitted under k3 and k4 starts a fresh helper.
            if (!mapKey.equals(currentKey)) {
                helper.join((DataSummaryRedResult) DEUtility
                        .getKeyedResult(dataSummary.getReduceResults()));
                if (numOfRedResults >= numOfVarsPerKey) {
                    helper.verifyAfterJoin();
                    // The emitted group is stored under the last key it holds, not the first.
                    DEUtility.addToMap(redResults, currentKey,
                            helper.getResult());
                    helper = new MultiKeyDataSummaryHelper();
                    helper.init(fieldSettings, varList);
                    numOfRedResults = 0;
                }
                currentKey = mapKey;
                log.trace("Proceeding key:" + currentKey);
                dataSummary =
                        createDataSummaryInRed(settings, mergeVarList,
                                varList, mapResult, varNameGenerator);
                numOfKeysInRed++;
                numOfRedResults += dataSummary.getNumVars();
            }
            // Runs for every record, including the one that just opened a new key, so each record
            // is merged exactly once.
            dataSummary.mergeObject(mapResult);
        }
        // Joins the last open key, because no later key change follows it inside the loop.
        if (dataSummary != null) {
            helper.join((DataSummaryRedResult) DEUtility
                    .getKeyedResult(dataSummary.getReduceResults()));
        }
        // Emits the final partial group whenever any key was processed, since the last key was
        // joined into it above, even when that key carries no variables.
        if (dataSummary != null) {
            helper.verifyAfterJoin();
            DEUtility.addToMap(redResults, currentKey, helper.getResult());
        }
        this.reducerResults = redResults;
        log.debug("Numer of results in reducer: " + redResults.size());
        log.debug("Number of keys processed in this reducer:"
               + numOfKeysInRed);
    }

    @Override
    public Map<String, ACSerializable> getReduceResults() {
        return reducerResults;
    }

    @Override
    public void initFinalizer(Parameters parameters,
            VarList varList, DataInput sharedData) {
        initialize(parameters, varList);
    }

    /**
     * Unlike the reducer, this stage joins every incoming result into a single helper and handles
     * no keys.
     */
    @Override
    public void mergeReducerResults(RecordIterator redResultIt) {
        DESettings settings = new DESettings();
        settings.parseParameters(parameters, varList);
        FieldSettings fieldSettings = settings.getFieldSettings();
        MultiKeyDataSummaryHelper helper = new MultiKeyDataSummaryHelper();
        helper.init(fieldSettings, varList);
        while (redResultIt.hasNext()) {
            Record record = (Record) redResultIt.next();
            DataSummaryRedResult redResult =
                    (DataSummaryRedResult) DEUtility.readZipObject(
                            DataSummaryRedResult.class, record);
            helper.join(redResult);
        }
        helper.verifyAfterJoin();
        DataSummaryRedResult result = helper.getResult();
        // Field settings are parsed again against the variable list the merge produced, so the
        // expected index lists include variables added while merging; any mismatch with the joined
        // result is raised as an internal error.
        fieldSettings.parseParameters(parameters, result.newVarList,
                false, true);
        if (!DEUtility.verfifyFieldIndexList(fieldSettings.getScaIndexList(),
                result.getScaIndexList())
                || !DEUtility.verfifyFieldIndexList(
                        fieldSettings.getCatIndexList(),
                        result.getCatIndexList())) {
            throw new ACException(ACMessages.INTERNAL_ERROR,
                    "Number of fields in finalizer doesn't match with"
                            + " that in field settings");
        }
        this.finalizerResult = result;
    }

    @Override
    public ACSerializable getFinalizerResult() {
        return finalizerResult;
    }

    /**
     * Shared by all three init methods; the other stages read the stored parameters and variable
     * list later.
     */
    private void initialize(Parameters parameters, VarList inVarList) {
        this.parameters = parameters;
        this.varList = inVarList;
    }

    /**
     * Builds a reducer-side DataSummary limited to the fields of one keyed map result. The
     * anonymous FieldSettings sets its inherited index lists in an instance initializer, using
     * empty lists when the map result has none, and takes the frequency weight from the full
     * settings. The same merge variable list and name generator are passed in for every key in the
     * reducer.
     */
    private DataSummary createDataSummaryInRed(final DESettings deSettings,
            DEVarList mergeVarList, VarList orgVarList,
            DataSummaryMapResult mapResult, UniqueVarNameGenerator varNameGenerator) {
        final List<Integer> mapScaIndexList;
        if (mapResult.getScaIndexList() != null) {
            mapScaIndexList = mapResult.getScaIndexList();
        } else {
            mapScaIndexList = new ArrayList<Integer>(0);
        }
        final List<Integer> mapCatIndexList;
        if (mapResult.getCatIndexList() != null) {
            mapCatIndexList = mapResult.getCatIndexList();
        } else {
            mapCatIndexList = new ArrayList<Integer>(0);
        }
        FieldSettings newFieldSettings = new FieldSettings() {
            {
                this.scaIndexList = mapScaIndexList;
                this.catIndexList = mapCatIndexList;

                this.frequencyWeightIndex =
                        deSettings.getFieldSettings().getFrequencyWeightIndex();
            }
        };
        TIDetectorSettings tidSettings = deSettings.getTidSettings();
        // Time detection settings are kept only for map results that carry time samples; after the
        // mapper split, only the TIME_SAMPLES entry does.
        if (mapResult.timeMinNSamplesList == null) {
            tidSettings = null;
        }
        DataSummary result = new DataSummary();
        result.initInReducer(newFieldSettings, deSettings.getUdpSettings(),
                deSettings.getStatCalcSettings(), tidSettings, mergeVarList,
                varNameGenerator);
        return result;
    }

    /*
     * Split a DataSummaryMapResult into several small DataSummaryMapResult.
     * Note: Not deep copy the contents.
     */
    private Map<String, ACSerializable> spiltMapResults(
            DataSummaryMapResult mapResult) {
        // Stat lists are read by position, parallel to scaIndexList and catIndexList. Both index
        // lists must be non-null here because they seed the HashSets.
        Map<String, ACSerializable> splitResults = new HashMap<>();
        List<Integer> scaIndexList = mapResult.getScaIndexList();
        List<Integer> catIndexList = mapResult.getCatIndexList();
        // The sets give quick membership tests for fields that are both scale and categorical.
        HashSet<Integer> catIndexSet = new HashSet<>(catIndexList);
        HashSet<Integer> scaIndexSet = new HashSet<>(scaIndexList);
        // This entry holds only the time samples and lists no fields.
        if (mapResult.timeMinNSamplesList != null) {
            DataSummaryMapResult keyResult = new DataSummaryMapResult();
            keyResult.key = "TIME_SAMPLES";
            keyResult.timeMinNSamplesList = mapResult.timeMinNSamplesList;
            DEUtility.addToMap(splitResults, keyResult.key, keyResult);
        }
        // Each scale field gets its own entry keyed by its full field index, so index 7 gives key
        // "7". Arrays.asList gives fixed-size single-element lists that hold the same stat objects
        // as the source.
        for (int scaIndex = 0; scaIndex < scaIndexList.size(); scaIndex++) {
            Integer fullIndex = scaIndexList.get(scaIndex);
            String key = Integer.toString(fullIndex);
            DataSummaryMapResult keyResult = new DataSummaryMapResult();
            keyResult.key = key;
            keyResult.scaIndexList = Arrays.asList(fullIndex);
            List<CountStat> mapCountResults = mapResult.getMrScaCountStatList();
            keyResult.mrScaCountStatList = mapCountResults != null ? Arrays
                    .asList(mapCountResults.get(scaIndex)) : null;
            List<MRScaUniStat> mapUniResults = mapResult.getMrScaUniStatList();
            keyResult.mrScaUniStatList = mapUniResults != null ? Arrays
                    .asList(mapUniResults.get(scaIndex)) : null;
            List<MRApprOrdStat> mapOrdResults = mapResult
                    .getMrScaOrdStatList();
            keyResult.mrScaOrdStatList =
                    mapOrdResults != null ?
                    Arrays.asList(mapOrdResults.get(scaIndex)) : null;
            // A field that is also categorical carries its categorical stats in the same entry,
            // found by its position in catIndexList. That is why the bundling loop below skips it.
            if (catIndexSet.contains(fullIndex)) {
                keyResult.catIndexList = Arrays.asList(fullIndex);
                int catIndex = catIndexList.indexOf(fullIndex);
                List<CountStat> mapCatCountResults =
                        mapResult.getMrCatCountStatList();
                keyResult.mrCatCountStatList =
                        mapCatCountResults != null ?
                        Arrays.asList(mapCatCountResults.get(catIndex)) : null;
                List<MRCatUniStat> mapCatUniResults =
                        mapResult.getMrCatUniStatList();
                keyResult.mrCatUniStatList =
                        mapCatUniResults != null ?
                        Arrays.asList(mapCatUniResults.get(catIndex)) : null;
                List<Encoder> mapEncoderResults =
                        mapResult.getMrCatEncoderList();
                keyResult.mrCatEncoderList =
                        mapEncoderResults != null ?
                        Arrays.asList(mapEncoderResults.get(catIndex)) : null;
            }
            DEUtility.addToMap(splitResults, key, keyResult);
        }
        // Categorical-only fields are packed into bundles of dataSumNumOfCatVarsPerKey so that
        // they do not each need their own key.
        if (catIndexList.size() > 0) {
            ParamParser parser = ParamParser.getParser(parameters);
            int NUM_OF_CAT_FIELD_PER_KEY =
                    parser.getInt("dataSumNumOfCatVarsPerKey");
            int countOfCatVars = 0;
            DataSummaryMapResult keyResult =
                    createMapResultForCatVars(mapResult,
                            NUM_OF_CAT_FIELD_PER_KEY);
            // The loop walks all categorical indices but adds only the categorical-only ones.
            for (int catIndex = 0; catIndex < catIndexList.size(); catIndex++) {
                Integer fullIndex = catIndexList.get(catIndex);
                if (!scaIndexSet.contains(fullIndex)) {
                    keyResult.catIndexList.add(fullIndex);
                    List<CountStat> mapCountResults =
                            mapResult.getMrCatCountStatList();
                    if (mapCountResults != null) {
                        keyResult.mrCatCountStatList.add(mapCountResults
                                .get(catIndex));
                    }
                    List<MRCatUniStat> mapUniResults =
                            mapResult.getMrCatUniStatList();
                    if (mapUniResults != null) {
                        keyResult.mrCatUniStatList.add(mapUniResults
                                .get(catIndex));
                    }
                    List<Encoder> mapEncoderResults =
                            mapResult.getMrCatEncoderList();
                    if (mapEncoderResults != null) {
                        keyResult.mrCatEncoderList.add(mapEncoderResults
                                .get(catIndex));
                    }
                    countOfCatVars++;
                }
                // The size check runs after each add, so a bundle closes right after its Nth field
                // and takes that field's index as key. Example with 2 per key and categorical-only
                // indices 4, 5, 7: bundle (4, 5) gets key "5", and (7) is left over for the step
                // below.
                if (countOfCatVars >= NUM_OF_CAT_FIELD_PER_KEY) {
                    String key = Integer.toString(fullIndex);
                    keyResult.key = key;
                    DEUtility.addToMap(splitResults, key, keyResult);
                    keyResult =
                            createMapResultForCatVars(mapResult,
                                    NUM_OF_CAT_FIELD_PER_KEY);
                    countOfCatVars = 0;
                }
            }
            // The leftover group takes the last categorical-only index it holds as key, so it
            // never shares a key with a scale field.
            if (countOfCatVars > 0) {
                int lastIndex = keyResult.catIndexList.size() - 1;
                keyResult.key =
                        Integer.toString(keyResult.catIndexList.get(lastIndex));
                DEUtility.addToMap(splitResults, keyResult.key, keyResult);
            }
        }
        return splitResults;
    }

    /**
     * Creates an empty, growable bundle for categorical-only fields. Each stat list is null when
     * the source lacks that list, which matches the null checks before each add; the key is set
     * only when the bundle is emitted.
     */
    private DataSummaryMapResult createMapResultForCatVars(
            DataSummaryMapResult mapResult, int capacity) {
        DataSummaryMapResult keyResult = new DataSummaryMapResult();
        keyResult.catIndexList = new ArrayList<Integer>(capacity);
        keyResult.mrCatCountStatList =
                mapResult.getMrCatCountStatList() != null ? new ArrayList<CountStat>(
                        capacity) : null;
        keyResult.mrCatUniStatList =
                mapResult.getMrCatUniStatList() != null ? new ArrayList<MRCatUniStat>(
                        capacity) : null;
        keyResult.mrCatEncoderList =
                mapResult.getMrCatEncoderList() != null ? new ArrayList<Encoder>(
                        capacity) : null;
        return keyResult;
    }
}
