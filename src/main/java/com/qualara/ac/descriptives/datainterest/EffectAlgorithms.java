package com.qualara.ac.descriptives.datainterest;

import com.qualara.ac.descriptives.settings.EffectSettings;
import com.qualara.ac.descriptives.statistics.bivariate.UniStatByCat;
import com.qualara.ac.descriptives.statistics.test.ChiSquareTest;
import com.qualara.ac.descriptives.statistics.test.FTest;
import com.qualara.ac.descriptives.statistics.test.TTest;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.List;

/**
 * This class will be used to compute confidence interval and effect size for
 * different data of interests, such as Univariate of Continuous, categorical
 * variables, bivariate of categorical split by categorical variables and
 * bivariate of continuous split by categorical variables.
 */
public class EffectAlgorithms {

	/**
	 * Tolerances for some cases
	 */
	private static final double TOL = 1e-20;

	/**
	 * The effect settings.
	 */
	private EffectSettings settings = null;

	/**
	 * Construction method for this class
	 * 
	 * @param settings
	 *            A holder containing all settings.
	 */
	public EffectAlgorithms(EffectSettings settings) {
		this.settings = settings;
	}

	/**
	 * Compute the effect size and its confidence interval for Univariate of
	 * Continuous Variable.
	 * 
	 * @param chiTest
	 *            The chi test.
	 * @param totalWeight
	 *            The total weight.
	 * 
	 * @return The effect size and its confidence interval for Univariate of
	 *         Continuous Variable.
	 */
	public EffSizeConfInter getScaUniESCI(ChiSquareTest chiTest,
			double totalWeight) {

		// The lower bound uses the noncentrality found at 1 - sigLevel and the upper bound the one
		// at sigLevel. Together they give a two-sided interval at 1 - 2*sigLevel, so sigLevel 0.05
		// yields 90%.
		double lowLamda = 0.0;
		double uppLamda = 0.0;

		EffSizeConfInter result = null;

		// Compute effect size
		if (chiTest != null && !MissingValue.isMissing(chiTest.getChiValue())
				&& !MissingValue.isMissing(chiTest.getFreedom())
				&& !MissingValue.isMissing(totalWeight)) {

			result = new EffSizeConfInter();

			// Effect size is chi-square divided by total weight, e.g. chi 20 with weight 100 gives
			// 0.2. A zero weight is not guarded and yields an infinite or NaN size.
			result.effectSize = chiTest.getChiValue() / totalWeight;

			// The cutoffs are inclusive upper limits: a size equal to the low level is WEAK, and
			// one equal to the upper level is MODERATE.
			if (result.effectSize <= settings
					.getScaUniLowLevelAssessEffSize()) {
				result.effectStrength = EffSizeConfInter.EffectStrength.WEAK;
			} else if (result.effectSize <= settings
					.getScaUniUppLevelAssessEffSize()) {
				result.effectStrength = EffSizeConfInter.EffectStrength.MODERATE;
			} else {
				result.effectStrength = EffSizeConfInter.EffectStrength.STRONG;
			}

			if (settings.isComputeEffectSizeCI()) {
				// Set percentage confidence from significance level.
				result.perctConf = 1.0 - 2 * settings.getSigLevel();

				// A bound whose noncentrality comes back missing is left unset rather than
				// assigned, so each bound can be missing on its own.
				lowLamda = DistributionFunctions.findNCParamChi(
						chiTest.getChiValue(), chiTest.getFreedom(),
						1.0 - settings.getSigLevel());
				// The bound adds df back to lambda because the expected chi-square under
				// noncentrality lambda is lambda + df. For example, lambda 10, df 3 and weight 100
				// give 0.13.
				if (!MissingValue.isMissing(lowLamda))
					result.lowConf = (lowLamda + chiTest.getFreedom())
							/ totalWeight;

				uppLamda = DistributionFunctions.findNCParamChi(
						chiTest.getChiValue(), chiTest.getFreedom(),
						settings.getSigLevel());
				if (!MissingValue.isMissing(uppLamda))
					result.uppConf = (uppLamda + chiTest.getFreedom())
							/ totalWeight;
			}
		}

		return result;

	}

