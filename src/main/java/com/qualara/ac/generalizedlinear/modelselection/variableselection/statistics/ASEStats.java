package com.qualara.ac.generalizedlinear.modelselection.variableselection.statistics;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.IteratorUpdatable;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Updates the Average Square Error statistics data for a bunch of records based
 * on the fitting result.
 * 
 */
public class ASEStats implements ACSerializable, IteratorUpdatable {
	private static final long serialVersionUID = -2136452156726989754L;
	final private static double tolence = 1e-15;
	private double freqCountPart = 0.0d;
	private double statsPart = 0.0d;
	/* Counts of records with and without a valid prediction */
	private double goodCase = 0d;
	private double badCase = 0d;

	private GLESettings settings = null;

	private transient DistributionType distType = DistributionType.NORMAL;
	private transient double[] beta = null;
	private transient int[] effectIndex = null;
	private transient DesignMatrix designMatrix = null;
	private transient LinkFunction linkFunc = null;
	private transient int[] effectInds = null;
	private transient double[] effctsVals = null;
	private transient double[] depProb = null;
	private transient int dependNumCats = -1;
	private transient double[] depFrqCounts;

	public ASEStats() {
	}

	/**
	 * Constructor
	 * 
	 * @param allEffectDesignMatrix
	 *            design matrix for all effects
	 * @param effects
	 *            considered effect index
	 * @param betaIn
	 *            beta values for the whole problem
	 * @param linkParam
	 *            negative binomial distribution parameter
	 * @param depFreqCount
	 *            bincount for dependent variable values
	 * @param settings
	 *            GLE settings
	 */
	public ASEStats(DesignMatrix allEffectDesignMatrix, int[] effects,
			double[] betaIn, double linkParam, double[] depFreqCount,
			GLESettings settings) {
		this.settings = settings;
		designMatrix = allEffectDesignMatrix;
		effectIndex = new int[effects.length];
		System.arraycopy(effects, 0, effectIndex, 0, effects.length);
		distType = settings.getDistributionType();
		double lpar = linkParam;
		// The negative binomial parameter passed in is used only when it is estimated by MLE;
		// otherwise the fixed value from the settings applies.
		if (settings.getLinkFunctionType() == LinkFunctionType.NEG_BINOMIAL
				&& settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) {
			lpar = linkParam;
		} else {
			lpar = settings.getLinkParam();
		}
		linkFunc = LinkFunctionFactory.createLinkFunction(
				settings.getLinkFunctionType(), lpar);
		beta = new double[betaIn.length];
		System.arraycopy(betaIn, 0, beta, 0, betaIn.length);
		if (settings.isIntercept()) {
			effectInds = new int[effects.length + 1];
			effctsVals = new double[effects.length + 1];
		} else {
			effectInds = new int[effects.length];
			effctsVals = new double[effects.length];
		}
		if (distType == DistributionType.ORDINAL
				|| distType == DistributionType.NOMINAL) {
			// Categorical distributions need a probability buffer with one slot per dependent
			// category.
			dependNumCats = designMatrix.getDepVarsCategories()[0];
			depProb = new double[dependNumCats];
		}
		// Kept by reference, not copied; indicatorFunction requires its length to equal the
		// category count.
		depFrqCounts = depFreqCount;
		freqCountPart = 0d;
		statsPart = 0d;
		goodCase = 0d;
		badCase = 0d;
	}

	/**
	 * Update the data for one record
	 * 
	 * @param fullEffectsInds
	 *            - full effects indicator
	 * @param fullEffectsVals
	 *            - full effects value
	 * @param freqVal
	 *            - frequency weight value
	 * @param offsetVal
	 *            - offset value
	 * @param dependentVal
	 *            - dependent value
	 */
	public void updateRecord(int[] fullEffectsInds, double[] fullEffectsVals,
			double freqVal, double offsetVal, double dependentVal) {
		// The record is counted first and backed out below if no valid prediction can be made, so
		// freqCountPart only holds weights of records that contributed to statsPart.
		freqCountPart += freqVal;
		goodCase += 1.0;
		constructNewRecord(fullEffectsInds, fullEffectsVals, effectInds,
				effctsVals);
		if (distType == DistributionType.ORDINAL) {
			if (getPiForOrdinal(effectInds, effctsVals, offsetVal,
					dependNumCats, depProb)) {
				if (indicatorFunction(depProb, depFrqCounts, dependNumCats,
						(int) dependentVal))
					statsPart += freqVal;
			} else {
				// Records with a missing prediction are moved from goodCase to badCase and their
				// weight removed from the denominator.
				badCase += 1.0;
				goodCase -= 1.0;
				freqCountPart -= freqVal;
			}
		} else if (distType == DistributionType.NOMINAL) {
			if (getPiForNominal(effectInds, effctsVals, offsetVal,
					dependNumCats, depProb)) {
				if (indicatorFunction(depProb, depFrqCounts, dependNumCats,
						(int) dependentVal))
					statsPart += freqVal;
			} else {
				badCase += 1.0;
				goodCase -= 1.0;
				freqCountPart -= freqVal;
			}
		} else {
			double mu = getMuForNormal(effectInds, effctsVals, offsetVal);
			if (!MissingValue.isMissing(mu)) {
				// For non-categorical distributions the statistic is the frequency-weighted
				// squared error.
				statsPart += freqVal * (dependentVal - mu) * (dependentVal - mu);
			} else {
				freqCountPart -= freqVal;
				badCase += 1.0;
				goodCase -= 1.0;
			}

		}
	}

