/*
 * Builds, for every pair of candidate effects, a two-way interaction detector fed with the
 * partition's filtered records, and records the pair of effect indices it covers.
 * processRecordChannel picks the detector type from the target variable: nominal, ordinal, or
 * otherwise a pseudo-likelihood detector that also sets the pseudo flag. merge pools partial
 * results from other partitions, and writeObject/readObject carry the arrays, detectors and pairs
 * between workers. twoWayEffects and twoWayInteractionDetection are appended in step, so the same
 * position in both lists refers to the same pair.
 */
package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.twowaytestpairsearchstrategy;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.generalizedlinear.base.GLEFilterRecordIterator;
import com.qualara.ac.generalizedlinear.modelselection.base.ModelSelectMRResult;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.OrdinalMultinomialInteractionDetection;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.TwoWayInteractionDetection;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.nominal.TwoWayInteractionNomialTargetImpl;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo.TwoWayInteractionPLogLikeliHoodImpl;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class collect the statistics mainly the matrix stored of the statistics
 * for the pairwise interaction detection
 * 
 * 
 */

public class TestAllCandidateMRResult implements ModelSelectMRResult {
	
	/*  GLE settings used in this analysis  */
	private GLESettings gleSettings;

	/*  All the main effects that needs interaction detection  */
	private List<Integer> interactionEffects;

	/*  The numbers in the cell different categories of target  */
	private double[] nRecsArray;

	/*  All the records in the cell  */
	private double[] cellNRecs;

	/*  Target means for all the cells  */
	private double[] targetMeans;
	
	/*  Sum of square of Target  */
	private double[] sSqTarget;
	
	/* VarList of data being recognized and loaded */
	private VarList varList;

	/* P_values of all the pairwise forward candidate option */
	private double pValue;

	/* Full Likelihood of the pairwise using only the interaction term */
	private double lFull;

	/* Reduced Likelihood of the pairwise using the main effects */
	private double lReduced;

	/* Degrees of freedom of the interaction term */
	private double dfInteration;
	
	/*  Number of merged results */
	private int nMerged = 1;
	
	/**
	 * Set once any pair uses the pseudo-likelihood detector. It chooses the merge branch and is
	 * serialized with the result.
	 */
	private boolean isPesudo = false;
	
	/**
	 * One detector per effect pair, in the order the pairs were formed.
	 */
	private List<TwoWayInteractionDetection> twoWayInteractionDetection;
	
	/**
	 * The pair of effect indices for each detector at the same position.
	 */
	private List<TwoWayEffect> twoWayEffects;
	
	private static final long serialVersionUID = -6119651462397478332L;
	
	public TestAllCandidateMRResult() {
		
	}
	
	/**
	 * Fixes the scale in the same way as the other constructor, calling the setters on the
	 * settings object passed in. The effect list is read only when dataInput is non-null, but both
	 * lists are always created empty.
	 */
	public TestAllCandidateMRResult(GLESettings settings, VarList varList, DataInput dataInput) {
		this.gleSettings = settings;
		this.varList = varList;
		if (this.gleSettings.getDistributionType().equals(DistributionType.NEG_BINOMIAL) && this.gleSettings.getNegBinomAncParaEst().equals(ScaleParaEstType.MLE)) {
			this.gleSettings.setNegBinomAncParaEst(ScaleParaEstType.FIXED);
			this.gleSettings.setScaleParaFixedValue(1.0);
		} else if (!this.gleSettings.getScaleParaEstType().equals(ScaleParaEstType.FIXED)) {
			this.gleSettings.setScaleParaEstType(ScaleParaEstType.FIXED);
			this.gleSettings.setScaleParaFixedValue(1.0);
		}
		try {
			TestAllCandidateSharedData	sharedDataObj	= new TestAllCandidateSharedData();

			if (dataInput != null) {
				sharedDataObj.readObject(dataInput);
				this.interactionEffects = sharedDataObj.getEffects();
			}
			
			this.twoWayInteractionDetection = new ArrayList<TwoWayInteractionDetection>();
			this.twoWayEffects = new ArrayList<TwoWayEffect>();

		} catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
	}
	
