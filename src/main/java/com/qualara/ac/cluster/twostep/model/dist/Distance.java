package com.qualara.ac.cluster.twostep.model.dist;

import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.math.statistics.CCBitSet;

/**
 * Implementations keep per-variable drop sets set through setSelectedList; smaller results mean
 * closer subclusters for getDistance.
 */
public interface Distance {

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
     * Get the distance between one subcluster and the joint subcluster, given two subclusters
     * 
     * @param s
     *            one of the subclusters
     * @param j
     *            another subcluster
     * @return the distance
     */
    double getDistance(CFEntry s, CFEntry j);

    /**
     * Get the tightness by one subcluster
     * 
     * @param j
     *            the subcluster
     * @return the tightness
     */
    double getTightness(CFEntry j);

    /**
     * Get the tightness by the joint cluster of two subclusters
     * 
     * @param s
     *            one of the subclusters
     * @param j
     *            another subcluster
     * @return the tightness
     */
    double getTightness(CFEntry s, CFEntry j);

    /**
     * Get the distance under Hierarchical agglomerate clustering (HAC method)
     * 
     * @param s
     *            one of the subclusters
     * @param j
     *            another subcluster
     * @return the distance
     */
    double getDistance4HAC(CFEntry s, CFEntry j);

}
