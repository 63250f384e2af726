/*
 * Picks the Pearson accumulator for a distribution: binomial, ordinal and nominal get their own
 * classes, and every other type gets the plain weighted form.
 */
package com.qualara.ac.generalizedlinear.basefunctions.pearsonfunctions;

import com.qualara.ac.acregres.DistributionType;

public class PearsonFuncFactory {

	public static PearsonFunc creatPearsonFunc(DistributionType type) {
		PearsonFunc result = null;
		switch (type) {
		case BINOMIAL:
			result = new PearsonBinomial();
			break;
		case ORDINAL:
			result = new PearsonOrdinal();
			break;
		case NOMINAL:
			result = new PearsonNominal();
			break;
		default:
			result = new PearsonFuncImpl();
			break;
		}
		return result;
	}
}
