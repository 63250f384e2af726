/*
 * Collects the reducer-side data summary for evaluation. Each update feeds one record into
 * inherited per-field binnings, mean/variance accumulators and a CFEntry of non-index fields, into
 * separate binnings for external evaluation fields, and into one InterEvalDSOneModelResult per
 * model keyed by model ID. Partial results are combined in two stages: merge folds model results,
 * means and entries directly but only stacks each side's equal-frequency binnings into lists, and
 * secondMerge later rebuilds the binning arrays from those lists and forwards secondMerge to each
 * model. doReducePostOp then finalizes binnings and model results.
 */
package com.qualara.ac.cme.mapreduce;

import com.qualara.ac.acbase.efbining.EqualFreqBinning;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cme.base.CFEntry;
import com.qualara.ac.cme.base.CMEUtils;
import com.qualara.ac.cme.settings.OneModelFieldIndex;
import com.qualara.ac.cme.settings.SettingParser;
import com.qualara.ac.cme.stats.MeanVariance;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class InterEvalDSReducerResult extends InterBaseDataSummaryResult implements MapReduceResult {

    private static final Logger log = Logger.getLogger(InterEvalDSReducerResult.class);
    private static final long serialVersionUID = 5198970484486684931L;
    private VarList varList;
    /**
     * These three fields are transient and set only by the two-argument constructor; readObject
     * restores none of them, so after deserialization modelNum is 0 and redSharedData is null,
     * while update relies on all three.
     */
    private transient int numFields = 0;
    private transient CMEReducerSharedData redSharedData; 
    private transient int modelNum = 0;
    
    /**
     * One binning per evaluation continuous field, slot i matching position i of
     * setting.getEvaluationContIndex().
     */
    private EqualFreqBinning[] extContBins = null;

   
    private Map<Integer, InterEvalDSOneModelResult> redResult;
    /**
     * Stacked binnings of the merged results, filled by collectEqualFreqBinningResults and
     * consumed by secondMerge.
     */
    private List<List<EqualFreqBinning>> extCont4allVars = new ArrayList<>();
    private int numOfExtContBins = 0;
    

    /**
     * Empty constructor for reading from serialization stream
     */
    public InterEvalDSReducerResult() {}

    public InterEvalDSReducerResult(Parameters parameters, CMEReducerSharedData redSharedData) {
        
        this.redSharedData = redSharedData;
        varList = redSharedData.getVarList();
        numFields = varList.size();
        // One model per entry of the shared cluster-number array.
        modelNum = redSharedData.getClusterNumber().length;
        redResult = new HashMap<Integer, InterEvalDSOneModelResult>();
        
        // Settings are parsed from the variable list and parameters; init then receives them with
        // the first model's field index and the count of continuous fields used across all models.
        setting = new SettingParser(varList, parameters, null, null).parse(true);
        
        int numAllConts = redSharedData.getConts4AllModels().length;
        OneModelFieldIndex oneModelFieldIndex = (OneModelFieldIndex) redSharedData.getModelFields().get(0);
        init(setting, oneModelFieldIndex, numAllConts);
        
        // With no evaluation fields the array is empty rather than null: a null index gives length
        // 0 and the loop below creates nothing.
        int numEvaConts = setting.getEvaluationContIndex() == null? 0 : setting.getEvaluationContIndex().length;
        extContBins = new EqualFreqBinning[numEvaConts];
        numOfExtContBins = setting.getNumBinsOfExternalEvaluation();
        
        for (int i = 0; i < numEvaConts; i++) {
            extContBins[i] = CMEUtils.createEFB(numOfExtContBins);
        }
    }

    /**
     * Write object to the data stream
     */
    public void writeObject(DataOutput dataOutput) throws IOException {
        if (log.isDebugEnabled()) {
            log.debug("writeObject ");
        }

        // Write order: model map, mean/variance array, three binning arrays, CFEntry, three index
        // arrays, then both bin counts; readObject reads in exactly this order.
        dataOutput.writeInt(redResult.size());
        
        for (Map.Entry<Integer, InterEvalDSOneModelResult> ent : redResult.entrySet()) {
            dataOutput.writeInt(ent.getKey());
            ACSerializationUtils.writeObject(InterEvalDSOneModelResult.class, ent.getValue(), dataOutput);
        }
        
        // Clear EqualFreqBinning one by one: doMapPostOp
        ACSerializationUtils.writeObjectArray(MeanVariance.class, contMeanVariances, dataOutput);
        
        // doMapPostOp runs on the binnings of all three arrays before any of them is written, so
        // the serialized binnings are in their post-op state, while the mean/variance array above
        // goes out before this step.
        if (null != medianQuartilesBins) {
            for (EqualFreqBinning one : medianQuartilesBins) {
                one.doMapPostOp();
            }
        }
        if (null != contBins) {
            for (EqualFreqBinning one : contBins) {
                one.doMapPostOp();
            }
        }
        if (null != extContBins) {
            for (EqualFreqBinning one : extContBins) {
                one.doMapPostOp();
            }
        }
        ACSerializationUtils.writeObjectArray(EqualFreqBinning.class, medianQuartilesBins, dataOutput);
        ACSerializationUtils.writeObjectArray(EqualFreqBinning.class, contBins, dataOutput);
        ACSerializationUtils.writeObjectArray(EqualFreqBinning.class, extContBins, dataOutput);
        // Non-index continuous and category fields for correlation matrix
        ACSerializationUtils.writeObject(CFEntry.class, entry, dataOutput);
        
        // Field related index and data size used under the settings
        ACSerializationUtils.writeIntArray(contVarIndex, dataOutput);
        ACSerializationUtils.writeIntArray(catVarIndex, dataOutput);
        ACSerializationUtils.writeIntArray(catVarCntIndex, dataOutput);
        dataOutput.writeInt(numberOfContBins);
        dataOutput.writeInt(numOfExtContBins);
    }

    /**
     * Read object from the data stream
     */
    public Object readObject(DataInput dataInput) throws IOException {
        if (log.isDebugEnabled()) {
            log.debug("readObject ");
        }
        
        // Only serialized fields are restored; varList, setting and the transient fields keep
        // whatever this instance already held.
        redResult = new HashMap<Integer, InterEvalDSOneModelResult>();
        int size = dataInput.readInt();
        
        for (int i = 0; i < size; i++) {
            int key = dataInput.readInt();
            InterEvalDSOneModelResult value = ACSerializationUtils.readObject(InterEvalDSOneModelResult.class, dataInput);
            redResult.put(key, value);
        }
        contMeanVariances = ACSerializationUtils.readObjectArray(MeanVariance.class, dataInput);
        medianQuartilesBins = ACSerializationUtils.readObjectArray(EqualFreqBinning.class, dataInput);
        contBins = ACSerializationUtils.readObjectArray(EqualFreqBinning.class, dataInput);
        extContBins = ACSerializationUtils.readObjectArray(EqualFreqBinning.class, dataInput);
        entry = ACSerializationUtils.readObject(CFEntry.class, dataInput);
        
        contVarIndex = ACSerializationUtils.readIntArray(dataInput);
        catVarIndex = ACSerializationUtils.readIntArray(dataInput);
        catVarCntIndex = ACSerializationUtils.readIntArray(dataInput);
        
        numberOfContBins = dataInput.readInt();
        numOfExtContBins = dataInput.readInt();
        
        return this;
    }

    /**
     * Merge objects together, in other words, add information from the passed object.
     * This objects's identity should not be changed.
     * The passed object is of the same type of this object
     * @param result: the object that is to be merged
     */
    public void merge(MapReduceResult result) {
        if (log.isDebugEnabled()) {
            log.debug("merge ");
        }
        // The cast expects this class; any other MapReduceResult raises ClassCastException.
        InterEvalDSReducerResult reducerResult = (InterEvalDSReducerResult)result;
        
        //Merge for each model
        
        for (Map.Entry<Integer, InterEvalDSOneModelResult> ent : reducerResult.getRedResult().entrySet()) {
            // A model absent here adopts the other result's model object itself; a model present
            // on both sides is merged in place.
            if (redResult.get(ent.getKey()) == null) {
                redResult.put(ent.getKey(), ent.getValue());
            } else {
                redResult.get(ent.getKey()).merge(ent.getValue());
            }
        }
        
        //Mean and variance for all(external used) continuous fields
        MeanVariance[] rContMeanVariance = reducerResult.getContMeanVariances();
        // Skipped when either side lacks the array or the lengths differ, e.g. 3 against 4 fields
        // leaves this side's means unchanged.
        if (null != contMeanVariances && null != rContMeanVariance
                && contMeanVariances.length == rContMeanVariance.length) {
            for(int i = 0; i < contMeanVariances.length; i++) {
                contMeanVariances[i].merge(rContMeanVariance[i]);
            }
        }
        
        //Non-index continuous and category fields
        entry.merge(reducerResult.getEntry());
        
        // On the first merge this object's own binnings go onto the stacked lists before the
        // incoming ones, so merging A with B and then C stacks A, B and C; later merges add only
        // the incoming result.
        if (isFirstMerged) {
            collectEqualFreqBinningResults(this);
            isFirstMerged = false;
        }
        
        collectEqualFreqBinningResults(reducerResult);
    }
    
    /**
     * Collect all equal frequency binning results: the list of binnings are stack by allVar to 
     * used for statistics priori to correlation matrix
     * 
     * @param result
     */
    private void collectEqualFreqBinningResults(InterEvalDSReducerResult result) {
        if (log.isDebugEnabled()) {
            log.debug("collectEqualFreqBinningResults ");
        }
        medianQuartilesBin4allVars = CMEUtils.collectEqualFreqBinnings(medianQuartilesBin4allVars, 
                result.getMedianQuartilesBins());
        contBin4allVars = CMEUtils.collectEqualFreqBinnings(contBin4allVars, 
                result.getContBins());
        extCont4allVars = CMEUtils.collectEqualFreqBinnings(extCont4allVars, 
                result.getExtContBins());
    }
    
    /*
     * Generate binning results from stacked binning lists
     */
    @Override
    public void secondMerge(MapReduceResult result) {
        if (log.isDebugEnabled()) {
            log.debug("secondMerge ");
        }
        
        // The argument is not used. Median/quartile binnings are rebuilt with 4 bins and the
        // others with the stored bin counts, from lists that must already hold the binnings of
        // every merged result.
        medianQuartilesBins = CMEUtils.mergeEqualFreqBinning(medianQuartilesBins, 4, medianQuartilesBin4allVars);        
        contBins = CMEUtils.mergeEqualFreqBinning(contBins, numberOfContBins, contBin4allVars);
        extContBins = CMEUtils.mergeEqualFreqBinning(extContBins, numOfExtContBins, extCont4allVars);
        
        // Models run secondMerge after the binnings are rebuilt, each forwarding it to its
        // clusters.
        for (Map.Entry<Integer, InterEvalDSOneModelResult> ent : redResult.entrySet()) {
            ent.getValue().secondMerge();
        }
    }

    /**
     * Post-reduce operation on the binnings and on each model result
     */
    public void doReducePostOp() {
        if (null != medianQuartilesBins) {
            for (EqualFreqBinning one : medianQuartilesBins) {
                one.doReducePostOp();
            }
        }
        
        if (null != contBins) {
            for (EqualFreqBinning one : contBins) {
                one.doReducePostOp();
            }
        }
        
        if (null != extContBins) {
            for (EqualFreqBinning one : extContBins) {
                one.doReducePostOp();
            }
        }
        
        // Binnings are finalized first, then each non-null model result.
        Set<Map.Entry<Integer, InterEvalDSOneModelResult>> redEntrySet = redResult.entrySet();
        if (null != redEntrySet) {
            for (Map.Entry<Integer, InterEvalDSOneModelResult> entry : redEntrySet) {
                InterEvalDSOneModelResult oneModelResult = entry.getValue();
                if (null != oneModelResult) {
                    oneModelResult.doReducePostOp();
                }
            }
        }      
    }

    /**
     * @return the redResult
     */
    public Map<Integer, InterEvalDSOneModelResult> getRedResult() {
        return redResult;
    }
    
    /**
     * @return the extContBins
     */
    public EqualFreqBinning[] getExtContBins() {
        return extContBins;
    }

    public void update(double[] record) {
        // Position i of allConts selects the record column and also the slot in the
        // median/quartile, distribution and mean/variance arrays, so those arrays need at least
        // allConts.length entries.
        int[] allConts = redSharedData.getConts4AllModels();
        int[] evaConts = setting.getEvaluationContIndex();
        
        if(null != allConts) {
            for (int i = 0; i < allConts.length; i++) {
                double oneField = record[allConts[i]];
                //Median/quartiles binning
                if (null != medianQuartilesBins) {
                    medianQuartilesBins[i].update(oneField);
                }
                
                //Equal frequency binning
                if (null != contBins) {
                    contBins[i].update(oneField);
                }
                
                //Mean and variance
                if (null != contMeanVariances) {
                    contMeanVariances[i].update(oneField);
                }
            }
        }
        
        if (null != evaConts) {
            //Evaluation continuous: to be updated only here
            for (int i = 0; i < evaConts.length; i++) {
                // extContBins was sized from this same evaluation index array in the constructor,
                // so position i lines up.
                extContBins[i].update(record[evaConts[i]]);
            }
        }
        
        //Non-index continuous and category fields 
        CFEntry newOne = new CFEntry(contVarIndex, catVarIndex, catVarCntIndex);
        newOne.setValue(record, contVarIndex, catVarIndex, catVarCntIndex);
        // The per-record CFEntry holds only this record's non-index values and is folded into the
        // running entry, which merge later combines across results.
        entry.merge(newOne);

        //Statistics for each model
        for (int modelID = 0; modelID < modelNum; modelID++) {

            // Model results are created on first use, keyed 0 to modelNum-1.
            InterEvalDSOneModelResult curModel = redResult.get(modelID);
            if (curModel == null) {
                curModel = new InterEvalDSOneModelResult(modelID, redSharedData, setting);
                redResult.put(modelID, curModel);
            }

            // Score fields are the last modelNum fields of the record
            int scoreIndex = numFields - modelNum + modelID;
            
            // Example: with 10 fields and 3 models, models 0, 1 and 2 read their cluster index
            // from columns 7, 8 and 9.
            curModel.update(record, scoreIndex);
        }
    }

    @Override
    public int getNMerged() {
        return 0;
    }
}
