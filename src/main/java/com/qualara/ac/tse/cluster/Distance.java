/*
 * Computes a distance between two feature vectors, using either Euclidean distance or a
 * log-likelihood distance built from per-feature counts, sums and sums of squares. getDistance
 * picks the measure. The log-likelihood path builds one CFEntry per vector plus a merged entry,
 * then compares the merged entry's computeZta with the sum of the two separate values. Values
 * flagged by MissingValue are left out of both measures.
 */
package com.qualara.ac.tse.cluster;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tse.settings.DistMeasureMethod;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

/**
 * 距离计算工具类
 *
 */

public class Distance {
	
	
	/**
	 * 根据参数判断使用何种度量方法计算距离
	 * @param features_1	序列1的特征
	 * @param features_2	序列2的特征
	 * @param method		计算距离的方法
	 * @return
	 */
	public static double getDistance(double []features_1, double []features_2, DistMeasureMethod method){
		
		// Only EUCLIDEAN is tested, so every other method, and a null method, goes to
		// log-likelihood.
		if(method == DistMeasureMethod.EUCLIDEAN){
			
			// 计算欧式距离度量
			return getEucilideanDist(features_1, features_2);
		}
		else{
			// 计算 loglikelihood 距离度量
			return getLogLikelihoodDist(features_1, features_2);		
		}
	}

	 
	/**
	 *       getEucilideanDist()
	 *     计算两个序列之间的 euclidean 度量距离，当有缺失值时，缺失值不计算在内
	 *	 当两个向量的长度不等时，返回缺失值
	 * @param features_1 feature of series1
	 * @param features_2 feature of sereis2
	 * @return 
	 */
	static double getEucilideanDist(double []features_1, double []features_2){
		
		double result = MissingValue.getMissing();
	
		// Vectors of different lengths return the missing value instead of a distance.
		if(features_1.length != features_2.length){
			return result;
		}

		double sum = 0.0;
		// For example, [1, 2] and [4, 6] give sqrt(9 + 16) = 5. If the 2 were missing, the result
		// would be sqrt(9) = 3, and vectors missing at every position give 0.
		for(int i=0; i< features_1.length; i++){
			
			if(MissingValue.isMissing(features_1[i]) || MissingValue.isMissing(features_2[i]))
				continue;	
			else{
				sum += Power.pow(features_1[i]-features_2[i], 2);
			}
		}
		
		result =  Math.sqrt(sum);
		return result;
	}
	
	/**
	 * 	计算2个序列间的距离是：它们双簇的zta与合并后的单簇的zta的差。
	 * @param features_1 
	 * @param features_2
	 * @return （双簇的zta - 单簇zta）
	 */
	static double getLogLikelihoodDist(double []features_1, double []features_2) {

		CFEntry entry1 = new CFEntry(features_1);
		CFEntry entry2 = new CFEntry(features_2);
		// entry12 starts with null arrays, so its first merge copies entry1's arrays instead of
		// sharing them, and the second merge never receives entry1's arrays.
		CFEntry entry12 = new CFEntry();

		entry12.merge(entry1);
		entry12.merge(entry2);
		return entry1.computeZta() + entry2.computeZta() - entry12.computeZta();
	}

	
	
	/**
	 *    定义特征树的结点的内部类
	 *
	 */
	private static class CFEntry {
		
		/**
		 * deltaK is added to each variance before taking the log, so a feature with zero variance,
		 * which every single-value entry has, adds log(deltaK) rather than log(0).
		 */
		private static final double deltaK = 0.166666666666667;
		// 簇中各特征序列的非缺失值的个数
		private double[] nonMiss;
		// 簇中各特征序列的和
		private double[] sums;
		// 簇中各特征序列的平方和
		private double[] sumSqs;

		public CFEntry() {}

		/**
		 * 	初始化特征树结点，每个结点代表一个序列,参数是一个序列
		 * @param features
		 */
		public CFEntry(double[] features) {
	
			int len = features.length;
			nonMiss = new double[len];
			sums = new double[len];
			sumSqs = new double[len];
			
			for (int i = 0; i < features.length; ++i) {
				// A missing value adds 0 to the count, sum and sum of squares, so computeZta
				// leaves that feature out while its count stays 0.
				if (MissingValue.isMissing(features[i])) {
					nonMiss[i] = 0;
					sums[i] = 0;
					sumSqs[i] = 0;
				} else {
					nonMiss[i] = 1;
					sums[i] = features[i];
					sumSqs[i] = features[i] * features[i];
				}
			}
		}
		
		/**
		 * 	合并2个特征树结点，并且更新结点中记录的信息
		 * @param other	待合并的结点
		 */
		public void merge(CFEntry other) {
		
			if (nonMiss == null){
				nonMiss = clone(other.nonMiss);	
			}else{
				ArrayUtils.merge(nonMiss, other.nonMiss);
			}
			
			if (sums == null) {
				sums = clone(other.sums);
			} else {
				ArrayUtils.merge(sums, other.sums);
			}
			
			if (sumSqs == null){
				sumSqs = clone(other.sumSqs);
			}else {
				ArrayUtils.merge(sumSqs, other.sumSqs);
			}

		}

		
		/**
		 * 	计算每个序列特征的zta
		 * @return zta
		 */
		public double computeZta() {
			
			double t1 = 0.0;

			// An entry never built from features or merged has null arrays and scores 0.
			if (sumSqs == null)
				return -0.5 * t1;

			for (int i = 0; i < sumSqs.length; ++i) {
				
				// Features with a zero count are skipped, which also avoids dividing by zero. For
				// a single value 4, mu is 4 and the variance is 16 - 16 = 0, so the term is 1 *
				// log(deltaK).
				if (nonMiss[i] != 0) {
					double mu = sums[i] / nonMiss[i];
					double newVariance = sumSqs[i] / nonMiss[i] - mu * mu;

					t1 += nonMiss[i] * Math.log(deltaK + newVariance);
				}
				
			}
			
			return -0.5 * t1;
		}
		
		/**
		 * 根据原 array 深复刻一个新的 array
		 * @param in
		 * @return double[]
		 */
		private double[] clone(double[] in) {
			
			if (in == null)
				return null;
			return in.clone();
		}
	}
}
