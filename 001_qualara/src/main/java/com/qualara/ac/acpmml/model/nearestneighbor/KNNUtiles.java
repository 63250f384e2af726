/*
 * Static helpers for nearest-neighbour scoring: rescaling a continuous input to [-1, 1], picking a
 * class by plain or distance-weighted vote, turning neighbour classes into smoothed class
 * probabilities with a confidence, and measuring squared point-to-box distance. They share no
 * state, and class values are used as integer array indexes.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * <es: 模型打分计算类/>
 * <br> <en: The calculation class that related to the scoring process./>
 *
 */
public class KNNUtiles {
	/**
	 * <es: 标准化连续变量 [-1,1]。
     * 公式 2*[(x-min)/(max-min)] -1
     * @param var/>
     * <br> <en:  continuous input field./>
     * @param dataVal/>
	 * <br> <en: input  input field data value.//>
	 * @return 标准化的数值/>
	 * <br> <en: standardized value./>
	 */
	public static double reScaleContinuous(Variable var, double dataVal){
		double translateValue = 0;
		double min = Double.NaN;
		double max = Double.NaN;
		Interval interval = var.getEncoder().getValidInterval();
		if(interval != null){
			// not missing
		   min = interval.getMin();
		   max = interval.getMax();
		}else{
			// 没有有效区间时，由missing区间推得值域
			List<Interval> listInterval = var.getEncoder().getMissingIntervals();
			min = listInterval.get(0).getMax();
			max = listInterval.get(listInterval.size()-1).getMin();
		}

		// [-1, 1]
        translateValue = 2.0* ((dataVal-min)/(max-min))-1;

		// Example: with min 0 and max 10, a value of 5 maps to 0, 0 maps to -1 and 10 maps to 1.
		// Values outside the range land outside [-1, 1].
		return translateValue;
	}


    /**
     * 多数投票获取分类预测值
     * @return 预测值
     */
	public static double majorVote(List<Double> preList, int[] targetCount) {
		// 如果两個值相等，使用這兩個值在用例中的頻數比較
		Collections.sort(preList);

		// The sort reorders the caller's list in place and makes each class one run of equal
		// values.
		double preV = 0;
		double voteCount = 0;
		double voteVal = 0;
		double maxVote = 0;
		List<Double> voteVals = new ArrayList<Double>();

		for (int i = 0; i < preList.size(); i++) {
			double v = preList.get(i);
			if (i == 0) {
				preV = v;
				voteCount = 1;
				voteVal = v;
			} else {
				if (preV == v) {
					voteCount++;
				} else {
					// A run is scored only when a different value ends it. A longer run replaces
					// the tied set, and an equal one joins it.
					if(voteCount > maxVote){
						maxVote = voteCount;
						voteVal = preV;
						voteVals.clear();
						voteVals.add(voteVal);
					}else if(voteCount == maxVote){
						voteVals.add(preV);
					}

					voteCount = 1;
					preV = v;
				}
			}
		}

		// The last run has no following value, so it is scored here. An empty list leaves both
		// counts at 0 and returns 0.
		if(voteCount > maxVote){
			voteVal = preV;
			voteVals.clear();
			voteVals.add(voteVal);
		}else if(voteCount == maxVote){
			voteVals.add(preV);
		}

		// Ties go to the class with the largest targetCount entry. When targetCount is null, or
		// its counts are equal, the lowest tied class wins. Example: [2,1,2,1,3] gives runs 1x2,
		// 2x2 and 3x1, so 1 and 2 tie.
		if(voteVals.size() > 1){
			int maxValue = -1;
			if(targetCount != null){
				for(double v : voteVals){
					int value = targetCount[new Double(v).intValue()];
					if (value > maxValue) {
						maxValue = value;
						voteVal = v;
					}
				}
			}
		}

		return voteVal;
	}

	 /**
     * 按距离权重投票获取分类预测值
     * @return 预测值
     */
	public static double weightMajorVote(List<Double> preList, List<Double> distWeight) {
		// 每个目标值的权重之和
		Map<Double, Double> valueMap = new TreeMap<Double, Double>();
		// Weights are summed per class, so distWeight must be aligned with preList by index.
		for (int i = 0; i < preList.size(); i++) {
			double key = preList.get(i);
			Double count = valueMap.get(key);
			if (count == null) {
				valueMap.put(key, distWeight.get(i));
			} else {
				valueMap.put(key, count + distWeight.get(i));
			}
		}

		double voteVal = 0;
		double voteCount = 0;
		// Ascending key order and a strict comparison make the lower class win equal sums. If no
		// sum exceeds 0, the result is 0.
		for (Map.Entry<Double, Double> entry: valueMap.entrySet()) {
			double count = entry.getValue();
			if (count > voteCount) {
				voteCount = count;
				voteVal = entry.getKey();
			}
		}

		return voteVal;
	}

	/**
	 * 对分类计算概率
	 *
	 * @param preList
	 *            邻域的预测值
	 * @param target
	 *            默认目标字段，K邻域中用于计算
	 * @return 每个类的概率和最后的confidence
	 */
	public static double[] calculateProbability(List<Double> preList,
			Variable target, int numberOfNeighbors) {
		// 目标字段的所有可能值个数
		int catCount = target.getEncoder().getNumOfCategories();
		double confidence = MissingValue.getMissing();
		double[] probability = new double[catCount + 1];
		for (double p : preList) {
			probability[(int) p]++;
		}

		// Each count becomes (count + 1) / (categories + numberOfNeighbors), and confidence keeps
		// the largest. Example: with 2 categories, k = 3 and [0,0,1], the results are 0.6 and 0.4,
		// and confidence 0.6 goes in the extra last slot.
		for (int i = 0; i < probability.length - 1; i++) {
			// pi = (channt +1.0)/(n + K);
			probability[i] = (probability[i] + 1.0)
					/ (catCount + numberOfNeighbors);
			if (MissingValue.isMissing(confidence)) {
				confidence = probability[i];
			} else if (probability[i] > confidence) {
				confidence = probability[i];
			}
		}

		probability[catCount] = confidence;
		return probability;
	}


	/**
	 * 基于Kdtree 计算分类方法时的距离
	 * @param inputData
	 * @param minValue
	 * @param maxValue
	 * @return
	 */
	public static  double minDistance(double[] inputData, double[] minValue,
			double[] maxValue){
		// Sums, per dimension, the squared gap from the point to the box [minValue, maxValue], so
		// a point inside the box gives 0. No root is taken: point 5 against [0, 3] adds 4.
		double minDistance = 0;
		for(int i=0; i<inputData.length; i++){
			if(inputData[i] > maxValue[i]){
				minDistance += Math.pow((inputData[i] - maxValue[i]), 2.0);
			}

			if(inputData[i] < minValue[i]){
				minDistance += Math.pow((minValue[i] - inputData[i]), 2.0);
			}
		}

		return minDistance;
	}
}