	/**
	 * Compute the effect size and its confidence interval for Univariate of
	 * Categorical Variable.
	 * 
	 * @param chiTest
	 *            The chi test.
	 * @param totalWeight
	 *            The total weight.
	 * 
	 * @return The effect size and its confidence interval for Univariate of
	 *         Categorical Variable.
	 */
	public EffSizeConfInter getCatUniESCI(ChiSquareTest chiTest,
			double totalWeight) {

		double lowLamda = 0.0;
		double uppLamda = 0.0;

		EffSizeConfInter result = null;

		// Compute effect size
		if (chiTest != null && !MissingValue.isMissing(chiTest.getChiValue())
				&& !MissingValue.isMissing(chiTest.getFreedom())
				&& !MissingValue.isMissing(totalWeight)) {

			result = new EffSizeConfInter();

			// This is sqrt(chi / df / weight), e.g. chi 12, df 3, weight 100 gives sqrt(0.04) =
			// 0.2. Zero df or zero weight is not guarded.
			result.effectSize = Math.sqrt(chiTest.getChiValue()
					/ chiTest.getFreedom() / totalWeight);

			if (result.effectSize <= settings.getCatUniLowLevelAssessEffSize()) {
				result.effectStrength = EffSizeConfInter.EffectStrength.WEAK;
			} else if (result.effectSize <= settings
					.getCatUniUppLevelAssessEffSize()) {
				result.effectStrength = EffSizeConfInter.EffectStrength.MODERATE;
			} else {
				result.effectStrength = EffSizeConfInter.EffectStrength.STRONG;
			}

			if (settings.isComputeEffectSizeCI()) {
				lowLamda = DistributionFunctions.findNCParamChi(
						chiTest.getChiValue(), chiTest.getFreedom(),
						1.0 - settings.getSigLevel());
				if (!MissingValue.isMissing(lowLamda))
					result.lowConf = Math.sqrt((lowLamda + chiTest.getFreedom())
							/ (totalWeight * chiTest.getFreedom()));

				uppLamda = DistributionFunctions.findNCParamChi(
						chiTest.getChiValue(), chiTest.getFreedom(),
						settings.getSigLevel());
				if (!MissingValue.isMissing(uppLamda))
					result.uppConf = Math.sqrt((uppLamda + chiTest
							.getFreedom())
							/ (totalWeight * chiTest.getFreedom()));

				// Set percentage confidence from significance level.
				result.perctConf = 1.0 - 2 * settings.getSigLevel();

			}
		}

		return result;

	}

	/**
	 * Compute the effect size and its confidence interval for Bivariate of
	 * Categorical Variables.
	 * 
	 * @param chiTest
	 *            The chi test.
	 * @param cramerV
	 *            The Cramer's V.
	 * 
	 * @return The effect size and its confidence interval for Bivariate of
	 *         Categorical Variables.
	 */
	public EffSizeConfInter getCatBivESCI(ChiSquareTest chiTest,
			double cramerV) {

		EffSizeConfInter result = null;

		if (chiTest != null) {

			double X2 = chiTest.getChiValue();

			double df = chiTest.getFreedom();

			if (!MissingValue.isMissing(X2) && !MissingValue.isMissing(df)
					&& !MissingValue.isMissing(cramerV)) {

				result = new EffSizeConfInter();

				// Cramer's V is taken as given. The chi value is used only for the interval.
				result.effectSize = cramerV;

				if (result.effectSize <= settings
						.getCatBivLowLevelAssessEffSize()) {
					result.effectStrength = EffSizeConfInter.EffectStrength.WEAK;
				} else if (result.effectSize <= settings
						.getCatBivUppLevelAssessEffSize()) {
					result.effectStrength = EffSizeConfInter.EffectStrength.MODERATE;
				} else {
					result.effectStrength = EffSizeConfInter.EffectStrength.STRONG;
				}

				if (settings.isComputeEffectSizeCI()) {

					double alpha = settings.getSigLevel();

					// initialize
					double lowLamda = 0.0;
					double uppLamda = 0.0;

					lowLamda = DistributionFunctions.findNCParamChi(X2, df, 1
							- alpha);

					uppLamda = DistributionFunctions.findNCParamChi(X2, df,
							alpha);

					// sqrt(X2)/V recovers the scale linking chi-square to V. Each bound therefore
					// equals V * sqrt((lambda + df) / X2), so when lambda + df equals X2 the bound
					// equals V.
					double tempDivisor = Math.sqrt(X2) / cramerV;
					// compute low and upper confidence

					if (!MissingValue.isMissing(uppLamda)) {
						result.uppConf = Math.sqrt(uppLamda + df) / tempDivisor;
					}

					if (!MissingValue.isMissing(lowLamda)) {
						result.lowConf = Math.sqrt(lowLamda + df) / tempDivisor;
					}

					// Set percentage confidence from significance level.
					result.perctConf = 1.0 - 2 * alpha;
				}
			}
		}

		return result;
	}

