/*
 * Summarizes the target variable over one data partition, and over all partitions once results are
 * merged. Each filtered record updates a `FindParams`. For categorical targets it also updates a
 * target distribution count, and when Tweedie statistics apply it updates a Tweedie helper. It
 * also adds to frequency-weighted and unweighted counts and to a weighted target sum.
 * Serialization writes these in a fixed order, with presence flags for the optional parts. Merging
 * adds the counters and merges each sub-accumulator.
 */
package com.qualara.ac.generalizedlinear.modelselection.base;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.generalizedlinear.base.GLEFilterRecordIterator;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeTweedieHelper;
import com.qualara.ac.generalizedlinear.findparams.FindParams;
import com.qualara.ac.generalizedlinear.modelpreparation.TargetDistCount;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ModelSelectPreMRResult implements ModelSelectMRResult {
	private static final long serialVersionUID = 1L;

	private int nMerged = 1;

	/**
	 * -1 means no frequency weight variable, so each record weighs 1.
	 */
	private int frqWgtInd = -1;
	private int targetInd;
	/**
	 * `+=` with a double `frq` narrows back to int: 2 plus a weight of 1.5 stores 3.
	 */
	private int freqCount = 0;
	private int caseCount = 0;
	private int negativeCount = 0;
	private int zeroCount = 0;
	
	/**
	 * Created only for Flag, Nominal or Ordinal targets; otherwise null, and updates and merges
	 * skip it.
	 */
	private TargetDistCount targetDistCount = null;
	
	private int regWgtInd = -1;

	private GLESettings settings = null;
	private VarList varList = null;
	
	private FindParams findAllParams = null;
	
	/**
	 * Built for an explicitly set Tweedie distribution, using its parameter, or for a continuous
	 * target with no distribution set, using 1.5; null otherwise.
	 */
	private LogLikeTweedieHelper tweedieHelper = null;
	/**
	 * Sum of frequency weight times the target value used in the loop below.
	 */
	private double targetSum = 0.0;
	
	public ModelSelectPreMRResult() {
	}

	public ModelSelectPreMRResult(GLESettings settings, VarList varList) {
		this.settings = settings;
		this.varList = varList;
		
		this.regWgtInd = settings.getRegrWeightVar();
		findAllParams = new FindParams(settings,varList);
		
		this.frqWgtInd = settings.getFrequencyWeightVar();
		this.targetInd = settings.getDependent();
		// The dependent variable's measure level decides both the distribution counter and the
		// default Tweedie helper.
		MeasureLevel measureLevel = varList.getVar(settings.getDependent()).getMeasureLevel();
		if (measureLevel.equals(MeasureLevel.Flag)
				|| measureLevel.equals(MeasureLevel.Nominal)
				|| measureLevel.equals(MeasureLevel.Ordinal)) {
			targetDistCount = new TargetDistCount(settings, varList);
		}
		
		if (settings.getIsSetDist() && settings.getDistributionType().equals(DistributionType.TWEEDIE)) {
			tweedieHelper = new LogLikeTweedieHelper(settings.getDistParam());
		} else if(!settings.getIsSetDist() && measureLevel.equals(MeasureLevel.Continuous)){
			tweedieHelper = new LogLikeTweedieHelper(1.5);
		}
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The field order here must match `readObject`: distribution flag and counts, four ints,
		// `FindParams`, helper flag and helper, then `targetSum`.
		if (targetDistCount == null) {
			dataOutput.writeBoolean(false);
		} else {
			dataOutput.writeBoolean(true);
			targetDistCount.writeObject(dataOutput);
		}
		
		dataOutput.writeInt(freqCount);
		dataOutput.writeInt(caseCount);
		dataOutput.writeInt(negativeCount);
		dataOutput.writeInt(zeroCount);
		
		findAllParams.writeObject(dataOutput);

		if (tweedieHelper == null) {
			dataOutput.writeBoolean(false);
		} else {
			dataOutput.writeBoolean(true);
			tweedieHelper.writeObject(dataOutput);
		}
		dataOutput.writeDouble(targetSum);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		
		// `settings`, `varList` and the variable indices are not in the stream, so a deserialized
		// instance can merge and be read, but its indices keep their defaults.
		boolean hasTargetDistCount = dataInput.readBoolean();
		if(hasTargetDistCount){
			targetDistCount = new TargetDistCount();
			targetDistCount.readObject(dataInput);
		}
		freqCount = dataInput.readInt();
		caseCount = dataInput.readInt();
		negativeCount = dataInput.readInt();
		zeroCount = dataInput.readInt();
		
		findAllParams = new FindParams();
		findAllParams.readObject(dataInput);
		
		boolean hasTweedieHelper = dataInput.readBoolean();
		if (hasTweedieHelper) {
			tweedieHelper = new LogLikeTweedieHelper();
			tweedieHelper.readObject(dataInput);
		}
		targetSum = dataInput.readDouble();
		return this;
	}

	@Override
	public void processRecordChannel(RecordChannel recordChannel) {		
		FilterRecordIterator filterRecordIterator = new GLEFilterRecordIterator(
				recordChannel.getRecordIterator(), varList, settings);

		while (filterRecordIterator.hasNext()) {
			double[] record = filterRecordIterator.next();
			
			this.findAllParams.updateForRecord(record);
			double y = 0.0;
			// Binomial targets become a proportion. Example: 3 events over a trials field of 10
			// gives 0.3. Any result outside [0,1] is replaced by 0.0: 6 events against a constant
			// of 4 trials gives 1.5, which becomes 0.0 and is then counted as a zero.
			if (settings.getDistributionType() == DistributionType.BINOMIAL) {
				DependentType depType = settings.getDependentType();
				if (depType == DependentType.EVENTS_TRIALS) {
					y = record[targetInd] / record[settings.getTrialsField()];
				} else if (depType == DependentType.EVENTS_CONSTANT) {
					y = record[targetInd] / settings.getTrialsVal();
				} else {
					y = record[targetInd];
				}
				if (y > 1 || y < 0) {
					y = 0.0;
				}
			} else {
				y = record[targetInd];
			}
			double frq = 1;
			// Without a weight variable (index -1) each record gets weight 1.
			if (frqWgtInd >= 0) {
				frq = record[frqWgtInd];
			}
			
			// The regression weight feeds only the Tweedie helper, not the counts or the sum.
			double reg = 1;
			if (regWgtInd >= 0) {
				reg = record[regWgtInd];
			}
			
			if (targetDistCount != null) {
				// Uses the converted `y`, so binomial targets are counted as proportions.
				this.targetDistCount.update(y, frq);
			}
			
			this.freqCount += frq;
			// `caseCount` counts records regardless of weight.
			this.caseCount++;
			// The negative and zero counts are unweighted and taken after the binomial clamp, so
			// binomial targets never add to `negativeCount`.
			if (y < 0) {
				this.negativeCount += 1;
			} else if (y == 0) {
				this.zeroCount += 1;
			}
			if (tweedieHelper != null) {
				tweedieHelper.update(y, reg);
			}
			// Example: a weight of 2 with y=0.3 adds 0.6.
			targetSum +=  frq * y;
		}
	}

	@Override
	public void merge(ModelSelectMRResult result) {
		// The argument must be a `ModelSelectPreMRResult`, or the cast throws. The optional parts
		// are merged only when this side has them.
		ModelSelectPreMRResult obj = (ModelSelectPreMRResult) result;
		this.findAllParams.merge(obj.getFindAllParams());
		if (targetDistCount != null) {
			this.targetDistCount.merge(obj.getTargetDistCount());
		}
		this.freqCount += obj.getFreqCount();
		this.caseCount += obj.getCaseCount();
		this.negativeCount += obj.getNegativeCount();
		this.zeroCount += obj.getZeroCount();
		if (tweedieHelper != null) {
			tweedieHelper.merge(obj.getTweedieHelper());
		}
		this.targetSum += obj.getTargetSum();

		// One more for each result folded in; the count starts at 1 for this instance.
		nMerged++;
	}

	@Override
	public int getNMerged() {
		return nMerged;
	}

	public TargetDistCount getTargetDistCount() {
		return this.targetDistCount;
	}

	public int getFreqCount() {
		return this.freqCount;
	}

	public int getCaseCount() {
		return this.caseCount;
	}
	
	public int getNegativeCount() {
		return this.negativeCount;
	}
	
	public int getZeroCount() {
		return this.zeroCount;
	}
	
	public FindParams getFindAllParams() {
		return findAllParams;
	}
	
	public LogLikeTweedieHelper getTweedieHelper(){
		return this.tweedieHelper;
	}
	
	public double getTargetSum(){
		return this.targetSum;
	}

}