	/**
	 * sharedData is dereferenced on the first line, so it must not be null. The order of the scale
	 * fixing relative to the list setup makes no difference here.
	 */
	public TestAllCandidateMRResult(GLESettings settings, VarList list, TestAllCandidateSharedData sharedData) {
		this.interactionEffects = sharedData.getEffects();
		this.gleSettings = settings;
		this.varList = list;
		this.twoWayInteractionDetection = new ArrayList<TwoWayInteractionDetection>();
		this.twoWayEffects = new ArrayList<TwoWayEffect>();
		
		if (this.gleSettings.getDistributionType().equals(DistributionType.NEG_BINOMIAL) && this.gleSettings.getNegBinomAncParaEst().equals(ScaleParaEstType.MLE)) {
			this.gleSettings.setNegBinomAncParaEst(ScaleParaEstType.FIXED);
			this.gleSettings.setScaleParaFixedValue(1.0);
		} else if (!this.gleSettings.getScaleParaEstType().equals(ScaleParaEstType.FIXED)) {
			this.gleSettings.setScaleParaEstType(ScaleParaEstType.FIXED);
			this.gleSettings.setScaleParaFixedValue(1.0);
		}
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		
		// pValue, lFull, lReduced and dfInteration are not written, so they are lost after a round
		// trip.
		ACSerializationUtils.writeDoubleArray(this.nRecsArray, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.cellNRecs, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.targetMeans, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.sSqTarget, dataOutput);
		
		// The detector count is written before the type code, matching the read order in
		// readObject.
		dataOutput.writeInt(twoWayInteractionDetection.size());
		// All detectors are assumed to share the class of the first one, and a single type code is
		// written for the whole list. An empty list keeps the type code -1.
		int type = -1;
		if (twoWayInteractionDetection.isEmpty()) {
			type = -1;
		} else if (twoWayInteractionDetection.get(0) instanceof OrdinalMultinomialInteractionDetection) {
			type = 0;
		} else if (twoWayInteractionDetection.get(0) instanceof TwoWayInteractionNomialTargetImpl) {
			type = 1;
		} else {
			type = 2;
		}
		dataOutput.writeInt(type);
		for (int i = 0; i < twoWayInteractionDetection.size(); i++) {
			twoWayInteractionDetection.get(i).writeObject(dataOutput);
		}
		
		dataOutput.writeBoolean(this.isPesudo);
		ACSerializationUtils.writeObjectList(TwoWayEffect.class, this.twoWayEffects, dataOutput);
	}
	
	
	/**
	 * Type code 0 reads ordinal detectors and 1 reads nominal ones; any other code reads
	 * pseudo-likelihood detectors. With a count of 0 the loop never runs, so the -1 written for an
	 * empty list reads nothing.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.nRecsArray = ACSerializationUtils.readDoubleArray(dataInput);
		this.cellNRecs = ACSerializationUtils.readDoubleArray(dataInput);
		this.targetMeans = ACSerializationUtils.readDoubleArray(dataInput);
		this.sSqTarget = ACSerializationUtils.readDoubleArray(dataInput);
		int length = dataInput.readInt();
		int type = dataInput.readInt();
		this.twoWayInteractionDetection = new ArrayList<TwoWayInteractionDetection>(length);
		for (int i = 0; i < length; i++) {
			if (type == 0) {
				OrdinalMultinomialInteractionDetection	ordinal	= new OrdinalMultinomialInteractionDetection();
				twoWayInteractionDetection.add((OrdinalMultinomialInteractionDetection) ordinal.readObject(dataInput));
			} else if (type == 1) {
				TwoWayInteractionNomialTargetImpl	ordinal	= new TwoWayInteractionNomialTargetImpl();
				twoWayInteractionDetection.add((TwoWayInteractionNomialTargetImpl) ordinal.readObject(dataInput));
			} else {
				TwoWayInteractionPLogLikeliHoodImpl	ordinal	= new TwoWayInteractionPLogLikeliHoodImpl();
				twoWayInteractionDetection.add((TwoWayInteractionPLogLikeliHoodImpl) ordinal.readObject(dataInput));
			}
		}
		this.isPesudo = dataInput.readBoolean();
		this.twoWayEffects = ACSerializationUtils.readObjectArrayList(TwoWayEffect.class, dataInput);
		return this;
	}
	
	/**
	 * Folds another partition's result into this one. The other result must be of this class, and
	 * its array lengths are assumed to match this one's.
	 */
	public void merge(ModelSelectMRResult result) {
		if (result != null) {
			TestAllCandidateMRResult otherObj = (TestAllCandidateMRResult) result;
			
			// The pseudo branch pools per-cell means, weighting by the counts in nRecsArray.
			// Example: a cell with weight 2 and mean 1 merged with one of weight 2 and mean 3 gets
			// weight 4 and mean (1*2 + 3*2) / 4 = 2.
			if (this.isPesudo) {
				for (int i = 0; i < this.getNRecsArray().length; i++) {
					double oldW = this.nRecsArray[i];
					double oldMean = this.targetMeans[i];
					double otherW = otherObj.getNRecsArray()[i];
					double otherMean = otherObj.getTargetMeans()[i];
					double newW = oldW+otherW;
					double newMean = (oldMean*oldW+otherMean*otherW)/newW;
					this.targetMeans[i] = newMean;
					// Pooled sum of squares about the new mean: S1 + S2 + w1*m1^2 + w2*m2^2 -
					// w*m^2. With S1 = S2 = 0 and the numbers above, this gives 0 + 0 + 2 + 18 -
					// 16 = 4, which matches the values 1, 1, 3, 3 each being 1 from the mean 2.
					this.sSqTarget[i] += otherObj.getSSqTarget()[i] + oldW*oldMean*oldMean +otherW*otherMean*otherMean -  newW*newMean*newMean;
				}

			} else if (this.getNRecsArray() != null) {
				for(int i = 0; i < this.getNRecsArray().length; i++) {
					this.nRecsArray[i] = otherObj.getNRecsArray()[i];
					this.cellNRecs[i] = otherObj.getCellRecs()[i];
				}
			}
			
			
			// Both lists are appended in the other result's order, which keeps the pairs and the
			// detectors aligned by position.
			for (TwoWayEffect tw : otherObj.getTwoWayEffects()) {
				this.twoWayEffects.add(tw);
			}
			

			for (TwoWayInteractionDetection tw : otherObj.getTwoWayInteractionDetection()) {
				this.twoWayInteractionDetection.add(tw);
			}

			
			
			this.nMerged++;
		}
	}
	