	/**
	 * Create the effect size and its confidence interval for Bivariate of
	 * Categorical Variables or Continuous Variable.
	 * 
	 * @param R2
	 *            The R squared.
	 * @param df1
	 *            The degree of freedom 1.
	 * @param df2
	 *            The degree of freedom 2.
	 * @param F
	 *            The F value.
	 * @param alpha
	 *            The significance level.
	 * 
	 * @return The effect size and its confidence interval for Bivariate of
	 *         Categorical Variables or Continuous Variable.
	 */
	protected EffSizeConfInter createEffSizeConfInter(double R2, double df1,
			double df2, double F, double alpha) {
		// Used both for the R-based path and where R2 is the effect size. The cutoffs always come
		// from the Pearson settings.
		EffSizeConfInter result = new EffSizeConfInter();

		result.effectSize = R2;

		if (result.effectSize <= settings.getScaBivPeasonLowLevelAssessEffSize()) {
			result.effectStrength = EffSizeConfInter.EffectStrength.WEAK;
		} else if (result.effectSize <= settings
				.getScaBivPeasonUppLevelAssessEffSize()) {
			result.effectStrength = EffSizeConfInter.EffectStrength.MODERATE;
		} else {
			result.effectStrength = EffSizeConfInter.EffectStrength.STRONG;
		}

		if (settings.isComputeEffectSizeCI()) {
			// A missing F means no interval can be found, so both bounds are set missing
			// explicitly instead of left at their defaults.
			if (!MissingValue.isMissing(F)) {

				double lowLamda = 0.0;
				double uppLamda = 0.0;

				lowLamda = DistributionFunctions.findNCParamF(F, df1, df2,
						1.0 - alpha);

				uppLamda = DistributionFunctions.findNCParamF(F, df1, df2,
						alpha);

				if (!MissingValue.isMissing(lowLamda))
					result.lowConf = lowLamda / (lowLamda + df2);

				if (!MissingValue.isMissing(uppLamda))
					result.uppConf = uppLamda / (uppLamda + df2);
			} else {
				result.lowConf = MissingValue.getMissing();
				result.uppConf = MissingValue.getMissing();
			}
			// Set percentage confidence from significance level.
			result.perctConf = 1.0 - 2 * alpha;
		}
		return result;
	}

	/**
	 * Based on pearson correlation coefficient, Compute the effect size and its
	 * confidence interval for Bivariate of Continuous Variable.
	 * 
	 * @param pearsonR
	 *            The pearson correlation coefficient.
	 * @param totalWeight
	 *            The total weight.
	 * 
	 * @return The effect size and its confidence interval for Bivariate of
	 *         Continuous Variable.
	 */
	public EffSizeConfInter getScaBivESCIBasedOnR(double pearsonR,
			double totalWeight) {

		EffSizeConfInter result = null;

		if (!MissingValue.isMissing(pearsonR)
				&& !MissingValue.isMissing(totalWeight)) {

			double df1 = 1;

			// Total weight minus 2 is the residual df for one predictor. A weight under 2 makes it
			// negative, and the method then returns null.
			double df2 = totalWeight - 2.0;

			if (df2 >= 0) {

				double R2 = pearsonR * pearsonR;

				// Rounding can push r*r just past 1. It is clamped so that 1 - R2 is not negative.
				if (R2 > 1.0)
					R2 = 1.0;

				double alpha = settings.getSigLevel();

				double F = MissingValue.getMissing();

				// With R2 exactly 1 or df2 exactly 0, F is undefined. F stays missing, so the
				// result carries the size but missing bounds.
				if (Double.compare(R2, 1) == 0 || Double.compare(df2, 0) == 0) {
					result = createEffSizeConfInter(R2, df1, df2, F, alpha);
				} else {

					double SubR2 = 1.0 - R2;

					// When 1 - R2 is at or below TOL, F stays missing instead of overflowing. R2
					// 0.25 with df2 98 gives F = 0.25*98/0.75, about 32.67.
					if (SubR2 > TOL) {
						F = (R2 * df2 / SubR2);
					}

					result = createEffSizeConfInter(R2, df1, df2, F, alpha);
				}

			}

		}

		return result;
	}

