package com.qualara.ac.sdp.computation;

/**
 * Supplies the sizing figures that MultiKeyBivariateComputationPlan turns into mapper and reducer
 * hints; the interface itself holds no state.
 */
public interface BivariateComputationJobAwareSettings {
    /**
	 * Get recommended number of reducers with current data setting
	 * @return number of reducers
	 */
	int getRecommendedNumOfReducer();
	
	/**
	 * Get total number of bivariate pair need to compute
	 * @return number of pairs
	 */
	int getTotalBivPairsNeedComputing();
	
	/**
	 * This threshold is used to determine compute each block with
	 * how many mappers. 
	 * With a total number of blocks T,
	 * if the total number of bivariate pairs C
	 * is greater than MB (map split threshold)
	 * split will be S = C/MB + 1,
	 * Hence, we required to have T*S mappers, while we have at most M mappers
	 * then number of mappers N:
	 * 		N = min(M, T*S) 
	 * @return threshold value to determine map split
	 */
	public int getMapSplitThreshould();
}
