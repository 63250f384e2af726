/*
 * Accumulates a frequency-weighted average squared error for a linear model restricted to a chosen
 * subset of effects. updateForIterator walks the records and expands each one into one parameter
 * index and one value per fixed effect. It passes the record's weight, offset and response to
 * updateRecord, which remaps the indices into the subset's own coefficient layout, predicts
 * through an identity link and adds weight times squared residual. Only the four running totals
 * are written and read in serialized form. The coefficients, design matrix and scratch arrays are
 * transient and come only from the argument constructor.
 */
package com.qualara.ac.linear.admm.lambdawarmselection;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.IteratorUpdatable;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.linear.admm.accumstats.YAdapter;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ASEStats implements ACSerializable, IteratorUpdatable{
	private static final long serialVersionUID = -2136452156726989754L;
	/**
	 * Sum of frequency weights over records whose prediction was not missing; this is the
	 * denominator of getASEStats.
	 */
	private double freqCountPart = 0.0d;
	/**
	 * Sum of weight times squared residual over the same records that feed freqCountPart.
	 */
	private double statsPart = 0.0d;
	/**
	 * goodCase and badCase count records with and without a usable prediction; each updateRecord
	 * call ends up adding one to exactly one of them.
	 */
	private double goodCase = 0.0d; 
	private double badCase = 0.0d; 
	private LinearSettings settings = null;
	private final static double tolence = 1e-15;
	private transient DistributionType distType = DistributionType.NORMAL;
	/**
	 * Private copies of the coefficients and the selected effect positions, taken in the
	 * constructor, so later changes to the caller's arrays do not reach the sums.
	 */
	private transient double[] beta = null;
    private transient int[] effectIndex = null;
	private transient DesignMatrix designMatrix = null;
	private transient LinkFunction linkFunc = null;
	/**
	 * Scratch buffers overwritten on every record by constructNewRecord, with one slot per
	 * selected effect plus one for the intercept when it is on.
	 */
	private transient int[] effectInds = null;
	private transient double[] effctsVals = null;
	private transient double[] depProb = null;
	private transient int dependNumCats = -1;
	private transient double[] depFrqCounts;
	
	/**
	 * Leaves every transient field null, so an instance built this way can only be filled by
	 * readObject and read by getASEStats; updateRecord needs the design matrix and coefficients.
	 */
	public ASEStats() {

	}
	
	/**
	 * effects holds effect positions counted without the intercept, and constructNewRecord shifts
	 * them by one when the intercept is on. The link is always IDENTITY, so the prediction equals
	 * the linear predictor; linkParam only goes to the factory.
	 */
	public ASEStats(final DesignMatrix allEffectDesignMatrix, final int[] effects, final double[] betaIn, final double linkParam, final LinearSettings settings) {
		this.settings = settings;
		this.designMatrix = allEffectDesignMatrix;
		this.effectIndex = new  int[effects.length];
		System.arraycopy(effects, 0, this.effectIndex, 0, effects.length);
		final double lpar = linkParam;
		this.linkFunc = LinkFunctionFactory.createLinkFunction(LinkFunctionType.IDENTITY, lpar);
		this.beta = new double[betaIn.length];
		System.arraycopy(betaIn, 0, this.beta, 0, betaIn.length);
		if (settings.getRegSettings().isIntercept()) {
			this.effectInds = new int[effects.length + 1];
			this.effctsVals = new double[effects.length + 1];
		} else {
			this.effectInds = new int[effects.length];
			this.effctsVals = new double[effects.length];
		}
	    this.freqCountPart = 0.0d;
	    this.statsPart = 0.0d;
	    this.goodCase = 0.0d;
	    this.badCase = 0.0d;
	}

	public void updateRecord(final int[] fullEffectsInds, final double[] fullEffectsVals, 
							 final double freqVal, final double offsetVal, final double dependentVal) {
		// Weight and count are added before the prediction is known and taken back below if it is
		// missing. A record with a missing mu leaves freqCountPart and statsPart unchanged and
		// only moves one from goodCase to badCase.
		this.freqCountPart += freqVal;
		this.goodCase += 1;
		this.constructNewRecord(fullEffectsInds, fullEffectsVals, this.effectInds, this.effctsVals);
		final double mu = getMuForNormal(this.effectInds, this.effctsVals, offsetVal);
		if (!MissingValue.isMissing(mu)) {
			// Example: weight 2, y 5 and mu 3 add 2*(5-3)^2 = 8.
			this.statsPart += freqVal * (dependentVal - mu) * (dependentVal - mu);
		} else {
			this.freqCountPart -= freqVal;
			this.badCase += 1.0d;
			this.goodCase -= 1.0d;
		}
	}

	/**
	 * Fills inds and vals for the selected effects only, turning each full-model parameter index
	 * into an index into beta, which packs the selected effects' parameter blocks back to back in
	 * effInd order. Example with the intercept and effects {2}: effInd is {0, 3}. If the intercept
	 * has one parameter and effect 3 starts at offset 5 with its non-zero entry at 7, then inds[1]
	 * = 1 + 7 - 5 = 3.
	 */
	private void constructNewRecord(final int[] fullEffectsInds, final double[] fullEffectsVals, final int[] inds, final double[] vals){
		int numParams = -1;
		int firstParamIndex = 0;
		int effectStats = 0; //starting location for effect
		// Without the intercept the clone is used as is; with it, position 0 is the intercept
		// effect and each selected effect moves up by one.
		int[] effInd = (int[]) this.effectIndex.clone();
		if (this.settings.getRegSettings().isIntercept()) {
			effInd = new int[this.effectIndex.length + 1];
			effInd[0] = 0;
			for (int i = 0; i < this.effectIndex.length; i++) {
				effInd[i + 1] = this.effectIndex[i] + 1;
			}
		}		
		for (int i = 0; i < effInd.length; i++) {
			numParams = this.designMatrix.getFactorTables().getNParams4Effect(effInd[i]);
			firstParamIndex = this.designMatrix.getFactorTables().getParameterOffsets()[effInd[i]];
			// map the full-model parameter index to the index within the selected effects
			inds[i] = effectStats + fullEffectsInds[effInd[i]] - firstParamIndex; 
			vals[i] = fullEffectsVals[effInd[i]];
			// effectStats counts the parameters already placed, so it is where the next effect's
			// block starts in beta.
			effectStats += numParams;
		}
	}

	/**
	 * Reads the four totals in the same order writeObject emits them, so the two orders must stay
	 * paired; it returns this rather than a new object.
	 */
	@Override
	public Object readObject(final DataInput dataInput) throws IOException {
        this.freqCountPart = dataInput.readDouble();
        this.statsPart = dataInput.readDouble();
        this.goodCase = dataInput.readDouble();
        this.badCase = dataInput.readDouble();
        return this;
	}
	@Override
	public void writeObject(final DataOutput dataOutput) throws IOException {
        dataOutput.writeDouble(freqCountPart);
        dataOutput.writeDouble(statsPart);
        dataOutput.writeDouble(goodCase);
        dataOutput.writeDouble(badCase);
	}
	/**
	 * Average squared error per unit of weight; with no usable record both sums are 0, so Java
	 * double arithmetic gives NaN.
	 */
	public double getASEStats() {
		return this.statsPart / this.freqCountPart;
	}
	
	/**
	 * Takes the dot product of the mapped coefficients and values, then adds the offset and
	 * applies the inverse link. A missing sum skips the link and is returned as is, so that
	 * updateRecord drops the record; mismatched array lengths raise an internal error.
	 */
	private double getMuForNormal(final int[] inds, final double[] vals, final double offsetVal) {
		if(inds.length != vals.length) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		} 
		double mu = 0.0d;
		for (int i = 0; i < inds.length; i++) {
			mu += this.beta[inds[i]] * vals[i];
		}
		mu += offsetVal;
		if(!MissingValue.isMissing(mu)){
			mu = this.linkFunc.getInverseValue(mu);
		}
		return mu;
	}
	private boolean getPiForOrdinal(final int[] inds, final double[] vals, final double offsetVal, final int dependNumCats,
									final double[] piVals) {
		boolean ret = true;
		if(piVals.length != dependNumCats || inds.length != vals.length) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		} 
		double sum = offsetVal;
		for (int i = 0; i < this.effectIndex.length; i++) {
			sum -= this.beta[(dependNumCats - 1) + inds[i]] * vals[i];
		}
		double gammai = 0;
		double gammaipre = 0;
		int i;
		for(i = 0; i < dependNumCats - 1; i++) {
			gammai = this.linkFunc.getInverseValue(this.beta[i] + sum);
			if(MissingValue.isMissing(gammai)) {
				ret = false;
				break;
			}
			piVals[i] = gammai - gammaipre;
			gammaipre = gammai;
		}
		piVals[i] = 1 - gammai;
		return ret;
	}
	private boolean getPiForNominal(final int[] inds, final double[] vals, final double offsetVal, final int dependNumCats,
									final double[] piVals) {
		boolean ret = true;
		if(piVals.length != dependNumCats || inds.length != vals.length) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		} 
		
		double sum = 0.0;
		double[] expEta = new double[dependNumCats - 1];
		int fixedParam = inds.length;
		for (int j = 0; j < dependNumCats - 1; j++) {
			for (int i = 0; i < fixedParam; i++) {
				expEta[j] += this.beta[inds[i]+fixedParam*j]*vals[i];
			}

			expEta[j] += offsetVal;
			expEta[j] = Math.exp(expEta[j]);
			sum += expEta[j];
		}
		sum += 1.0d;
		int i = 0;
		for(; i < dependNumCats - 1; i++) {
			piVals[i] = expEta[i] / sum;
			if(MissingValue.isMissing(piVals[i])) {
				ret = false;
				break;
			}
		}
		piVals[i] = 1.0d / sum;
		if(MissingValue.isMissing(piVals[i])) {
			ret = false;
		}
		return ret;
	}
	private boolean indicatorFunction(final double[] probArr, final double[] depFreqCount, final int depCatNum, final int depVal) {
		if((depCatNum != probArr.length) || (depCatNum != depFreqCount.length)) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		int max = -1;
		double maxPro = 0.0d;
		boolean ties = false;
		for(int i = 0; i < depCatNum; i++) {
			if(i == 0) {
				maxPro = probArr[i];
			} else if (Power.almostEqual(maxPro, probArr[i],tolence)){
				maxPro = probArr[i];
				ties = true;
			} else if (maxPro < probArr[i]) {
				ties = false;
				maxPro = probArr[i];
				max = i;
			}
		}
		if(ties) {
			ties = false;
			final CCBitSet maxProDepVals = new CCBitSet(probArr.length);
			long tiesMaxCount = -1;
			for(int i = 0; i < depCatNum; i++) {
				if(Power.almostEqual(maxPro, probArr[i],tolence)) {
					maxProDepVals.set(i, true);
					if (tiesMaxCount < depFreqCount[i]) {
						max = i;
					} else if(tiesMaxCount > depFreqCount[i]) {
						
					} else {
						ties = true;
					}
				}
			}
			if(ties) {
				for(int i = 0; i < maxProDepVals.size(); i++) {
					if(maxProDepVals.get(i)) {
						max = i;
						break;
					}
				}
			}
		}
		return max != depVal;
	}

	@Override
	public void updateForIterator(Traversable<double[]> iter) {
		// Both buffers hold one entry per fixed effect and are reused, since expandRowX overwrites
		// them for each record.
		final double[] nonZeroVals = new double[this.designMatrix.getNFixedEffects()];
		final int[] nonZeroInds = new int[this.designMatrix.getNFixedEffects()];
		// Built once per pass to pull the weight, offset and response out of each raw record.
		YAdapter yAdapter = new YAdapter(settings, this.designMatrix, this.beta);
		while(iter.hasNext()) {
			double[] record = (double[]) iter.next();
			// The transform-effects setting decides how expandRowX builds the values, and
			// constructNewRecord reads its output by effect position.
			this.designMatrix.expandRowX(record, nonZeroInds, nonZeroVals, settings.getRegSettings().isTransformEffects());
			this.updateRecord(nonZeroInds, nonZeroVals, yAdapter.getFrequencyWeight(record), yAdapter.getOffsetVal(record), yAdapter.getY(record));
		}
	}
}
