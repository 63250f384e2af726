/*
 * Runs the basic data summary as a keyed map-reduce job. The mapper computes one BasicDataSummary
 * map result over its records. It then splits that result into per-key pieces: list-field info,
 * one piece per scalar field, and batches of categorical fields. The reducer merges the pieces of
 * each key into a per-key BasicDataSummary and joins their reduce results in a
 * MultiKeyBasicDataSummaryHelper, emitting a grouped result once enough variables have
 * accumulated. The finalizer joins every reducer result, checks its field index lists against the
 * field settings, and keeps it. Each stage's init method must run first, since it stores the
 * parameters and variable list that later calls read.
 */
package com.qualara.ac.descriptives.basicdatasummary;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.UniqueVarNameGenerator;
import com.qualara.ac.descriptives.settings.DESettings;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.MRBasicCatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.MRBasicOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.MRBasicScaUniStat;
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

public class MultiKeyBasicDataSummary 
    implements Mapper, Reducer, Finalizer {
    
    private static Logger log = LogManager.getLogger(MultiKeyBasicDataSummary.class);

    /**
     * Set by whichever init method runs and read by every later stage call.
     */
    private Parameters parameters = null;
    
    private VarList varList = null;
    
    /**
     * Stays null until processRecords has run.
     */
    private Map<String, ACSerializable> mapperResults = null;
    
    /**
     * Stays null until mergeMapperResults has run.
     */
    private Map<String, ACSerializable> reducerResults = null;
    
    private ACSerializable finalizerResult = null;
    
    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        // The shared data is ignored; only the parameters and the variable list are kept.
        initialize(parameters, varList);
    }

    @Override
    public void processRecords(RecordIterator recordIterator) {
        // A fresh summary on each call computes the map statistics over all records in one pass,
        // and its single result is then split by key.
        BasicDataSummary dataSummary = new BasicDataSummary();
        dataSummary.initMapper(parameters, varList, null);
        dataSummary.processRecords(recordIterator);
        
        // The inner summary stores its whole result under "mapResultsKey", and the cast assumes
        // that type.
        BasicDataSummaryMapResult dsMapResult = (BasicDataSummaryMapResult) dataSummary.getMapperResults().get("mapResultsKey");
        // Replaces any results from an earlier call rather than adding to them.
        mapperResults = spiltMapResults(dsMapResult);
    }

    @Override
    public Map<String, ACSerializable> getMapperResults() {
        if (log.isTraceEnabled()) {
            log.trace("Detailed keys: " + mapperResults.keySet());
        }
        // Returns null if processRecords has not run yet.
        return mapperResults;
    }

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        initialize(parameters, varList);
    }

    @Override
    public void mergeMapperResults(RecordIterator iterator) {
        // Settings are parsed once per call, and the same mergeVarList and varNameGenerator are
        // handed to every per-key summary built in this pass.
        Map<String, ACSerializable> redResults = new HashMap<String, ACSerializable>();
        DESettings settings = new DESettings();
        settings.parseParameters(parameters, varList);
        FieldSettings fieldSettings = settings.getFieldSettings();
        DEVarList mergeVarList = new DEVarList(this.varList);
        UniqueVarNameGenerator varNameGenerator = new UniqueVarNameGenerator(
                mergeVarList);
        
        String currentKey = null;
        BasicDataSummary dataSummary = null;
        ParamParser parser = ParamParser.getParser(parameters);
        // Accumulated variable count at which the joined keys are emitted together as one reducer
        // result.
        int numOfVarsPerKey = parser.getInt("dataSumNumOfVarsPerKey");
        int numOfRedResults = 0; 
        MultiKeyBasicDataSummaryHelper helper = null;
        int numOfKeysInRed = 0; 
        // Each run of consecutive records with the same key is treated as one key, and a new key
        // closes the previous one. Example with threshold 3 and keys A (2 vars), B (2 vars), C (1
        // var): at B, A is joined and the count 2 stays below 3; at C, B is joined and the count 4
        // reaches 3, so A+B are emitted under "B"; after the loop, C is joined and emitted under
        // "C".
        while (iterator.hasNext()) {
           Record keyedRecord = (Record) iterator.next();
           BasicDataSummaryMapResult mapResult = (BasicDataSummaryMapResult) DEUtility.readZipObject(
                   BasicDataSummaryMapResult.class, keyedRecord);
           String mapKey = mapResult.getKey();
           if (currentKey == null) {
               // first key, initialization
               currentKey = mapKey;
               log.trace("Proceeding key:" + currentKey);
               dataSummary = createDataSummaryInRed(settings, mergeVarList, varList, mapResult, varNameGenerator);
               helper = new MultiKeyBasicDataSummaryHelper();
               helper.init(fieldSettings, varList);
               numOfKeysInRed++;
               // The count includes the variables of the key just started.
               numOfRedResults += dataSummary.getNumVars();
           }
           if (!mapKey.equals(currentKey)) {
               // different key, join the results of the previous key
               helper.join((BasicDataSummaryRedResult) DEUtility.getKeyedResult(dataSummary.getReduceResults()));
               if (numOfRedResults >= numOfVarsPerKey) {
                   helper.verifyAfterJoin();
                   // The group is stored under the key just closed, which is the last key joined
                   // into it.
                   DEUtility.addToMap(redResults, currentKey, helper.getResult());
                   helper = new MultiKeyBasicDataSummaryHelper();
                   helper.init(fieldSettings, varList);
                   numOfRedResults = 0;
               }
               currentKey = mapKey;
               log.trace("Proceeding key:" + currentKey);
               dataSummary = createDataSummaryInRed(settings, mergeVarList, varList, mapResult, varNameGenerator);
               numOfKeysInRed++;
               numOfRedResults += dataSummary.getNumVars();
           }
           // Every record, including the first of a key, is merged into the current key's summary
           // after any key switch.
           dataSummary.mergeObject(mapResult);
        }
        // dataSummary is still null only when the iterator was empty; then nothing is emitted and
        // reducerResults is an empty map.
        if (dataSummary != null) {
           // last key
           helper.join((BasicDataSummaryRedResult) DEUtility.getKeyedResult(dataSummary.getReduceResults()));
        }
        // Emits what has been joined since the last flush, keyed by the last key seen.
        if (numOfRedResults > 0) {
            helper.verifyAfterJoin();
            DEUtility.addToMap(redResults, currentKey, helper.getResult());
        }
        reducerResults = redResults;
        log.debug("Numer of results in reducer: " + redResults.size());
        log.debug("Number of keys processed in this reducer:" + numOfKeysInRed);
    }

    @Override
    public Map<String, ACSerializable> getReduceResults() {
        return reducerResults;
    }

    @Override
    public void initFinalizer(Parameters parameters, VarList varList,
            DataInput sharedData) {
        initialize(parameters, varList);
    }

    @Override
    public void mergeReducerResults(RecordIterator redResultIt) {
        DESettings settings = new DESettings();
        settings.parseParameters(parameters, varList);
        FieldSettings fieldSettings = settings.getFieldSettings();
        // One helper joins all reducer results, whatever their keys.
        MultiKeyBasicDataSummaryHelper helper = new MultiKeyBasicDataSummaryHelper();
        helper.init(fieldSettings, varList);
        while (redResultIt.hasNext()) {
            Record record = (Record)redResultIt.next();
            BasicDataSummaryRedResult redResult = (BasicDataSummaryRedResult) DEUtility
                    .readZipObject(BasicDataSummaryRedResult.class, record);
            helper.join(redResult);
        }
        helper.verifyAfterJoin();
        BasicDataSummaryRedResult result = helper.getResult();
        // The field settings are re-parsed against the joined result's variable list so their
        // index lists can be compared; any mismatch throws ACException.
        fieldSettings.parseParameters(parameters, result.newVarList, false, true);
        if (!DEUtility.verfifyFieldIndexList(fieldSettings.getScaIndexList(), result.getScaIndexList())
                || !DEUtility.verfifyFieldIndexList(fieldSettings.getCatIndexList(), result.getCatIndexList())) {
            throw new ACException(ACMessages.INTERNAL_ERROR,
                   "Number of fields in finalizer doesn't match with that in field settings");
        }
        this.finalizerResult = result;
    }

    @Override
    public ACSerializable getFinalizerResult() {
        return this.finalizerResult;
    }

    /**
     * Shared by all three init methods.
     */
    private void initialize(Parameters parameters, VarList inVarList) {
        this.parameters = parameters;
        this.varList = inVarList;
    }
    
    private BasicDataSummary createDataSummaryInRed(final DESettings deSettings, 
            DEVarList mergeVarList, VarList varList, BasicDataSummaryMapResult mapResult, 
            UniqueVarNameGenerator varNameGenerator) {
        // A null index list from the map result becomes an empty list, so the per-key summary gets
        // empty field lists rather than null ones.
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
        
        // An anonymous subclass whose instance initializer sets only the scalar and categorical
        // lists and the frequency weight index from the overall settings; other fields keep their
        // FieldSettings defaults.
        FieldSettings newFieldSettings = new FieldSettings() {
                {
                    this.scaIndexList = mapScaIndexList; 
                    this.catIndexList = mapCatIndexList;
                    this.frequencyWeightIndex = deSettings.getFieldSettings().getFrequencyWeightIndex();
                }
            };
        BasicDataSummary result = new BasicDataSummary();
        // The UDP settings come from the overall settings, not from the map result.
        result.initInReducer(newFieldSettings, deSettings.getUdpSettings(), mergeVarList, varNameGenerator);
        return result;
    }
    
    /**
     * Each scalar gets its own key, its decimal field index. If the same field is also
     * categorical, its categorical stats go under that key too. Remaining categoricals are
     * batched, dataSumNumOfCatVarsPerKey per key. Each batch is keyed by the index of the
     * categorical at which the batch closed, or by the last categorical added to it for a partial
     * batch. Example: with no scalars, categoricals [3,5,7] and a batch size of 2, the keys are
     * "5" for {3,5} and "7" for {7}.
     */
    private Map<String, ACSerializable> spiltMapResults(BasicDataSummaryMapResult mapResult) {
        Map<String, ACSerializable> splitResults = new HashMap<String, ACSerializable>();
        List<Integer> scaIndexList = mapResult.getScaIndexList();
        List<Integer> catIndexList = mapResult.getCatIndexList();
        // catIndexSet finds scalars that are also categorical, and scaIndexSet lets the
        // categorical loop skip those same fields.
        HashSet<Integer> catIndexSet = new HashSet<Integer>(catIndexList);
        HashSet<Integer> scaIndexSet = new HashSet<Integer>(scaIndexList);
        
        // The list-field piece is emitted only when both lists are present.
        if (mapResult.listFieldIndexList != null && mapResult.elemCountList != null) {
            // list fields info
            BasicDataSummaryMapResult keyResult = new BasicDataSummaryMapResult();
            keyResult.key = "List_Fields_Info";
            keyResult.listFieldIndexList = mapResult.listFieldIndexList;
            keyResult.elemCountList = mapResult.elemCountList;
            DEUtility.addToMap(splitResults, keyResult.key, keyResult);
        }
        
        // scalars
        for (int scaIndex = 0; scaIndex < scaIndexList.size(); scaIndex++) {
            // The scalar stat lists are indexed by position in scaIndexList, so scaIndex picks
            // this field's entry.
            Integer fullIndex = scaIndexList.get(scaIndex);
            String key = Integer.toString(fullIndex);
            BasicDataSummaryMapResult keyResult = new BasicDataSummaryMapResult();
            keyResult.key = key;
            // add scalar mapping results
            keyResult.scaIndexList = Arrays.asList(new Integer[]{fullIndex});
            List<CountStat> mapCountResults = mapResult.getMrScaCountStatList();
            // A null source list stays null in the piece rather than becoming an empty list.
            keyResult.mrScaCountStatList = (mapCountResults != null)?Arrays.asList(new CountStat[]{
                    mapCountResults.get(scaIndex)}):null;
            List<MRBasicScaUniStat> mapUniResults = mapResult.getMrScaUniStatList();
            keyResult.mrScaUniStatList = (mapUniResults != null)?Arrays.asList(new MRBasicScaUniStat[]{
                    mapUniResults.get(scaIndex)}):null;
            List<MRBasicOrdStat> mapOrdResults = mapResult.getMrScaOrdStatList();
            keyResult.mrScaOrdStatList = (mapOrdResults != null)?Arrays.asList(new MRBasicOrdStat[]{
                    mapOrdResults.get(scaIndex)}):null;
            // add categorical mapping results
            if (catIndexSet.contains(fullIndex)) {
                keyResult.catIndexList = Arrays.asList(new Integer[] {fullIndex});
                // Categorical stat lists are indexed by position in catIndexList, which can differ
                // from the field's scalar position.
                int catIndex = catIndexList.indexOf(fullIndex);
                List<CountStat> mapCountResults1 = mapResult.getMrCatCountStatList();
                keyResult.mrCatCountStatList = (mapCountResults1 != null)?Arrays.asList(new CountStat[]{
                        mapCountResults1.get(catIndex)}):null;
                List<MRBasicCatUniStat> mapUniResults1 = mapResult.getMrCatUniStatList();
                keyResult.mrCatUniStatList = (mapUniResults1 != null)?Arrays.asList(new MRBasicCatUniStat[]{
                        mapUniResults1.get(catIndex)}):null;
                List<Encoder> mapEncoderResults = mapResult.getMrCatEncoderList();
                keyResult.mrCatEncoderList = (mapEncoderResults != null)?Arrays.asList(new Encoder[]{
                        mapEncoderResults.get(catIndex)}):null;
            }
            DEUtility.addToMap(splitResults, key, keyResult);
        }
        
        // categoricals
        if (catIndexList.size() > 0) {
            ParamParser parser = ParamParser.getParser(parameters);
            // Batch size for categoricals that are not also scalars.
            int NUM_OF_CAT_FIELD_PER_KEY = parser.getInt("dataSumNumOfCatVarsPerKey");
            int countOfCatVars = 0;
            // Starts an empty batch with list capacity set to the batch size.
            BasicDataSummaryMapResult keyResult = createMapResultForCatVars(mapResult, NUM_OF_CAT_FIELD_PER_KEY);
            for (int catIndex = 0; catIndex < catIndexList.size(); catIndex++) {
                Integer fullIndex = catIndexList.get(catIndex);
                // skip categoricals already processed with the scalars
                if (!scaIndexSet.contains(fullIndex)) {
                    keyResult.catIndexList.add(fullIndex);
                    List<CountStat> mapCountResults = mapResult.getMrCatCountStatList();
                    // When the source list is null, the batch list was left null by
                    // createMapResultForCatVars, so nothing is added.
                    if (mapCountResults != null) {
                        keyResult.mrCatCountStatList.add(mapCountResults.get(catIndex));
                    }
                    List<MRBasicCatUniStat> mapUniResults = mapResult.getMrCatUniStatList();
                    if (mapUniResults != null) {
                        keyResult.mrCatUniStatList.add(mapUniResults.get(catIndex));
                    }
                    List<Encoder> mapEncoderResults = mapResult.getMrCatEncoderList();
                    if (mapEncoderResults != null) {
                        keyResult.mrCatEncoderList.add(mapEncoderResults.get(catIndex));
                    }
                    countOfCatVars++;
                }
                // Checked after each field, so a batch closes on the field that filled it. A
                // skipped field cannot close a batch, because the count is reset as soon as it
                // reaches the size.
                if (countOfCatVars >= NUM_OF_CAT_FIELD_PER_KEY) {
                    String key = Integer.toString(fullIndex);
                    keyResult.key = key;
                    DEUtility.addToMap(splitResults, key, keyResult);
                    // The next batch starts empty.
                    keyResult = createMapResultForCatVars(mapResult, NUM_OF_CAT_FIELD_PER_KEY);
                    countOfCatVars = 0;
                }
            }
            // Emits a final partial batch, if any.
            if (countOfCatVars > 0) {
                int lastIndex = keyResult.catIndexList.size() - 1;
                // Keyed by the last categorical in this batch, which is never a scalar, so the key
                // cannot equal a scalar key.
                keyResult.key = Integer.toString(keyResult.catIndexList.get(lastIndex));
                DEUtility.addToMap(splitResults, keyResult.key, keyResult);
            }
        }
        
        return splitResults;
    }
    
    /**
     * Each stat list is created only when the source has one, matching the null checks in the
     * categorical loop; the key is left for the caller to set.
     */
    private BasicDataSummaryMapResult createMapResultForCatVars(BasicDataSummaryMapResult mapResult, int capacity) {
        BasicDataSummaryMapResult keyResult = new BasicDataSummaryMapResult();
        keyResult.catIndexList = new ArrayList<Integer>(capacity); 
        keyResult.mrCatCountStatList = (mapResult.getMrCatCountStatList() != null)?new ArrayList<CountStat>(capacity):null; 
        keyResult.mrCatUniStatList = (mapResult.getMrCatUniStatList() != null)?new ArrayList<MRBasicCatUniStat>(capacity):null; 
        keyResult.mrCatEncoderList = (mapResult.getMrCatEncoderList() != null)?new ArrayList<Encoder>(capacity):null; 
        return keyResult;
    }
}