	/**
	 * Constructs new record reindexed with only keep effects retained
	 * 
	 * @param fullEffectsInds
	 *            - full effect indicator
	 * @param fullEffectsVals
	 *            - full effect value
	 * @param inds
	 *            - new effect indicator
	 * @param vals
	 *            - new effect value
	 */
	private void constructNewRecord(int[] fullEffectsInds,
			double[] fullEffectsVals, int[] inds, double[] vals) {
		int numParams = -1;
		int firstParamIndex = 0;
		int effectStats = 0;
		int[] effInd = effectIndex.clone();
		if (settings.isIntercept()) {
			// With an intercept, effect 0 of the full design is the intercept, so every kept
			// effect index shifts up by one and the intercept is always kept first.
			effInd = new int[effectIndex.length + 1];
			effInd[0] = 0;
			for (int i = 0; i < effectIndex.length; i++)
				effInd[i + 1] = effectIndex[i] + 1;
		}
		for (int i = 0; i < effInd.length; i++) {
			numParams = designMatrix.getFactorTables()
					.getNParams4Effect(effInd[i]);
			firstParamIndex = designMatrix.getFactorTables()
					.getParameterOffsets()[effInd[i]];
			// Rebases the parameter index from the full design into a packed index over only the
			// kept effects: its offset within its own effect plus the parameters of the kept
			// effects before it. For kept effects with 1 and 3 parameters, the second effect's
			// parameters map to 1..3.
			inds[i] = effectStats + fullEffectsInds[effInd[i]] - firstParamIndex;
			vals[i] = fullEffectsVals[effInd[i]];
			effectStats += numParams;
		}
	}

	/*
	 * Reads the object from the given data input
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Only the four accumulators are serialized, in the same order as writeObject; the
		// transient model state is not restored.
		freqCountPart = dataInput.readDouble();
		statsPart = dataInput.readDouble();
		goodCase = dataInput.readDouble();
		badCase = dataInput.readDouble();
		return this;
	}

	/**
	 * Write this object into the given data output
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeDouble(freqCountPart);
		dataOutput.writeDouble(statsPart);
		dataOutput.writeDouble(goodCase);
		dataOutput.writeDouble(badCase);
	}

	/**
	 * Returns the ASE statistics
	 */
	public double getASEStats() {
		// For categorical distributions this is the weighted misclassification rate. With no valid
		// records freqCountPart is zero and the division yields NaN or infinity.
		return statsPart / freqCountPart;
	}

	/**
	 * Computes mu value for the normal distribution
	 * 
	 * @param inds
	 *            - effect indicator
	 * @param vals
	 *            - effect values
	 * @param offsetVal
	 *            - offset value
	 * @return mu value
	 */
	private double getMuForNormal(int[] inds, double[] vals, double offsetVal) {
		if (inds.length != vals.length) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		double mu = 0d;
		for (int i = 0; i < inds.length; i++) {
			mu += beta[inds[i]] * vals[i];
		}
		mu += offsetVal;
		if (!MissingValue.isMissing(mu))
			mu = linkFunc.getInverseValue(mu);

		return mu;
	}

	/**
	 * Computes predicted value for ordinal distribution
	 * 
	 * @param inds
	 *            - effect indicator
	 * @param vals
	 *            - effect values
	 * @param offsetVal
	 *            - offset value
	 * @param dependNumCats
	 *            - dependent value category number
	 * @param piVals
	 *            - dependent predicted values
	 * @return Whether computation is successful(no missing values)
	 */
	private boolean getPiForOrdinal(int[] inds, double[] vals,
			double offsetVal, int dependNumCats, double[] piVals) {
		boolean ret = true;
		if (piVals.length != dependNumCats || inds.length != vals.length) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		double sum = offsetVal;
		// Loops over every entry of inds, so with an intercept all kept effects are used here.
		for (int i = 0; i < inds.length; i++)
			sum -= beta[dependNumCats - 1 + inds[i]] * vals[i];
		double gammai = 0d;
		double gammaipre = 0d;
		int i;
		for (i = 0; i < dependNumCats - 1; i++) {
			gammai = linkFunc.getInverseValue(beta[i] + sum);
			if (MissingValue.isMissing(gammai)) {
				ret = false;
				break;
			}
			piVals[i] = gammai - gammaipre;
			gammaipre = gammai;
		}
		// The last category takes the remaining mass; for three categories with cumulative values
		// 0.2 and 0.7 the probabilities are 0.2, 0.5 and 0.3. After a break, i points at the
		// failed slot, which is overwritten and the method reports false.
		piVals[i] = 1.0 - gammai;

		return ret;
	}

