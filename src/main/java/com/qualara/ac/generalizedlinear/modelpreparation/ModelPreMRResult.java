/*
 * Gathers model-preparation statistics over records and combines them across partial results.
 * updateForIterator sends every record to FindParams, adds the frequency weight to TargetDistCount
 * for categorical targets, and feeds the target and regression weight to the Tweedie helper when
 * one exists. merge adds these parts and the record counters, and unions the warnings. The record
 * counters are never changed by updateForIterator; they are only set through the setters and
 * summed in merge. writeObject and readObject walk the fields in the same fixed order, with a
 * boolean flag before each optional part.
 */
package com.qualara.ac.generalizedlinear.modelpreparation;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.generalizedlinear.base.GLEDataRelatedWarningType;
import com.qualara.ac.generalizedlinear.base.GLEMRResult;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeTweedieHelper;
import com.qualara.ac.generalizedlinear.findparams.FindParams;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.Traversable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashSet;

public class ModelPreMRResult implements GLEMRResult {

	private static final long serialVersionUID = -4678793399047646929L;

	private FindParams findAllParams = null;
	private TargetDistCount targetDistCount = null;
	private LogLikeTweedieHelper tweedieHelper = null;
	/**
	 * Starts at 1 because the instance counts itself.
	 */
	private int nMerged = 1;
	/**
	 * -1 means there is no weight column; the same holds for regWgtInd.
	 */
	private int frqWgtInd = -1;
	private int regWgtInd = -1;
	private int targetInd;
	private long nValidRecords = 0;
	private long nTotalRecords = 0;
	private long nValidFreqRecords = 0;
	private long nTotalFreqRecords = 0;
	/**
	 * A set, so the same warning raised by several merged results is kept only once.
	 */
	private HashSet<GLEDataRelatedWarningType> warnings = null;

	public ModelPreMRResult() {
	}

	public ModelPreMRResult(GLESettings settings, VarList varList) {
		// Initialize parameters and variables
		this.findAllParams = new FindParams(settings, varList);
		this.frqWgtInd = settings.getFrequencyWeightVar();
		this.regWgtInd = settings.getRegrWeightVar();
		this.targetInd = settings.getDependent();
		// Category counts are kept only for a single-dependent binomial, nominal or ordinal
		// target; otherwise targetDistCount stays null and its flag is written as false.
		if (settings.isSingleDependentForBinomial() || settings.getDistributionType() == DistributionType.NOMINAL
				|| settings.getDistributionType() == DistributionType.ORDINAL) {
			targetDistCount = new TargetDistCount(settings, varList);
		}
		if (settings.getDistributionType() == DistributionType.TWEEDIE) {
			tweedieHelper = new LogLikeTweedieHelper(settings.getDistParam());
		}
		warnings = new HashSet<GLEDataRelatedWarningType>();
	}

	/**
	 * Must read the fields in exactly the order writeObject writes them, or every later field is
	 * misread.
	 */
	@Override
	public Object readObject(final DataInput dataInput) throws IOException {
		findAllParams = new FindParams();
		findAllParams.readObject(dataInput);

		// The flag tells whether the optional part follows in the stream.
		boolean notNullTargetDist =dataInput.readBoolean() ;
		if (notNullTargetDist) {
			targetDistCount = new TargetDistCount();
			targetDistCount.readObject(dataInput);
		}

		boolean notNullTweedieHelper = dataInput.readBoolean();
		if(notNullTweedieHelper) {
			tweedieHelper = new LogLikeTweedieHelper();
			tweedieHelper.readObject(dataInput);
		}

		nTotalRecords = dataInput.readLong();
		nValidRecords = dataInput.readLong();
		nTotalFreqRecords = dataInput.readLong();
		nValidFreqRecords = dataInput.readLong();
		
		// Any earlier warnings are replaced. Each warning arrives as its string form and is mapped
		// back through fromString.
		warnings = new HashSet<GLEDataRelatedWarningType>();
		int size = dataInput.readInt();
		for(int i = 0; i < size; i++) {
			String warning = ACSerializationUtils.readString(dataInput);
			warnings.add(GLEDataRelatedWarningType.fromString(warning));
		}

		return this;
	}

