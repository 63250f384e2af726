/*
 * Reducer-side data summary for the evaluation pass. Each record feeds the continuous fields into
 * median/quartile, equal-frequency and mean/variance accumulators, bins the external evaluation
 * fields, and is folded into a CF entry. The same record then goes to one
 * InterEvalDSOneModelResult per model. Partial results are shipped through writeObject/readObject
 * and combined by merge, which also collects each partial's binnings. secondMerge builds the final
 * binnings from those collections, and doReducePostOp comes last. The transient fields are set
 * only by the parameterized constructor, so update works only on instances built that way.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InterEvalDSReducerResult
		extends InterBaseDataSummaryResult implements MapReduceResult {

	private static final Logger log = LogManager.getLogger(InterEvalDSReducerResult.class);

	private static final long serialVersionUID = 5198970484486684931L;

	private VarList varList;

	/**
	 * Total variable count. Together with modelNum it places the score columns at the end of each
	 * record.
	 */
	private transient int numFields = 0;
	private transient CMEReducerSharedData redSharedData;
	/**
	 * One model per entry of the shared cluster-number array, and one score column per model.
	 */
	private transient int modelNum = 0;
	/**
	 * One binning per external evaluation field, each created with numOfExtContBins bins.
	 */
	private EqualFreqBinning[] extContBins = null;
	private Map<Integer, InterEvalDSOneModelResult> redResult;

	/**
	 * Filled during merge from each partial's external binnings and used by secondMerge;
	 * writeObject does not write it.
	 */
	private List<List<EqualFreqBinning>> extCont4allVars = new ArrayList<List<EqualFreqBinning>>();
	private int numOfExtContBins = 0;

	public InterEvalDSReducerResult() {
		super();
	}

	public InterEvalDSReducerResult(Parameters parameters, CMEReducerSharedData redSharedData) {
		this.redSharedData = redSharedData;
		this.varList = redSharedData.getVarList();
		this.numFields = this.varList.size();
		this.modelNum = redSharedData.getClusterNumber().length;
		this.redResult = new HashMap<Integer, InterEvalDSOneModelResult>();

		// Settings are parsed here. init gets the first model's field index and the count of
		// continuous fields across all models to size the inherited accumulators.
		this.setting = new SettingParser(this.varList, parameters, null, null).parse(true);
		int numAllConts = redSharedData.getConts4AllModels().length;
		OneModelFieldIndex oneModelFieldIndex = redSharedData.getModelFields().get(0);
		this.init(this.setting, oneModelFieldIndex, numAllConts);

		// With no evaluation fields this is a zero-length array, so the evaluation loops in update
		// and the post-op passes do nothing.
		int numEvaConts = this.setting.getEvaluationContIndex() == null? 0 : this.setting.getEvaluationContIndex().length;
		this.extContBins = new EqualFreqBinning[numEvaConts];
		numOfExtContBins = setting.getNumBinsOfExternalEvaluation();
		for (int i = 0; i < numEvaConts; i++) {
			this.extContBins[i] = CMEUtils.createEFB(numOfExtContBins);
		}
	}


	@Override
	/**
	 * As now, would not merge
	 * 1) medianQuartilesBin4allVars
	 * 2) contBin4allVars
	 * 3) extCont4allVars
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		if (log.isDebugEnabled()) {
			log.debug("writeObject ");
		}

		// The write order here must match readObject field for field.
		dataOutput.writeInt(redResult.size());
		for (Map.Entry<Integer,InterEvalDSOneModelResult> ent: redResult.entrySet()) {
			dataOutput.writeInt(ent.getKey());
			ACSerializationUtils.writeObject(InterEvalDSOneModelResult.class, ent.getValue(), dataOutput);
		}
		ACSerializationUtils.writeObjectArray(MeanVariance.class, this.contMeanVariances, dataOutput);

		// writeObject also changes state: it runs doMapPostOp on every binning before writing
		// them.
		if (null != this.medianQuartilesBins){
			for (EqualFreqBinning one : this.medianQuartilesBins) {
				one.doMapPostOp();
			}
		}
		if (null != this.contBins){
			for (EqualFreqBinning one : this.contBins) {
				one.doMapPostOp();
			}
		}
		if (null != this.extContBins){
			for (EqualFreqBinning one : this.extContBins) {
				one.doMapPostOp();
			}
		}
		ACSerializationUtils.writeObjectArray(EqualFreqBinning.class, this.medianQuartilesBins, dataOutput);
		ACSerializationUtils.writeObjectArray(EqualFreqBinning.class, this.contBins, dataOutput);
		ACSerializationUtils.writeObjectArray(EqualFreqBinning.class, this.extContBins, dataOutput);
		ACSerializationUtils.writeObject(CFEntry.class, entry, dataOutput);
		ACSerializationUtils.writeIntArray(this.contVarIndex, dataOutput);
		ACSerializationUtils.writeIntArray(this.catVarIndex, dataOutput);
		ACSerializationUtils.writeIntArray(this.catVarCntIndex, dataOutput);
		dataOutput.writeInt(this.numberOfContBins);
		dataOutput.writeInt(this.numOfExtContBins);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		if (log.isDebugEnabled()) {
			log.debug("readObject ");
		}
		// Transient fields such as redSharedData and modelNum are not restored here, so a read
		// instance is meant for merging, not for update.
		redResult = new HashMap<Integer, InterEvalDSOneModelResult>();
		int size = dataInput.readInt();
		for(int i=0; i< size; i++){
			int key = dataInput.readInt();
			InterEvalDSOneModelResult value = ACSerializationUtils.readObject(InterEvalDSOneModelResult.class, dataInput);
			redResult.put(key,value);
		}
		this.contMeanVariances = ACSerializationUtils.readObjectArray(MeanVariance.class, dataInput);
		this.medianQuartilesBins = ACSerializationUtils.readObjectArray(EqualFreqBinning.class, dataInput);
		this.contBins = ACSerializationUtils.readObjectArray(EqualFreqBinning.class, dataInput);
		this.extContBins = ACSerializationUtils.readObjectArray(EqualFreqBinning.class, dataInput);
		this.entry = ACSerializationUtils.readObject(CFEntry.class, dataInput);
		this.contVarIndex = ACSerializationUtils.readIntArray(dataInput);
		this.catVarIndex = ACSerializationUtils.readIntArray(dataInput);
		this.catVarCntIndex = ACSerializationUtils.readIntArray(dataInput);
		this.numberOfContBins = dataInput.readInt();
		this.numOfExtContBins = dataInput.readInt();
		return this;
	}

	@Override
	public void merge (MapReduceResult result) {
		if (log.isDebugEnabled()) {
			log.debug("merge ");
		}
		// Only another InterEvalDSReducerResult is accepted; any other type fails this cast with a
		// ClassCastException.
		InterEvalDSReducerResult reducerResult = (InterEvalDSReducerResult)result;

		for (Map.Entry<Integer,InterEvalDSOneModelResult> ent: reducerResult.getRedResult().entrySet()) {
			if (this.redResult.get(ent.getKey()) == null) {
				this.redResult.put(ent.getKey(), ent.getValue());
			} else {
				this.redResult.get(ent.getKey()).merge(ent.getValue());
			}
		}

		MeanVariance[] rContMeanVariance = reducerResult.getContMeanVariances();
		// Mean/variance is merged only when both arrays exist and have the same length; otherwise
		// the other side's values are silently dropped.
		if (null != this.contMeanVariances && null != rContMeanVariance &&
				this.contMeanVariances.length == rContMeanVariance.length) {
			for (int i = 0; i < this.contMeanVariances.length; i++) {
				this.contMeanVariances[i].merge(rContMeanVariance[i]);
			}
		}
		this.entry.merge(reducerResult.getEntry());

		// The first merge also collects this object's own binnings, so its partial is not lost;
		// later merges add only the incoming one. Merging B and then C into A collects A, B, then
		// C.
		if (this.isFirstMerged){
			this.collectEqualFreqBinningResults(this);
			this.isFirstMerged = false;
		}
		this.collectEqualFreqBinningResults(reducerResult);
	}

	/**
	 * this method collect EqualFreqBinningResults for next step
	 * combine median and quantiles together because only four
	 */
	private void collectEqualFreqBinningResults(InterEvalDSReducerResult result){
		if (log.isDebugEnabled()) {
			log.debug("collectEqualFreqBinningResults ");
		}

		this.medianQuartilesBin4allVars = CMEUtils.collectEqualFreqBinnings(
				this.medianQuartilesBin4allVars,result.getMedianQuartilesBins());
		this.contBin4allVars = CMEUtils.collectEqualFreqBinnings(
				this.contBin4allVars,result.getContBins());
		this.extCont4allVars = CMEUtils.collectEqualFreqBinnings(
				this.extCont4allVars,result.getExtContBins());
	}

	@Override
	public void secondMerge(MapReduceResult result) {
		if (log.isDebugEnabled()) {
			log.debug("secondMerge ");
		}
		// Median and quartiles are rebuilt with four bins; the other two binning groups use their
		// configured bin counts.
		this.medianQuartilesBins =
				CMEUtils.mergeEqualFreqBinning(this.medianQuartilesBins, 4, this.medianQuartilesBin4allVars);
		this.contBins =
				CMEUtils.mergeEqualFreqBinning(this.contBins,this.numberOfContBins, this.contBin4allVars);
		this.extContBins =
				CMEUtils.mergeEqualFreqBinning(this.extContBins,this.numOfExtContBins, this.extCont4allVars);

		// Model results are finalized only after the binnings, mirroring the order of the
		// per-model secondMerge.
		for (Map.Entry<Integer,InterEvalDSOneModelResult> ent: this.redResult.entrySet()) {
			ent.getValue().secondMerge();
		}
	}

	@Override
	public void doReducePostOp(){
		if (null != this.medianQuartilesBins) {
			for (EqualFreqBinning one : this.medianQuartilesBins) {
				one.doReducePostOp();
			}
		}
		if (null != this.contBins) {
			for (EqualFreqBinning one : this.contBins) {
				one.doReducePostOp();
			}
		}
		if (null != this.extContBins) {
			for (EqualFreqBinning one : this.extContBins) {
				one.doReducePostOp();
			}
		}
		Set<Map.Entry<Integer,InterEvalDSOneModelResult>> redEntrySet= this.redResult.entrySet();
		if (null != redEntrySet){
			for (Map.Entry<Integer,InterEvalDSOneModelResult> entry :
					redEntrySet){
				InterEvalDSOneModelResult oneModelResult = entry.getValue();
				if (null != oneModelResult){
					oneModelResult.doReducePostOp();
				}
			}
		}
	}

	public Map<Integer, InterEvalDSOneModelResult> getRedResult() {
		return redResult;
	}

	@Override
	public void update(double[] data) {
		// second loop for std, median, quartiles, contBins
		int[] allConts = this.redSharedData.getConts4AllModels();
		// Index i in allConts matches index i in medianQuartilesBins, contBins and
		// contMeanVariances. Any accumulator array that is null is skipped for every field.
		int[] evaConts = this.setting.getEvaluationContIndex();

		if (allConts != null) {
			for (int i = 0; i < allConts.length; i++) {
				double oneField = data[allConts[i]];
				if (null != this.medianQuartilesBins){
					this.medianQuartilesBins[i].update(oneField);
				}
				if (null != this.contBins){
					this.contBins[i].update(oneField);
				}
				if (null != this.contMeanVariances ){
					this.contMeanVariances[i].update(oneField);
				}
			}
		}

		// extContBins is indexed in step with evaConts, as the constructor sized it.
		if (evaConts != null) {
			for (int i = 0; i < evaConts.length; i++) {
				this.extContBins[i].update(data[evaConts[i]]);
			}
		}

		// Each record becomes its own CFEntry built from the inherited index arrays and is merged
		// into the running entry.
		CFEntry newOne = new CFEntry(this.contVarIndex, this.catVarIndex, this.catVarCntIndex);
		newOne.setValue(data, this.contVarIndex, this.catVarIndex, this.catVarCntIndex);
		this.entry.merge(newOne);

		// The last modelNum columns hold the scores. With numFields 10 and modelNum 3, models 0, 1
		// and 2 read columns 7, 8 and 9.
		for (int modelID = 0 ; modelID < modelNum; modelID ++){
			InterEvalDSOneModelResult curModel = this.redResult.get(modelID);
			if (curModel == null) {
				curModel = new InterEvalDSOneModelResult(modelID, this.redSharedData, this.setting);
				this.redResult.put(modelID, curModel);
			}

			// get score field
			int scoreIndex = numFields - modelNum + modelID;

			curModel.update(data, scoreIndex);
		}
	}

	public EqualFreqBinning[] getExtContBins() {
		return extContBins;
	}

	@Override
	public int getNMerged() {
		return 0;
	}
}
