/*
 * Scores time-series forecasting models for target fields: exponential smoothing models, ARIMA
 * models with predictor series, and mining models that combine weighted sub-models. Each result is
 * written into scoredRes through OutRecordChannelFactory. There are two entry paths. doForecast
 * serves a map instruction, whose entry list type picks the branch. The key-by-key path runs
 * start(), then the Traversable from getForecastResultIterable; each next() loads the models for
 * one key, collects that key's records and forecasts them. Shared state links the steps: dataMgr
 * holds series by field name, scoredTargetList stops a target being scored twice, and
 * targetsFailed lets the mining combination stop on a failed sub-model.
 */
package com.qualara.ac.tsc.score.mapreduce;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.FieldRecord;
import com.qualara.ac.actimeseries.meta.FieldRecordIterator;
import com.qualara.ac.tsc.base.ACCodes;
import com.qualara.ac.tsc.base.ACLocMessages;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSeriesArray;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.base.TimeSeriesData;
import com.qualara.ac.tsc.score.model.AMScoreModel;
import com.qualara.ac.tsc.score.model.ESScoreModel;
import com.qualara.ac.tsc.score.model.TSMiningModel;
import com.qualara.ac.tsc.score.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.math.MissingValue;
import com.qualara.utilities.io.IOUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Holds state for one scoring pass. dataMgr, scoredRes and the model maps are replaced per branch
 * or per key, while scoredTargetList and targetsFailed keep growing across all calls on the same
 * instance.
 */
public class TSForecast {
    
    private static Logger log = Logger.getLogger(TSForecast.class);

    /**
     * Supplies every position and length used below: tsIndex, lastTargetValidPos, forecastSpan,
     * the output flags and the target-to-model-name map.
     */
    private TSScoreSettings settings = null;
    
    /**
     * Container of model XML entries. Each pass opens it before reading entries and closes it
     * through IOUtils.close, and forecastArimaModel4 reads predictor ".es.xml" entries from it
     * while scoring.
     */
    private ReadableContainer tsCon = null;

    /**
     * Gives the ARIMA target-to-predictors map and the ES target list. doForecast builds one from
     * the container and the entry list when the constructor did not supply it.
     */
    private ContainerParser conParser = null;
    
    /**
     * Maps each ARIMA target name to its ordered predictor names; the default branch of doForecast
     * walks it per input record.
     */
    private Map<String, ArrayList<String>> arimaModel = null;
    
    /**
     * Target names that processData scores with an ES model instead of an ARIMA model.
     */
    private List<String> esTargetList = null;
    
    private List<String> noPredictorAmTargetList = null;
    
    /**
     * Source of the input records: FieldRecords in doForecast, serialized SelectedData in the
     * key-by-key path.
     */
    private RecordChannel inputRecordChannel = null;
    
    /**
     * Shared by start and getDataFromNewKey, so records are consumed exactly once across all keys.
     */
    private RecordIterator curReducerInputIter = null;
    
    /**
     * Carries the entry names and their EntryListType, which select the doForecast branch.
     */
    private MapInstruction instruction = null;

    /**
     * The first record of the next key not yet processed; null means the input is exhausted, which
     * ends the Traversable.
     */
    private SelectedData curPredictorsData = null;

    /**
     * Maps a key name to the target names whose models createNewModelMgr loads for that key.
     */
    private Map<String, List<String>> keyTargetsInfo = null;
    
    private VarList builtModelVarList = null;
    
    private VarList inputDataVarList = null;
    
    /**
     * Var list used when writing input and predictor data; the first constructor extends it with
     * the input fields only when input data is output.
     */
    private VarList updatedVarList = null;
    
    /**
     * Layout of output records, passed to every OutRecordChannelFactory call.
     */
    private VarList outputVarList = null;
    
    /**
     * ARIMA models for the current key, by target name; rebuilt by createNewModelMgr on each key.
     */
    private Map<String, AMScoreModel> modelMgr = null;

    /**
     * Mining models for the current key, by target name; rebuilt with modelMgr when the parser
     * reports a mining model.
     */
    private Map<String, TSMiningModel> miningModelMgr = null;

    /**
     * Series values by field name, for both targets and predictors. forecastArimaModel4 reads
     * predictors from here, so it must be filled before scoring.
     */
    private Map<String, double[]> dataMgr = null;
    
    /**
     * Model-side settings; each constructor copies only the confidence level into it before any
     * model is built with it.
     */
    private ScoreSettings scoreSettings = new ScoreSettings();
    
    /**
     * Output accumulator keyed by FieldID. doForecastForNewKey swaps in a new map per key, and
     * getForecastVal returns this live map.
     */
    private Map<FieldID, double[]> scoredRes = new HashMap<FieldID, double[]>();
    
    private Set<FieldID> targetsSuc = new HashSet<FieldID>();
    
    /**
     * Targets whose model or predictor handling failed; forecastMiningModel4 reads it after each
     * ARIMA sub-model to stop combining.
     */
    private Set<FieldID> targetsFailed = new HashSet<FieldID>();

    /**
     * Collects localized messages from caught ACExceptions instead of rethrowing them.
     */
    private ACLocMessages messages = new ACLocMessages();

    private ACCodes codes = new ACCodes();
    
    private String key = null;

    /**
     * Names already scored by this instance; processData and the second passes of doForecast check
     * it to avoid scoring a target twice.
     */
    private List<String> scoredTargetList = new ArrayList<String>();
    
    /** the variable records match result between predictors and target, key=target, value=predictors*/
    Map<String, ArrayList<String>> targetPredictors = null;

    private TSFModel tsfModel = null;

    /**
     * Builds the key-by-key reducer form. It takes key-to-target info from the shared data and the
     * ARIMA and ES lists from the parser, so createNewModelMgr and processData can run without an
     * instruction.
     */
    public TSForecast(TSScoreSettings settings, ReadableContainer tsContainer,
            ContainerParser conParser, VarList builtModelVarList,
            ScoreSharedData sharedData,
            RecordChannel inputRecordChannel, VarList inputDataVarList) {
        this.settings = settings;
        this.tsCon = tsContainer;
        this.conParser = conParser;
        this.builtModelVarList = builtModelVarList;
        this.keyTargetsInfo = sharedData.getKeyTargetsInfo();
        this.inputRecordChannel = inputRecordChannel;
        this.inputDataVarList = inputDataVarList;
        arimaModel = conParser.getArimaModel();
        esTargetList = conParser.getEsModelTargetList();
        
        noPredictorAmTargetList = conParser.getNoPredictorArimaModelTargetList();
        
        scoreSettings.setConfidenceLevel(settings.getConfidenceLevel());

        // With input data in the output, the var list used for raw and predictor records is
        // extended by ScoreUtils; otherwise the built model list is used unchanged.
        if(settings.isOutputInputData() == true){
            updatedVarList = ScoreUtils.updateDataModel(settings, builtModelVarList, inputDataVarList);
        }else{
            updatedVarList = builtModelVarList;
        }
        
        outputVarList = ScoreUtils.createOutputVarList(settings, builtModelVarList, inputDataVarList, true);
        // targetPredictors and arimaModel get the same parser map; processData uses it to find the
        // targets a raw field predicts.
        targetPredictors = conParser.getArimaModel();
    }
    
    /**
     * Map-side form without a parser; doForecast creates the ContainerParser from the container
     * and the instruction's entry list on first use.
     */
    public TSForecast(TSScoreSettings settings, ReadableContainer tsContainer,
            VarList builtModelVarList, RecordChannel inputRecordChannel,
            VarList inputDataVarList, MapInstruction instruction) {
        this.settings = settings;
        this.tsCon = tsContainer;
        this.builtModelVarList = builtModelVarList;
        this.inputRecordChannel = inputRecordChannel;
        this.inputDataVarList = inputDataVarList;
        this.instruction = instruction;
        
        scoreSettings.setConfidenceLevel(settings.getConfidenceLevel());
        outputVarList = ScoreUtils.createOutputVarList(settings, builtModelVarList, inputDataVarList, true);
    }
    
    /**
     * Map-side form with a ready parser; targetPredictors is taken from it here.
     */
    public TSForecast(TSScoreSettings settings, ReadableContainer tsContainer,
            ContainerParser conParser, VarList builtModelVarList,
            RecordChannel inputRecordChannel,
            VarList inputDataVarList, MapInstruction instruction) {
        this.settings = settings;
        this.tsCon = tsContainer;
        this.conParser = conParser;
        this.builtModelVarList = builtModelVarList;
        this.inputRecordChannel = inputRecordChannel;
        this.inputDataVarList = inputDataVarList;
        this.instruction = instruction;
        
        scoreSettings.setConfidenceLevel(settings.getConfidenceLevel());
        outputVarList = ScoreUtils.createOutputVarList(settings, builtModelVarList, inputDataVarList, true);
        targetPredictors = conParser.getArimaModel();
    }

    /**
     * Sets only settings and the confidence level; the container, parser, var lists and dataMgr
     * stay null until setDataMgr or other setup supplies them.
     */
    public TSForecast(TSScoreSettings settings){
        this.settings = settings;
        scoreSettings.setConfidenceLevel(settings.getConfidenceLevel());
    }
    
    /**
     * Replaces the series source that forecastArimaModel4 falls back to when it gets no target
     * values, and reads predictors from.
     */
    public void setDataMgr(Map<String, double[]> dataMgr){
        this.dataMgr = dataMgr;
    }

