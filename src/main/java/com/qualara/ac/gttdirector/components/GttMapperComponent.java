/*
 * Joins each record of the input channel named by the eds setting against the records of one other
 * input channel, using boolean lambdas as join predicates and optional numeric rank lambdas, and
 * exposes the result as one lazily filled output channel. init parses the settings and both lambda
 * maps; setInputData then sorts the channels, loads extra data models, checks function and field
 * references, and calls compute to build the output data model and channel. Each pull from the
 * output takes one eds record, rescans the gcds channel from a fresh iterator, groups matches by
 * function key, trims ranked groups to their max items, and emits one keyed record per match. An
 * eds record with no match still yields one record with null gcds values. The cancel and done
 * flags are shared between the component and the output iterator.
 */
package com.qualara.ac.gttdirector.components;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.ae.gtthelpers.GttDataModelBuilder;
import com.qualara.ae.gtthelpers.GttSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.aslafconversions.AslRecord;
import com.qualara.aslafconversions.DataModelRecordType;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This is the component that will create the output datamodel and the resulting records.
 */
public class GttMapperComponent implements AnalyticComponent, RecordProducer, Progressable {
    private final static Logger log = LogManager.getLogger(GttMapperComponent.class);

    /**
     * Assigned in setInputData when a channel name equals the configured eds name; compute runs
     * only when it is set.
     */
    private RecordChannel edsChannel;
    /**
     * Takes the last input channel whose name is a key of the gcds map, so only one gcds branch is
     * joined even if several are supplied.
     */
    private RecordChannel gcdsChannel;
    private GttSettings gttSettings;
    private RecordChannel mapperOutputRecChannel;
    /**
     * Built by compute; both the output channel's data model and every output record's field
     * lookup read from it.
     */
    private DataModel mapperOutputDM;

    /**
     * Predicate lambdas keyed by function ID; each is applied to the eds record and then to a gcds
     * record, and a Boolean.TRUE result counts as a match.
     */
    private Map<String, FunctionDef> lambdaFuncs = new HashMap<String, FunctionDef>();
    /**
     * Rank lambdas keyed by rank name; a numeric result becomes the match's rank, which orders
     * matches when a max items limit applies.
     */
    private Map<String, FunctionDef> rankLambdaFuncs = new HashMap<String, FunctionDef>();
    /**
     * Read by the output iterator's hasNext, so cancelling stops output at the next hasNext call,
     * not partway through a gcds scan.
     */
    private boolean isCanceled = false;
    private boolean isDone = false;
    /**
     * Data models read from the smallBranchDataModels channel, keyed by gcds name, and passed to
     * the output data model builder.
     */
    private Map<String,DataModel> gcdsDataModels = new HashMap<String, DataModel>();

    /**
     * Cancels the component execution
     */
    @Override
    public void cancel() {
        // No work is interrupted here; the flag only takes effect when the output iterator next
        // checks it.
        isCanceled = true;
    }

