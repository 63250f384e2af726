/*
 * Reads time-series field records from the input record channel and groups their series into
 * per-key lists for the reduce step. getResult first reads the shared data that assigns targets to
 * keys, turns the container's ARIMA table from target-to-predictors into predictor-to-targets, and
 * then works out for each record which targets use it. The record's series is appended to the list
 * of every key that owns one of those targets. Depending on the output settings, raw input series
 * are also spread over the keys by record count. The model-loading helpers read per-target entries
 * from the score container; getResult opens that container before the record loop and closes it
 * afterwards.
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

import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The predictor data select mapper. Mapper is used to split the multiple fields 
 * into subsets, keyed by the shared key of the targets they are sent to.
 */
public class PredictorDataSelectMapper
{
    private static Logger log = LogManager.getLogger(PredictorDataSelectMapper.class);
 
    private TSScoreSettings settings = null;

    private VarList inputDataVarList = null;

    private VarList builtModelVarList = null;

    private RecordChannel inputRecordChannel = null;
    
    private RecordChannel sharedDataChannel = null;

    private ContainerParser conParser = null;
    
    private ReadableContainer tsContainer = null;

    /**
     * Default settings object handed to every AMScoreModel and TSMiningModel parsed by the loading
     * helpers.
     */
    private ScoreSettings scoreSettings = new ScoreSettings();
    
    /**
     * Only stores the references; nothing is read from the channels or the container until
     * getResult runs.
     */
    public PredictorDataSelectMapper(TSScoreSettings settings,
                    VarList inputDataVarList, VarList builtModelVarList,
                    RecordChannel inputRecordChannel,
                    RecordChannel sharedDataChannel,
                    ReadableContainer tsContainer,
                    ContainerParser conParser)
    {
        this.settings = settings;
        this.inputDataVarList = inputDataVarList;
        this.builtModelVarList = builtModelVarList;
        this.inputRecordChannel = inputRecordChannel;
        this.sharedDataChannel = sharedDataChannel;
        this.tsContainer = tsContainer;
        this.conParser = conParser;
    }
    
