/*
 * Decides, for every field record read from the input channel, which shared keys receive its
 * series, and returns one SelectedData per key. getResult first reads the key-to-targets map from
 * the shared data channel. It then builds lookup maps (predictor to targets, model to targets,
 * target to key) and streams the records once through them. Records are read against the built
 * model's variable list, or against a model updated from both variable lists when input or used
 * data is output. The other methods find a predictor's targets in ARIMA or mining models, which
 * are parsed from '<target>.xml' container entries and cached in a caller's map.
 */
package com.qualara.ac.tsc.score.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.FieldRecord;
import com.qualara.ac.actimeseries.meta.FieldRecordIterator;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.base.TimeSeriesData;
import com.qualara.ac.tsc.score.model.AMScoreModel;
import com.qualara.ac.tsc.score.model.TSMiningModel;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Groups the series of predictors and targets by the shared key of their targets;
 * raw input series are optionally added as well, spread over the keys by record number.
 */
public class PredictorDataSelectMapper {
    private static Logger log = Logger.getLogger(PredictorDataSelectMapper.class);
    private TSScoreSettings settings = null;
    private VarList inputDataVarList = null;
    private VarList builtModelVarList = null;
    private RecordChannel inputRecordChannel = null;
    /**
     * Carries the serialized ScoreSharedData read once at the start of getResult.
     */
    private RecordChannel sharedDataChannel = null;
    private ContainerParser conParser = null;
    private ReadableContainer tsContainer  = null;
    /**
     * Default score settings passed to every model parsed by getTargetModels and
     * getTargetMiningModels.
     */
    private ScoreSettings scoreSettings = new ScoreSettings();

    public PredictorDataSelectMapper(TSScoreSettings settings, VarList inputDataVarList, VarList builtModelVarList,
                                     RecordChannel inputRecordChannel, RecordChannel sharedDataChannel,
                                     ReadableContainer tsContainer, ContainerParser conParser){
        this.settings = settings;
        this.inputDataVarList = inputDataVarList;
        this.builtModelVarList = builtModelVarList;
        this.inputRecordChannel = inputRecordChannel;
        this.sharedDataChannel = sharedDataChannel;
        this.tsContainer = tsContainer;
        this.conParser = conParser;
    }

