package com.qualara.ac.cluster.twostep.model.criterion;

import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.math.statistics.CCBitSet;

import java.util.List;

/**
 * 
 * This is the criterion interface related to Bayesian Information Criterion(BIC)
 */
public interface ModelCriterionIndex {

    /**
     * Set the selected variables
     * 
     * @param Cont
     *            the bit set for the indices of the continuous variables
     * @param Cat
     *            the bit set for the indices of the categorical variables
     */
    void setSelectedList(CCBitSet Cont, CCBitSet Cat);

    /**
     * Get the criterion index using the given subclusters
     * 
     * @param subclusters
     *            the given subclusters
     * @return the criterion index
     */
    double getCriterionIndex(List<CFEntry> subclusters);

    /**
     * Get the criterion index for one variable, using the given subclusters
     * 
     * @param subclusters
     *            the given subclusters
     * @param k
     *            the index of the variable
     * @return the criterion index of the variable
     */
    double getCriterionIndexFeatureK(List<CFEntry> subclusters, int k);

    /**
     * get the criterion index for one subcluster in the given cluster list, using the other clusters as notJoint subcluster
     * 
     * @param clus
     *            the given cluster list
     * @param cluInd
     *            the index of the subcluster
     * @param allCaseNum
     *            the total cases
     * @return the criterion index for the subcluster
     */
    double getOneClusterCI(List<CFEntry> clus, int cluInd, long allCaseNum);

    /**
     * get the criterion index for the subcluster in one variable,using the other subclusters as notJoint subclusters
     * 
     * @param clus
     *            the given cluster list
     * @param cluInd
     *            the index of the subcluster
     * @param k
     *            the index of the variable
     * @param ind
     *            the index of the variable in the settings
     * @param allCaseNum
     *            the total cases
     * @return the criterion index
     */
    double getOneClusterCIFeatrueK(List<CFEntry> clus, int cluInd, int k, int ind, long allCaseNum);

    /**
     * get the criterion index for the subcluster in one variable
     * 
     * @param clu
     *            the subcluster
     * @param k
     *            the index of the variable
     * @param ind
     *            the index of the variable in the settings
     * @param allCaseNum
     *            the total cases
     * @return the criterion index
     */
    double getOneCluCI0FeaK(CFEntry clu, int k, int ind, long allCaseNum);
}
