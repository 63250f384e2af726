/*
 * Accumulates per-cluster evaluation statistics for one clustering model. update reads a record's
 * score field as a cluster index and sends the record to a per-cluster result, which it creates on
 * first use. A negative index only sets a sticky invalid-score flag. Partial results from separate
 * tasks are combined by merge, and then secondMerge and doReducePostOp are forwarded to the
 * cluster results. Only modelID, the cluster map and the flag travel through writeObject and
 * readObject.
 */
package com.qualara.ac.cme.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.cme.settings.OneModelFieldIndex;
import com.qualara.ac.cme.settings.Settings;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class InterEvalDSOneModelResult implements ACSerializable, Mergeable<InterEvalDSOneModelResult> {
    
    private static final long serialVersionUID = -7791216646070221914L;
    private static final Logger log = Logger.getLogger(InterEvalDSOneModelResult.class);
    private int modelID = 0;
    /**
     * Transient and never written by writeObject, so a deserialized instance has no shared data;
     * update needs it to look up the model's field index when a new cluster appears.
     */
    private transient CMEReducerSharedData redSharedData;
    private Map<Integer, InterEvalDSOneClusterResult> resOneModel;
    /**
     * Passed to each new cluster result but not written by writeObject, so readObject leaves it
     * unset.
     */
    private Settings settings;
    private boolean hasInvalidScoreResult = false;
    
    /**
     * Empty constructor for reading from serialization stream
     */
    public InterEvalDSOneModelResult() {}

    public InterEvalDSOneModelResult(int modelID, CMEReducerSharedData redSharedData, Settings settings) {
        this.settings = settings;
        this.modelID = modelID;
        this.redSharedData = redSharedData;
        resOneModel = new HashMap<Integer, InterEvalDSOneClusterResult>();
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(modelID);
        
        dataOutput.writeInt(resOneModel.size());
        for (Map.Entry<Integer, InterEvalDSOneClusterResult> ent : resOneModel.entrySet()) {
            dataOutput.writeInt(ent.getKey());
            ACSerializationUtils.writeObject(InterEvalDSOneClusterResult.class, ent.getValue(), dataOutput);
        }

        dataOutput.writeBoolean(hasInvalidScoreResult);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        modelID = dataInput.readInt();
        
        // The map is replaced rather than added to, so reading into a used instance drops the
        // clusters it held.
        resOneModel = new HashMap<Integer, InterEvalDSOneClusterResult>();
        int size = dataInput.readInt();
        for (int i = 0; i < size; i++) {
            int key = dataInput.readInt();
            InterEvalDSOneClusterResult value = ACSerializationUtils.readObject(InterEvalDSOneClusterResult.class, dataInput);
            resOneModel.put(key, value);
        }
        
        hasInvalidScoreResult = dataInput.readBoolean();
        return this;
    }

    @Override
    public void merge(InterEvalDSOneModelResult result) {
        if (log.isDebugEnabled()) {
            log.debug("merge ");
        }
        // A mismatch is only logged; the clusters are still merged below.
        if (modelID != result.getModelID()) {
            log.error("Merged two model result have different modelID:" + modelID + "," + result.getModelID());
        }
        
        for (Map.Entry<Integer, InterEvalDSOneClusterResult> ent : result.getResOneModel().entrySet()) {
            // Keys new to this result take the other object's cluster instance itself, not a copy;
            // existing keys are merged in place.
            if (resOneModel.get(ent.getKey()) == null) {
                resOneModel.put(ent.getKey(), ent.getValue());
            } else {
                InterEvalDSOneClusterResult oneClusterResult = resOneModel.get(ent.getKey());
                oneClusterResult.merge(ent.getValue());
            }
        }
        
        // The flag behaves as an OR: once either side saw an invalid score it stays true.
        if (!hasInvalidScoreResult && result.isHasInvalidScoreResult()) {
            hasInvalidScoreResult = true;
        }
        
    }

    @Override
    public int getNMerged() {
        return 0;
    }

    /**
     * @return the results of this model, keyed by cluster index
     */
    public Map<Integer, InterEvalDSOneClusterResult> getResOneModel() {
        return resOneModel;
    }

    /**
     * @return the modelID
     */
    public int getModelID() {
        return modelID;
    }   
    
    public void update(double[] record, int scoreIndex) {
        // The cast truncates toward zero, e.g. a score of 2.0 selects cluster 2 and -1.0 gives -1,
        // which the check below rejects.
        int cluInd = (int)record[scoreIndex];
        
        if (cluInd < 0) {
            log.error("This case have no score result, ignore");
            if (!hasInvalidScoreResult) {
                hasInvalidScoreResult = true;
            }
            return;
        }

        InterEvalDSOneClusterResult cluResult = resOneModel.get(cluInd);
        // The model's field index is fetched from the shared data by modelID and cast to
        // OneModelFieldIndex; the record is then added to the cluster whether it was just created
        // or already present.
        if (cluResult == null) {
            cluResult = new InterEvalDSOneClusterResult(cluInd, 
                    (OneModelFieldIndex)redSharedData.getModelFields().get(modelID), settings);
            resOneModel.put(cluInd, cluResult);
        }
        
        cluResult.update(record);
    }

    public void secondMerge() {
        if (log.isDebugEnabled()) {
            log.debug("secondMerge");
        }
        //Merge under each cluster
        for (Map.Entry<Integer, InterEvalDSOneClusterResult> ent : resOneModel.entrySet()) {
            ent.getValue().secondMerge();
        }
    }
    
    public void doReducePostOp() {
        // Null cluster values are skipped, so a map holding nulls does not stop the post-op on the
        // others.
        if (null != resOneModel &&
            null != resOneModel.entrySet()) {
            for (Map.Entry<Integer, InterEvalDSOneClusterResult> clusterEntry : resOneModel.entrySet()){
                InterEvalDSOneClusterResult oneClusterResult = clusterEntry.getValue();
                if (null != oneClusterResult) {
                    oneClusterResult.doReducePostOp();
                }
            }
        }
    }

    /**
     * @return whether any case had no score result
     */
    public boolean isHasInvalidScoreResult() {
        return hasInvalidScoreResult;
    }
    
}