    @SuppressWarnings("resource")
    public Map<String, ACSerializable> getResult(){
        // read the key-to-targets map from the shared data channel
        ScoreSharedData sharedData = ComponentUtils.readObject(ScoreSharedData.class, sharedDataChannel);
        Map<String, List<String>> sharedKey4Targets = sharedData.getKeyTargetsInfo();
        // Raw input series are spread over this many keys by record number. With three shared
        // keys, records 1, 2, 3 and 4 go to keys "1", "2", "0" and "1". An empty shared map makes
        // the modulo below divide by zero as soon as a raw series is saved.
        int reducerMode = sharedKey4Targets.size();

        int maxPredictorLen = settings.getNumOfTimePoints();

        FieldRecordIterator iter = null;

        // Outputting input or used data needs a data model updated by ScoreUtils from the built
        // and input variable lists; otherwise records are read against the built model's
        // variables.
        if (settings.isOutputInputData() || settings.isOutUsedData()){
            VarList updatedVarList = ScoreUtils.updateDataModel(settings, builtModelVarList, inputDataVarList);
            iter = new FieldRecordIterator(inputDataVarList, updatedVarList,
                    inputRecordChannel.getRecordIterator(), settings.getDimMetricFieldIndex(), settings.getValuesFieldIndex(), settings.isDataEncoded());
        }else{
            iter = new FieldRecordIterator(inputDataVarList, builtModelVarList,
                    inputRecordChannel.getRecordIterator(), settings.getDimMetricFieldIndex(), settings.getValuesFieldIndex(), settings.isDataEncoded());
        }

        Map<String, ArrayList<String>> arimaModel = conParser.getArimaModel();
        List<String> esTargetList = conParser.getEsModelTargetList();
        Map<String, List<String>> selectedDataMap = new HashMap<String, List<String>>();
        Map<String, Long> reservedValidPositionMap = new HashMap<String, Long>();

        Map<String, List<TimeSeriesData>> predictorsData = new HashMap<String, List<TimeSeriesData>>();

        // The container stays open while the records are processed and is closed after the loop.
        tsContainer.open();

        int recordNO = 0;
        List<FieldID> targetFieldIDList = settings.getTargetList();

        // get the targets that share the same model
        Map<String, List<String>> modelTargetListMap = new HashMap<String, List<String>>();
        // This runs only when targets carry their own model names. It inverts target-to-model into
        // model-to-targets, so a model name found among a predictor's targets can later be
        // expanded to every target using that model; {A→M, B→M} gives {M:[A,B]}.
        if(settings.getTargetModelMap() != null && !settings.isModelNameSame4Target()){
            Map<FieldID, FieldID> targetModelMap = settings.getTargetModelMap();
            Set<Map.Entry<FieldID, FieldID>> entrySet = targetModelMap.entrySet();
            for(Map.Entry<FieldID, FieldID> entry: entrySet){
                String modelName = entry.getValue().toString();
                String targetName = entry.getKey().toString();
                if(!modelTargetListMap.containsKey(modelName)){
                    List<String> targetLisgt = new ArrayList<String>();
                    targetLisgt.add(targetName);
                    modelTargetListMap.put(modelName, targetLisgt);
                }else{
                    modelTargetListMap.get(modelName).add(targetName);
                }
            }
        }

        // Inverts the ARIMA map (each target to its predictors) into predictor to targets, without
        // repeats; {T1:[P,Q], T2:[P]} gives {P:[T1,T2], Q:[T1]}.
        Map<String, List<String>> predictorTargetListMap = new HashMap<String, List<String>>();
        for(Map.Entry<String, ArrayList<String>> entry: arimaModel.entrySet()){
            String targetName = entry.getKey();
            List<String> predictorList = entry.getValue();
            for(String predictor: predictorList){
                if(predictorTargetListMap.containsKey(predictor)){
                    List<String> targetList = predictorTargetListMap.get(predictor);
                    if(!targetList.contains(targetName)){
                        targetList.add(targetName);
                    }
                }else{
                    List<String> targetList = new ArrayList<String>();
                    targetList.add(targetName);
                    predictorTargetListMap.put(predictor, targetList);
                }
            }
        }

        // set target and its shared key
        Map<String, String> targetSharedKey = new HashMap<String, String>();
        // Inverts key-to-targets into target-to-key. A target listed under two keys keeps
        // whichever key the HashMap iteration visits last.
        for(Map.Entry<String, List<String>> entry: sharedKey4Targets.entrySet()){
            String keyNO = entry.getKey();
            List<String> targetList = entry.getValue();
            for(String targetName: targetList){
                targetSharedKey.put(targetName, keyNO);
            }
        }

        while (iter.hasNext()) {
            // recordNO counts every record, including those skipped later, so the raw-data key
            // cycles over all records.
            recordNO++;
            List<String> targetList = null;
            FieldRecord record = iter.next();
            FieldID fieldID = record.getFieldID();
            String predictorName = fieldID.toString();
            targetList = predictorTargetListMap.get(predictorName);
            // A field that predicts nothing but is itself a configured target still goes to its
            // own key.
            if(targetList == null || targetList.size() == 0){
                if(targetFieldIDList.contains(fieldID)){
                    targetList = new ArrayList<String>();
                    targetList.add(predictorName);
                }
            }

            // Each name in the list is treated as a model name and replaced by the targets sharing
            // that model; names with no model entry are dropped. With {M:[A,B]}, a predictor
            // listing [M] ends with [A,B]. A target field is re-added as its own target if it is
            // missing.
            if(settings.getTargetModelMap() != null && !settings.isModelNameSame4Target() && targetList != null){
                List<String> newTargetLisgt = new ArrayList<String>();
                for(String target: targetList){
                    List<String> actualTargetList =modelTargetListMap.get(target);
                    if(actualTargetList != null && actualTargetList.size() > 0){
                        newTargetLisgt.addAll(actualTargetList);
                    }
                }
                if(targetFieldIDList.contains(fieldID) && !newTargetLisgt.contains(fieldID.toString())){
                    newTargetLisgt.add(fieldID.toString());
                }
                targetList = newTargetLisgt;
            }


            // save input data as records with DataType.RawInputData
            if(settings.isOutputInputData()
                    ||
               (settings.isOutUsedData() && (targetFieldIDList.size() != 0 && targetFieldIDList.contains(fieldID)) )
                    ||
               (settings.isOutputPredictorForecastedVal() && (targetList != null && targetList.size() != 0 ))
            ){
                // Raw input is saved for every record when all input is output, for target fields
                // when used data is output, and for fields with targets when predictor forecasts
                // are output. Its key depends only on recordNO, not on the targets.
                TimeSeriesData tsInputData = new TimeSeriesData(fieldID, record.getSeriesData(), TimeSeriesData.DataType.RawInputData);
                String key = Integer.toString(recordNO%reducerMode);

                if(predictorsData.containsKey(key)){
                    predictorsData.get(key).add(tsInputData);
                }else{
                    List<TimeSeriesData> tsDataList = new ArrayList<TimeSeriesData>();
                    tsDataList.add(tsInputData);
                    predictorsData.put(key, tsDataList);
                }

            }

            // Records that reach no target stop here, after any raw copy has been kept.
            if(targetList == null || targetList.size() == 0){
                continue;
            }

            TimeSeriesData tsData = null;
            if(settings.getTargetModelMap() != null){
                tsData = new TimeSeriesData(fieldID, record.getSeriesData());
            }else{
            	double[] finalX = record.getSeriesData();
                tsData = new TimeSeriesData(fieldID, finalX);
            }

            // A series joins each key that one of its targets maps to. Targets outside the
            // configured target list, and targets without a shared key, are skipped.
            for(String target: targetList){
                FieldID filedID = new FieldID(target);
                if(!targetFieldIDList.contains(filedID)){
                    continue;
                }
                // The tagged series replaces tsData for the rest of this loop, so targets after an
                // ES target in the list receive the tagged instance as well.
                if(esTargetList !=null && esTargetList.contains(target)){
                    // series used by an ES model target is tagged as target data
                    tsData = new TimeSeriesData(fieldID, record.getSeriesData(), TimeSeriesData.DataType.TargetName);
                }
                String key = targetSharedKey.get(target);
                if(key != null){
                    if(predictorsData.containsKey(key)){
                        // Several targets of one series may share a key. This contains check,
                        // which relies on TimeSeriesData equality, keeps one copy per key.
                        if(!predictorsData.get(key).contains(tsData)){
                            predictorsData.get(key).add(tsData);
                        }
                    }else{
                        List<TimeSeriesData> tsDataList = new ArrayList<TimeSeriesData>();
                        tsDataList.add(tsData);
                        predictorsData.put(key, tsDataList);
                    }
                }
            }
        }
        IOUtils.close(tsContainer);

        // Each key's list becomes one SelectedData carrying that key, so keys that collected no
        // series produce no entry.
        Map<String, ACSerializable> mapResult = new HashMap<String, ACSerializable>();
        for (Map.Entry<String, List<TimeSeriesData>> entry: predictorsData.entrySet()){
            mapResult.put(entry.getKey(), new SelectedData(entry.getKey(), entry.getValue()));
        }
        return mapResult;
    }

