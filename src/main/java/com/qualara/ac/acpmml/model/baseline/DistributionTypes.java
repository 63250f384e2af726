package com.qualara.ac.acpmml.model.baseline;

/**
 * 
 * The data type used in baseline models.
 * The tro-dimensional matrix can be summarized by an one-dimsional table (CountTable)
 * or can be implicitly approximated by other distributions.
 *
 */
public enum DistributionTypes {
	unknown,			// default value, undefined distribution
	// discrete distribution
	CountTable,
	NormalizedCountTable,
	FieldRef,
	AnyDistribution,
	// uni continuous distribution
	GaussianDistribution,
	PoissonDistribution,
	UniformDistribution;

	/**
	 * Matching is exact and case-sensitive via compareTo, so "countTable" yields unknown rather
	 * than CountTable; a null argument throws.
	 */
	public static DistributionTypes fromString(String strVal){
		for(DistributionTypes method: DistributionTypes.values()){
			if(0 == strVal.compareTo(method.name()))
				return method;
		}
		return DistributionTypes.unknown;
	}
	
	/**
	 * AnyDistribution is counted as continuous here even though it is listed among the discrete
	 * types above.
	 */
	public boolean isContinuousDistribution() {
		if (equals(DistributionTypes.GaussianDistribution) 
			|| equals(DistributionTypes.PoissonDistribution)
			|| equals(DistributionTypes.UniformDistribution)
			|| equals(DistributionTypes.AnyDistribution)) 
			return true;
		return false;
	}
}