	/**
	 * Based on T test, compute the effect size and its confidence interval for
	 * Bivariate of Continuous Variable.
	 * 
	 * @param tTest
	 *            The t test.
	 * @param totalWeight
	 *            The total weight.
	 * 
	 * @return The effect size and its confidence interval for Bivariate of
	 *         Continuous Variable.
	 */
	public EffSizeConfInter getScaBivESCIBasedOnT(TTest tTest, double totalWeight) {
		EffSizeConfInter result = null;

		if (tTest != null && !MissingValue.isMissing(totalWeight)) {

			double ttest = tTest.getValue();

			double df = tTest.getFreedom();

			if (!MissingValue.isMissing(ttest) && !MissingValue.isMissing(df)) {

				result = new EffSizeConfInter();

				double sqrtW = Math.sqrt(totalWeight);

				// The size is t over the square root of the total weight, e.g. t 3 with weight 100
				// gives 0.3. The sign of t is kept, and only its absolute value is graded.
				result.effectSize = ttest / sqrtW;

				double absd = Math.abs(result.effectSize);

				if (absd <= settings.getScaBivPairedSTTLowLevelAssessEffSize()) {
					result.effectStrength = EffSizeConfInter.EffectStrength.WEAK;
				} else if (absd <= settings
						.getScaBivPairedSTTUppLevelAssessEffSize()) {
					result.effectStrength = EffSizeConfInter.EffectStrength.MODERATE;
				} else {
					result.effectStrength = EffSizeConfInter.EffectStrength.STRONG;
				}

				if (settings.isComputeEffectSizeCI()) {

					double alpha = settings.getSigLevel();

					// Each tail gets alpha/2, so the interval confidence is 1 - alpha rather than
					// the 1 - 2*alpha used by the chi-square and F methods.
					double halfalpha = alpha / 2.0;

					double lowLamda = MissingValue.getMissing();
					double uppLamda = MissingValue.getMissing();

					// if t is positive
					if (ttest >= 0) {
						lowLamda = DistributionFunctions.findNCParamT(ttest,
								df, 1.0 - halfalpha);
						uppLamda = DistributionFunctions.findNCParamT(ttest,
								df, halfalpha);
					}
					// if t is negative
					else {
						// For negative t the search is run on |t| and the results are negated and
						// swapped. This mirrors the positive case and keeps the lower bound below
						// the upper.
						uppLamda = -DistributionFunctions.findNCParamT(-ttest,
								df, 1.0 - halfalpha);
						lowLamda = -DistributionFunctions.findNCParamT(-ttest,
								df, halfalpha);
					}

					if (!MissingValue.isMissing(lowLamda))
						result.lowConf = lowLamda / sqrtW;

					if (!MissingValue.isMissing(uppLamda))
						result.uppConf = uppLamda / sqrtW;

					result.perctConf = 1.0 - alpha;
				}
			}

		}

		return result;
	}

