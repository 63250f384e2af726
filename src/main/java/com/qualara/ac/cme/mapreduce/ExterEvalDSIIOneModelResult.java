/*
 * Accumulates external-evaluation results for one clustering model, holding one
 * ExterEvalDSIIOneClusterResult per cluster id. update reads the record's cluster id from the
 * score field and routes the record to that cluster's result, creating it on first sight. merge
 * folds another partial result for the same model into this one, cluster by cluster. writeObject
 * and readObject stream the model id, the cluster map and four metric arrays in a fixed order that
 * the two methods must keep identical.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExterEvalDSIIOneModelResult implements ACSerializable,
		Mergeable<ExterEvalDSIIOneModelResult> {
	private static final long serialVersionUID = -7791216646070221914L;

	private static final Logger log = LogManager.getLogger(ExterEvalDSIIOneModelResult.class);
	private int modelID = 0;
	/**
	 * Supplies the model's field indexes and per-cluster binning encoders when update creates a
	 * cluster result. It is transient and readObject does not set it, so update can only create
	 * clusters on an instance built with the four-argument constructor.
	 */
	private transient CMEReducerSharedData redSharedData;
	/*key is cluster id*/
	private Map<Integer, ExterEvalDSIIOneClusterResult> resOneModel;
	/**
	 * These four metric arrays are streamed as double arrays after the cluster map, in the order
	 * purity, NMI, RI, FMeasure.
	 */
	private double purity[]=null;
	private double NMI[]=null;
	private double RI[]=null;
	private double FMeasure[]=null;
	private int[] newCatEvaCntIndex = null;

	private Settings settings;
	public ExterEvalDSIIOneModelResult(){

	}
	public ExterEvalDSIIOneModelResult(int modelID,
			CMEReducerSharedData redSharedData,int[] newCatEvaCntIndex,Settings settings) {
		this.settings = settings;
		this.modelID = modelID;
		this.redSharedData = redSharedData;
		this.newCatEvaCntIndex = newCatEvaCntIndex;
		resOneModel = new HashMap<Integer, ExterEvalDSIIOneClusterResult>();
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The stream order is model id, cluster count, then each cluster id followed by its
		// result, then the metric arrays. readObject reads in exactly this order. settings,
		// newCatEvaCntIndex and redSharedData are not written.
		dataOutput.writeInt(modelID);
		dataOutput.writeInt(resOneModel.size());
		for(Map.Entry<Integer, ExterEvalDSIIOneClusterResult> ent:resOneModel.entrySet()){
			dataOutput.writeInt(ent.getKey());
			ACSerializationUtils.writeObject(ExterEvalDSIIOneClusterResult.class,
					ent.getValue(), dataOutput);
		}
		ACSerializationUtils.writeDoubleArray(purity, dataOutput);
		ACSerializationUtils.writeDoubleArray(NMI, dataOutput);
		ACSerializationUtils.writeDoubleArray(RI, dataOutput);
		ACSerializationUtils.writeDoubleArray(FMeasure, dataOutput);
	}

	@Override
	public  Object readObject(DataInput dataInput) throws IOException {
		modelID=  dataInput.readInt();
		resOneModel = new HashMap<Integer, ExterEvalDSIIOneClusterResult>();
		int size = dataInput.readInt();
		for(int i=0;i<size;i++){
			int key = dataInput.readInt();
			ExterEvalDSIIOneClusterResult value = ACSerializationUtils.readObject(
					ExterEvalDSIIOneClusterResult.class, dataInput);
			resOneModel.put(key, value);
		}
		purity = ACSerializationUtils.readDoubleArray(dataInput);
		NMI = ACSerializationUtils.readDoubleArray(dataInput);
		RI = ACSerializationUtils.readDoubleArray(dataInput);
		FMeasure = ACSerializationUtils.readDoubleArray(dataInput);
		return this;
	}

	@Override
	public void merge(ExterEvalDSIIOneModelResult oneRedResult) {
		if(log.isDebugEnabled()){
			log.debug("merge ");
		}
		// A model id mismatch is only logged, and the clusters are still merged.
		if(modelID != oneRedResult.getModelID()){
			log.error("Merged two model result have different modelID:"+
								modelID + "," + oneRedResult.getModelID());
		}
		for(Map.Entry<Integer, ExterEvalDSIIOneClusterResult> ent:oneRedResult.getResOneModel().entrySet()){
			// A cluster missing here adopts the other result's object itself, so both results then
			// refer to the same cluster object. A cluster present in both is merged in place.
			if(resOneModel.get(ent.getKey())==null){
				resOneModel.put(ent.getKey(), ent.getValue());
				continue;
			}
			resOneModel.get(ent.getKey()).merge(ent.getValue());
		}
	}

	@Override
	public int getNMerged() {
		return 0;
	}

	public Map<Integer, ExterEvalDSIIOneClusterResult> getResOneModel(){
		return resOneModel;
	}
	public int getModelID(){
		return modelID;
	}

	/*update one model*/
	public void update(double[] record,double[] evaRecord,int scoreIndex) {
		// The score field holds the cluster id as a double and the cast truncates it, so 2.0
		// routes to cluster 2. A negative value such as -1 marks an unscored record, which is
		// logged and skipped.
		int cluInd = (int)record[scoreIndex];
		if(cluInd < 0){
			log.error("This case have no score result, ignore");
		}else{
			ExterEvalDSIIOneClusterResult cluResult = resOneModel.get(cluInd);
			if(cluResult==null){
				// A cluster seen for the first time gets its result built from this model's field
				// indexes and the encoders stored in the shared data for this model and cluster.
				cluResult =
						new ExterEvalDSIIOneClusterResult(cluInd,(OneModelFieldIndex) redSharedData.getModelFields().get(modelID),
								redSharedData.getModelClusterBinningEncoders(modelID,cluInd),newCatEvaCntIndex,settings);
				resOneModel.put(cluInd, cluResult);
			}
			cluResult.update(record,evaRecord);
		}
	}



}
