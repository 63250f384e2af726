package com.qualara.ac.svm.base;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.acmetadata.encoder.RoundEncoder;
import com.qualara.ac.acxml.variatedata.XMLCounts;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This is a wrapper around a RecordIterator
 * that returns records containing encoded variables.
 */

public class SVMEncRecordIterator implements Traversable<double[]>, Progressable {
	private static final Logger log = LogManager.getLogger(SVMEncRecordIterator.class);
	
	protected RecordIterator recordIterator;
	protected VarList varList;
	
	protected boolean isListwiseDelete = false;
	protected int targetIndex = -1; /// Index of the target in VarList
	protected Encoder targetEncoder = null;
	protected Integer[] inputFields = null; /// Indices of the input fields in VarList
	/// encoders corresponding to the inputFields
	protected Encoder[] inputEncoders = null;
	protected int freqWeightIndex = -1;  /// Index of the weight in VarList
	protected Encoder freqWeightEncoder = null;
	
	/**
	 * Two buffers alternate, so the array returned by next() is reused and overwritten by the
	 * second call after it; copy it if it must be kept.
	 */
	protected double[] recValsCur = null;
	protected double[] recValsNext = null;
	protected boolean hasNext = false; /// whether a record is already read in recValsCur (but not returned yet)
	protected XMLCounts counts = new XMLCounts();
	
	public SVMEncRecordIterator(RecordIterator recordIterator, VarList varList, int targetIndex,
								int freqWeightIndex, Integer[] predictors, boolean listwiseDelete, boolean useBinaryEncoder) {
		this.recordIterator = recordIterator;
		this.varList = varList;
		this.isListwiseDelete = listwiseDelete;
		
		//various initializations
		recValsCur = ArrayUtils.newArray(varList.size(), Double.NaN);
		recValsNext = ArrayUtils.newArray(varList.size(), Double.NaN);
		this.targetIndex = targetIndex;
		if (targetIndex != -1) {
			targetEncoder = varList.getVar(targetIndex).getEncoder();
			if (targetEncoder == null) {
				if (varList.getVar(targetIndex).isCategorical()) {
					log.error("SVM Record Iterator: no categories provided for target.");
					throw new ACException(ACMessages.METADATA_VAR_WRONG_STATISTICS);
				}
				targetEncoder = new ContinuousEncoder();
			}
			// A two-category target is wrapped in SmallPBinaryEncoder only when useBinaryEncoder
			// is set; other targets keep their encoder.
			if (useBinaryEncoder && (targetEncoder.getNumOfCategories() == 2)) {
				targetEncoder = new SmallPBinaryEncoder(targetEncoder);
			}
		}
		this.inputFields = predictors;
		inputEncoders = new Encoder[inputFields.length];
		int ii = 0;
		// A categorical predictor without an encoder aborts construction; a continuous one falls
		// back to ContinuousEncoder.
		for (int ind : inputFields) {
			Encoder enc = varList.getVar(ind).getEncoder();
			if (enc == null) {
				if (varList.getVar(ind).isCategorical()) {
					log.error("SVM Record Iterator: no categories provided.");
					throw new ACException(ACMessages.METADATA_VAR_WRONG_STATISTICS);
				}
				enc = new ContinuousEncoder();
			}
			inputEncoders[ii++] = enc;
		}
		this.freqWeightIndex = freqWeightIndex;
		if (freqWeightIndex != -1) {
			freqWeightEncoder = varList.getVar(freqWeightIndex).getEncoder();
			// A weight must be rounded, so any encoder that is not of the Rounding type is
			// replaced by a new RoundEncoder.
			if ((freqWeightEncoder == null) || (freqWeightEncoder.getEncoderType() != EncoderType.Rounding)) {
				freqWeightEncoder = new RoundEncoder(); //weight has to be rounding
			}
		}
		
		//go to first accepted record
		while (!hasNext && recordIterator.hasNext()) {
			nextRecord(recValsCur);
		}
	}
	
	public boolean hasNext() {
		return hasNext;
	}
	
	/**
	 * Returns null once exhausted. The record is handed out only after the following accepted
	 * record has been prefetched, so hasNext reflects whether that prefetch succeeded.
	 */
	public double[] next() {
		if (!hasNext) {
			return null;
		}
		boolean ok = false;
		hasNext = false;
		double[] tmp = recValsCur; //read to this one
		while (!ok && recordIterator.hasNext()) {
			ok = nextRecord(recValsNext);
		}
		//swap buffers
		recValsCur = recValsNext;
		recValsNext = tmp;
		return tmp;
	}
	