    /**
     * Returns one SelectedData per key, under that same key. Only keys that received at least one
     * series appear, so input with no records gives an empty map.
     */
    public Map<String, ACSerializable> getResult()
    {
        /*
         * The intermediate key is the reducer NO.
         */
        ScoreSharedData sharedData = ComponentUtils.readObject(ScoreSharedData.class, sharedDataChannel);
        Map<String, List<String>> sharedKey4Targets = sharedData.getKeyTargetsInfo();
        // The number of shared keys becomes the modulus for spreading raw input series. It must be
        // at least one whenever a raw series is emitted, because the modulo at the key computation
        // throws ArithmeticException on zero.
        int reducerMode = sharedKey4Targets.size();

        @SuppressWarnings("unused")
        int totalNumOfTimePoints = settings.getNumOfTimePoints();

        FieldRecordIterator iter = null;
        // With neither input data nor used data requested, records are read against the built
        // model's variables. Otherwise they are read against the list ScoreUtils.updateDataModel
        // derives from the settings and both variable lists.
        if (!settings.isOutputInputData() && !settings.isOutUsedData())
        {
            iter =
                new FieldRecordIterator(inputDataVarList, builtModelVarList,
                                        inputRecordChannel.getRecordIterator(),
                                        settings.getDimMetricFieldIndex(),
                                        settings.getValuesFieldIndex(),
                                        settings.isDataEncoded());
        }
        else
        {
            VarList updatedVarList =
                ScoreUtils.updateDataModel(settings, builtModelVarList, inputDataVarList);
            iter =
                new FieldRecordIterator(inputDataVarList, updatedVarList,
                                        inputRecordChannel.getRecordIterator(),
                                        settings.getDimMetricFieldIndex(),
                                        settings.getValuesFieldIndex(),
                                        settings.isDataEncoded());

        }

        
        // Maps each target name to the names of its predictors; it is inverted below.
        Map<String, ArrayList<String>> arimaModel = conParser.getArimaModel();

        //read the target model name list of exponential model.
        List<String> esTargetList = conParser.getEsModelTargetList();
        
        Map<String, TSMiningModel> targetMiningModelMap = new HashMap<String, TSMiningModel>();
        Map<String,List<TimeSeriesData>> predictorsData = new HashMap<String,List<TimeSeriesData>>();
        
        tsContainer.open();
        int recordNO = 0;
        List<FieldID> targetFieldIDList = settings.getTargetList();
        
        /**
         * Build the temporary map, the target may not be the model name.
         */
        Map<String, List<String>> modelTargetListMap = new HashMap<String, List<String>>();
        // Groups targets by model name when the two names differ. For example, target map {A→M,
        // B→M} gives {M:[A, B]}, which later turns a model name found in a predictor's list back
        // into its real targets.
        if(settings.getTargetModelMap() != null && (settings.isModelNameSame4Target() == false))
        {
            Map<FieldID, FieldID> targetModelMap = settings.getTargetModelMap();
            Set<Entry<FieldID, FieldID>> entrySet = targetModelMap.entrySet();
            for (Entry<FieldID, FieldID> entry : entrySet)
            {
                String  modelName = entry.getValue().toString();
                String  targetName = entry.getKey().toString();
                if(!modelTargetListMap.containsKey(modelName))
                {
                    List<String> targetLisgt = new ArrayList<String>();
                    targetLisgt.add(targetName);
                    modelTargetListMap.put(modelName, targetLisgt);
                }
                else
                {
                    modelTargetListMap.get(modelName).add(targetName);
                }
            }
        }
        /*
         * Initialize the map of the predictor name and the target name.
         * The key is the predictors name, and the value is the target list.
         */
        Map<String, List<String>> predictorTargetListMap = new HashMap<String, List<String>>();
        // Example: {T1:[P1, P2], T2:[P1]} becomes {P1:[T1, T2], P2:[T1]}.
        for(Entry<String, ArrayList<String>> entry: arimaModel.entrySet())
        {
            String targetName = entry.getKey();
            List<String> predictorList = entry.getValue();
            for(String predictor : predictorList)
            {
                if (predictorTargetListMap.containsKey(predictor))
                {
                    List<String> targetList = predictorTargetListMap.get(predictor);
                    // Keeps each target once per predictor even when a target's list names the
                    // same predictor twice.
                    if(!targetList.contains(targetName))
                    {
                        targetList.add(targetName);
                    }
                }
                else
                {
                    List<String> targetList= new ArrayList<String>();
                    targetList.add(targetName);
                    predictorTargetListMap.put(predictor, targetList);
                }
            }
        }
        
        /*
         * Set the shared key of the target value.
         */
        Map<String, String> targetSharedKey = new HashMap<String, String>();
        // Builds the reverse lookup from target to key. If a target appears under two keys,
        // whichever entry HashMap iterates last wins.
        for(Entry<String, List<String>> entry : sharedKey4Targets.entrySet())
        {
            String keyNO = entry.getKey();
            List<String>  targetList = entry.getValue();
            for(String targetName : targetList)
            {
                targetSharedKey.put(targetName, keyNO);
            }
        }
        
        while (iter.hasNext())
        {
            // Counting starts at 1, so with 3 keys the first raw series goes to key "1", the
            // second to "2" and the third to "0".
            recordNO++;

            FieldRecord record = iter.next();

            FieldID fieldID = record.getFieldID();
            String predictorName = fieldID.toString();
            List<String> targetList = null;
            
            /*
             * Get its target list, and the target list care about this predictorName.
             */
            targetList = predictorTargetListMap.get(predictorName);
            // A target that no model lists as a predictor still names itself, so its own series
            // reaches the key that owns it.
            if ((targetList == null || targetList.size() == 0)
                            && targetFieldIDList.contains(fieldID))
            {
                targetList = new ArrayList<String>();
                targetList.add(predictorName);
            }
            /**
             * If the target and model name is different.
             * So if the targetList contains model, then add the real target to the targetList.
             */
            if( (settings.getTargetModelMap() != null) && (settings.isModelNameSame4Target() == false) && (targetList != null) )
            {
                List<String> newTargetLisgt = new ArrayList<String>();
                for(String target : targetList)
                {
                    List<String> actualTargetList = modelTargetListMap.get(target);
                    if(actualTargetList != null && actualTargetList.size() > 0)
                    {
                        newTargetLisgt.addAll(actualTargetList);
                    }
                }
                if(targetFieldIDList.contains(fieldID) && !newTargetLisgt.contains(fieldID.toString()))
                {
                    newTargetLisgt.add(fieldID.toString());
                }
                targetList = newTargetLisgt;
            }
            /**
             * If outputInputData, output input data from mapper.
             * If (not output input data but output used data && target list are
             * not empty && target list contains this filed ID) output used data
             * from mapper. If output predictor forecasted value and target
             * information are not empty. Mapper computes the predictor
             * forecasted data.
             */
            if (settings.isOutputInputData() || settings.isOutUsedData()
                            && (targetFieldIDList.size() != 0) && targetFieldIDList.contains(fieldID)
                            || (settings.isOutputPredictorForecastedVal())
                            && (targetList != null && targetList.size() != 0))
            {

                TimeSeriesData tsInputData =
                    new TimeSeriesData(fieldID,record.getSeriesData(), TimeSeriesData.DataType.RawInputData);
                // The raw copy is keyed by record count, not by target. For example, record 5 with
                // 2 keys goes to key "1".
                String key = Integer.toString(recordNO % reducerMode);
                if(predictorsData.containsKey(key)) 
                {
                    predictorsData.get(key).add(tsInputData);
                }
                else
                {
                    List<TimeSeriesData> tsDataList = new ArrayList<TimeSeriesData>();
                    tsDataList.add(tsInputData);
                    predictorsData.put(key, tsDataList);
                }
            }

            // Records used by no target stop here, after any raw copy has been stored.
            if (targetList == null || targetList.size() == 0)
            {
                continue;
            }

            TimeSeriesData tsData = null;
            // Both branches wrap the record's series and field ID in a plain TimeSeriesData.
            if(settings.getTargetModelMap() != null)
            {
                tsData = new TimeSeriesData(fieldID, record.getSeriesData());
            }
            else
            {
                double[] finalX = record.getSeriesData();
                /*
                * A target may be a predictor of another target, so we need first 
                * make a copy of the original data indexed by this time series.
                */
                tsData=new TimeSeriesData(fieldID, finalX); 
            }
            
            /**
             * Distribute this original data to the reducer which care about it.
             */
            for(String target : targetList)
            {
                // Targets missing from the settings' target list are skipped. The check builds a
                // new FieldID from the name and relies on FieldID equality.
                FieldID filedID = new FieldID(target);
                if (false == targetFieldIDList.contains(filedID))
                {
                    continue;
                }
                
                // Targets of exponential-smoothing models receive the series marked with the
                // TargetName data type.
                if (esTargetList != null && esTargetList.contains(target))
                {
                    tsData = new TimeSeriesData(fieldID, record.getSeriesData(), TimeSeriesData.DataType.TargetName);
                }

                // A target without a shared key receives nothing, and nothing is reported.
                String key = targetSharedKey.get(target);  //find the shared key.
                if (key != null)
                {
                    if(predictorsData.containsKey(key)) 
                    {
                        // The contains check uses TimeSeriesData.equals, so a series that reaches
                        // one key through several targets is stored once when equals matches.
                        if( !predictorsData.get(key).contains(tsData) )
                            predictorsData.get(key).add(tsData);
                    }
                    else
                    {
                        List<TimeSeriesData> tsDataList = new ArrayList<TimeSeriesData>();        
                        tsDataList.add(tsData);
                        predictorsData.put(key, tsDataList);
                    }
                }
            }

        }
        
        // The container is closed before the results are built, so the loading helpers cannot read
        // entries after this point.
        IOUtils.close(new Closeable[]{tsContainer});
        Map<String, ACSerializable>  mapResult = new HashMap<String, ACSerializable>();
        // Wraps each key's list in a SelectedData under the same key.
        for(Entry <String, List<TimeSeriesData>> entry : predictorsData.entrySet())
        {
            mapResult.put(entry.getKey(), new SelectedData(entry.getKey(), entry.getValue()));
        }
        return mapResult;       
        
    }
    
    
    /**
     * Returns the names of the targets whose models use the given predictor. Mining models are
     * loaded, and cached in miningModelMap, for every configured target and then searched.
     * Otherwise TSUtils resolves the answer from the ARIMA table.
     */
    List<String> getTargetListbyPredictor(
                    Map<String, TSMiningModel> miningModelMap,
                    String predictorName,
                    List<FieldID> targetFieldIDList)
    {
        List<String> selectedTargetList = null;
        if (conParser.isMiningModel())
        {
            List<String> tmpTargetList = new ArrayList<String>();
            for (FieldID fieldID : targetFieldIDList)
            {
                tmpTargetList.add(fieldID.toString());
            }
            List<TSMiningModel> modelList =
                getTargetMiningModels(miningModelMap, tmpTargetList);
            selectedTargetList =
                getTargetByPredictor(modelList, predictorName);
        }
        else
        {
            Map<String, ArrayList<String>> arimaModel =
                conParser.getArimaModel();
            selectedTargetList =
                TSUtils.getTargetListbyPredictor(arimaModel, predictorName,
                                                 targetFieldIDList);
        }
        return selectedTargetList;
    }

     
    /**
     * Get the max length between the predictor's model and
     * this field component.   
     * @param arimaModel
     * @param modelList
     * @param predictorName
     * @return the maximum model length
     */
    private int getMaxPredictorLen(
                    Map<String, ArrayList<String>> arimaModel,
                    List<AMScoreModel> modelList, String predictorName)
    {
        // Starts at 0, so an empty model list yields 0. The result is the largest getMaxLen across
        // the models.
        int maxLen = 0;

        for (AMScoreModel scoreModel : modelList)
        {
            // Each model's target name must be a key of arimaModel; otherwise get returns null and
            // indexOf throws NullPointerException.
            @SuppressWarnings("unused")
            int index =
                arimaModel.get(scoreModel.getTargetName())
                    .indexOf(predictorName);
            int len = scoreModel.getMaxLen();

            if (maxLen < len)
            {
                maxLen = len;
            }

        }

        return maxLen;
    }

