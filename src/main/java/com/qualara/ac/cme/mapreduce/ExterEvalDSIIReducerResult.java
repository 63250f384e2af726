/*
 * Reducer-side accumulator for external evaluation across all clustering models. The constructor
 * pulls the variable list, encoders and per-cluster distributions from the shared reducer data. It
 * builds empty per-bin summaries for continuous fields and pre-creates model and cluster results.
 * Each update bins the continuous and evaluation fields of one record, then passes the record to
 * every model's result using that model's score field. merge combines partial results from other
 * reducers, and writeObject and readObject stream the mergeable state in matching order.
 */
package com.qualara.ac.cme.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.cme.settings.OneModelFieldIndex;
import com.qualara.ac.cme.settings.SettingParser;
import com.qualara.ac.cme.settings.Settings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.RealVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExterEvalDSIIReducerResult implements MapReduceResult{
	private static final Logger log = LogManager.getLogger(ExterEvalDSIIReducerResult.class);
	private static final long serialVersionUID = 5198970484486684931L;

	private VarList varList;
	/**
	 * Set only by the constructor and not restored by readObject, so a deserialized instance can
	 * merge but update depends on these values.
	 */
	private transient int numFields = 0;
	private transient CMEReducerSharedData redSharedData;
	private transient int modelNum = 0;

	/*Data summary for continuous fields*/
	private BinningEncoder[] contBinningEncoders = null;
	private BinningEncoder[] extContBinningEncoders = null;
	/**
	 * Indexed first by continuous field, then by bin: one summary per category of that field's
	 * encoder. A row stays null when its encoder is null.
	 */
	private OneVarDataSummaryResult[][] dataSummaries = null;


	/*first key is model id, second key is cluster id*/
	private Map<Integer,ExterEvalDSIIOneModelResult> redResult;

	private Settings setting;
	private int numOfRecord = 0;
	private int[]evaluationContFiledIndex = null;
	/**
	 * Scratch buffer reused for every record. Each slot holds the bin index of one evaluation
	 * field, and a slot whose encoder is null keeps its previous value, starting at 0.
	 */
	private double[] evaRecord = null;
	/**
	 * Running totals of evaluation-field category counts, passed to every cluster result.
	 */
	private int[] newCatEvaCntIndex = null;
	public ExterEvalDSIIReducerResult() {
	}

	/*Initialize this object*/
	public ExterEvalDSIIReducerResult(Parameters parameters,
			CMEReducerSharedData sharedData) {
		redSharedData = sharedData;
		/* get varlist */
		varList = redSharedData.getVarList();
		// get number of fields
		numFields = varList.size();
		/* get number of model */
		modelNum = redSharedData.getClusterNumber().length;
		redResult =  new HashMap<Integer,
				ExterEvalDSIIOneModelResult>();
		// Settings are parsed from the parameters, and they provide the evaluation field indexes
		// used both here and in update.
		setting = new SettingParser(varList, parameters, null, null).parse(true);
		contBinningEncoders = redSharedData.getContDistribution();
		if(null != contBinningEncoders){
			// Summary rows line up one-to-one with the continuous encoders. For example, an
			// encoder with 5 categories yields a row of 5 fresh summaries.
			dataSummaries = new OneVarDataSummaryResult[contBinningEncoders.length][];
			for(int i=0;i<contBinningEncoders.length;i++){
				if(null != contBinningEncoders[i]){
					dataSummaries[i] = new OneVarDataSummaryResult[contBinningEncoders[i].getNumOfCategories()];
					for(int j=0;j<dataSummaries[i].length;j++){
						dataSummaries[i][j] = new OneVarDataSummaryResult();
					}
				}
			}
		}
		if(log.isDebugEnabled()){
			log.debug("dataSummaries " + dataSummaries);
			if(null != dataSummaries){
				log.debug("dataSummaries size is " + dataSummaries.length);
				for(int i=0;i<dataSummaries.length;i++){
					log.debug("dataSummaries " + i + " is " + (null == dataSummaries[i] ? "null" : dataSummaries[i].length));
					log.debug(Arrays.toString(dataSummaries[i]));
				}
			}
		}
		extContBinningEncoders = redSharedData.getExternalContinuesBin();
		evaluationContFiledIndex = setting.getEvaluationContIndex();
		// Offsets are built only when every evaluation field has an encoder slot and there is at
		// least one slot. Otherwise newCatEvaCntIndex stays null.
		if(null!=extContBinningEncoders && null!=evaluationContFiledIndex &&
				evaluationContFiledIndex.length==extContBinningEncoders.length &&
				evaluationContFiledIndex.length > 0){
			newCatEvaCntIndex = new int[evaluationContFiledIndex.length];
			for(int i=0;i<newCatEvaCntIndex.length;i++){
				// Each slot holds the cumulative category count up to and including that field.
				// For encoders with 3, 4 and 2 categories this gives [3, 7, 9]. A null encoder at
				// i leaves slot i at 0, and the next slot then adds onto that 0.
				if(0 == i){
					if(null != extContBinningEncoders[i]){
						newCatEvaCntIndex[i] = extContBinningEncoders[i].getNumOfCategories();
					}
				}else{
					if(null != extContBinningEncoders[i]){
						newCatEvaCntIndex[i] = newCatEvaCntIndex[i-1] +
								extContBinningEncoders[i].getNumOfCategories();
					}
				}
			}
		}
		// Models and clusters listed in the shared cluster distribution are created up front with
		// their own encoders. Any others appear lazily during update.
		Map<Integer, Map<Integer, BinningEncoder[]>> cluContDistribution = redSharedData.getClusterContDistribution();
		if(null != cluContDistribution){
			for(Map.Entry<Integer, Map<Integer, BinningEncoder[]>> entry:cluContDistribution.entrySet()){
				Integer modelId = entry.getKey();
				Map<Integer, BinningEncoder[]> binningEncoders = entry.getValue();

				ExterEvalDSIIOneModelResult curModel =redResult.get(modelId);
				if(curModel == null){
					curModel = new ExterEvalDSIIOneModelResult(modelId,redSharedData,newCatEvaCntIndex,setting);
					redResult.put(modelId, curModel);
				}

				Map<Integer, ExterEvalDSIIOneClusterResult> curCluster = curModel.getResOneModel();

				if (null != curCluster && null != binningEncoders) {
					for (Map.Entry<Integer, BinningEncoder[]> clusterEntry : binningEncoders.entrySet()) {
						Integer clusterId = clusterEntry.getKey();
						BinningEncoder[] clusterBinningEncoders = clusterEntry.getValue();
						ExterEvalDSIIOneClusterResult exterEvalDSIIOneClusterResult = new ExterEvalDSIIOneClusterResult(
								clusterId, (OneModelFieldIndex) sharedData.getModelFields().get(modelId.intValue()),
								clusterBinningEncoders, newCatEvaCntIndex, setting
						);
						exterEvalDSIIOneClusterResult.setBinningEncoder(clusterBinningEncoders);
						curCluster.put(clusterId, exterEvalDSIIOneClusterResult);
					}
				}
			}
		}

		// Sized once from the evaluation indexes. update writes into it only when the encoder
		// count matches this length.
		if(null!=evaluationContFiledIndex){
			evaRecord = new double[evaluationContFiledIndex.length];
		}
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		if(log.isDebugEnabled()){
			log.debug("writeObject ");
		}
		// The stream order is the model map, the continuous encoders, a presence flag for
		// dataSummaries with its length, a presence flag plus array for each row, the evaluation
		// encoders, then the offsets. readObject must consume the same sequence.
		dataOutput.writeInt(redResult.size());
		for(Map.Entry<Integer, ExterEvalDSIIOneModelResult>ent:redResult.entrySet()){
			dataOutput.writeInt(ent.getKey());
			ACSerializationUtils.writeObject(ExterEvalDSIIOneModelResult.class,
					ent.getValue(), dataOutput);
		}
		ACSerializationUtils.writeObjectArray(BinningEncoder.class,contBinningEncoders,
				dataOutput);

		ACSerializationUtils.writeObjectExistFlag("dataSummaries", dataSummaries != null, dataOutput);

		if (null != dataSummaries) {
			dataOutput.writeInt(dataSummaries.length);
			for (int i = 0; i < dataSummaries.length; i++) {
				String str = "dataSummaries" + Integer.valueOf(i).toString();
				ACSerializationUtils.writeObjectExistFlag(str, dataSummaries[i] != null, dataOutput);
				if (null != dataSummaries[i]) {
					ACSerializationUtils.writeObjectArray(OneVarDataSummaryResult.class, dataSummaries[i], dataOutput);
				}
			}
		}
		ACSerializationUtils.writeObjectArray(BinningEncoder.class, extContBinningEncoders, dataOutput);
		ACSerializationUtils.writeIntArray(newCatEvaCntIndex, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		if(log.isDebugEnabled()){
			log.debug("readObject ");
		}
		redResult = new HashMap<Integer,
				ExterEvalDSIIOneModelResult>();
		int size = dataInput.readInt();
		for(int i=0;i<size;i++){
			int key = dataInput.readInt();
			ExterEvalDSIIOneModelResult value =
					ACSerializationUtils.readObject(ExterEvalDSIIOneModelResult.class,
					dataInput);
			redResult.put(key, value);
		}
		contBinningEncoders = ACSerializationUtils.readObjectArray(BinningEncoder.class,
				dataInput);

		// Rows whose flag is false stay null, matching the null rows that writeObject skipped.
		if(ACSerializationUtils.readObjectExistFlag("dataSummaries", dataInput)){
			dataSummaries = new OneVarDataSummaryResult[dataInput.readInt()][];
			for(int i=0;i<dataSummaries.length;i++){
				String str = "dataSummaries"+Integer.valueOf(i).toString();
				if(ACSerializationUtils.readObjectExistFlag(str, dataInput)){
					dataSummaries[i] = ACSerializationUtils.readObjectArray(OneVarDataSummaryResult.class,dataInput);
				}
			}
		}
		extContBinningEncoders = ACSerializationUtils.readObjectArray(BinningEncoder.class,dataInput);
		newCatEvaCntIndex = ACSerializationUtils.readIntArray(dataInput);
		return this;
	}

	@Override
	public int getNMerged() {
		return 0;
	}

	public Map<Integer, ExterEvalDSIIOneModelResult> getRedResult(){
		return redResult;
	}

	@Override
	public void update(double[] record) {
		if(numOfRecord == 0){
			if(log.isDebugEnabled()){
				log.debug("update dataSummaries " + dataSummaries);
				if(null != dataSummaries){
					log.debug("dataSummaries size is " + dataSummaries.length);
					for(int i=0;i<dataSummaries.length;i++){
						log.debug("dataSummaries " + i + " is " + (null == dataSummaries[i] ? "null" : dataSummaries[i].length));
						log.debug(Arrays.toString(dataSummaries[i]));
					}
				}
			}
		}
		int[] allConts =redSharedData.getConts4AllModels();
		// Continuous summaries are updated only when encoder i corresponds to allConts[i], which
		// is checked by requiring equal array lengths.
		if(allConts!=null && null!=contBinningEncoders && null!=dataSummaries){
			if(contBinningEncoders.length == allConts.length){
				for(int i=0;i<allConts.length;i++){
					double oneField = record[allConts[i]];
					if(null!=contBinningEncoders[i] && null!=dataSummaries[i]){
						// The value is encoded to a bin index, and values whose bin falls at or
						// past the row length are dropped rather than counted.
						int indexOfBins = (int)contBinningEncoders[i].encodeConst(new RealVal(oneField));
						if(indexOfBins < dataSummaries[i].length && null!=dataSummaries[i][indexOfBins]){
							dataSummaries[i][indexOfBins].update(oneField);
						}
					}
				}
			}
		}
		int[] evaConts = setting.getEvaluationContIndex();
		if(null!=evaConts && null!=extContBinningEncoders){
			/*have evaluation score fields to be binning*/
			if(evaConts.length == extContBinningEncoders.length){
				for(int i=0;i<evaRecord.length;i++){
					if(extContBinningEncoders[i]!=null){
						double oneField = record[evaConts[i]];
						evaRecord[i] = extContBinningEncoders[i].encodeConst(new RealVal(oneField));
					}
				}
			}
		}
		for(int modelID = 0;modelID < modelNum;modelID++){
			ExterEvalDSIIOneModelResult curModel = redResult.get(modelID);
			if (curModel == null) {
				curModel = new ExterEvalDSIIOneModelResult(modelID, redSharedData, newCatEvaCntIndex,setting);
				redResult.put(modelID, curModel);
			}
			// Score fields are the last modelNum fields of the record. With 10 fields and 3
			// models, model 0 reads field 7 and model 2 reads field 9.
			int scoreIndex = numFields-modelNum+modelID;
			curModel.update(record,evaRecord, scoreIndex);
		}
		numOfRecord++;
	}

	public OneVarDataSummaryResult[][]getDataSummaries(){
		return dataSummaries;
	}

	@Override
	public void merge(MapReduceResult oneRedResult) {
		if(log.isDebugEnabled()){
			log.debug("merge ");
		}
		ExterEvalDSIIReducerResult inExteredResult =
				(ExterEvalDSIIReducerResult)oneRedResult;
		OneVarDataSummaryResult[][] rDataSummaries = inExteredResult.getDataSummaries();
		// Summaries are merged cell by cell using this instance's shape, so the incoming result
		// must have the same row lengths.
		if(null != dataSummaries && null != rDataSummaries){
			for(int i=0;i<dataSummaries.length;i++){
				if(null != dataSummaries[i]){
					for(int j=0;j<dataSummaries[i].length;j++){
						if(null != dataSummaries[i][j] && null != rDataSummaries[i][j]){
							dataSummaries[i][j].merge(rDataSummaries[i][j]);
						}
					}
				}
			}
		}
		for(Map.Entry<Integer, ExterEvalDSIIOneModelResult>
				ent:inExteredResult.getRedResult().entrySet()){
			// A model absent here adopts the incoming model object. One present in both merges
			// cluster by cluster.
			if(redResult.get(ent.getKey())==null){
				redResult.put(ent.getKey(), ent.getValue());
				continue;
			}
			redResult.get(ent.getKey()).merge(ent.getValue());
		}
	}

	@Override
	public void doReducePostOp() {

	}

	@Override
	public void secondMerge(MapReduceResult oneRedResult) {

	}

	public int[] getNewCatEvaCntIndex(){
		return newCatEvaCntIndex;
	}
}