	//Progressable interface
	
	public float getProgress() {
		return recordIterator.getProgress();
	}
	
	/**
	 * The target index is added even when it is -1, so callers may see -1 in the list when there
	 * is no target.
	 */
	public List<Integer> indicesOfUsedVars() {
		List<Integer> result = new ArrayList<Integer>(varList.size());
		result.add(targetIndex);
		for (int j = 0; j < inputFields.length; j++) {
			result.add(inputFields[j]);
		}
		if (freqWeightIndex != -1) {
			result.add(freqWeightIndex);
		}
		return result;
	}
	
	public int getFreqWeightIndex() {
		return freqWeightIndex;
	}
	
	public boolean isListwiseDelete() {
		return isListwiseDelete;
	}
	
	public XMLCounts getCounts() {
		return counts;
	}
	
	public int size() {
		return recValsCur.length;
	}
	
	// protected methods
	
	/// reads next record from recordIterator and returns values of its fields
	/** in nextRec, returns whether the record was accepted
	 * nextRec has to be of the same size as var list in the dataset
	 */
	@SuppressWarnings("boxing")
	protected boolean nextRecord(double[] nextRec) {
		Record record = (Record) recordIterator.next();
		boolean res = true;
		double freq = 1;
		
		if (freqWeightIndex != -1) {
			freq = freqWeightEncoder.encodeConst(record.getField(freqWeightIndex));
			// A missing or non-positive weight drops the record and counts it as a bad weight, but
			// adds nothing to droppedFreq or totalFreq, since no usable frequency exists.
			if (MissingValue.isMissing(freq) ||  (freq <= 0)) {
				counts.setDroppedCount(counts.getDroppedCount() + 1);
				counts.setBadWeightCount(counts.getBadWeightCount() + 1);
				counts.setTotalCount(counts.getTotalCount() + 1);
				return false;
			}
			nextRec[freqWeightIndex] = freq;
		}

		if (targetIndex != -1) {
			double targValue = targetEncoder.encodeConst(record.getField(targetIndex));
			if (MissingValue.isMissing(targValue)) {
				res = false;
			}
			nextRec[targetIndex] = targValue;
		}
		
		// Listwise: the first missing predictor rejects the record, and the remaining predictor
		// slots keep stale values from the buffer's earlier use.
		if (res && isListwiseDelete) {
			for (int i = 0; i < inputFields.length; i++) {
				int index = inputFields[i];
				double value = inputEncoders[i].encodeConst(record.getField(index));
				if (MissingValue.isMissing(value)) {
					res = false;
					break; // delete	
				}
				nextRec[index] = value;
			}
		} else { // not listwise delete
			// Pairwise: a missing predictor is stored as missing, and the record is dropped only
			// when every predictor is missing, or when there are none at all.
			if (res) {
				int nValidPredictors = 0;
				for (int i = 0; i < inputFields.length; i++) {
					int index = inputFields[i];
					double value = inputEncoders[i].encodeConst(record.getField(index));
					if (!MissingValue.isMissing(value)) {
						nValidPredictors++;
					}
					nextRec[index] = value;
				}
				if (nValidPredictors == 0) {
					res = false; // all predictors are missing - drop the case (record)
				}
			}
		}
		// if res && !listwiseDelete 
		// check if each predictor is OK, otherwise skip that predictor
		// but if all predictors are out - drop the case 

		if (res) {
			res = fillOtherFields(record, nextRec); //where aux variables are filled
		}
		// Both totals include dropped records, so total minus dropped gives the number of records
		// used; freq is 1 when there is no weight.
		if (res) {
			hasNext = true;
			counts.setTotalCount(counts.getTotalCount() + 1);
			counts.setTotalFreq(counts.getTotalFreq() + freq);
		} else {
			counts.setDroppedCount(counts.getDroppedCount() + 1);
			counts.setDroppedFreq(counts.getDroppedFreq() + freq);
			counts.setTotalCount(counts.getTotalCount() + 1);
			counts.setTotalFreq(counts.getTotalFreq() + freq);
		}
		return res;
	}
	/**
	 * In SVMEncRecordIterator, there are no auxiliary vars to be filled here.
	 */
	protected boolean fillOtherFields(Record record,  double[] nextRec) {
		return true;
	}


}