	/**
	 * Compute the effect size and its confidence interval for Bivariate of
	 * Continuous Variable when two categories.
	 * 
	 * @param stats
	 *            The list of uni-statistics.
	 * @param indSampT
	 *            The independent sample t test.
	 * 
	 * @return The effect size and its confidence interval for Bivariate of
	 *         Continuous Variable when two categories.
	 */
	public EffSizeConfInter getScaByCatESCIWhenTwoCats(
			List<UniStatByCat> stats, TTest indSampT) {

		EffSizeConfInter result = null;

		if (stats != null && stats.size() == 2 && indSampT != null) {

			double df = indSampT.getFreedom();

			double ttvalue = indSampT.getValue();

			UniStatByCat cat1 = stats.get(0);

			UniStatByCat cat2 = stats.get(1);

			if (!MissingValue.isMissing(df) && !MissingValue.isMissing(ttvalue)
					&& cat1 != null && cat2 != null) {

				// sqrt(n1*n2/(n1+n2)) converts t to a standardized difference. For example,
				// weights 50 and 50 give 5, so t 2.5 gives 0.5. Two zero weights give a NaN
				// divisor.
				double temp = Math.sqrt(cat1.getWeight() * cat2.getWeight()
						/ (cat1.getWeight() + cat2.getWeight()));

				result = new EffSizeConfInter();

				result.effectSize = ttvalue / temp;

				double absES = Math.abs(result.effectSize);

				if (absES <= settings.getTwoCatLowLevelAssessEffSize()) {
					result.effectStrength = EffSizeConfInter.EffectStrength.WEAK;
				} else if (absES <= settings.getTwoCatUppLevelAssessEffSize()) {
					result.effectStrength = EffSizeConfInter.EffectStrength.MODERATE;
				} else {
					result.effectStrength = EffSizeConfInter.EffectStrength.STRONG;
				}

				if (settings.isComputeEffectSizeCI()) {

					double alpha = settings.getSigLevel();

					double halfalpha = alpha / 2.0;

					double lowLamda = MissingValue.getMissing();
					double uppLamda = MissingValue.getMissing();

					// if t is positive
					if (ttvalue >= 0) {
						lowLamda = DistributionFunctions.findNCParamT(ttvalue,
								df, 1.0 - halfalpha);
						uppLamda = DistributionFunctions.findNCParamT(ttvalue,
								df, halfalpha);
					}
					// if t is negative
					else {
						uppLamda = -DistributionFunctions.findNCParamT(
								-ttvalue, df, 1.0 - halfalpha);
						lowLamda = -DistributionFunctions.findNCParamT(
								-ttvalue, df, halfalpha);
					}

					if (!MissingValue.isMissing(lowLamda))
						result.lowConf = lowLamda / temp;

					if (!MissingValue.isMissing(uppLamda))
						result.uppConf = uppLamda / temp;

					result.perctConf = 1.0 - alpha;
				}

			}
		}

		return result;

	}

	/**
	 * Compute the effect size and its confidence interval for Bivariate of
	 * Continuous Variable when more than two categories.
	 * 
	 * @param stats
	 *            The list of uni-statistics.
	 * @param ftest
	 *            The F test.
	 * @param eta
	 *            The eta value.
	 * 
	 * @return The effect size and its confidence interval for Bivariate of
	 *         Continuous Variable when more than two categories.
	 */
	public EffSizeConfInter getScaByCatESCIWhenTwoMoreCats(
			List<UniStatByCat> stats, FTest ftest, double eta) {

		EffSizeConfInter result = null;

		if (stats != null && stats.size() > 2 && ftest != null
				&& !MissingValue.isMissing(eta)) {

			double F = ftest.getFValue();

			double df1 = ftest.getFreedom1();

			double df2 = ftest.getFreedom2();

			if (!MissingValue.isMissing(F) && !MissingValue.isMissing(df1)
					&& !MissingValue.isMissing(df2)) {

				result = new EffSizeConfInter();

				// Eta is squared, so the effect size is eta-squared. For example, eta 0.5 gives
				// 0.25.
				result.effectSize = eta * eta;

				if (result.effectSize <= settings
						.getMoreCatLowLevelAssessEffSize()) {
					result.effectStrength = EffSizeConfInter.EffectStrength.WEAK;
				} else if (result.effectSize <= settings
						.getMoreCatUppLevelAssessEffSize()) {
					result.effectStrength = EffSizeConfInter.EffectStrength.MODERATE;
				} else {
					result.effectStrength = EffSizeConfInter.EffectStrength.STRONG;
				}

				if (settings.isComputeEffectSizeCI()) {

					double alpha = settings.getSigLevel();

					// indicate no ES CI should be computed.

					if (Double.compare(eta, 1) == 0 || Double.compare(df1, 0) == 0 || Double.compare(df2, 0) == 0) {
						result.lowConf = MissingValue.getMissing();
						result.uppConf = MissingValue.getMissing();
					} else {

						double lowLamda = DistributionFunctions
								.findNCParamF(F, df1, df2, 1.0 - alpha);

						double uppLamda = DistributionFunctions.findNCParamF(F,
								df1, df2, alpha);

						// compute confidence intervals

						if (!MissingValue.isMissing(lowLamda))
							result.lowConf = lowLamda / (lowLamda + df2);

						if (!MissingValue.isMissing(uppLamda))
							result.uppConf = uppLamda / (uppLamda + df2);
					}
					result.perctConf = 1.0 - 2 * alpha;
				}

			}
		}

		return result;
	}

}
