/*
 * Collects data for the pre-pass before enhancement. Records pass through a filter that is given
 * the training-data flag, the total frequency and the optional target distribution counts, and
 * each surviving record updates a `FindParams`. Serialization writes the `FindParams`, then a
 * presence flag with the optional `TargetDistCount`, then the total frequency and the training
 * flag. Merging combines partial results by merging their `FindParams`.
 */
package com.qualara.ac.generalizedlinear.modelselection.base;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.generalizedlinear.base.GLEFilterRecordIterator;
import com.qualara.ac.generalizedlinear.findparams.FindParams;
import com.qualara.ac.generalizedlinear.modelpreparation.TargetDistCount;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ModelSelectPreForEnhanceMRResult implements ModelSelectMRResult {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts at 1 to count this result itself; each `merge` adds one, so after merging three
	 * others it reads 4.
	 */
	private int nMerged = 1;

	/**
	 * `settings` and `varList` are not serialized, so after `readObject` on a no-arg instance they
	 * remain null; `processRecordChannel` passes them to the filter.
	 */
	private GLESettings settings = null;
	private VarList varList = null;
	private FindParams findAllParams = null;
	private int totalFreq = 0;
	private TargetDistCount targetDistCount = null;
	private boolean isTrainingData = false;

	/**
	 * Used before `readObject`, which fills the serialized fields.
	 */
	public ModelSelectPreForEnhanceMRResult() {
	}

	public ModelSelectPreForEnhanceMRResult(GLESettings settings, VarList varList, boolean isTrainingData, int totalFreq,
			TargetDistCount targetDistCount) {
		this.settings = settings;
		this.varList = varList;
		// Built from the same settings and variable list that the filter uses.
		findAllParams = new FindParams(settings, varList);
		this.targetDistCount = targetDistCount;
		this.totalFreq = totalFreq;
		this.isTrainingData = isTrainingData;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// `readObject` must read fields in exactly this order: params, flag plus optional counts,
		// frequency, training flag.
		findAllParams.writeObject(dataOutput);

		// The boolean marks whether a `TargetDistCount` follows, so a null one can round-trip.
		if (targetDistCount == null) {
			dataOutput.writeBoolean(false);
		} else {
			dataOutput.writeBoolean(true);
			targetDistCount.writeObject(dataOutput);
		}

		dataOutput.writeInt(totalFreq);
		dataOutput.writeBoolean(isTrainingData);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// A fresh `FindParams` replaces any existing one. When the flag is false,
		// `targetDistCount` keeps whatever it held before.
		findAllParams = new FindParams();
		findAllParams.readObject(dataInput);

		boolean hasTargetDistCount = dataInput.readBoolean();
		if (hasTargetDistCount) {
			targetDistCount = new TargetDistCount();
			targetDistCount.readObject(dataInput);
		}

		totalFreq = dataInput.readInt();
		
		isTrainingData = dataInput.readBoolean();

		return this;
	}

	@Override
	public void processRecordChannel(RecordChannel recordChannel) {
		// The distribution counts are passed only when a `TargetDistCount` exists, else null.
		FilterRecordIterator filterRecordIterator = new GLEFilterRecordIterator(
				recordChannel.getRecordIterator(), varList, settings, isTrainingData, totalFreq, 
				targetDistCount == null ? null : targetDistCount.getDistCounts(), isTrainingData);

		while (filterRecordIterator.hasNext()) {
			double[] record = filterRecordIterator.next();

			findAllParams.updateForRecord(record);
		}
	}

	@Override
	public void merge(ModelSelectMRResult result) {
		// The argument is cast to this class, and only the FindParams are merged.
		ModelSelectPreForEnhanceMRResult obj = (ModelSelectPreForEnhanceMRResult) result;

		findAllParams.merge(obj.getFindAllParams());

		nMerged++;
	}

	@Override
	public int getNMerged() {
		return nMerged;
	}

	public FindParams getFindAllParams() {
		return findAllParams;
	}
	
	public TargetDistCount getTargetDistCount() {
		return targetDistCount;
	}
	
	/**
	 * Returns the total frequency given at construction, not a count of the records processed.
	 */
	public int getFreqCount() {
		return totalFreq;
	}
	
	public boolean getIsTrainingData(){
		return isTrainingData;
	}
}