	@Override
	public void writeObject(final DataOutput dataOutput) throws IOException {
		findAllParams.writeObject(dataOutput);

		if (targetDistCount == null) {
			dataOutput.writeBoolean(false);
		} else {
			dataOutput.writeBoolean(true);
			targetDistCount.writeObject(dataOutput);
		}

		if(tweedieHelper == null) {
			dataOutput.writeBoolean(false);
		} else {
			dataOutput.writeBoolean(true);
			tweedieHelper.writeObject(dataOutput);
		}
		
		dataOutput.writeLong(nTotalRecords);
		dataOutput.writeLong(nValidRecords);
		dataOutput.writeLong(nTotalFreqRecords);
		dataOutput.writeLong(nValidFreqRecords);
		
		// The count is written first so that readObject knows how many strings to read.
		dataOutput.writeInt(warnings.size());
		for(GLEDataRelatedWarningType e : warnings) {
			ACSerializationUtils.writeString(e.toString(), dataOutput);
		}
	}

	@Override
	public void updateForIterator(Traversable<double[]> iterator) {
		// Drains the iterator. Each record's index fields (targetInd and the weight indexes) must
		// lie inside the record array.
		while (iterator.hasNext()) {
			double[] record = iterator.next();
			findAllParams.updateForRecord(record);
			double y = record[targetInd];
			// The frequency weight goes only to the target counts, and the regression weight only
			// to the Tweedie helper. For example, a record with target category 2 and frequency
			// weight 3 adds 3 to distCounts[2].
			double frq = 1.0;
			// An index of -1 means no weight column; then each record counts once.
			if (frqWgtInd >= 0) {
				frq = record[frqWgtInd];
			}
			double reg = 1.0;
			if (regWgtInd >= 0) {
				reg = record[regWgtInd];
			}
			
			if (targetDistCount != null) {
				targetDistCount.update(y, frq);
			}
			
			if (tweedieHelper != null) {
				tweedieHelper.update(y, reg);
			}
		}
	}

	@Override
	public int getNMerged() {
		return nMerged;
	}

	@Override
	public void merge(GLEMRResult result) {
		// The argument must be a ModelPreMRResult. An optional part is merged only when this
		// instance has it, and it is then given the matching part of the argument.
		ModelPreMRResult obj = (ModelPreMRResult) result;
		findAllParams.merge(obj.getFindAllParams());
		if (targetDistCount != null) {
			targetDistCount.merge(obj.getTargetDistCount());
		}
		this.nTotalRecords += obj.getNTotalRecords();
		this.nValidRecords += obj.getNValidRecords();
		this.nTotalFreqRecords += obj.getNTotalFreqRecords();
		this.nValidFreqRecords += obj.getNValidFreqRecords();
		for(GLEDataRelatedWarningType e : obj.getWarnings()) {
			warnings.add(e);
		}
		if(tweedieHelper != null) {
			tweedieHelper.merge(obj.getTweedieHelper());
		}
		
		
		// Grows by one per call, whatever the argument's own count is: merging a result whose
		// nMerged is 3 still adds only 1.
		nMerged++;
	}

	@Override
	public void computeAfterMR() {
		// Empty since all computation are completed in updateForIterator
	}

	public FindParams getFindAllParams() {
		return findAllParams;
	}

	public TargetDistCount getTargetDistCount() {
		return targetDistCount;
	}

	public LogLikeTweedieHelper getTweedieHelper() {
		return tweedieHelper;
	}

	/**
	 * The counters are filled from outside, so these setters are the only way to give them values
	 * before merging.
	 */
	public void setNTotalRecords(long nTotalRecords) {
		this.nTotalRecords = nTotalRecords;
	}

	public void setNValidRecords(long nValidRecords) {
		this.nValidRecords = nValidRecords;
	}

	public long getNTotalRecords() {
		return nTotalRecords;
	}

	public long getNValidRecords() {
		return nValidRecords;
	}
	
	public void setNValidFreqRecords(long nValidFreqRecords) {
		this.nValidFreqRecords = nValidFreqRecords;
	}
	
	public long getNValidFreqRecords() {
		return nValidFreqRecords;
	}

	public void setNTotalFreqRecords(long nTotalFreqRecords) {
		this.nTotalFreqRecords = nTotalFreqRecords;
	}

	public long getNTotalFreqRecords() {
		return nTotalFreqRecords;
	}
	
	public void setWarnings(HashSet<GLEDataRelatedWarningType> warnings) {
		this.warnings = warnings;
	}

	public HashSet<GLEDataRelatedWarningType> getWarnings() {
		return warnings;
	}

}
