package com.qualara.ac.cme.stats.internalevaluation;

import com.qualara.ac.cme.base.CFEntry;
import com.qualara.math.statistics.CCBitSet;

import java.util.List;

/**
 * Interface for all criterion index used in model
 *
 */
public interface ModelCriterionIndex {

	/**
	 * Set the selected search range for clusters and features(variables)
	 * @param selectedClusters
	 * 		CCBitSet of selected clusters	
	 * @param selectedFeatures
	 * 		CCBitSet of selected features
	 */
	public void setSelectedList(CCBitSet selectedClusters, CCBitSet selectedFeatures) ;

	/**
	 * Calculates the criterion index for the given clusters.
	 * @param clusters:
	 * 		ArrayList of clusters to do criteria index selection
	 * @return the criterion index
	 */
	public double getCriterionIndex(final List<CFEntry> clusters);

	/**getCriterionIndexFeatureK is a function to calculate IC by adding feature k
	 * @param clusters
	 * 			the clusters to be compute, excluding the k feature
	 * @param featureK
	 * 			feature index
	 * @return double value 
	 * Possible values
	 * Missing value  : 1 one of the given value is missing value or some error happens
	 * (-Double.MAX_VALUE)) : the number of category =1
	 * (-Double.MAX_VALUE)).*/
	public double getCriterionIndexFeatureK(final List<CFEntry> clusters, int featureK);

	/** getOneClusterCI is to get the criterion index for the given one cluster
	 * @param clusters
	 * 		  the cluster list
	 * @param index
	 * 		  the exact cluster index in the given list
	 * @param nRows
	 * 		  number of rows in the original data set
	 * @return double value
	 * 		   Missing value
	 * 		   >0
	 * */

	public double getOneClusterCI(final List<CFEntry> clusters,
	                              int index,
	                              long nRows
	                              );

	/**getOneClusterCIFeatrueK
	 * @param clusters 
	 * 			the clusters list
	 * @param clustIndex
	 * 			the cluster index
	 * @param featuerIndex
	 * 			the feature index
	 * @param catIndex
	 * 			the index of category which will be used when feature k is categorical
	 * @param nRows
	 * 		  number of rows in the original data set
	 * @return double value 
	 * Possible values
	 *  >0
	 *  Missing value
	 * */

	public double getOneClusterCIFeatrueK(final List<CFEntry> clusters,
	                                      int clustIndex,
	                                      int featuerIndex,
	                                      int catIndex,
	                                      long nRows);

	/**getOneCluCI0FeaK
	 * @param cluster
	 * 			cluster list
	 * @param featuerIndex
	 * 			feature index
	 * @param catIndex
	 * 			category index (only be used when feature k is categorical)
	 * @param nRows
	 * 		  number of rows in the original data set
	 * @return IC(0^k)
	 * */
	public double getOneCluCI0FeaK(final CFEntry cluster,
	                               int featuerIndex,
	                               int catIndex,
	                               long nRows);
}