	public int getNMerged() {
		return this.nMerged;
	}

	/**
	 * Forms each unordered pair of effects once. Each effect is removed from the working copy
	 * before it is paired with what remains. Example: effects {1,4,7} give (1,4), (1,7) and (4,7).
	 */
	public void processRecordChannel(RecordChannel recordChannel) {
		int targetX = gleSettings.getDependent();
		DistributionType targetType = gleSettings.getDistributionType();
		int nTargetCategs = gleSettings.getDependentSize();
		List<Integer> tempList = new ArrayList<Integer>();
		for (int e : interactionEffects) {
			tempList.add(e);
		}
		
		for (int tuple : interactionEffects) {
			Variable varibale = varList.getVar(this.indexFromEffectToVar(tuple));
			int nFactor1Categs = varibale.getEncoder().getNumOfCategories();
			int factor1X = tuple;
			// The cast to Integer makes this remove the element by value; remove(int) would remove
			// by position instead.
			tempList.remove((Integer) tuple);
			if (tempList.size() > 0) {
				for (int tuple1 : tempList) {
					Variable    varibale1 = varList.getVar(this.indexFromEffectToVar(tuple1));
					// Pairs whose two effects map to variables with the same name are skipped, and
					// no detector or pair is added for them.
					if (varibale.getName().equals(varibale1.getName())) {
						continue;
					}
					
					int    factor2X                = tuple1;
					int    nFactor2Categs          = varibale1.getEncoder().getNumOfCategories();
					TwoWayInteractionDetection twoWayInteraction;
					// The target variable sets the detector type, and the same type is used for
					// every pair in this call.
					if (varList.getVar(targetX).isNominal()) {
						twoWayInteraction = new TwoWayInteractionNomialTargetImpl(nTargetCategs,
								nFactor1Categs,
								nFactor2Categs,
								targetX,
								this.indexFromEffectToVar(factor1X),
								this.indexFromEffectToVar(factor2X),
								gleSettings.getFrequencyWeightVar(),
								targetType,
								gleSettings);
					} else if (this.varList.getVar(targetX).isOrdinal()) {
						twoWayInteraction = new OrdinalMultinomialInteractionDetection(nTargetCategs,
								nFactor1Categs,
								nFactor2Categs,
								targetX,
								this.indexFromEffectToVar(factor1X),
								this.indexFromEffectToVar(factor2X),
								gleSettings.getFrequencyWeightVar(),
								     gleSettings);
					} else {
						this.isPesudo = true;
						twoWayInteraction = new TwoWayInteractionPLogLikeliHoodImpl(nFactor1Categs,
								nFactor2Categs,
								targetX,
								this.indexFromEffectToVar(factor1X),
								this.indexFromEffectToVar(factor2X),
								gleSettings.getFrequencyWeightVar(),
								targetType,
								gleSettings);        
					}
					// A new filtered iterator is taken from the channel for each pair, so the
					// records are read once per pair.
					FilterRecordIterator filterRecordIterator = new GLEFilterRecordIterator(recordChannel.getRecordIterator(), varList, gleSettings);
					while (filterRecordIterator.hasNext()) {
						twoWayInteraction.update(filterRecordIterator.next(), true);
					}
					this.twoWayInteractionDetection.add(twoWayInteraction);
					// These arrays are overwritten on every pair, so after the loop they hold only
					// the last pair's cell statistics.
					nRecsArray	= twoWayInteraction.getRecordCountInCell();
					cellNRecs	= twoWayInteraction.getTotalRecordInCell();
					targetMeans	= twoWayInteraction.getTargetMeans();
					sSqTarget	= twoWayInteraction.getSSqTarget();
					// The pair is stored with effect indices, not variable indices, and is added
					// in the same step as its detector.
					TwoWayEffect twoWay = new TwoWayEffect();
					twoWay.setFristIndex(factor1X);
					twoWay.setSecondIndex(factor2X);
					this.twoWayEffects.add(twoWay);

				}
			}
		}
	}

