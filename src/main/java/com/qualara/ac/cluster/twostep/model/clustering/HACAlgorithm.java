package com.qualara.ac.cluster.twostep.model.clustering;

import com.qualara.ac.cluster.twostep.model.dist.Distance;

/**
 * A hierarchical agglomerative clustering: merges the closest pair of clusters, by its distance, until the
 * wanted number is left. The matrix form merges sub-clusters, the tree form the leaves of CF trees.
 */
public interface HACAlgorithm {

	/**
	 * @return the distance between clusters that the merging follows.
	 */
	Distance getDistance();
}
