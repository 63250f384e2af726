package com.qualara.ac.tree.chaid.reducer.merger.math;

import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.utilities.functional.Tuple2;

/**
 * <p>The calculator calculate the chi square test statistic for nominal target according the following equation</p>
 * Pearson:<br>
 *        X^2 = sum_{i=1}^{I}(Y_{i. } - Y'_{i. })^2/Y'_{i. }<br>
 * Likelihood:<br>
 *        L.R. = 2* sum_{i=1}^{I}Y_{i. } * ln(Y_{i. }/Y'_{i. }
 */
public class NominalTargetPValueCalculator extends CatTargetPValueCalculator {
	/**
	 * Construct a NominalTargetPValueCalculator using the given settings
	 * 
	 * @param setting the settings
	 */
	public NominalTargetPValueCalculator(Settings setting) {
		super(setting);
	}

	@Override
	protected Tuple2<Double, Double> calculateExt() {
		// chi statistics set to 0
		double testStatistic = 0;
		// Both branches use the same expected counts mIJHat, so the two statistics are comparable
		// and share the degrees of freedom computed below.
		if (isPearsonChiSquare) {
			for (int i = 0; i < predictorNumberOfCategories; i++) {
				for (int j = 0; j < targetNumberOfCategories; j++) {
					final double t = cellFrequency[i][j] - mIJHat[i][j];
					testStatistic += (t * t) / mIJHat[i][j];
				}
			}
		} else {
			for (int i = 0; i < predictorNumberOfCategories; i++) {
				for (int j = 0; j < targetNumberOfCategories; j++) {
					final double nIJ = cellFrequency[i][j];
					// An empty observed cell contributes 0 to the likelihood ratio (the limit of
					// n*ln(n/m) as n goes to 0), so it is skipped rather than evaluated as
					// 0*ln(0).
					if (nIJ != 0)
						testStatistic += nIJ * Math.log(nIJ / mIJHat[i][j]);
				}
			}
			testStatistic *= 2;
		}
		// For example, 3 predictor categories and 4 target categories give (3-1)*(4-1) = 6 degrees
		// of freedom.
		double degreesOfFreedom = (predictorNumberOfCategories - 1) * (targetNumberOfCategories - 1);
		return new Tuple2<Double, Double>(testStatistic, degreesOfFreedom);
	}
}