	public double getPValue() {
		return pValue;
	}

	public double getLFull() {
		return lFull;
	}

	public double getLReduced() {
		return lReduced;
	}

	public double getDFInteration() {
		return dfInteration;
	}

	public double[] getNRecsArray() {
		return nRecsArray;
	}

	public double[] getCellRecs() {
		return cellNRecs;
	}

	public double[] getTargetMeans() {
		return targetMeans;
	}
	
	public double[] getSSqTarget() {
		return this.sSqTarget;
	}
	
	
	public boolean isPesudo() {
		return isPesudo;
	}

	public List<TwoWayInteractionDetection> getTwoWayInteractionDetection() {
		return twoWayInteractionDetection;
	}

	public List<TwoWayEffect> getTwoWayEffects() {
		return twoWayEffects;
	}
	
	/**
	 * Maps an effect index to the variable index of that effect's first factor, or of its first
	 * covariate when it has no factors. It returns -1 when the effect has neither.
	 */
	private int indexFromEffectToVar(int index) {
        int result = -1;
        ModelEffect me = gleSettings.getModelEffects().get(index);
        if (me.getFactors() != null) {
            result = me.getFactors().get(0);
        } else if (me.getCovariates() != null) {
            result = me.getCovariates().get(0);
        }
        return result;
	}
}
