package com.qualara.ac.cluster.twostep.model.clustering;

import com.qualara.ac.cluster.twostep.model.dist.Distance;

/**
 * Base of the hierarchical agglomerative clusterings: holds the distance they merge by.
 */
public abstract class AbstractHAC {

	/**
	 * Not final, so subclasses can replace the distance.
	 */
	protected Distance dist;

	/**
	 * @param dist distance between clusters
	 */
	protected AbstractHAC(Distance dist) {
		this.dist = dist;
	}

	public Distance getDistance() {
		return dist;
	}
}
