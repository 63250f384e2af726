/*
 * Draws random one-hot cluster assignments from a seeded Random, so equal seeds give equal
 * sequences.
 */
package com.qualara.ac.stc.estimation;

import com.qualara.utilities.functional.Tuple2;

import java.util.Random;

public class STCRandomClusterGenerator {
	private Random random = null;
	private int cluster = 0;
	
	public STCRandomClusterGenerator(int clusters, long randomSeed) {
		if (clusters > 0) {
			cluster = clusters;
		}
		random = new Random();
		random.setSeed(randomSeed);
	}
	
	public Tuple2<double[], Integer> nextPoint() {
		double[] zJ = new double[cluster];
		// A uniform index in [0, cluster); with 3 clusters, a draw of 2 gives [0, 0, 1] paired
		// with 2.
		int assignedCluster = random.nextInt(zJ.length);
		zJ[assignedCluster] = 1;
		return new Tuple2<double[], Integer>(zJ, assignedCluster);
	}
}
