/*
 * Splits an integer frequency weight into two or three partitions by chaining Sampler instances.
 * The first sampler divides the weight into partition 1 and a remainder; in three-way mode the
 * second sampler divides that remainder into partitions 2 and 3. Sizes come either as exact counts
 * or as fractions. Each sampler keeps running counts across calls to getPartitionWeights.
 */
package com.qualara.ac.acmath.util;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.util.Arrays;

@FromCppClass("CFPartitionSampler")
public class InnerPartition {

	private boolean isThreeWay = false;
	private Sampler sampler1;
	private Sampler sampler2;
	double[] partitionWeights = new double[3];

	public InnerPartition(double seed, double totalSize, double partition1Size, double partition2Size) {

		boolean isValid = false;
		double s1 = Math.floor(partition1Size);
		double s2 = Math.floor(partition2Size);

		if (totalSize >= 1.0 && totalSize == Math.floor(totalSize) && partition1Size >= 0.0 && partition1Size == s1
				&& partition2Size >= 0.0 && partition2Size == s2) {

			double t = partition1Size + partition2Size;
			if (t < totalSize) {
				if (partition2Size > 0.0) {
					isThreeWay = true;
				}
				isValid = true;
			}
		}
		if (isValid) {
			sampler1 = new Sampler(seed, totalSize, partition1Size);
			if (isThreeWay) {
				// The second sampler draws only from what partition 1 leaves: total 10 with sizes
				// 3 and 4 gives a sampler over 7 that picks 4, so partition 3 gets 3.
				sampler2 = new Sampler(seed, totalSize - partition1Size, partition2Size);
			}
		} else {
			throw new ACException(ACMessages.INTERNAL_ERROR); // illegal parameters
		}
	}

	public InnerPartition(double seed, double partition1Percent, double partition2Percent) {

		boolean isValid = false;

		if (partition1Percent >= 0.0 && partition1Percent <= 1.0 && partition2Percent >= 0.0 && partition2Percent <= 1.0) {
			double t = partition1Percent + partition2Percent;
			if (t < 1.0) {
				isThreeWay = true;
				isValid = true;
			} else if (t == 1.0) {
				isThreeWay = false;
				isValid = true;
			}
		}
		if (isValid) {
			sampler1 = new Sampler(seed, partition1Percent);
			if (isThreeWay) {
				// The fraction is rescaled to the remainder, so 0.2 and 0.3 give 0.3 / 0.8 =
				// 0.375.
				sampler2 = new Sampler(seed, partition2Percent / (1.0 - partition1Percent));
			}
		} else {
			throw new ACException(ACMessages.INTERNAL_ERROR); // illegal parameters
		}
	}

	public double[] getPartitionWeights(double freqWeight) {

		// The same array is reused and returned on every call, and a weight below 1 returns all
		// zeros.
		Arrays.fill(partitionWeights, 0.0);

		if (freqWeight >= 1.0) {
			double[] t1 = sampler1.getWeights(freqWeight);
			partitionWeights[0] = t1[0];
			if (isThreeWay) {
				if (t1[1] != 0.0) {
					double[] t2 = sampler2.getWeights(t1[1]);
					partitionWeights[1] = t2[0];
					partitionWeights[2] = t2[1];
				}
			} else { // two way partition
				partitionWeights[1] = t1[1];
			}
		}
		return partitionWeights;
	}

	public boolean isThreeWay() {
		return isThreeWay;
	}
}