    /**
     * Scores the instruction's entry names in one of four ways chosen by its EntryListType: ES,
     * ARIMA, mining model, or, by default, ARIMA with predictor series matched from the input
     * records. Every branch except the mining one does nothing without a target-to-model map.
     */
    public void doForecast(){
        // Lazy creation covers the constructor that takes no parser; the instruction must already
        // be set.
        if(conParser == null){
            conParser = new ContainerParser(tsCon, instruction.getEntryList());
        }

        // Re-read each call so the default branch walks the parser's current target-to-predictors
        // map.
        arimaModel = conParser.getArimaModel();
        
        List<String> entryNameList = instruction.getEntryList();
        // ES branch: loads one model per entry, scores each target from its input record, then
        // forecasts from model state alone for targets that had no record.
        if(instruction.getEntryListType().equals(EntryListType.ES)){
            Map<String, ESScoreModel> esScoreModelMap = new HashMap<String, ESScoreModel>();
            if(settings.getTargetModelMap() != null){
                InputStream inputStream;
                ESScoreModel scoreModel;
                // Opened before reading model entries; closed after the record loop below.
                tsCon.open();
                for(String targetName : entryNameList){
               	 	FieldID fieldID  = new FieldID(targetName);
                    // Each entry name needs a mapping; get returns null for an unmapped FieldID
                    // and toString then throws NullPointerException.
                    String modelName = settings.getTargetModelMap().get(fieldID).toString();
                    inputStream = tsCon.getEntry(modelName + ".xml").getData();
                    try {
                        scoreModel = new ESScoreModel(targetName,inputStream, scoreSettings, true);
                        esScoreModelMap.put(fieldID.toString(), scoreModel);
                    } catch (ACException e) {
                        // A target whose model fails to parse gets no map entry, so both scoring
                        // loops below skip it.
                        targetsFailed.add(fieldID);
                        messages.add(e.getLocMsg());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Groups the input records into one series per field, using the dimension/metric
                // and value column indexes from settings.
                FieldRecordIterator iter = new FieldRecordIterator(inputDataVarList, builtModelVarList,
                        inputRecordChannel.getRecordIterator(), settings.getDimMetricFieldIndex(),
                    settings.getValuesFieldIndex(), settings.isDataEncoded());
                while(iter.hasNext()){
                    FieldRecord record = iter.next();
                    FieldID fieldID = record.getFieldID();
                    // Fields that are not entry names are read but ignored in this branch.
                    if(entryNameList.contains(fieldID.toString())){
                        ESScoreModel model = esScoreModelMap.get(fieldID.toString());
                        if(model == null){
                            continue;
                        }
                        forecastESModel4(fieldID.toString(), model, record.getSeriesData());
                    }
                }
                // Closing here is possible because the pass below passes null values, which skips
                // computeMissingWithES4, the only ES step that reads the container.
                IOUtils.close(tsCon);
                // Targets with a model but no input record were not added to scoredTargetList
                // above, so they are forecast here from the model state, with no observed values.
                for(String targetName : entryNameList){
                  	FieldID fieldID  = new FieldID(targetName);
                  	ESScoreModel model = esScoreModelMap.get(fieldID.toString());
                  	if (!scoredTargetList.contains(targetName) && model !=null){
                  		forecastESModel4(targetName, model, null);
                  	}
                }
            }
        }else if(instruction.getEntryListType().equals(EntryListType.ARIMA)){
            // ARIMA branch: same two passes as ES, but the container stays open through both,
            // because forecastArimaModel4 reads predictor ES models from it.
            if(settings.getTargetModelMap() != null){
                Map<String, AMScoreModel> amScoreModelMap = new HashMap<String, AMScoreModel>();
                // Left empty in this branch, so every predictor lookup gets null and
                // computeMissing4Predictor forecasts its futures from the ES model alone.
                dataMgr = new HashMap<String, double[]>();
                InputStream inputStream;
                AMScoreModel amScoreModel;
                FieldID fieldID;
                tsCon.open();
                for(String targetName : entryNameList){
              	  	fieldID  = new FieldID(targetName);
                    // As in the ES branch, every entry name must be present in the target model
                    // map.
                    String modelName = settings.getTargetModelMap().get(fieldID).toString();
                    inputStream = tsCon.getEntry(modelName + ".xml").getData();
                    try {
                        amScoreModel = new AMScoreModel(inputStream, scoreSettings, modelName, true);
                        amScoreModelMap.put(fieldID.toString(), amScoreModel);
                    } catch (ACException e) {
                        targetsFailed.add(fieldID);
                        messages.add(e.getLocMsg());
                    }
                }
                FieldRecordIterator iter = new FieldRecordIterator(inputDataVarList, builtModelVarList,
                        inputRecordChannel.getRecordIterator(), settings.getDimMetricFieldIndex(),
                    settings.getValuesFieldIndex(), settings.isDataEncoded());
                while(iter.hasNext()){
                    FieldRecord record = iter.next();
                    FieldID field = record.getFieldID();
                    // Only entry names are scored; the model lookup is keyed by
                    // FieldID.toString(), which is also how records are matched here.
                    if(entryNameList.contains(field.toString())){
                        AMScoreModel model = amScoreModelMap.get(field.toString());
                        if(model == null){
                            continue;
                        }
                        forecastArimaModel4(field.toString(), model, -1, record.getSeriesData());
                    }
                }
                // Targets with a model that were not scored from a record are forecast with null
                // values; forecastArimaModel4 then falls back to dataMgr, which is empty here.
                for(String targetName : entryNameList){
              	  	FieldID field  = new FieldID(targetName);
                  	AMScoreModel model = amScoreModelMap.get(field.toString());
                  	if (!scoredTargetList.contains(targetName) && model !=null){
                  		forecastArimaModel4(targetName, model, -1, null);
                  	}
                }
                // Closed only after both passes, because each forecastArimaModel4 call may read
                // ".es.xml" predictor entries.
                IOUtils.close(tsCon);
            }
        }else if(instruction.getEntryListType().equals(EntryListType.MININGMODEL)){
            if(settings.getTargetModelMap() != null){
                forecastMiningModel4(entryNameList);
            }
        }else{
            // Default branch: ARIMA targets with predictors. Series for targets and their
            // predictors are collected into dataMgr first, and each target is scored only after
            // all records have been read.
            tsCon.open();
            Map<String, AMScoreModel> amScoreModelMap = new HashMap<String, AMScoreModel>();
            // Reset so that series from an earlier call do not leak into this instruction's
            // predictors.
            dataMgr = new HashMap<String, double[]>();
            if(settings.getTargetModelMap() != null){
                InputStream inputStream;
                AMScoreModel amScoreModel;
                FieldID fieldID;
                for(String targetName : entryNameList){
              	  	fieldID  = new FieldID(targetName);
                    String modelName = settings.getTargetModelMap().get(fieldID).toString();
                    inputStream = tsCon.getEntry(modelName + ".xml").getData();
                    try {
                        amScoreModel = new AMScoreModel(inputStream, scoreSettings, modelName, true);
                        amScoreModelMap.put(fieldID.toString(), amScoreModel);
                    } catch (ACException e) {
                        targetsFailed.add(fieldID);
                        messages.add(e.getLocMsg());
                    }
                }
                FieldRecordIterator iter = new FieldRecordIterator(inputDataVarList, builtModelVarList,
                        inputRecordChannel.getRecordIterator(), settings.getDimMetricFieldIndex(),
                    settings.getValuesFieldIndex(), settings.isDataEncoded());
                // One record can serve as the target of one model and a predictor of several
                // others, so every arimaModel entry is checked against each record.
                while(iter.hasNext()){
                    FieldRecord record = iter.next();
                    FieldID field = record.getFieldID();
                    Set<Entry<String, ArrayList<String>>> entrySet = arimaModel.entrySet();
                    for(Entry<String, ArrayList<String>> entry: entrySet){
                    	String targetName = entry.getKey();
                        // arimaModel may list targets outside the entry list; those have no loaded
                        // model and are skipped.
                        AMScoreModel model = amScoreModelMap.get(targetName);
                        if(model == null){
                            continue;
                        }
                        if(field.toString().equals(entry.getKey())){
                            dataMgr.put(field.toString(), record.getSeriesData());
                        }
                        List<String> predList = entry.getValue();
                        // The index in the predictor list is the slot that setfinalX fills, so the
                        // order of the model's predictor names must match the order in the parser
                        // map.
                        if(predList.contains(field.toString())){
                            dataMgr.put(field.toString(), record.getSeriesData());
                            int index = predList.indexOf(field.toString());
                            // The final X window is set once per predictor slot; later records for
                            // the same predictor keep the first one.
                            if(!model.HasFinaxData(index)){
                                int relativePos = settings.getTsIndex();
                                int finalXlen = model.getFinalXLen(index);
                                // The window ends at tsIndex: with tsIndex 9 and finalXlen 3 the
                                // bounds are 7 and 10. The first bound must be above 0 and the
                                // second below the series length, or the window is not set.
                                if(relativePos - finalXlen + 1 > 0 && relativePos + 1 < record.getSeriesData().length){
                                    double[] finalX = record.getSeriesData(relativePos - finalXlen + 1, relativePos + 1);
                                    model.setfinalX(index, finalX);
                                }
                            }
                        }
                    }
                }
                // Scoring waits until every record has been read, so each target sees all of its
                // predictors in dataMgr. A target with no record is scored with null values.
                for(String targetName : entryNameList){
                    AMScoreModel model = amScoreModelMap.get(targetName);
                    if(model == null){
                        continue;
                    }
                    double[] yValues = dataMgr.get(targetName);
                    forecastArimaModel4(targetName, model, -1, yValues);
                }
            }
            IOUtils.close(tsCon);
        }
    }
    
    /**
     * Returns the target series cut or padded to exactly lastTargetValidPos values, with gaps
     * after the first missing value filled by an ES model reloaded from the container. startPos
     * does not affect the result.
     */
    private double[] computeMissingWithES4(ESScoreModel scoreModel, double[] ySeries, int startPos){
        double[] finalY = null;
        double[] noMissingY = null;
        // The search starts at 0, so the unbroken prefix ends at the first missing value anywhere
        // in the series.
        int missingValPos = ScoreUtils.getFirstMissingValuePos(ySeries, 0);
        if(missingValPos == -1){
            noMissingY = ySeries;
        }else{
            noMissingY = TSUtils.getPartData(ySeries, 0, missingValPos);
        }
        // A clean prefix that already spans lastTargetValidPos is returned as it is, with no model
        // run and no container access.
        if(noMissingY.length == settings.getLastTargetValidPos()){
            finalY = noMissingY;
        }else{
            // Starts from NaN so that positions past the end of ySeries stay missing until the
            // multi-step forecast below fills them.
            finalY = ArrayUtils.newArray(settings.getLastTargetValidPos(), Double.NaN);
            // Copies at most lastTargetValidPos values, so a longer series is cut to that length.
            if(ySeries.length > settings.getLastTargetValidPos()){
                System.arraycopy(ySeries, 0, finalY, 0, settings.getLastTargetValidPos());
            }else{
                System.arraycopy(ySeries, 0, finalY, 0, ySeries.length);
            }
            InputStream inputStream;
            // A separate model instance is read from the entry named after the target, so the
            // forecasts here run on it and not on scoreModel.
            inputStream = tsCon.getEntry(scoreModel.getTargetName() + ".xml").getData();
            ESScoreModel eSscoreModel;
            try {
                eSscoreModel = new ESScoreModel(scoreModel.getTargetName(),inputStream, scoreSettings, true);
                double[] newData = null;
                int newDataLen = 0;
                // Only values after tsIndex are refitted: a series of 12 with tsIndex 7 gives 4
                // values, at positions 8 to 11. A negative tsIndex refits the whole series.
                if(settings.getTsIndex() >= 0){
                    newDataLen = ySeries.length - (settings.getTsIndex() + 1);
                }else{
                    newDataLen = ySeries.length;
                }
                if(newDataLen > 0){
                    newData = TSUtils.getPartData(ySeries, ySeries.length - newDataLen, newDataLen);
                    TSDataSeries yFitSeries = new TSDataSeries(newData);
                    double[] fittedY;
                    fittedY = eSscoreModel.forecast(yFitSeries, 0, false, false, false);
                    // The fitted values line up with the end of finalY; the start is clamped to 0
                    // when newDataLen exceeds its length.
                    int startFillMissingPos = finalY.length - newDataLen;
                    if(startFillMissingPos < 0){
                        startFillMissingPos = 0;
                    }
                    ScoreUtils.fileMissingValue(finalY, startFillMissingPos, fittedY);
                }
                // Positions past the end of ySeries are forecast ahead: lastTargetValidPos 15 and
                // a series of 12 give 3 steps, filled from position 12.
                int forecastSpan = settings.getLastTargetValidPos() - ySeries.length;
                if(forecastSpan > 0){
                    double[] multiStepForecast;
                    multiStepForecast = eSscoreModel.forecast(forecastSpan, false);
                    ScoreUtils.fileMissingValue(finalY, ySeries.length, multiStepForecast);
                }
                
            } catch (ACException e) {
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return finalY;
    }

    /**
     * Returns a predictor series covering lastTargetValidPos plus forecastSpan values: observed
     * values first, with gaps and future values forecast by the ES model. With no series, it
     * returns only forecastSpan values forecast from model state, which forecastArimaModel4 then
     * uses directly as futures.
     */
    public double[] computeMissing4Predictor(ESScoreModel scoreModel, double[] xSeries){
        double[] finalX = null;
        if(xSeries != null){
            double[] noMissingY = null;
            // As in the target case, the clean prefix ends at the first missing value from
            // position 0.
            int missingValPos = ScoreUtils.getFirstMissingValuePos(xSeries, 0);
            
            if(missingValPos == -1){
                noMissingY = xSeries;
            }else{
                noMissingY = TSUtils.getPartData(xSeries, 0, missingValPos);
            }
            
            // A prefix at least as long as needed is returned unchanged and may be longer than
            // lastTargetValidPos plus forecastSpan; callers slice it by position.
            if(noMissingY.length >= settings.getLastTargetValidPos() + settings.getForecastSpan()){
                finalX = noMissingY;
            }else{
                // Padded with NaN to the full length, then up to that many observed values are
                // copied in.
                finalX = ArrayUtils.newArray(settings.getLastTargetValidPos()
                        + settings.getForecastSpan(), Double.NaN);
                if(xSeries.length < settings.getLastTargetValidPos()
                        + settings.getForecastSpan()){
                    System.arraycopy(xSeries, 0, finalX, 0, xSeries.length);
                }else{
                    System.arraycopy(xSeries, 0, finalX, 0, settings.getLastTargetValidPos()
                        + settings.getForecastSpan());
                }

                // When the series ends before tsIndex, the model is run over the observed data
                // plus forecastSpan steps, and the result is written from position 0.
                if(settings.getTsIndex() + 1 > xSeries.length){
                    boolean isUseInitStatus = settings.isUseInitStatus();
                    TSDataSeries tsData = new TSDataSeries(xSeries);
                    double[] predicted = scoreModel.forecast(tsData, settings.getForecastSpan(), isUseInitStatus, false, false);
                    ScoreUtils.fileMissingValue(finalX, 0, predicted);
                }else{
                    // Otherwise the model forecasts every position after tsIndex:
                    // lastTargetValidPos 10, span 3 and tsIndex 9 give 3 steps, written from
                    // position 10.
                    int multiSteps = settings.getLastTargetValidPos() + settings.getForecastSpan()
                            - (settings.getTsIndex() + 1);
                    if(multiSteps > 0){
                        double[] forecastVal = scoreModel.forecast(multiSteps, false);
                        if(settings.getTsIndex() >= 0){
                            ScoreUtils.fileMissingValue(finalX, settings.getTsIndex() + 1, forecastVal);
                        }else{
                            // With a negative tsIndex the step count is lastTargetValidPos plus
                            // span. For a series of 8 with lastTargetValidPos 10 and span 3, that
                            // is 13 steps; the last 11 are kept and written from position 0.
                            int validDataLen = xSeries.length + settings.getForecastSpan();
                            forecastVal = TSUtils.getPartData(forecastVal, forecastVal.length - 
                                    validDataLen, validDataLen);
                            ScoreUtils.fileMissingValue(finalX, 0, forecastVal);
                        }
                    }
                }
            }
        }else{
            int multiSteps = settings.getForecastSpan();
            finalX = scoreModel.forecast(multiSteps, false);
        }
        
        return finalX;
    }
    
    /**
     * Returns the target series cut or padded to lastTargetValidPos values, with values after the
     * clean prefix forecast by a fresh ARIMA model. The predictor arrays come from predictorVals,
     * keyed by name and prepared by forecastArimaModel4.
     */
    private double[] computeMissingWithArima4(AMScoreModel scoreModel,
            double[] ySeries, Map<String, double[]> predictorVals){
        int relativePos = settings.getTsIndex();
        double[] finalY = ySeries;
        double[] noMissingY = null;
        // The missing-value search starts at tsIndex, not at 0, unlike the ES version.
        int missingValPos = ScoreUtils.getFirstMissingValuePos(ySeries, relativePos);
        
        if(missingValPos == -1){
            noMissingY = ySeries;
        }else{
            noMissingY = TSUtils.getPartData(ySeries, 0, missingValPos);
        }
        
        // A clean prefix of exactly lastTargetValidPos values is returned with no model run.
        if(noMissingY.length == settings.getLastTargetValidPos()){
            finalY = noMissingY;
        }else{
            finalY = ArrayUtils.newArray(Double.NaN, settings.getLastTargetValidPos());
            if(ySeries.length > settings.getLastTargetValidPos()){
                System.arraycopy(ySeries, 0, finalY, 0, settings.getLastTargetValidPos());
            }else{
                System.arraycopy(ySeries, 0, finalY, 0, ySeries.length);
            }
            try {
                AMScoreModel amScoreModel = null;
                // Without a container, the fresh model is built from a copy of scoreModel's TSF
                // model, so the forecasts below do not run on scoreModel itself.
                if(tsCon != null){
                    InputStream inputStream = tsCon.getEntry(scoreModel.getTargetName() + ".xml").getData();
                    amScoreModel = new AMScoreModel(inputStream, scoreSettings, scoreModel.getTargetName(), true);
                }else{
                    amScoreModel = new AMScoreModel(scoreModel.getCopiedTSFModel(),
                            scoreSettings, scoreModel.getTargetName());
                }
                List<String> predList = scoreModel.getPredictorsName();
                TSDataSeriesArray xSeries = new TSDataSeriesArray();
                // For the ARMAML forecast state the model refits the values after tsIndex together
                // with full predictor series, and the output is aligned to the end of finalY.
                if(scoreModel.getTSFModel().GetForecastState().getType().compareTo(BFSharedConst.ForecastStateType.ARMAML) == 0){
                    double[] newData = null;
                    int newDataLen = 0;
                    if(settings.getTsIndex() >= 0){
                        newDataLen = ySeries.length - (settings.getTsIndex() + 1);
                    }else{
                        newDataLen = ySeries.length;
                    }
                    if(newDataLen > 0){
                        newData = TSUtils.getPartData(ySeries, ySeries.length - newDataLen, newDataLen);
                        for(String predictor: predList){
                            double[] dataX = predictorVals.get(predictor);
                            xSeries.add(new TSDataSeries(dataX));
                        }
                        TSDataSeries yNewDatSeries = new TSDataSeries(newData);
                        // Every name in the predictor list must have an array in predictorVals; a
                        // missing one gives a TSDataSeries over null.
                        double[] predicted = amScoreModel.forecast(yNewDatSeries, xSeries, null, 0, false, false, false);
                        ScoreUtils.fileMissingValue(finalY, finalY.length - predicted.length, predicted);
                    }
                }else{
                    TSSeriesArray predictorFutures = new TSSeriesArray();
                    
                    // Otherwise the observed values after tsIndex in the clean prefix are
                    // refitted, and the rest is forecast. With lastTargetValidPos 12, a prefix of
                    // 10 and tsIndex 6, that is 3 refitted values and 2 forecast ones.
                    int oneStepLen = 0;
                    if(settings.getTsIndex() >= 0){
                        oneStepLen = noMissingY.length - settings.getTsIndex() - 1;
                    }else{
                        oneStepLen = noMissingY.length;
                    }
                    int multiStepLen = settings.getLastTargetValidPos() - noMissingY.length;
                    // Each predictor is split the same way: the first oneStepLen values go with
                    // the refit and the next multiStepLen values become futures (positions 0 to 2
                    // and 3 to 4 in the example above).
                    for(String predictor : predList){
                        double[] dataX = predictorVals.get(predictor);
                        xSeries.add(new TSDataSeries(TSUtils.getPartData(dataX, 0, oneStepLen)));
                        predictorFutures.AddSeries(TSUtils.getPartData(dataX, oneStepLen, multiStepLen));
                    }
                    double[] predicted = null;
                    // With no observed values after tsIndex, the forecast runs from predictor
                    // futures and model state alone.
                    if(oneStepLen > 0){
                        TSDataSeries newNoMissYseries = new TSDataSeries(
                                TSUtils.getPartData(noMissingY, noMissingY.length - oneStepLen, oneStepLen));
                        predicted = amScoreModel.forecast(newNoMissYseries, 
                                xSeries, predictorFutures, multiStepLen, false, false, false);
                    }else{
                        predicted = amScoreModel.forecast(predictorFutures, multiStepLen, false);
                    }
                    // Only the last multiStepLen predictions are used; they fill finalY from the
                    // end of the clean prefix (positions 10 and 11 in the example).
                    double[] predicted4Missing = TSUtils.getPartData(predicted, predicted.length - multiStepLen, multiStepLen);
                    ScoreUtils.fileMissingValue(finalY, noMissingY.length, predicted4Missing);
                }
            } catch (ACException e) {}
        }
        return finalY;
    }
    
    /**
     * Scores a target alone: model id -1 and no result maps, so the output goes straight to
     * scoredRes.
     */
    private void forecastESModel4(String targetName, ESScoreModel model, double[] ySeries){
    	forecastESModel4(targetName, model, ySeries, -1, null, null, null, null, null, null, null, null);
    }
    
    /**
     * Scores one ES model in one of three ways. With values and fit output on, it fits the series
     * and forecasts on. With values and only future output, it forecasts from the latest values.
     * Otherwise it forecasts from model state alone. With result maps, as in a mining model, the
     * arrays are stored by model id for weighted combination instead of being output.
     */
    private void forecastESModel4(String targetName, ESScoreModel model, double[] yValues, int modelID,
    		Map<String, double[]> yValuesMap, Map<String, double[]> forecastValMap,
    		Map<String, double[]> lowerLimitsMap, Map<String, double[]> upperLimitsMap,
    		Map<String, double[]> fitValMap,
    		Map<String, double[]> fitLowerLimitsMap,Map<String, double[]> fitUpperLimitsMap,
    		Map<String, double[]> fitResidualMap){
    	double[] fit = null;
		double[] fitLowerLimits = null;
		double[] fitUpperLimits = null;
		double[] fitResidual = null;
		
    	double[] forecast = null;
    	double[] forecastLowerLimits = null;
    	double[] forecastUpperLimits = null;
    	/** the initial status setting is only used when fit output is required*/
        boolean isUseInitStatus = false;
        
        // Outside the fit case the initial status flag is left false.
        if(settings.isFitRequired()){
            isUseInitStatus = settings.isUseInitStatus();
        }
        
        // Without values finalY stays null, and the null is passed on to the output or to
        // yValuesMap.
        double[] finalY = null;
        if(yValues != null){
        	finalY = computeMissingWithES4(model, yValues, 0);
        }
        
        // Values after tsIndex up to lastTargetValidPos: lastTargetValidPos 10 and tsIndex 6 give
        // 3, positions 7 to 9.
        int newDataLen = settings.getLastTargetValidPos() - (settings.getTsIndex() + 1);
        double[] predictedVals = null;
        
        // Fit case: one forecast covers the whole filled series plus forecastSpan, with intervals
        // computed if either fit or forecast intervals are wanted.
        if(yValues != null && settings.isFitRequired()){
        	TSDataSeries ySeries = new TSDataSeries(finalY);
            predictedVals = model.forecast(ySeries, settings.getForecastSpan(),
                    settings.isUseInitStatus(),
                    settings.isFitInterval() || settings.isForecastInterval(),
                    settings.isFitResidual());

            // With lastTargetValidPos 10 and span 3, the fit is entries 0 to 9 and the forecast is
            // entries 10 to 12 of the same arrays.
            int fitLen = settings.getLastTargetValidPos();
            if(settings.isFit()){
                fit = TSUtils.getPartData(predictedVals, 0, fitLen);
            }
            if(settings.isFitInterval()){
            	fitLowerLimits = TSUtils.getPartData(model.getConfidenceLowerLimits(), 0, fitLen);
            	fitUpperLimits = TSUtils.getPartData(model.getConfidenceUpperLimits(), 0, fitLen);
            }
            if(settings.isFitResidual()){
            	fitResidual  = model.getFitResidual();
            }
            
            int forecastLen = settings.getForecastSpan();
            if(settings.isForecast()){
                forecast = TSUtils.getPartData(predictedVals, fitLen, forecastLen);
            }
            if(settings.isForecastInterval()){
                forecastLowerLimits = TSUtils.getPartData(model.getConfidenceLowerLimits(), fitLen, forecastLen);
                forecastUpperLimits = TSUtils.getPartData(model.getConfidenceUpperLimits(), fitLen, forecastLen);
            }
        }else if(yValues != null && settings.hasfutures()){
            // Future-only case: only the latest newDataLen values feed the model, or the whole
            // series if it is shorter; the forecast is taken from the end of the result.
            TSDataSeries ySeries = null;
            if(finalY.length < newDataLen){
                ySeries = new TSDataSeries(finalY);
            }else{
                ySeries = new TSDataSeries(TSUtils.getPartData(finalY, finalY.length - newDataLen, newDataLen));
            }
            
            predictedVals = model.forecast(ySeries, settings.getForecastSpan(), 
                    isUseInitStatus, settings.isForecastInterval(), false);
            
            int forecastLen = settings.getForecastSpan();
            if(settings.isForecast()){
                forecast = TSUtils.getPartData(predictedVals, predictedVals.length - forecastLen, forecastLen);
            }
            if(settings.isForecastInterval()){
                forecastLowerLimits = TSUtils
                        .getPartData(model.getConfidenceLowerLimits(), 
                                model.getConfidenceLowerLimits().length - forecastLen, forecastLen);
                forecastUpperLimits = TSUtils
                        .getPartData(model.getConfidenceUpperLimits(), 
                                model.getConfidenceUpperLimits().length - forecastLen, forecastLen);
            }
        }else{
            // No-data case: the model forecasts from tsIndex to the end of the horizon.
            // lastTargetValidPos 10, span 3 and tsIndex 6 give 6 steps, and the last 3 are kept as
            // the forecast.
            int forecastSpan = settings.getLastTargetValidPos() + settings.getForecastSpan()
                    - (settings.getTsIndex() + 1);
            forecast = model.forecast(forecastSpan, settings.isForecastInterval());
            int forecastLen = settings.getForecastSpan();
            if(settings.isForecast()){
                forecast = TSUtils.getPartData(forecast, forecast.length - forecastLen, forecastLen);
            }
            if(settings.isForecastInterval()){
                double[] lowerLimits = model.getConfidenceLowerLimits();
                double[] upperLimits = model.getConfidenceUpperLimits();
                forecastLowerLimits = TSUtils.getPartData(lowerLimits, lowerLimits.length - forecastLen, forecastLen);
                forecastUpperLimits = TSUtils.getPartData(upperLimits, upperLimits.length - forecastLen, forecastLen);
            }
        }
        
            // Marked as scored before output, so the second passes of doForecast and processData
            // skip this target from now on.
            scoredTargetList.add(targetName);
            // A null forecast map means a standalone target; otherwise every result map is assumed
            // to be non-null.
            if(forecastValMap == null){
            	OutRecordChannelFactory.putScoredResult(settings, outputVarList,
                        builtModelVarList, new FieldID(targetName), modelID,
                        finalY, forecast, forecastLowerLimits, forecastUpperLimits,
                        fit, fitLowerLimits, fitUpperLimits, fitResidual, 
                        scoredRes);
            }else{
            	// The maps are keyed by the decimal model id, the key that computeCombinedValues
            	// looks up in the weight map. yValuesMap gets finalY even when it is null; the
            	// other maps get only arrays that were produced.
            	String strModelID = Integer.toString(modelID);
            	yValuesMap.put(strModelID, finalY);
            	if(forecast != null){
            		forecastValMap.put(strModelID, forecast);
            	}
            	if(forecastLowerLimits != null){
            		lowerLimitsMap.put(strModelID, forecastLowerLimits);
            	}
            	if(forecastUpperLimits != null){
            		upperLimitsMap.put(strModelID, forecastUpperLimits);
            	}
            	if(fit != null){
            		fitValMap.put(strModelID, fit);
            	}
            	if(fitLowerLimits != null){
            		fitLowerLimitsMap.put(strModelID, fitLowerLimits);
            	}
            	if(fitUpperLimits != null){
            		fitUpperLimitsMap.put(strModelID, fitUpperLimits);
            	}
            	if(fitResidual != null){
            		fitResidualMap.put(strModelID, fitResidual);
            	}
            	
            }
    }
    
    /**
     * Scores a target alone with the given model id and no result maps, so output goes straight to
     * scoredRes.
     */
    public void forecastArimaModel4(String targetName, AMScoreModel model, int modelID, double[] yValues){
    	forecastArimaModel4(targetName, model, modelID, yValues, null, null, null, null, null, null, null, null);
    }
   
    /**
     * Scores one ARIMA model. Each predictor series is first completed with its own ES model from
     * "<predictor>.es.xml" and split into a fitting part and a future part. The target is then
     * filled and scored in the same three ways as forecastESModel4, with predictors passed
     * alongside.
     */
    public void forecastArimaModel4(String targetName,
    		AMScoreModel model, int modelID, double[] yValues, Map<String, double[]> yValuesMap, Map<String, double[]> forecastValMap,
    		Map<String, double[]> lowerLimitsMap, Map<String, double[]> upperLimitsMap,
    		Map<String, double[]> fitValMap,
    		Map<String, double[]> fitLowerLimitsMap,Map<String, double[]> fitUpperLimitsMap,
    		Map<String, double[]> fitResidualMap){
        // Without explicit values the target series comes from dataMgr, which may also be null.
        double[] dataY = null;
        if(yValues != null){
        	dataY = yValues;
        }else{
        	dataY = dataMgr.get(targetName);
        }
        /** the initial status setting is only used when fit output is required*/
        boolean isUseInitStatus = false;
        
        if(settings.isFitRequired()){
            isUseInitStatus = settings.isUseInitStatus();
        }
        
        // With lastTargetValidPos 10 and tsIndex 6 this is 3; a negative tsIndex uses all 10
        // positions.
        int newDataLen = settings.getLastTargetValidPos() - (settings.getTsIndex() + 1);
        if(settings.getTsIndex() < 0){
            newDataLen = settings.getLastTargetValidPos();
        }
        List<String> predList = model.getPredictorsName();
        TSDataSeriesArray xSeries = new TSDataSeriesArray();
        TSSeriesArray predictorFutures = new TSSeriesArray();
        Map<String, double[]> predictorVals = new HashMap<String, double[]>();
        // Predictors are added to xSeries and predictorFutures in the model's name order, which
        // the forecast calls pair by position.
        for(String predictor : predList){
            double[] finalX = null;
            double[] dataX = dataMgr.get(predictor);
            
            InputStream predInputStream;
            try {
                // A missing ".es.xml" entry or an unreadable model leaves finalX null, which fails
                // the target below.
                predInputStream = tsCon.getEntry(predictor + ".es.xml").getData();
                ESScoreModel scoreModel = new ESScoreModel(predictor, predInputStream, scoreSettings, true);
                finalX = computeMissing4Predictor(scoreModel, dataX);
            } catch (ACException e) {
                messages.add(e.getLocMsg());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // One predictor that cannot be completed fails the whole target: it is added to
            // targetsFailed and nothing is output or stored in the maps.
            if(finalX == null){
                targetsFailed.add(new FieldID(targetName));
                return;
            }

            if(dataX != null){
                // When fitting, the predictor covers all lastTargetValidPos positions to line up
                // with the full target series.
                if(settings.isFitRequired()){
                    double[] fitX = TSUtils.getPartData(finalX, 0, settings.getLastTargetValidPos());
                    xSeries.add(new TSDataSeries(fitX));
                    predictorVals.put(predictor, fitX);
                }else{
                    // Without fitting, only the part that matches the refitted target values is
                    // kept: positions 7 to 9 for lastTargetValidPos 10 and tsIndex 6, or the first
                    // lastTargetValidPos values when tsIndex is negative.
                    double[] fitX = null;
                    if(settings.getTsIndex() >= 0){
                        fitX = TSUtils.getPartData(finalX, settings.getLastTargetValidPos() - newDataLen,
                                newDataLen);
                    }else{
                        fitX = TSUtils.getPartData(finalX, 0, newDataLen);
                    }
                    xSeries.add(new TSDataSeries(fitX));
                    predictorVals.put(predictor, fitX);
                }
                // Futures are the forecastSpan values that follow lastTargetValidPos.
                predictorFutures.AddSeries(TSUtils.getPartData(finalX, settings.getLastTargetValidPos(),
                        settings.getForecastSpan()));
            }else{
                // With no observed data, computeMissing4Predictor returned only forecastSpan
                // forecast values, so the whole array is used as futures and no fitting series is
                // added.
                predictorFutures.AddSeries(finalX);
            }
        }
             
        double[] fit = null;
		double[] fitLowerLimits = null;
		double[] fitUpperLimits = null;
		double[] fitResidual = null;
		
    	double[] forecast = null;
    	double[] forecastLowerLimits = null;
    	double[] forecastUpperLimits = null;
        
        double[] finalY = null;
        // The predictor parts built above are what computeMissingWithArima4 uses to fill the
        // target's gaps.
        if(dataY != null){
        	finalY = computeMissingWithArima4(model, dataY, predictorVals);
        }
        
        double[] predictedVals = null;
        
        // Fit case: the whole filled target plus predictors, with forecastSpan future steps driven
        // by predictorFutures.
        if(yValues != null && settings.isFitRequired()){
        	TSDataSeries ySeries = new TSDataSeries(finalY);
            predictedVals = model.forecast(ySeries, xSeries, predictorFutures, settings.getForecastSpan(),
                    isUseInitStatus, settings.isFitInterval() || settings.isForecastInterval(),
                    settings.isFitResidual());

            int fitLen = settings.getLastTargetValidPos();
            if(settings.isFit()){
                fit = TSUtils.getPartData(predictedVals, 0, fitLen);
            }
            if(settings.isFitInterval()){
            	fitLowerLimits = TSUtils.getPartData(model.getConfidenceLowerLimits(), 0, fitLen);
            	fitUpperLimits = TSUtils.getPartData(model.getConfidenceUpperLimits(), 0, fitLen);
            }
            // Unlike the ES version, the residuals are cut to the first lastTargetValidPos values.
            if(settings.isFitResidual()){
            	fitResidual  = TSUtils.getPartData(model.getFitResidual(), 0, fitLen);
            }
            
            int forecastLen = settings.getForecastSpan();
            if(settings.isForecast()){
                forecast = TSUtils.getPartData(predictedVals, fitLen, forecastLen);
            }
            if(settings.isForecastInterval()){
                double[] lowerLimits = model.getConfidenceLowerLimits();
                double[] upperLimits = model.getConfidenceUpperLimits();
                forecastLowerLimits = TSUtils.getPartData(lowerLimits, lowerLimits.length - forecastLen, forecastLen);
                forecastUpperLimits = TSUtils.getPartData(upperLimits, upperLimits.length - forecastLen, forecastLen);
            }
        }else if(yValues != null && settings.hasfutures()){
            // Future-only case: the last newDataLen target values are refitted, so finalY must
            // hold at least that many.
            TSDataSeries ySeries = new TSDataSeries(TSUtils.getPartData(finalY, finalY.length - newDataLen, newDataLen));
            predictedVals = model.forecast(ySeries, xSeries, predictorFutures,
                    settings.getForecastSpan(), isUseInitStatus, 
                    settings.isForecastInterval(), false);
            
            int forecastLen = settings.getForecastSpan();
            if(settings.isForecast()){
                forecast = TSUtils.getPartData(predictedVals, predictedVals.length - forecastLen, forecastLen);
            }
            if(settings.isForecastInterval()){
                double[] lowerLimits = model.getConfidenceLowerLimits();
                double[] upperLimits = model.getConfidenceUpperLimits();
                forecastLowerLimits = TSUtils.getPartData(lowerLimits, lowerLimits.length - forecastLen, forecastLen);
                forecastUpperLimits = TSUtils.getPartData(upperLimits, upperLimits.length - forecastLen, forecastLen);
            }
        }else{
            // No-data case: the forecast runs from tsIndex to the end of the horizon on predictor
            // futures, and only the last forecastSpan values are kept.
            int forecastSpan = settings.getLastTargetValidPos() + settings.getForecastSpan()
                    - (settings.getTsIndex() + 1);
            forecast = model.forecast(predictorFutures, forecastSpan, 
            		settings.isForecastInterval());
            int forecastLen = settings.getForecastSpan();
            if(settings.isForecast()){
                forecast = TSUtils.getPartData(forecast, forecast.length - forecastLen, forecastLen);
            }
            if(settings.isForecastInterval()){
                double[] lowerLimits = model.getConfidenceLowerLimits();
                double[] upperLimits = model.getConfidenceUpperLimits();
                forecastLowerLimits = TSUtils.getPartData(lowerLimits, lowerLimits.length - forecastLen, forecastLen);
                forecastUpperLimits = TSUtils.getPartData(upperLimits, upperLimits.length - forecastLen, forecastLen);
            }
        }
        // Reached only when every predictor was completed, so targets that fail at the predictor
        // stage are never added to scoredTargetList.
        scoredTargetList.add(targetName);
        if(forecastValMap == null){
        	OutRecordChannelFactory.putScoredResult(settings, outputVarList,
                    builtModelVarList, new FieldID(targetName), modelID,
                    finalY, forecast, forecastLowerLimits, forecastUpperLimits,
                    fit, fitLowerLimits, fitUpperLimits, fitResidual, scoredRes);
        }else{
        	// Keyed by the decimal model id for computeCombinedValues; see forecastESModel4 for
        	// the same layout.
        	String strModelID = Integer.toString(modelID);
        	yValuesMap.put(strModelID, finalY);
        	if(forecast != null){
        		forecastValMap.put(strModelID, forecast);
        	}
        	if(forecastLowerLimits != null){
        		lowerLimitsMap.put(strModelID, forecastLowerLimits);
        	}
        	if(forecastUpperLimits != null){
        		upperLimitsMap.put(strModelID, forecastUpperLimits);
        	}
        	if(fit != null){
        		fitValMap.put(strModelID, fit);
        	}
        	if(fitLowerLimits != null){
        		fitLowerLimitsMap.put(strModelID, fitLowerLimits);
        	}
        	if(fitUpperLimits != null){
        		fitUpperLimitsMap.put(strModelID, fitUpperLimits);
        	}
        	if(fitResidual != null){
        		fitResidualMap.put(strModelID, fitResidual);
        	}
        	
        }
    }

    /**
     * Mining-model branch of doForecast: loads a TSMiningModel per target, then collects from the
     * input records the target and predictor series that any of its sub-models need, and scores
     * each target by combining its sub-models.
     */
    private void forecastMiningModel4(List<String> targetNameList){
        tsCon.open();
        Map<FieldID, FieldID> targetModelMap = settings.getTargetModelMap();
        // A target whose mining model fails to load is absent from this map and skipped during
        // scoring.
        Map<String, TSMiningModel> amScoreModelMap = new HashMap<String, TSMiningModel>();
        for(String targetName: targetNameList){
            InputStream inputStream;
            String modelName = targetModelMap.get(new FieldID(targetName)).toString();
            inputStream = tsCon.getEntry(modelName + ".xml").getData();
            FieldID fieldID = new FieldID(targetName);
            try {
                TSMiningModel miningModel = new TSMiningModel(inputStream, scoreSettings,
                        targetName, true);
                amScoreModelMap.put(fieldID.toString(), miningModel);
            } catch (ACException e) {
                targetsFailed.add(fieldID);
                messages.add(e.getLocMsg());
            }
        }
        FieldRecordIterator iter= new FieldRecordIterator(inputDataVarList, builtModelVarList,
                inputRecordChannel.getRecordIterator(), settings.getDimMetricFieldIndex(),
                settings.getValuesFieldIndex(), settings.isDataEncoded());
        // Reset before collecting so that only this instruction's records feed the sub-models.
        dataMgr = new HashMap<String, double[]>();
        while(iter.hasNext()){
        	FieldRecord record = iter.next();
        	FieldID fieldID = record.getFieldID();
        	Set<Entry<String, TSMiningModel>> entryModelSet = amScoreModelMap.entrySet();
            // Each record is checked against every mining model, since one field can be the target
            // of one model and a predictor of another.
            for(Entry<String, TSMiningModel> entry : entryModelSet){
            	Map<String, AMScoreModel> arimaModels = entry.getValue().getAMScoreModels();
            	// A target's series is stored only when it has ARIMA or ES sub-models; the
            	// containsKey checks keep the first record seen for a field.
            	if(arimaModels.size() != 0){
            		Set<Entry<String, AMScoreModel>> entryArimaModelSet = arimaModels.entrySet();
                	for(Entry<String, AMScoreModel> arimaEntry : entryArimaModelSet){
                		AMScoreModel model = arimaEntry.getValue();
                		String targetName = entry.getKey();
                		if(fieldID.toString().equals(targetName) && !dataMgr.containsKey(fieldID.toString())){
                			dataMgr.put(fieldID.toString(), record.getSeriesData());
                		}
                		List<String> predList = model.getPredictorsName();
                		// Predictor series are collected only for fields listed by an ARIMA
                		// sub-model.
                		if(predList.size() !=0 && predList.contains(fieldID.toString()) && !dataMgr.containsKey(fieldID.toString())){
                			dataMgr.put(fieldID.toString(), record.getSeriesData());
                		}
                	}
            	}
            	Map<String, ESScoreModel> esModels = entry.getValue().getESMOdels();
            	if(esModels.size() !=0){
            		String targetName = entry.getKey();
            		if(fieldID.toString().equals(targetName) && !dataMgr.containsKey(fieldID.toString())){
            			dataMgr.put(fieldID.toString(), record.getSeriesData());
            		}
            	}
            }
        }
        // The container is closed only after scoring, because the model constructors, the record
        // loop above and the ARIMA scoring below read from it.
        forecastMiningModel4(targetNameList, amScoreModelMap);
        IOUtils.close(tsCon);
    }
    
    /**
     * For each target, runs every ES sub-model and then every ARIMA sub-model, collecting their
     * arrays in per-target maps keyed by sub-model id. When all succeed, it outputs the weighted
     * combination under model id -1 and, if asked, each sub-model's arrays under its own id.
     */
    private void forecastMiningModel4(List<String> targetNameList, Map<String, TSMiningModel> amScoreModelMap){
    	// Names without a model in the given map, such as those that failed to load, are skipped.
    	for(String targetName: targetNameList){
    		FieldID fieldID = new FieldID(targetName);
    		TSMiningModel miningModel = amScoreModelMap.get(targetName);
    		if(miningModel == null){
    			continue;
    		}
    		
    		// New maps per target, so one target's sub-model results never mix with another's.
    		Map<String, double[]> yValuesMap = new HashMap<String, double[]>();
    		Map<String, double[]> forecasetedValMap = new HashMap<String, double[]>();
    		Map<String, double[]> lowerLimitsMap = new HashMap<String, double[]>();
    		Map<String, double[]> upperLimitsMap = new HashMap<String, double[]>();
    		Map<String, double[]> fitValMap = new HashMap<String, double[]>();
    		Map<String, double[]> fitLowerLimitsMap = new HashMap<String, double[]>();
    		Map<String, double[]> fitUpperLimitsMap = new HashMap<String, double[]>();
    		Map<String, double[]> fitResidualMap = new HashMap<String, double[]>();
    		
    		boolean succed = true;
    		// Weights by sub-model id; each id that produced an array must have a weight, or
    		// unboxing a null in computeCombinedValues throws.
    		Map<String, Double> modelsWeight = miningModel.getModelsWeight();
    		
    		Map<String, ESScoreModel> esModels = miningModel.getESMOdels();
    		if(esModels.size() > 0){
    			Set<Entry<String, ESScoreModel>> esModelEntrySet = esModels.entrySet();
    			for(Entry<String, ESScoreModel> esModelEntry : esModelEntrySet){
    				String id = esModelEntry.getKey();
        			ESScoreModel scoreModel = esModelEntry.getValue();
        			// Sub-model ids are parsed as decimal integers, so each map key must be a
        			// number.
        			forecastESModel4(targetName, scoreModel, dataMgr.get(targetName), Integer.parseInt(id),
        					yValuesMap,forecasetedValMap, lowerLimitsMap, upperLimitsMap, fitValMap, fitLowerLimitsMap, fitUpperLimitsMap,
        					fitResidualMap);
        			if(!succed){
        				break;
        			}
    			}
    		}
    		
    		if(succed){
    			Map<String, AMScoreModel> amModels = miningModel.getAMScoreModels();
    			if(amModels.size() > 0){
    				Set<Entry<String, AMScoreModel>> amModelEntrySet = amModels.entrySet();
        			for(Entry<String, AMScoreModel> amModelEntry : amModelEntrySet){
        				String id = amModelEntry.getKey();
            			AMScoreModel amModel = amModelEntry.getValue();
            			double[] yData = dataMgr.get(targetName);
            			forecastArimaModel4(targetName, amModel, Integer.parseInt(id), yData,
            					yValuesMap,forecasetedValMap, lowerLimitsMap, upperLimitsMap, fitValMap, fitLowerLimitsMap, fitUpperLimitsMap,
            					fitResidualMap);
            			// A failure in this target's predictor handling stops the remaining ARIMA
            			// sub-models and skips combination and output for it. An entry added to
            			// targetsFailed earlier, such as a failed load, also stops it.
            			succed = !targetsFailed.contains(fieldID);
            			if(!succed){
            				break;
            			}
        			}
    			}
    		}
    		if(succed){
    			double[] combinedY = null;
    			// Each combined array is sized from sub-model "1"'s array, so that sub-model must
    			// have produced every output that is enabled; a missing entry makes get return
    			// null and length throws.
    			if(yValuesMap.get(Integer.toString(1)) != null){
    				combinedY = computeCombinedValues(yValuesMap, yValuesMap.get(Integer.toString(1)).length, modelsWeight);
    			}
    			double[] forecastedVals = null;
        		if(settings.isForecast()){
        			forecastedVals = computeCombinedValues(forecasetedValMap, forecasetedValMap.get(Integer.toString(1)).length, modelsWeight);
        		}
        		double[] lowerLimits = null;
        		double[] upperLimits = null;
        		if(settings.isForecastInterval()){
        			lowerLimits = computeCombinedValues(lowerLimitsMap, lowerLimitsMap.get(Integer.toString(1)).length, modelsWeight);
        			upperLimits = computeCombinedValues(upperLimitsMap, upperLimitsMap.get(Integer.toString(1)).length, modelsWeight);
        		}
        		double[] fitedVals = null;
        		if(settings.isFit()){
        			fitedVals = computeCombinedValues(fitValMap, fitValMap.get(Integer.toString(1)).length, modelsWeight);
        		}
        		
        		double[] fitedLowerLimits = null;
        		double[] fitedUpperLimits = null;
        		if(settings.isFitInterval()){
        			fitedLowerLimits = computeCombinedValues(fitLowerLimitsMap, fitLowerLimitsMap.get(Integer.toString(1)).length, modelsWeight);
        			fitedUpperLimits = computeCombinedValues(fitUpperLimitsMap, fitUpperLimitsMap.get(Integer.toString(1)).length, modelsWeight);
        		}
        		double[] fitResidual = null;
        		if(settings.isFitResidual()){
        			fitResidual = computeCombinedValues(fitResidualMap, fitResidualMap.get(Integer.toString(1)).length, modelsWeight);
        		}
        		
       
        		// The combined result goes out with model id -1, the same id as a standalone
        		// target.
        		OutRecordChannelFactory.putScoredResult(settings, outputVarList,
                        builtModelVarList, fieldID, -1,
                        combinedY, forecastedVals, lowerLimits, upperLimits,
                        fitedVals, fitedLowerLimits, fitedUpperLimits,
                        fitResidual, scoredRes);
    		

    			// Sub-model rows use ids 1 to getMingModelNum; an id with no stored arrays passes
    			// nulls to the output call.
    			if(settings.isOutputMiningMOdelsResult()){
    				int modelsNum = miningModel.getMingModelNum();
    				for(int id = 1; id <= modelsNum; id++){
    					String strID = Integer.toString(id);
    					OutRecordChannelFactory.putScoredResult(settings, outputVarList,
    		                    builtModelVarList, fieldID, id,
    		                    null, forecasetedValMap.get(strID), lowerLimitsMap.get(strID), upperLimitsMap.get(strID),
    		                    fitValMap.get(strID), fitLowerLimitsMap.get(strID), fitUpperLimitsMap.get(strID),
    		                    fitResidualMap.get(strID), scoredRes);
    				}
    			}
    		}
    		
    	}
    }
    
    /**
     * Builds a weighted sum position by position over all sub-model arrays, skipping missing
     * values. With weights 0.6 and 0.4 and values 10 and 20, the result is 6 + 8 = 14. If the
     * second value is missing, the result is 6, with no rescaling of the weights.
     */
    private double[] computeCombinedValues(Map<String, double[]> combineValue, int combinedLen, Map<String, Double> modelsWeight){
    	// Starts as NaN, so a position where no sub-model has a value stays NaN.
    	double[] resultedVal = ArrayUtils.newArray(Double.NaN, combinedLen);
    	Set<Entry<String, double[]>> combineValueEntrySet = combineValue.entrySet();
    	for(Entry<String, double[]> combineValueEntry : combineValueEntrySet){
    		String id = combineValueEntry.getKey();
    		double[] valArray = combineValueEntry.getValue();
    		double weight = modelsWeight.get(id);
    		// Loops over each array's own length, so no array may be longer than combinedLen.
    		for(int i = 0; i < valArray.length; i++){
    			// Still-missing positions take the first weighted value, and later values are
    			// added to it.
    			if(!MissingValue.isMissing(valArray[i])){
    				if(MissingValue.isMissing(resultedVal[i])){
    					resultedVal[i] = valArray[i] * weight;
    				}else{
    					resultedVal[i] += valArray[i] * weight;
    				}
    			}
    		}
    	}
    	return resultedVal;
    }
    /**
     * Key-by-key iteration: hasNext is true while a record of an unprocessed key is buffered, and
     * next scores that key and returns its scoredRes map. start() must run first.
     */
    public Traversable<Map<FieldID, double[]>> getForecastResultIterable(){
        final TSForecast reducer = this;
        return new Traversable<Map<FieldID, double[]>>(){
            
            @Override
            public boolean hasNext() {
                return reducer.hasDataFromNewKey();
            }

            @Override
            public Map<FieldID, double[]> next() {
                reducer.doForecastForNewKey();
                Map<FieldID, double[]> curScoredRes = reducer.getForecastVal();
                return curScoredRes;
            }
        };
    }

    /**
     * Primes the iteration by reading the first SelectedData; on an empty channel
     * curPredictorsData stays null and no key is produced.
     */
    public void start(){
        curReducerInputIter = inputRecordChannel.getRecordIterator();
        if(curReducerInputIter.hasNext()){
            curPredictorsData = ACSerializationUtils.readObject(SelectedData.class, 
                    curReducerInputIter.next());
        }
    }
    
    /**
     * Returns the live map, which the next key replaces rather than clears, so a map returned
     * earlier keeps its contents.
     */
    public Map<FieldID, double[]> getForecastVal(){
        return scoredRes;
    }
    
    /**
     * Order matters: models are loaded before the key's records are read, and scoredRes is
     * replaced before getDataFromNewKey, because processData writes input rows and target results
     * into it while reading.
     */
    private void doForecastForNewKey() {
        if(curPredictorsData != null){
            // Kept open through reading and scoring, because processData and forecastArimaModel4
            // read model entries.
            tsCon.open();
            String curKeyName = curPredictorsData.getKeyName();
            boolean bSuc = createNewModelMgr(curKeyName);
            scoredRes = new HashMap<FieldID, double[]>();
            getDataFromNewKey();
            if (bSuc) {
                // The parser decides per key whether mining models or plain ARIMA models in
                // modelMgr are scored.
                if(conParser.isMiningModel()){
                    forecastMiningModels4();
                }else{
                    forecastModels();
                }
            }
            IOUtils.close(tsCon);
        }
    }
    
    /**
     * Scores each ARIMA model of the current key with the series gathered in dataMgr, setting
     * predictor final X windows that are still unset before scoring.
     */
    private void forecastModels(){
        Set<Entry<String, AMScoreModel>> entrySet = modelMgr.entrySet();
        if(settings.getTargetModelMap() != null){
            for (Entry<String, AMScoreModel> entry : entrySet) {
                String targetName = entry.getKey();
                AMScoreModel amScoreModel = modelMgr.get(targetName);
                double[] dataY = dataMgr.get(targetName);
                List<String> predictList = amScoreModel.getPredictorsName();
                if(predictList.size() > 0){
                    // Only slot 0 is checked; when it is already set, none of the slots is
                    // reloaded.
                    if (!amScoreModel.HasFinaxData(0)) {
                        for (int index = 0; index < predictList.size(); index++) {
                            int relativePos = settings.getTsIndex();
                            int finalXlen  = amScoreModel.getFinalXLen(index);
                            double[] dataX = dataMgr.get(predictList.get(index));
                            // Only loads the final X window when it starts after position 0. For
                            // example, tsIndex 5 and finalXlen 3 read 3 values from position 3.
                            if(relativePos - finalXlen + 1 > 0){
                                double[] finalX = TSUtils.getPartData(dataX, relativePos - finalXlen + 1, finalXlen);
                                amScoreModel.setfinalX(index, finalX);
                            }
                        }
                    }
                }
                // Scored even without predictors, with the target series from dataMgr, which may
                // be null.
                forecastArimaModel4(targetName, amScoreModel, -1, dataY);
            }
        }
    }
    
    /**
     * Collects the current key's mining targets and hands them, with their models, to the shared
     * combining routine.
     */
    private void forecastMiningModels4(){
        Set<Entry<String, TSMiningModel>> miningModelSet = miningModelMgr.entrySet();
        if(settings.getTargetModelMap() != null){
        	List<String> targetNameList = new ArrayList<String>();
            for (Entry<String, TSMiningModel> modelEntry : miningModelSet) {
            	String targetName = modelEntry.getKey();
            	targetNameList.add(targetName);
            }
            forecastMiningModel4(targetNameList, miningModelMgr);
        }
    }

    /**
     * Rebuilds the model map for a key. With a target model map, model entries are named by the
     * mapped model; otherwise the target's own name is the entry name. Load failures are
     * swallowed, so the target is just absent.
     */
    private boolean createNewModelMgr(String keyName) {
        boolean ret = true;
        // keyTargetsInfo must contain keyName; otherwise the target list is null and the loops
        // throw.
        if(settings.getTargetModelMap() != null){
            if (conParser.isMiningModel()) {
                miningModelMgr = null;
                miningModelMgr = new HashMap<String, TSMiningModel>();
                List<String> targetList = keyTargetsInfo.get(keyName);
                for(String targetName : targetList){
                    InputStream inputStream;
                    // With a target model map, mining models are read by the mapped model name.
                    String modelName = settings.getTargetModelMap().get(new FieldID(targetName)).toString();
                    inputStream = tsCon.getEntry(modelName + ".xml").getData();
                    try {
                        TSMiningModel miningScoreModel = new TSMiningModel(inputStream, scoreSettings,
                                targetName, true);
                        miningModelMgr.put(targetName, miningScoreModel);
                    } catch (ACException e) {
                    }
                }
            }else{
                modelMgr = null;
                modelMgr = new HashMap<String, AMScoreModel>();
                List<String> targetList = keyTargetsInfo.get(keyName);
                for(String targetName : targetList){
                    // Targets the parser does not list as ARIMA targets get no model here.
                    if(!conParser.getArimaModelTargetList().contains(targetName)){
                        continue;
                    }
                    InputStream inputStream;
                    String modelName = settings.getTargetModelMap().get(new FieldID(targetName)).toString();
                    inputStream = tsCon.getEntry(modelName + ".xml").getData();
                    try {
                        AMScoreModel amScoreModel = new AMScoreModel(inputStream, scoreSettings, modelName, true);
                        modelMgr.put(targetName, amScoreModel);
                    } catch (ACException e) {
                    }
                }
            }
        }else{
            // Without a model map, mining models use the constructor without the trailing flag.
            if (conParser.isMiningModel()) {
                miningModelMgr = null;
                miningModelMgr = new HashMap<String, TSMiningModel>();
                List<String> targetList = keyTargetsInfo.get(keyName);
                for(String targetName : targetList){
                    InputStream inputStream;
                    inputStream = tsCon.getEntry(targetName + ".xml").getData();
                    try {
                        TSMiningModel miningScoreModel = new TSMiningModel(inputStream, scoreSettings, targetName);
                        miningModelMgr.put(targetName, miningScoreModel);
                    } catch (ACException e) {
                    }
                }
            }else{
                modelMgr = null;
                modelMgr = new HashMap<String, AMScoreModel>();
                List<String> targetList = keyTargetsInfo.get(keyName);
                for(String targetName : targetList){
                    InputStream inputStream;
                    inputStream = tsCon.getEntry(targetName + ".xml").getData();
                    try {
                        AMScoreModel amScoreModel = new AMScoreModel(inputStream, scoreSettings, targetName, true);
                        modelMgr.put(targetName, amScoreModel);
                    } catch (ACException e) {
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Reads every record for the current key into dataMgr through processData. It stops at the
     * first record with a different key name and buffers it for the next call. Records of one key
     * must therefore be contiguous; a key name seen again later starts a new key.
     */
    private void getDataFromNewKey() {
        // New per key, so predictor series from one key are never used for another.
        dataMgr = new HashMap<String, double[]>();
        String curKeyName = curPredictorsData.getKeyName();
        List<TimeSeriesData> tsDataList = curPredictorsData.getPredictorsData();

        for (TimeSeriesData tsData : tsDataList) {
            processData(tsData);
        }
        
        // Cleared first, so if the input ends while reading this key, hasNext reports no further
        // key.
        curPredictorsData = null;
        while (curReducerInputIter.hasNext()) {
            SelectedData predictorsData = ACSerializationUtils.readObject(SelectedData.class,
                    curReducerInputIter.next());
            
            if (!curKeyName.equals(predictorsData.getKeyName())) {
                curPredictorsData = predictorsData;
                break;
            }else{
                tsDataList = predictorsData.getPredictorsData();
                
                for (TimeSeriesData tsData : tsDataList) {
                    processData(tsData);
                }
            }
        }
    }
    
    /**
     * Handles three kinds of record. Raw input data may be output, with a completed predictor
     * series when one is wanted. A target name is scored immediately, once per name. Any other
     * record stores its series in dataMgr by field name.
     */
    private void processData(TimeSeriesData tsData){
        if (tsData.getDataType().equals(TimeSeriesData.DataType.RawInputData)) {
            // Only when both input data and predictor forecasts are wanted are predictor fields
            // completed with their ES model.
            if (settings.isOutputInputData() && settings.isOutputPredictorForecastedVal()) {
                String strfieldID = tsData.getFieldID().toString();
                // A field qualifies when it predicts at least one listed target, has an ".es.xml"
                // entry and is not itself a target.
                if (TSUtils.getTargetListbyPredictor(targetPredictors, strfieldID, 
                        settings.getTargetList()).size() > 0 && 
                        tsCon.getEntry(strfieldID + ".es.xml") != null
                        && !settings.getTargetList().contains(tsData.getFieldID())){
                    // Both the raw values and the completed series are output for the predictor.
                    InputStream predInputStream = tsCon.getEntry(strfieldID + ".es.xml").getData();
                    try {
                        ESScoreModel scoreModel = new ESScoreModel(strfieldID,
                                predInputStream, scoreSettings, true);
                        double[] usedPredictorVal = computeMissing4Predictor(scoreModel, 
                                tsData.toArray());
                        OutRecordChannelFactory.putPredictorData2(settings, outputVarList,
                                updatedVarList, tsData.getFieldID(), tsData.toArray(), usedPredictorVal, scoredRes);
                    } catch (ACException e) {
                        messages.add(e.getLocMsg());
                        // If the ES model cannot be read, the raw values are still output.
                        OutRecordChannelFactory.putInputData2(settings, 
                                outputVarList, updatedVarList, tsData.getFieldID(), tsData.toArray(), scoredRes);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }else if(settings.isOutputInputData() && !(settings.getTargetList().contains(tsData.getFieldID()))){
                    // Fields that do not qualify, such as those without an ES entry, are output as
                    // raw input data when they are not targets.
                    OutRecordChannelFactory.putInputData2(settings, 
                            outputVarList, updatedVarList, tsData.getFieldID(), tsData.toArray(), scoredRes);
                }
            }else if(!(settings.getTargetList().contains(tsData.getFieldID()))){
                // Reached when either flag is off; non-target fields are still passed to
                // putInputData2.
                OutRecordChannelFactory.putInputData2(settings, 
                        outputVarList, updatedVarList, tsData.getFieldID(), tsData.toArray(), scoredRes);
            }
        }else if(tsData.getDataType().equals(TimeSeriesData.DataType.TargetName)){
            // Scoring happens as soon as the record arrives. ARIMA predictors are read from
            // dataMgr at that moment, so only predictor records already processed for this key are
            // used, and absent ones go through computeMissing4Predictor's null path.
            String targetName = tsData.getFieldID().toString();
            // Duplicate target records and targets already scored on another path are ignored.
            if(scoredTargetList.contains(targetName)){
                return;
            }else{
                scoredTargetList.add(targetName);
                FieldID fieldID = new FieldID(targetName);
                // ES targets and all other mapped targets are both loaded by their mapped model
                // name; without a target model map nothing is scored here.
                if(esTargetList.contains(targetName)){
                	if(settings.getTargetModelMap() != null){
            			String modelName = settings.getTargetModelMap().get(fieldID).toString();
                        InputStream inputStream = tsCon.getEntry(modelName + ".xml").getData();
                        
                        ESScoreModel scoreModel = null;
                        try {
                            scoreModel = new ESScoreModel(modelName, inputStream, scoreSettings, true);
                        } catch (ACException e) {
                            targetsFailed.add(fieldID);
                            messages.add(e.getLocMsg());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        if(scoreModel != null){
                            forecastESModel4(fieldID.toString(), scoreModel, tsData.toArray());
                        }
                    }
                }else if(settings.getTargetModelMap() != null){
            			// Any target not in the ES list is scored as an ARIMA model, and the
            			// mapped model must exist for its FieldID.
            			String modelName = settings.getTargetModelMap().get(fieldID).toString();
                        InputStream inputStream = tsCon.getEntry(modelName + ".xml").getData();
                        
                        AMScoreModel scoreModel = null;
                        try {
                        	scoreModel = new AMScoreModel(inputStream, scoreSettings, modelName, true);
                            
                        } catch (ACException e) {
                            targetsFailed.add(fieldID);
                            messages.add(e.getLocMsg());
                        }
                        if(scoreModel != null){
                            forecastArimaModel4(fieldID.toString(), scoreModel, -1, tsData.toArray());
                        }
                }
            }
        } else {
            // Predictor and other series are stored by field name, and a later record for the same
            // field replaces an earlier one.
            dataMgr.put(tsData.getFieldID().toString(), tsData.toArray());
        }
    }
    
    /**
     * True while getDataFromNewKey or start left a record of an unprocessed key buffered.
     */
    private boolean hasDataFromNewKey(){
        boolean ret = (curPredictorsData != null);
        return ret;
    }
}