    /**
     * For mining models, a model is parsed or reused for every configured target, and only those
     * whose sub-models use the predictor are kept; otherwise TSUtils answers from the ARIMA map.
     * miningModelMap fills up as a cache across calls.
     */
    List<String> getTargetListbyPredictor(Map<String, TSMiningModel> miningModelMap, String predictorName,
            List<FieldID> targetFieldIDList){

        List<String> selectedTargetList = null;
        if(conParser.isMiningModel()){
            List<String> tmpTargetList = new ArrayList<String>();
            for(FieldID fieldID: targetFieldIDList){
                tmpTargetList.add(fieldID.toString());
            }
            List<TSMiningModel> modelList = getTargetMiningModels(miningModelMap, tmpTargetList);
            selectedTargetList = getTargetByPredictor(modelList, predictorName);
        }else{
            Map<String, ArrayList<String>> arimaModel = conParser.getArimaModel();
            selectedTargetList = TSUtils.getTargetListbyPredictor(arimaModel, predictorName, targetFieldIDList);
        }
        return selectedTargetList;
    }

    /**
     * Returns the largest getMaxLen over the given models, or 0 for an empty list. Every model's
     * target name must be a key of arimaModel, because it is looked up there.
     */
    private int getMaxPredictorLen(Map<String, ArrayList<String>> arimaModel, List<AMScoreModel> modelList,
            String predictorName){
        int maxLen = 0;

        for(AMScoreModel scoreModel: modelList){
            int index = arimaModel.get(scoreModel.getTargetName()).indexOf(predictorName);
            int len = scoreModel.getMaxLen();
            if (maxLen < len){
                    maxLen = len;
            }
        }
        return maxLen;
    }

