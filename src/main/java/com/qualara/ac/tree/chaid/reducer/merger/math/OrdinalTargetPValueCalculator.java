/*
 * Computes a likelihood-ratio statistic and degrees of freedom for an ordinal target by
 * iteratively fitting an expected table against the independence table mIJHat. Centred target
 * scores drive a per-row factor gamma, while alpha and beta rescale the rows and columns of
 * wIJHat. Iterations stop at maxIterations, when no cell moves by epsilon or more, or when a power
 * term becomes invalid. The fitted table is then compared with mIJHat by 2 * sum t * ln(t /
 * mIJHat).
 */
package com.qualara.ac.tree.chaid.reducer.merger.math;

import com.qualara.ac.tree.chaid.base.Utility;
import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.math.statistics.MathFun;
import com.qualara.utilities.functional.Tuple2;

import java.util.Arrays;

/**
 * <p>Concrete implementation to calculate the chi square test statistic and degree of
 * freedom when target is ordinal.</p>
 * <p>It implemented the following formula:</p>
 * L.R. = 2 * sum_{i=1}^I sum_{j=1}^J [mIJHatHat * log(mIJHatHat/mIJHat)]
 */
public class OrdinalTargetPValueCalculator extends CatTargetPValueCalculator {

	/**
	 * Construct a OrdinalTargetPValueCalculator using the given settings
	 * 
	 * @param setting the settings
	 */
	public OrdinalTargetPValueCalculator(Settings setting) {
		super(setting);
	}

	@Override
	protected Tuple2<Double, Double> calculateExt() {
		// weighted mean of the target category scores
		double sumWDotJScore = 0, sumWDotJ = 0;
		// Column totals of the weighted table give the weighted mean score; for example, totals 2
		// and 3 with scores 1 and 2 give (2 + 6) / 5 = 1.6.
		for (int j = 0; j < targetNumberOfCategories; j++) {
			double wDotJ = 0;
			for (int i = 0; i < predictorNumberOfCategories; i++)
				wDotJ += cellWeightedFrequency[i][j];
			sumWDotJScore += wDotJ * targetNonemptyCategoryScore.get(j);
			sumWDotJ += wDotJ;
		}
		final double scoreMean = sumWDotJScore / sumWDotJ;

		// Centred scores, so the example above gives -0.6 and 0.4, and gamma^ss moves weight
		// towards higher or lower target categories around the mean.
		double[] ss = new double[targetNumberOfCategories];
		for (int j = 0; j < targetNumberOfCategories; j++)
			ss[j] = targetNonemptyCategoryScore.get(j) - scoreMean;

		double[] alpha = new double[predictorNumberOfCategories];
		double[] beta = new double[targetNumberOfCategories];
		double[] gamma = new double[predictorNumberOfCategories];
		// Starting every factor at 1 makes the first fitted table equal to wIJHat.
		Arrays.fill(alpha, 1);
		Arrays.fill(beta, 1);
		Arrays.fill(gamma, 1);

		double[][] mIJAs = new double[predictorNumberOfCategories][targetNumberOfCategories];
		double[][] mIJHatHat = new double[predictorNumberOfCategories][targetNumberOfCategories];
		for (int i = 0; i < predictorNumberOfCategories; i++)
			for (int j = 0; j < targetNumberOfCategories; j++)
				mIJHatHat[i][j] = wIJHat[i][j];

		boolean stop = false;
		// The stop flag is checked only between iterations, so an iteration always runs to its
		// end.
		for (int k = 0; k < maxIterations && !stop; k++) {
			// Update ALPHA_i
			for (int i = 0; i < predictorNumberOfCategories; i++) {
				double mIDot = 0;
				for (int j = 0; j < targetNumberOfCategories; j++)
					mIDot += mIJHatHat[i][j];
				// Scales row i so that its fitted row sum matches nIDot[i].
				alpha[i] *= nIDot[i] / mIDot;
			}

			// Update BETA_j
			for (int j = 0; j < targetNumberOfCategories; j++) {
				double wDotJAG = 0;
				for (int i = 0; i < predictorNumberOfCategories; i++)
					wDotJAG += wIJHat[i][j] * alpha[i] * Utility.safePower(gamma[i], ss[j]);
				// Unlike alpha, beta is recomputed from scratch each pass, so that column sums
				// match nDotJ.
				beta[j] = nDotJ[j] / wDotJAG;
			}

			// Update MIJ^
			for (int i = 0; i < predictorNumberOfCategories; i++)
				for (int j = 0; j < targetNumberOfCategories; j++)
					mIJAs[i][j] = wIJHat[i][j] * alpha[i] * beta[j] * Utility.safePower(gamma[i], ss[j]);

			// Update GAMMA_i
			for (int i = 0; i < predictorNumberOfCategories; i++) {
				double aSum = 0, bSum = 0;
				for (int j = 0; j < targetNumberOfCategories; j++) {
					aSum += ss[j] * (cellFrequency[i][j] - mIJAs[i][j]);
					bSum += ss[j] * ss[j] * mIJAs[i][j];
				}
				// A Newton-style step; for example, aSum = 1 and bSum = 4 multiply gamma by 1.25.
				final double gI = 1 + aSum / bSum;
				// A non-positive step is skipped, so gamma stays positive and gamma^ss stays real;
				// aSum = -3 and bSum = 2 would give -0.5 and leave gamma unchanged.
				if (gI > 0)
					gamma[i] *= gI;
			}

			// Update MIJ^
			double maxDiff = 0;
			for (int i = 0; i < predictorNumberOfCategories; i++)
				for (int j = 0; j < targetNumberOfCategories; j++) {
					double x1 = Math.pow(gamma[i], ss[j]);
					// An invalid power stores a substitute value, and that cell is left out of
					// maxDiff.
					if (Utility.isInvalidValue(x1)) {
						mIJHatHat[i][j] = Utility.getValidValue(x1);
						stop = true;
					} else {
						double newValue = wIJHat[i][j] * alpha[i] * beta[j] * x1;
						maxDiff = Math.max(maxDiff, Math.abs(newValue - mIJHatHat[i][j]));
						mIJHatHat[i][j] = newValue;
					}
				}

			// Convergence is tested on the largest absolute change of any cell in this pass.
			if (MathFun.compareDoubles(maxDiff, epsilon) < 0)
				stop = true;
		}

		// calc the likelihood ratio
		double testStatistic = 0;
		for (int i = 0; i < predictorNumberOfCategories; i++)
			for (int j = 0; j < targetNumberOfCategories; j++) {
				final double t = mIJHatHat[i][j];
				// Zero cells add nothing to the sum, which avoids evaluating 0 * ln 0.
				if (t != 0)
					testStatistic += t * Math.log(t / mIJHat[i][j]);
			}
		testStatistic *= 2.0;

		// One gamma is fitted per predictor row, so the degrees of freedom are the predictor
		// category count minus one.
		double degreesOfFreedom = (predictorNumberOfCategories - 1);
		return new Tuple2<Double, Double>(testStatistic, degreesOfFreedom);
	}

}