    /**
     * Get the max length between the predictor's model and
     * this field component.   
     * @param modelList
     * @param predictorName
     * @return the maximum model length
     */
    private int getMaxPredictorLen(
                    List<TSMiningModel> modelList, String predictorName)
    {
        // Searches every AMScoreModel inside every mining model for the largest getMaxLen; returns
        // 0 when there are none.
        int maxLen = 0;

        for (TSMiningModel scoreModel : modelList)
        {
            Set<java.util.Map.Entry<String, AMScoreModel>> arimaModelset = scoreModel.getAMScoreModels().entrySet();
            for(Entry<String, AMScoreModel> entry : arimaModelset)
            {
                AMScoreModel amScoreModel = entry.getValue();
                @SuppressWarnings("unused")
                int index = amScoreModel.getPredictorsName().indexOf(predictorName);
                int len = amScoreModel.getMaxLen();
    
                if (maxLen < len)
                {
                    maxLen = len;
                }
            }
        }
        return maxLen;
    }
    
    /**
     * Select the target field information which predictor mentioned in the model. 
     * 
     * @param modelList
     * @param predictorName
     * @return the names of the targets whose models use the predictor
     */
    public List<String> getTargetByPredictor(List<TSMiningModel> modelList, String predictorName)
    {
        // Example: if the models for T1 and T2 list P1 among their predictors and T3's does not,
        // the result is [T1, T2].
        List<String> targetList = new ArrayList<String>();
        for (TSMiningModel scoreModel : modelList)
        {
            Set<java.util.Map.Entry<String, AMScoreModel>> arimaModelset = scoreModel.getAMScoreModels().entrySet();
            for(Entry<String, AMScoreModel> entry : arimaModelset)
            {
                AMScoreModel amScoreModel = entry.getValue();
                if (amScoreModel.getPredictorsName().contains(predictorName))
                {
                    targetList.add(scoreModel.getTargetName());
                    // Stops at the first sub-model that lists the predictor, so each mining model
                    // adds its target name at most once.
                    break;
                }   
            }
        }
        return targetList;
    }

    
    