	/**
	 * Computes predicted value for nominal distribution
	 * 
	 * @param inds
	 *            - effect indicator
	 * @param vals
	 *            - effect values
	 * @param offsetVal
	 *            - offset value
	 * @param dependNumCats
	 *            - dependent value category number
	 * @param piVals
	 *            - dependent predicted values
	 * @return Whether computation is successful(no missing values)
	 */
	private boolean getPiForNominal(int[] inds, double[] vals,
			double offsetVal, int dependNumCats, double[] piVals) {
		boolean ret = true;
		if (piVals.length != dependNumCats || inds.length != vals.length) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		double sum = 0d;
		double[] expEta = new double[dependNumCats - 1];
		int fixedParam = inds.length;
		for (int j = 0; j < dependNumCats - 1; j++) {
			for (int i = 0; i < fixedParam; i++)
				expEta[j] += beta[inds[i] + fixedParam * j] * vals[i];
			expEta[j] += offsetVal;
			expEta[j] = Math.exp(expEta[j]);
			sum += expEta[j];
		}
		// The 1.0 is exp(0) for the last category, which acts as the reference with no
		// coefficients of its own.
		sum += 1.0;
		int i;
		for (i = 0; i < dependNumCats - 1; i++) {
			piVals[i] = expEta[i] / sum;
			if (MissingValue.isMissing(piVals[i])) {
				ret = false;
				break;
			}
		}
		// After a break, i is the failed category and this overwrites it; ret is already false in
		// that case.
		piVals[i] = 1.0 / sum;
		if (MissingValue.isMissing(piVals[i]))
			ret = false;
		return ret;
	}

	/**
	 * Gets indicator for the categorical prediction. The prediction is viewed
	 * as bad if not match the dependent value. If the prediction probability
	 * are equal for several categories, choose the category with largest
	 * response frequency value as the predicted value. If there is still a tie
	 * then choose the smallest category value as the predicted value.
	 * 
	 * @param probArr
	 *            - predicted probability array
	 * @param depFreqCount
	 *            - dependent value frequency count
	 * @param depCatNum
	 *            - dependent value category number
	 * @param depVal
	 *            - real dependent value
	 * @return indicator value
	 */
	private boolean indicatorFunction(double[] probArr, double[] depFreqCount,
			int depCatNum, int depVal) {
		if (depCatNum != probArr.length || depCatNum != depFreqCount.length)
			throw new ACException(ACMessages.INTERNAL_ERROR);
		int max = -1;
		double maxPro = 0d;
		boolean ties = false;
		for (int i = 0; i < depCatNum; i++) {
			if (i == 0) {
				maxPro = probArr[i];
				max = i;
			} else {
				// Values within the tolerance count as a tie with the current maximum; max keeps
				// the earlier index and only maxPro moves.
				if (Power.almostEqual(maxPro, probArr[i], tolence)) {
					maxPro = probArr[i];
					ties = true;
				} else if (maxPro < probArr[i]) {
					ties = false;
					maxPro = probArr[i];
					max = i;
				}
			}
		}

		/*
		 * If only one relatively large predicted value, return it. If tie case
		 * happens(related probability values are almost same), choose category
		 * with max dependent freqency record as predicted value. If there are
		 * still tie conditions, choose the smallest category value as prediced
		 * value.
		 */
		if (ties) {
			ties = false;
			CCBitSet maxProDepVals = new CCBitSet(probArr.length);
			double tiesMaxCount = -1;
			for (int i = 0; i < depCatNum; i++) {
				if (Power.almostEqual(maxPro, probArr[i], tolence)) {
					maxProDepVals.set(i, true);
					// Among the tied categories, the one with the largest dependent frequency
					// count wins; an equal count keeps the tie open.
					if (tiesMaxCount < depFreqCount[i]) {
						max = i;
						tiesMaxCount = depFreqCount[i];
						ties = false;
					} else if (tiesMaxCount > depFreqCount[i])
						continue;
					else
						ties = true;
				}
			}
			if (ties) {
				// Still tied on frequency, so the smallest tied category index is chosen.
				for (int i = 0; i < maxProDepVals.size(); i++) {
					if (maxProDepVals.get(i) == true) {
						max = i;
						break;
					}
				}
			}
		}
		// True means a misclassification; updateRecord adds the record weight to statsPart only in
		// that case.
		return max != depVal;
	}

	@Override
	public void updateForIterator(Traversable<double[]> iter) {
		// Buffers are sized by the number of fixed effects and reused across records, and
		// expandRowX fills them for each record.
		double[] nonZeroVals = new double[designMatrix.getNFixedEffects()];
		int[] nonZeroInds = new int[designMatrix.getNFixedEffects()];
		YAdapter yAdapter = new YAdapter(settings, designMatrix, beta);
		while (iter.hasNext()) {
			double[] record = iter.next();
			designMatrix.expandRowX(record, nonZeroInds, nonZeroVals,
					settings.isTransformEffects());
			updateRecord(
					nonZeroInds,
					nonZeroVals,
					yAdapter.getFrequencyWeight(record),
					yAdapter.getOffsetVal(record),
					yAdapter.getY(record));
		}
	}
}