    /**
     * Returns the largest getMaxLen over every ARIMA sub-model of every mining model, or 0 when
     * there are none.
     */
    private int getMaxPredictorLen(List<TSMiningModel> modelList, String predictorName){
        int maxLen = 0;

        for(TSMiningModel scoreModel: modelList){
            Set<Map.Entry<String, AMScoreModel>> arimaModelset = scoreModel.getAMScoreModels().entrySet();
            for(Map.Entry<String, AMScoreModel> entry: arimaModelset){
                AMScoreModel amScoreModel = entry.getValue();
                int index = amScoreModel.getPredictorsName().indexOf(predictorName);
                int len = amScoreModel.getMaxLen();
                if (maxLen < len){
                        maxLen = len;
                }
            }
        }
        return maxLen;
    }

    /**
     * A mining model's target is added once when any of its sub-models lists the predictor; the
     * break stops at the first match. Order follows modelList, and two models with the same target
     * name add it twice.
     */
    public List<String> getTargetByPredictor(List<TSMiningModel> modelList, String predictorName){
        List<String> targetList = new ArrayList<String>();
        for(TSMiningModel scoreModel: modelList){
            Set<Map.Entry<String, AMScoreModel>> arimaModelset = scoreModel.getAMScoreModels().entrySet();
            for(Map.Entry<String, AMScoreModel> entry: arimaModelset){
                AMScoreModel amScoreModel = entry.getValue();
                if(amScoreModel.getPredictorsName().contains(predictorName)){
                    targetList.add(scoreModel.getTargetName());
                    break;
                }
            }
        }
        return targetList;
    }

    /**
     * Returns models in target order, parsing '<target>.xml' from the container on a cache miss
     * and storing the result in modelMap. A target whose parse throws ACException is left out of
     * the result and is not cached, so a later call parses it again.
     */
    private List<AMScoreModel> getTargetModels(Map<String, AMScoreModel> modelMap, List<String> targetList){
        List<AMScoreModel> modelList = new ArrayList<AMScoreModel>();
        for(String targetName: targetList){

            if(modelMap.containsKey(targetName)){
                modelList.add(modelMap.get(targetName));
            }else{
                InputStream inputStream = tsContainer.getEntry(targetName+".xml").getData();
                try {
                	AMScoreModel amScoreModel = new AMScoreModel(inputStream, scoreSettings, targetName, true);
                    modelMap.put(targetName, amScoreModel);
                    modelList.add(modelMap.get(targetName));
                } catch (ACException e) {
                }
            }
        }
        return modelList;
    }

    /**
     * Uses the same cache-through loading as getTargetModels but builds a TSMiningModel per
     * target; targets whose parse fails are omitted and not cached.
     */
    private List<TSMiningModel> getTargetMiningModels(Map<String, TSMiningModel> modelMap, List<String> targetList){
        List<TSMiningModel> modelList = new ArrayList<TSMiningModel>();
        for(String targetName: targetList){

            if(modelMap.containsKey(targetName)){
                modelList.add(modelMap.get(targetName));
            }else{
                InputStream inputStream = tsContainer.getEntry(targetName+".xml").getData();
                try {
                    TSMiningModel miningScoreModel = new TSMiningModel(inputStream, scoreSettings, targetName);
                    modelMap.put(targetName, miningScoreModel);
                    modelList.add(modelMap.get(targetName));
                } catch (ACException e) {
                }
            }

        }
        return modelList;
    }
}