    /**
     * Returns the component RecordChannels.
     * 
     * @return a Traversable of record channels.
     */
    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // mapperOutputRecChannel stays null until compute has run, which needs an eds channel in
        // setInputData.
        return AFUtils.toTraversable(mapperOutputRecChannel);
    }

    /**
     * Returns the component descriptor
     * 
     * @return a component descriptor
     */
    @Override
    public ComponentDescriptor getDescriptor() {
        return new GttMapperComponentDescriptor();
    }

    /**
     * Initializes the component with the component arguments.
     * 
     * @param context a ComponentContext
     * @param parameters a Parameters containing the Component Arguments
     */
    @Override
    public void init(ComponentContext context, Parameters parameters) {
        // Must run before setInputData, which reads the eds name and gcds map from these settings.
        gttSettings = new GttSettings(parameters);
        // The boolean argument picks which lambda set is parsed: false for predicates here, true
        // for rank lambdas on the next line.
        lambdaFuncs = GttSettings.parseLambdaFuncs(context, parameters, false);
        rankLambdaFuncs = GttSettings.parseLambdaFuncs(context, parameters, true);
    }

    /**
     * Not used as this component does not read any input Container.
     * 
     * 
     * @param inputContainers a TraversableBuilder that holds a list of input ContainerChannel
     */
    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        // N/A
    }

    /**
     * Reads the input Record Channels
     * 
     * @param inputData a TraversableBuilder that holds a list of input RecordChannel
     */
    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        // Channel order does not matter for the routing below, because validation and compute wait
        // until every channel has been assigned.
        if (inputData != null) {
            Traversable<RecordChannel> recordChannels = inputData.build();
            while (recordChannels.hasNext()) {
                RecordChannel channel = recordChannels.next();
                String name = channel.getName();
                // The eds name is checked first, so a channel with that name is never taken as a
                // gcds branch even if the gcds map also lists it.
                if (gttSettings.getEdsName().equals(name)) {
                    this.edsChannel = channel;
                } else if ("smallBranchDataModels".equals(name)) {
                    // This channel holds data models as records, not data to join, and is fully
                    // read here.
                    getGcdsDataModels(channel);
                } else if ("shareData".equals(name)) {
                    // shared data is never used as the gcds branch.
                } else if (gttSettings.getGcdsMap().containsKey(name)) {
                    // If no channel matches a gcds map key, gcdsChannel stays null and the output
                    // iterator yields no records.
                    this.gcdsChannel = channel;
                }
            }
        }
        // Without an eds channel nothing is validated or computed, and getRecordChannels has no
        // channel to return.
        if (edsChannel != null) {
            //Validate FunctionName lambdaFuncs with Data model fields name ..
            validateFunctions();
            // Validation runs first, so a missing function or an unknown field stops setInputData
            // with an EvaluationException before any output channel exists.
            compute();
        }
    }

    /**
     * Checks, for every function entry configured for the gcds channel, that its function ID has a
     * parsed lambda and that the branch and field names its two arguments refer to exist. Rank
     * lambdas are checked the same way when present, but a missing rank lambda is not an error.
     */
    private void validateFunctions() {
        if (gcdsChannel != null) {
            GttSettings.NonEquiJoinOps nonEquiJoinOps = gttSettings.getGcdsMap().get(gcdsChannel.getName());
            GttSettings.FuncDef funcDef = nonEquiJoinOps.getFuncs();
            Iterator<Map.Entry<String,Map<String,String>>> funcDefsIts = funcDef.getFuncDefs().entrySet().iterator();
            while(funcDefsIts.hasNext()) {
                Map.Entry<String,Map<String,String>> funcDefsEntry = funcDefsIts.next();
                // The function ID is read from the entry's own settings map; the entry key is a
                // separate name later used as the output function name.
                String functionID = gttSettings.getFunctionID(funcDefsEntry.getValue());
                FunctionDef functionDef = lambdaFuncs.get(functionID);
                // An unknown function ID fails here, whereas getAllMatchedGcdsRecords would just
                // skip it.
                if(functionDef == null) {
                    throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FUNCTION_NAME, functionID));
                }
                // validate fieldName .
                validateFieldName(GttSettings.getBranchName(functionDef, 0), GttSettings.getFieldName(functionDef, 0));
                validateFieldName(GttSettings.getBranchName(functionDef, 1), GttSettings.getFieldName(functionDef, 1));
                // A rank name with no entry in rankLambdaFuncs gives null here, so rank validation
                // is skipped and such matches later keep the default rank of -1.
                FunctionDef rankFunctionDef = rankLambdaFuncs.get(gttSettings.getRank(funcDefsEntry.getValue()));
                if(rankFunctionDef != null) {
                    validateFieldName(GttSettings.getBranchName(rankFunctionDef, 0), GttSettings.getFieldName(rankFunctionDef, 0));
                    validateFieldName(GttSettings.getBranchName(rankFunctionDef, 1), GttSettings.getFieldName(rankFunctionDef, 1));
                }
            }
        }
    }

    /**
     * Passes silently when either name is null or empty, or when the branch is neither the eds nor
     * the gcds channel; it throws only for a field missing from a known branch's data model.
     */
    private void validateFieldName(String branchName,String fieldName) {
        if(branchName != null && !branchName.isEmpty() && fieldName != null && !fieldName.isEmpty()) {
            if(branchName.equals(edsChannel.getName())) {
                if(edsChannel.getDataModel().getFields().getField(fieldName) == null) {
                    throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME, fieldName));
                }
            } else if(branchName.equals(gcdsChannel.getName())) {
                if(gcdsChannel.getDataModel().getFields().getField(fieldName) == null) {
                    throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME, fieldName));
                }
            }
        }
    }

    /**
     * Release all used resources
     */
    @Override
    public void release() {
        // nothing to release.
    }

    /**
     * Get a value representing the progress of an in-progress operation.
     * @return a value (0-100) representing the percentage of completion of the operation
     */
    @Override
    public float getProgress() {
        // Stays 0 until the output iterator's hasNext has found no more records, then jumps to
        // 100; no partial values are reported.
        return isDone ? 100 : 0;
    }

    /**
     * Each record is read as field 0 holding a gcds name and field 1 holding that branch's data
     * model as XML; null records are skipped, and a repeated name overwrites the earlier model.
     */
    private void getGcdsDataModels(RecordChannel channel) {
        RecordIterator iter =  channel.getRecordIterator();
        if(iter!=null) {
            while(iter.hasNext()) {
                Record rec = iter.next();
                if(rec != null) {
                    String gcdsName = rec.getField(0).getUnderlyingValue().toString();
                    String gcdsModel = rec.getField(1).getUnderlyingValue().toString();
                    DataModel dm = new DataModel();
                    dm.fromXMLString(gcdsModel);
                    gcdsDataModels.put(gcdsName, dm);
                }
            }
        }

    }

    private void compute() {
        // The output data model is built from the eds name and model, the gcds data models read
        // earlier, and the settings; doNonEquiJoiner resolves every output field by name against
        // it.
        mapperOutputDM = GttDataModelBuilder.genMapperDataModel(new Tuple2<String, DataModel>(edsChannel.getName(), edsChannel.getDataModel()), gcdsDataModels, gttSettings);
        if(log.isEnabled(Level.INFO)) {
            log.info("mapper output DataModel:" + mapperOutputDM.toXmlString());
        }
        // Taken once and captured by the anonymous channel, so every iterator returned by
        // getRecordIterator draws from the same eds cursor.
        final RecordIterator edsRecIts = edsChannel.getRecordIterator();
        // Nothing is joined here; all work happens as the consumer calls hasNext on the returned
        // iterator.
        mapperOutputRecChannel = new RecordChannel() {
            @Override
            public RecordIterator getRecordIterator() {
                return new RecordIterator() {
                    // Holds the output records built for the current eds record; stays null until
                    // hasNext first reads an eds record.
                    Iterator<Record> recIts = null;

                    // Reports 100 both before the first eds record is read and after the current
                    // batch is used up, and 0 otherwise.
                    public float getProgress() {
                        return (recIts == null || !recIts.hasNext()) ? 100 : 0;
                    }

                    @Override
                    public Record next() {
                        // Callers must call hasNext first, since only hasNext reads an eds record
                        // and fills recIts.
                        return recIts != null ? recIts.next() : null;
                    }

                    @Override
                    public boolean hasNext() {
                        if (isCanceled || gcdsChannel == null) {
                            return false;
                        }
                        // A new eds record is read only once the current batch is used up, so
                        // repeated hasNext calls do not skip records.
                        if (recIts != null && recIts.hasNext()) {
                            return true;
                        }
                        if (edsRecIts.hasNext()) {
                            Record edsRec = edsRecIts.next();
                            // The gcds channel is scanned again from a fresh iterator for every
                            // eds record, so the gcds channel must allow repeated iteration.
                            RecordIterator gcdsRecIts = gcdsChannel.getRecordIterator();
                            // doNonEquiJoiner always returns at least one record, so every eds
                            // record yields output even with no gcds match.
                            recIts = doNonEquiJoiner(edsRec, gcdsRecIts);
                        }
                        // When no eds record is left, recIts is the used-up batch, so isDone turns
                        // true and getProgress reports 100.
                        isDone = recIts == null || !recIts.hasNext();
                        return !isDone;
                    }
                };
            }

            @Override
            public String getName() {
                // For example, eds channel "orders" and gcds channel "stores" give the name
                // "orders$stores"; a missing channel leaves its side empty.
                StringBuffer name = new StringBuffer();
                if(edsChannel!=null) {
                    name.append(edsChannel.getName());
                }
                name.append("$");
                if(gcdsChannel!=null) {
                    name.append(gcdsChannel.getName());
                }
                return name.toString();
            }

            @Override
            public DataModel getDataModel() {
                return mapperOutputDM;
            }
            
        };
    }

    private Iterator<Record> doNonEquiJoiner(final Record edsRec, RecordIterator gcdsRecIts) {
        // Eds records must be KeyedRecord instances; the key is copied to every output record and
        // also returned as "$edslinenum$".
        String newKey = ((KeyedRecord) edsRec).getKey();
        List<Record> newRecords = new LinkedList<Record>();
        Iterator<Record> gcdsIts = fetchMatchedGcdsRecords(edsRec, gcdsRecIts);
        final Fields edsFields = edsChannel.getDataModel().getFields();
        final Fields gcdsFields = gcdsChannel.getDataModel().getFields();
        // A do-while so that, with no matches, one record is still emitted with gcdsRec null, and
        // the gcds columns, function name and distance are all null values.
        do {
            final Record gcdsRec = gcdsIts.hasNext() ? gcdsIts.next() : null;
            // Output records are lazy views: each field is resolved on every getField call from
            // the captured eds and gcds records.
            newRecords.add(new KeyedRecord(newKey, new Record() {

                @Override
                public int getNumFields() {
                    return mapperOutputDM.getFields().getNumberOfFields();
                }

                @Override
                public DataVal getField(int pos) {
                    // The output field is found by position, then matched by name; eds fields come
                    // first, so an eds field wins over a gcds field with the same output name.
                    Field field = mapperOutputDM.getFields().getField(pos);
                    Field edsField = edsFields.getField(field.getName());
                    if (edsField != null) {
                        return edsRec.getField(edsFields.getFieldPos(edsField.getName()));
                    } else if (field.getName().startsWith(gcdsChannel.getName() + "_")) {
                        // Gcds columns appear in the output as the gcds channel name, an
                        // underscore, then the field name; for example, "stores_city" reads "city"
                        // from channel "stores".
                        String fieldName = field.getName().substring(gcdsChannel.getName().length() + 1);
                        Field gcdsField = gcdsFields.getField(fieldName);
                        if (gcdsField != null) {
                            if (gcdsRec != null) {
                                return gcdsRec.getField(gcdsFields.getFieldPos(fieldName));
                            } else {
                                // A null value built from the gcds field's own definition, used
                                // when this eds record had no match.
                                return gttSettings.makeNullDataVal(gcdsField);
                            }
                        }
                    } 
                    if ("$functionname$".equals(field.getName())) {
                        if (gcdsRec != null) {
                            // Matched gcds records carry the function key at position n, where n
                            // is the gcds field count, as added by constructMatchedGcdsRecords;
                            // with 3 gcds fields it sits at position 3.
                            return gcdsRec.getField(gcdsFields.getNumberOfFields());
                        } else {
                            return StringVal.makeNull();
                        }
                    }
                    if ("$distance$".equals(field.getName())) {
                        if (gcdsRec != null) {
                            // The rank is one place after the function key, at n+1; with 3 gcds
                            // fields it is position 4.
                            return gcdsRec.getField(gcdsFields.getNumberOfFields() + 1);
                        } else {
                            return RealVal.makeNull();
                        }
                    }
                    if ("$edslinenum$".equals(field.getName())) {
                        return new StringVal(newKey);
                    }
                    if ("$gcdsname$".equals(field.getName())) {
                        return new StringVal(gcdsChannel.getName());
                    }
                    // Any output field that none of the rules above resolves gets a null of its
                    // own type.
                    return gttSettings.makeNullDataVal(mapperOutputDM.getFields().getField(pos));
                }
            }));
        } while (gcdsIts.hasNext());
        // Records for one eds record are built at once, so memory grows with the matched gcds
        // records, while only eds records are read lazily.
        return newRecords.iterator();
    }

    /**
     * Runs in three steps: scan the gcds channel and group matches by function key, trim ranked
     * groups to max items, then flatten the groups and add the function key to each record.
     */
    private Iterator<Record> fetchMatchedGcdsRecords(Record edsRec, RecordIterator gcdsRecIts) {
        Map<String,List<Record>> matchedGcdsRecords = getAllMatchedGcdsRecords(edsRec, gcdsRecIts);
        Map<String,List<Record>> filteredGcdsRecords = filterGcdsRecordsByMaxItems(matchedGcdsRecords);
        List<Record> gcdsRecords = constructMatchedGcdsRecords(filteredGcdsRecords);
        return gcdsRecords.iterator();
    }

    /**
     * Builds one GeoPredicator per function entry that has a function ID, a positive max items and
     * a parsed lambda, and returns an empty map when none qualifies. Then, for each gcds record,
     * it applies every active predicate and adds each match, extended with its rank, to the list
     * for that function key.
     */
    private Map<String,List<Record>> getAllMatchedGcdsRecords(Record edsRec, RecordIterator gcdsRecIts) {
        Map<String,List<Record>> matchedGcdsRecords = new HashMap<String, List<Record>>();
        GttSettings.NonEquiJoinOps nonEquiJoinOps = gttSettings.getGcdsMap().get(gcdsChannel.getName());
        GttSettings.FuncDef funcDef = nonEquiJoinOps.getFuncs();
        List<GeoPredicator> geoPredicators = new ArrayList<GeoPredicator>();
        Iterator<Map.Entry<String,Map<String,String>>> funcDefsIts = funcDef.getFuncDefs().entrySet().iterator();
        while(funcDefsIts.hasNext()) {
            Map.Entry<String,Map<String,String>> funcDefsEntry = funcDefsIts.next();
            String functionID = gttSettings.getFunctionID(funcDefsEntry.getValue());
            int maxItems = GttSettings.getMaxItems(funcDefsEntry.getValue());
            if(functionID != null && maxItems > 0) {
                FunctionDef functionDef = lambdaFuncs.get(functionID);
                if(functionDef == null) {
                    continue;
                }
                final String rankName = gttSettings.getRank((Map<String,String>)funcDef.getFuncDefs().get(funcDefsEntry.getKey()));
                geoPredicators.add(new GeoPredicator(funcDefsEntry.getKey(), functionID, maxItems, rankName));
            }
        }
        // With no active predicate the gcds iterator is not read at all.
        if(geoPredicators.isEmpty()) {
            return matchedGcdsRecords;
        }
        // The eds record is wrapped once and reused for every gcds record in the scan.
        final AslRecord edsAslRec = new AslRecord(new DataModelRecordType(edsChannel.getDataModel()), edsRec);
        while (gcdsRecIts.hasNext()) {
            Iterator<GeoPredicator> ites = geoPredicators.iterator();
            List<GeoPredicator> child = new LinkedList<GeoPredicator>();
            while(ites.hasNext()) {
                GeoPredicator geoPre = ites.next();
                if(!geoPre.isDone()) {
                    child.add(geoPre);
                }
            }
            // The scan ends early once every predicate is done, which only unranked predicates
            // reach, so any ranked predicate makes the scan read every gcds record.
            if(child.isEmpty()){
                break;
            }
            final Record gcdsRec = gcdsRecIts.next();
            AslRecord gcdsAslRec = new AslRecord(new DataModelRecordType(gcdsChannel.getDataModel()), gcdsRec);
            ites = child.iterator();
            while(ites.hasNext()) {
                GeoPredicator geoPre = ites.next();
                String functionID = geoPre.functionID;
                FunctionDef functionDef = lambdaFuncs.get(functionID);
                Object rtnValue = null;
                try {
                    // The predicate is applied in two steps: to the eds record, giving a function,
                    // and then to the gcds record. Any exception is logged at debug level and
                    // counts as no match.
                    rtnValue = ((Function1) functionDef.apply(edsAslRec)).apply(gcdsAslRec);
                } catch(Exception e) {
                    if(log.isEnabled(Level.DEBUG)) {
                        log.debug("Error on evaluation", e);
                    }
                }
                // Only a Boolean.TRUE result counts as a match; null, false or a non-Boolean
                // result is ignored.
                if(Boolean.TRUE.equals(rtnValue)) {
                    // Stays -1 when there is no rank lambda, its evaluation fails, or it returns a
                    // non-Number, so such matches sort before any positive rank.
                    double rank=-1;
                    String rankName = gttSettings.getRank((Map<String,String>)funcDef.getFuncDefs().get(geoPre.funcKey));
                    if(rankName != null && rankLambdaFuncs.containsKey(rankName)) {
                        FunctionDef rankFunctionDef = rankLambdaFuncs.get(gttSettings.getRank((Map<String,String>)funcDef.getFuncDefs().get(geoPre.funcKey)));
                        if(rankFunctionDef != null) {
                            try {
                                rtnValue = ((Function1) rankFunctionDef.apply(edsAslRec)).apply(gcdsAslRec);
                                if(rtnValue instanceof Number) {
                                    rank = ((Number) rtnValue).doubleValue();
                                }
                            } catch(Exception e) {
                                if(log.isEnabled(Level.DEBUG)) {
                                    log.debug("Error on evaluation", e);
                                }
                            }
                        }
                    }
                    final double rankValue = rank;
                    // Lists are keyed by function key, not function ID, so two entries that share
                    // one lambda keep separate lists.
                    List<Record> list = (List<Record>)matchedGcdsRecords.get(geoPre.funcKey);
                    if(list == null) {
                        list = new LinkedList<Record>();
                        matchedGcdsRecords.put(geoPre.funcKey, list);
                    }
                    // Views the gcds record with one extra field at position n holding the rank;
                    // for example, 3 gcds fields give fields 0-2 plus the rank at 3.
                    list.add(new Record() {

                        @Override
                        public DataVal getField(int pos) {
                            DataVal val = null;
                            if(pos == gcdsRec.getNumFields()) {
                                val = new RealVal(rankValue);
                            } else {
                                val = gcdsRec.getField(pos);
                            }
                            return val;
                        }

                        @Override
                        public int getNumFields() {
                            return gcdsRec.getNumFields() + 1;
                        }

                    });

                    // The count only affects unranked predicates, through isDone; ranked
                    // predicates keep matching to the end of the scan.
                    geoPre.matchIncrease();
                }
            }
        }
        return matchedGcdsRecords;
    }
    
    /**
     * Unranked groups are kept as scanned, since isDone already caps them at max items. Ranked
     * groups are sorted by their last field, the rank, in ascending order, and cut to max items.
     */
    private Map<String,List<Record>> filterGcdsRecordsByMaxItems(Map<String,List<Record>> matchedGcdsRecords) {
        Map<String,List<Record>> filteredGcdsRecords = new HashMap<String, List<Record>>();
        GttSettings.NonEquiJoinOps nonEquiJoinOps = gttSettings.getGcdsMap().get(gcdsChannel.getName());
        GttSettings.FuncDef funcDef = nonEquiJoinOps.getFuncs();
        Iterator<Map.Entry<String,Map<String,String>>> funcDefsIts = funcDef.getFuncDefs().entrySet().iterator();
        while(funcDefsIts.hasNext()) {
            Map.Entry<String,Map<String,String>> funcDefsEntry = funcDefsIts.next();
            String funKey = funcDefsEntry.getKey();
            int maxItems = GttSettings.getMaxItems(funcDefsEntry.getValue());
            List<Record> records = matchedGcdsRecords.get(funKey);
            // Entries with no matches, including those with max items of 0 or less that never got
            // a predicate, leave no key in the result.
            if(records == null || records.isEmpty()) {
                continue;
            }
            final String rankName = gttSettings.getRank((Map<String,String>)funcDef.getFuncDefs().get(funcDefsEntry.getKey()));
            // A null or empty rank name counts as unranked here.
            if(rankName == null || rankName.isEmpty()) {
                filteredGcdsRecords.put(funKey, records);
            } else {
                // The sort works on the scanned list, so the order changes in place before it is
                // cut.
                Collections.sort( records, new Comparator<Record>() {     
                    @Override
                    public int compare(Record o1, Record o2) {
                        DataVal distance1 = o1.getField(o1.getNumFields()-1);
                        DataVal distance2 = o2.getField(o2.getNumFields()-1);
                        return distance1.compareTo(distance2);
                    }
                });
                List<Record> list = new ArrayList<Record>();
                // For example, max items 2 with ranks 5.0, 1.2 and 3.3 sorts them to 1.2, 3.3 and
                // 5.0 and keeps the first two.
                int num = Math.min(maxItems, records.size());
                for(int i=0;i<num;i++) {
                    list.add(records.get(i));
                }
                // replace the array with filtered items .
                filteredGcdsRecords.put(funKey, list);
            }
        }
        return filteredGcdsRecords;
    }

    
    /**
     * Flattens the groups into one list and inserts the function key before the rank, so each
     * record of n gcds fields plus rank becomes n+2 fields. Groups come out in HashMap order,
     * which is not defined.
     */
    private List<Record> constructMatchedGcdsRecords(Map<String,List<Record>> gcdsRecords) {
        List<Record> outRecords = new LinkedList<Record>();
        for(Map.Entry<String,List<Record>> entry : gcdsRecords.entrySet()) {
            final String funcName = entry.getKey();
            List<Record> records = entry.getValue();
            for(final Record rc : records) {
                outRecords.add(new Record() {

                    @Override
                    public DataVal getField(int pos) {
                        DataVal value=null;
                        // Positions below n, where n+1 is the wrapped field count, read the gcds
                        // fields unchanged.
                        if(pos < rc.getNumFields()-1) {
                            value = rc.getField(pos);
                        } else if(pos == rc.getNumFields()-1) {
                            // The function key takes position n, the place where the rank was.
                            value = new StringVal(funcName);
                        } else if(pos == rc.getNumFields()) {
                            // The rank moves from n to n+1; positions past n+1 return null.
                            value = rc.getField(pos-1);
                        }
                        return value;
                    }

                    @Override
                    public int getNumFields() {
                        return rc.getNumFields()+1;
                    }
                    
                });
            }
        }
        return outRecords;
    }
    
    /**
     * Tracks one function entry during a single gcds scan: its function key, function ID, max
     * items, rank name and match count.
     */
    private static class GeoPredicator {
        private String funcKey;
        private String functionID;
        /**
         * Counts accepted matches in the current scan; a new instance is made for each eds record,
         * so counts never carry over.
         */
        private int count;
        private int maxItems;
        private String rankname;

        GeoPredicator(String funcKey, String functionID, int maxItems,String rankName) {
            this.funcKey = funcKey;
            this.functionID = functionID;
            this.maxItems = maxItems;
            this.rankname = rankName;
        }
        /**
         * Only predicators without a rank name finish early; a ranked one must see every gcds
         * record before sorting can choose the best.
         */
        boolean isDone() {
            return (rankname==null && count >= maxItems);
        }
        void matchIncrease() {
            count++;
        }
    }

}
