package com.qualara.ac.acpmml.model.naivebayes;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One predictor's conditional probabilities given the target: a joint count table for categorical
 * inputs, or per-category distributions for continuous ones.
 */
public class NBayesInputBase implements Serializable {
	private NaiveBayesBaseModel naiveBayesModel; // Used to get all target values list
	private List<PairCounts> fAllPairCounts; // counts to match all possible pairs over valueList and target categories
	private double[][] fProbabilities; // joint prob[input value][target cat] of input & target cats if isContinuous
										// is false: not set if fIsContinuous = true
	private boolean fIsContinuous; // true if input continuous
	private double fThreshold; // probabilities under this value replaced by this value	
	private int fNCats; // number of integer-valued categories computed from valueList
	private int fNTargetCats; // number of target categories
	private int fNonEmptyCats; // number of valueList categories that contained at least one example
	private List<TargetValueStat> fTargetValueStats = new ArrayList<TargetValueStat>(0);
	
	
	public NBayesInputBase() {
		fIsContinuous = false;
		fNTargetCats = -1;
		fNCats = -1;
		fNonEmptyCats = 0;
	}
	
	/**
	 * Answer true if a continuous types input (Double)
	 * @return
	 */
	public boolean isContinuous() {
		return fIsContinuous;
	}

	/**
	 * Answer the density of the continuous input value for the target category,
	 * never below the threshold; 0 if the target category has no distribution.
	 * @param k input value
	 * @param y target category index
	 * @return
	 */
	public double getProbability(double k, int y) {
		// The threshold is the floor, so a density can never reach zero and make log() return
		// negative infinity.
		double result = fThreshold;
		if (y < fTargetValueStats.size()) {
			TargetValueStat tvs = fTargetValueStats.get(y);
			ContinuousDistributionType type = tvs.getType();
			if (type == ContinuousDistributionType.GaussianDistribution) {
				double sigma = Math.sqrt(tvs.getVariance());
				double x = (k - tvs.getMean()) / sigma;
				// Gaussian density computed in log space, exp(-x^2/2 - log(sqrt(2pi)) -
				// log(sigma)).
				result = Math.exp(-0.5 * (x * x) - 0.5 * Math.log(2 * Math.PI) - Math.log(sigma));
			}
			else if (type == ContinuousDistributionType.PoissonDistribution) {
				// Poisson pmf exp(k*log(mean) - mean - lgamma(k+1)); non-positive k gives 0 before
				// the floor is applied.
				if (k <= 0.0) result = 0.0;
				else if (k == 1.0) result = Math.exp(k * Math.log(tvs.getMean()) - tvs.getMean());
				else result = Math.exp(k * Math.log(tvs.getMean()) - tvs.getMean() - DistributionFunctions.spssdnlgam(k+1.0D));
			}
			if (result < fThreshold) result = fThreshold;
			return result;
		}
		return 0.0;
	}

	/**
	 * Answer the joint prob[m][k] of input value & target category.
	 * @param m encoded input category
	 * @param k target category index, must be in [0, fNTargetCats).
	 * @return double probability(not log).
	 */
	public double getProbability(int m, int k) {
		// categories beyond the known ones use the last category's probability
		if (m > fProbabilities.length - 1)
			return getProbability(fProbabilities.length - 1, k);
		// A negative m throws; callers skip values at or below -0.5 first.
		return fProbabilities[m][k];
	}
	
	/**
	 * Setup for discrete values input
	 * @param lambda
	 * @param theCounts
	 * @param naiveBayesModel
	 */
	public void setup(double lambda, List<PairCounts> theCounts, NaiveBayesBaseModel naiveBayesModel) {
		// Only fProbabilities is set here; fThreshold stays 0 for categorical inputs.
		fAllPairCounts = theCounts;
		fIsContinuous = false;
		this.naiveBayesModel = naiveBayesModel;
		// find dimensions of counts for associated dependent variable categories
		fNCats = theCounts.size();
		int numTargetCats = naiveBayesModel.getTargetCategoriesNum();
		// find maximum
		int num = 0;
		// Starts at 1, so the first category's count list never widens the target dimension.
		for (int j = 1; j < fNCats; ++j) {
			num = theCounts.get(j).getTargetValueCounts().size();
			if (num > numTargetCats)
				numTargetCats = num;
		}
		fNTargetCats = numTargetCats;

		// allocate array
		fProbabilities = new double[fNCats][fNTargetCats];
		for (int i = 0; i < fNCats; ++i)
			fProbabilities[i] = ArrayUtils.newArray(0D, fNTargetCats);

		// Must run after naiveBayesModel is set, because getCount decodes through its target
		// encoder.
		computeProbabilities(lambda);
	}
	
	/**
	 * Setup for continuous input
	 * @param lambda
	 * @param allDistribution
	 */
	public void setup(double lambda, List<TargetValueStat> allDistribution) {
		fIsContinuous = true;
		fThreshold = lambda;
		fTargetValueStats = allDistribution;
	}
	
	/**
	 * Additive smoothing per target column, (count + lambda) / (colTotal + nonEmpty*lambda); e.g.
	 * count 3, total 10, 4 non-empty rows, lambda 0.5 gives 3.5/12.
	 */
	private int computeProbabilities(double lambda) {
		double f = lambda;
		// get counts, make probabilities and answer number of categories with non-zero values.
		PairCounts tempTVC;
		double count = 0;
		// first compute sums over ys
		double[] targetCounts = new double[fNTargetCats];
		int i = 0;
		for (i = 0; i < fNTargetCats; ++i) {
			count = 0D;
			for (int j = 0; j < fNCats; ++j) {
				tempTVC = fAllPairCounts.get(j);
				count += getCount(i, tempTVC.getTargetValueCounts());
			}
			targetCounts[i] = count;
		}
		// compute number of categories with non-empty counts and assign probabilities
		int nonemptyCats = 0;
		for (i = 0; i < fNCats; ++i) {
			count = 0D;
			for (int j = 0; j < fNTargetCats; ++j) {
				tempTVC = fAllPairCounts.get(i);
				count += getCount(j, tempTVC.getTargetValueCounts());
			}
			if (count > 0)
				++nonemptyCats;
		}

		fNonEmptyCats = nonemptyCats;
		// With no counts at all, every cell becomes lambda itself and is not normalised.
		if (nonemptyCats > 0) {
			for (int m = 0; m < fNCats; ++m) {
				for (int k = 0; k < fNTargetCats; ++k) {
					tempTVC = fAllPairCounts.get(m);
					count = getCount(k, tempTVC.getTargetValueCounts());
					fProbabilities[m][k] = (count + f) / (targetCounts[k] + (nonemptyCats * f));
				}
			}
		} else {
			for (int m = 0; m < fNCats; ++m) {
				for (int k = 0; k < fNTargetCats; ++k) {
					fProbabilities[m][k] = f;
				}
			}
		}
		return nonemptyCats;
	}
	
	/**
	 * Matches by decoded target value rather than list position, so count lists may be in any
	 * order or incomplete; no match counts as 0.
	 */
	private double getCount(int catsIndex, List<TargetValueCount> targetValueCounts) {
		Encoder encoder = naiveBayesModel.getTarget().getEncoder();
		DataVal tempC = encoder.decode(catsIndex); // get original category value
		for (TargetValueCount targetValueCount: targetValueCounts) {
			DataVal value = ScoreUtils.makeDataValFromString(naiveBayesModel.getTarget().getStorage(), targetValueCount.getValue());
			if (tempC.equals(value)) {
				return targetValueCount.getCount();
			}
		}
		return 0;
	}
	
}