    //get the arima model list for the target field list.
    private List<AMScoreModel> getTargetModels(Map<String, AMScoreModel> modelMap, List<String> targetList)
    {
        // modelMap is the caller's cache and is changed here: each newly parsed model is stored so
        // later calls skip the parse.
        List<AMScoreModel> modelList = new ArrayList<AMScoreModel>();
        for (String targetName : targetList)
        {
            if(modelMap.containsKey(targetName))
            {
                modelList.add(modelMap.get(targetName));
            }
            else
            {
                // Each target's model is read from the container entry named after the target plus
                // ".xml"; the container must be open.
                InputStream    inputStream    = tsContainer.getEntry(targetName+".xml").getData();
                try
                {
                    AMScoreModel amScoreModel = new AMScoreModel(inputStream, scoreSettings, targetName, true);
                    modelMap.put(targetName, amScoreModel);
                    modelList.add(modelMap.get(targetName));
                }
                catch (ACException e)
                {
                    // A model that fails to parse is left out without an error, so the returned
                    // list can be shorter than targetList.
                    continue;
                }
            }
           
        }
        return modelList;
    }
    
    
    //get the mining model list for the target field list.
    private List<TSMiningModel> getTargetMiningModels(Map<String, TSMiningModel> modelMap, List<String> targetList)
    {
        // Same caching as getTargetModels, but builds TSMiningModel objects and adds them to the
        // caller's modelMap.
        List<TSMiningModel> modelList = new ArrayList<TSMiningModel>();
        for (String targetName : targetList)
        {
            if(modelMap.containsKey(targetName))
            {
                modelList.add(modelMap.get(targetName));
            }
            else
            {
                // Reads the entry "<target>.xml"; this works only between the container's open and
                // close in getResult.
                InputStream inputStream = tsContainer.getEntry(targetName+".xml").getData();
             
                try
                {
                    TSMiningModel miningScoreModel = new TSMiningModel(inputStream, scoreSettings, targetName);
                    modelMap.put(targetName, miningScoreModel);
                    modelList.add(modelMap.get(targetName));
            }
                catch (ACException e)
                {
                    // Targets whose model fails to parse are skipped, so the result can hold fewer
                    // models than targetList has names.
                    continue;
                }
            }
           
        }
        return modelList;
    }
}
