/*
 * Collects per-cluster evaluation results for one model, keyed by the cluster index read from that
 * model's score column. update sends each record to an InterEvalDSOneClusterResult, creating it
 * the first time its cluster appears and looking up this model's field indexes in the shared
 * reducer data. Records with a negative cluster index only raise the invalid-score flag. merge
 * folds in another result cluster by cluster, and secondMerge and doReducePostOp pass the call on
 * to every cluster result. writeObject and readObject share one field order: model ID, map size,
 * key/value pairs, then the flag.
 */
package com.qualara.ac.cme.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.cme.settings.Settings;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InterEvalDSOneModelResult implements ACSerializable, Mergeable<InterEvalDSOneModelResult> {

	private static final long serialVersionUID = -7791216646070221914L;
	private static final Logger log = LogManager.getLogger(
			InterEvalDSOneModelResult.class);
	private int modelID = 0;
	/**
	 * Transient and never written by writeObject, so only the three-argument constructor sets it;
	 * update needs it whenever it has to create a new cluster result.
	 */
	private transient CMEReducerSharedData redSharedData;
	/**
	 * Keyed by cluster index. It stays null after the no-argument constructor until readObject
	 * fills it.
	 */
	private Map<Integer, InterEvalDSOneClusterResult> resOneModel;
	private Settings settings;
	/**
	 * Once set to true, no path in update or merge sets it back to false.
	 */
	private boolean hasInvalidScoreResult = false;

	public InterEvalDSOneModelResult() {
	}

	public InterEvalDSOneModelResult(int modelID,CMEReducerSharedData redSharedData ,Settings settings) {
		this.settings = settings;
		this.modelID = modelID;
		this.redSharedData = redSharedData;
		this.resOneModel = new HashMap<Integer, InterEvalDSOneClusterResult>();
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
		resOneModel = new HashMap<Integer, InterEvalDSOneClusterResult>();
		int size = dataInput.readInt();
		for (int i = 0; i < size; i++) {
			int key = dataInput.readInt();
			InterEvalDSOneClusterResult value = ACSerializationUtils.readObject(InterEvalDSOneClusterResult.class, dataInput);
			resOneModel.put(key, value);
		}
		this.hasInvalidScoreResult = dataInput.readBoolean();
		return this;
	}

	@Override
	public void merge(InterEvalDSOneModelResult result) {
		if (log.isDebugEnabled()) {
			log.debug("merge ");
		}
		// A modelID mismatch is only logged, and the clusters are still merged.
		if (this.modelID != result.getModelID()){
			log.error("Merged two model result have different modelID:" + this.modelID + "," + result.getModelID());
		}

		for (Map.Entry<Integer, InterEvalDSOneClusterResult> ent : result.getResOneModel().entrySet()) {
			// A cluster found only in the other result is stored as that same object, not a copy,
			// so later merges into it also change the other result's map.
			if (this.resOneModel.get(ent.getKey()) == null) {
				this.resOneModel.put(ent.getKey(), ent.getValue());
			} else {
				InterEvalDSOneClusterResult oneClusterResult = this.resOneModel.get(ent.getKey());
				oneClusterResult.merge(ent.getValue());
			}
		}
		if (!this.hasInvalidScoreResult){
			if(result.isHasInvalidScoreResult()){
				this.hasInvalidScoreResult = true;
			}
		}
	}

	@Override
	public int getNMerged() {
		// Always reports zero merges, whatever merge has done.
		return 0;
	}

	public Map<Integer, InterEvalDSOneClusterResult> getResOneModel() {
		return resOneModel;
	}

	public int getModelID() {
		return modelID;
	}

	public void update(double[] record, int scoreIndex) {

		// The score column holds the cluster index as a double. The cast truncates toward zero, so
		// 2.0 gives cluster 2 and -1.0 takes the no-score branch.
		int cluInd = (int) record[scoreIndex];
		if (cluInd < 0){
			log.error("This case have no score result, ignore");
			if (!this.hasInvalidScoreResult)
				this.hasInvalidScoreResult = true;
		}else {
			InterEvalDSOneClusterResult cluResult = resOneModel.get(cluInd);
			if (cluResult == null) {
				cluResult = new InterEvalDSOneClusterResult(cluInd,
						redSharedData.getModelFields().get(modelID),
						settings);
				this.resOneModel.put(cluInd, cluResult);
			}

			cluResult.update(record);
		}
	}

	/**
	 * Must run after all merges, since each cluster result finishes its own merged state here.
	 */
	public void secondMerge() {
		if (log.isDebugEnabled()) {
			log.debug("secondMerge");
		}
		for (Map.Entry<Integer, InterEvalDSOneClusterResult> ent : this.resOneModel.entrySet()) {
			ent.getValue().secondMerge();
		}
	}

	public void doReducePostOp(){
		if (null != this.resOneModel && null != this.resOneModel.entrySet()){
			for (Map.Entry<Integer, InterEvalDSOneClusterResult> clusterEntry :
					this.resOneModel.entrySet()){
				InterEvalDSOneClusterResult oneClusterResult = clusterEntry.getValue();
				if (null != oneClusterResult){
					oneClusterResult.doReducePostOp();
				}
			}
		}
	}

	public boolean isHasInvalidScoreResult() {
		return hasInvalidScoreResult;
	}
}
