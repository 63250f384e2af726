/*
 * Static, stateless helpers for nearest-neighbor scoring: rescaling a continuous value onto -1..1,
 * plain or weighted majority votes over neighbor predictions, smoothed class probabilities with a
 * confidence, and squared point-to-box distance.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.math.MissingValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KNNUtiles {
	/**
	 * Maps min to -1 and max to 1, e.g. min 0, max 10, value 5 gives 0; without a valid interval,
	 * the bounds come from the first missing interval's max and the last one's min.
	 */
	public static double reScaleContinuous(Variable var,double dataVal){
		double translateValue = 0.0;
		double min = Double.NaN;
		double max = Double.NaN;
		Interval interval = var.getEncoder().getValidInterval();
		if(interval!=null) {
			min = interval.getMin();
			max = interval.getMax();
		} else {
			List<Interval> listInterval = var.getEncoder().getMissingIntervals();
			min = listInterval.get(0).getMax();
			max = listInterval.get(listInterval.size()-1).getMin();
		}
		translateValue = 2d *((dataVal - min)/(max - min)) -1;
		return translateValue;
	}
	
	
	/**
	 * Sorts preList in place and counts runs of equal values; strict comparison gives ties to the
	 * smaller value, e.g. [2,1,2,3] gives 2, [1,2] gives 1, and an empty list gives 0.
	 */
	public static double majorVote(List<Double> preList){
		Collections.sort(preList);
		
		double preV = 0;
		double voteCount = 0;
		double voteVal = 0D;
		double maxVote = 0D;
		
		for(int i=0;i<preList.size();i++){
			double v = preList.get(i);
			if(i == 0){
				preV = v;
				voteCount = 1;
				voteVal = v;
			}else{
				if(preV == v){
					voteCount++;
				}else
				{
					if(voteCount > maxVote){
						maxVote = voteCount;
						voteVal = preV;
					}
					voteCount = 1;
					preV = v;
				}
			}
		}
		
		if(voteCount>maxVote){
			voteVal = preV;
		}
		
		return voteVal;
	}
	
	
	/**
	 * Totals the weights per value, e.g. [1,2,1] weighted [0.2,0.5,0.4] gives 1 (0.6 against 0.5);
	 * ties follow HashMap order, and an empty list gives 0.
	 */
	public static double weightMajorVote(List<Double> preList,List<Double> distWeight){
		Map<Double,Double> valueMap = new HashMap<Double,Double>();
		
		for(int i=0;i<preList.size();i++){
			double key = preList.get(i);
			Double count = valueMap.get(key);
			if(count == null){
				valueMap.put(key, distWeight.get(i));
			}else{
				valueMap.put(key, count+distWeight.get(i));
			}
		}
		
		double voteVal = 0D;
		double voteCount = 0D;
		
		for(Map.Entry<Double, Double>entry : valueMap.entrySet()){
			double count = entry.getValue();
			if(count > voteCount){
				voteCount = count;
				voteVal = entry.getKey();
			}
		}
		
		return voteVal;
	}
	
	
	/**
	 * Values are category indices; add-one smoothing, e.g. 3 categories, 5 neighbors and counts
	 * [3,2,0] give [0.5,0.375,0.125], and the extra last slot holds the largest, 0.5.
	 */
	public static double[] calculateProbability(List<Double> preList,Variable target,int numberOfNeighbors){
		int catCount = target.getEncoder().getNumOfCategories();
		double confidence = MissingValue.getMissing();
		double[] probability = new double[catCount + 1];
		
		for(double p : preList)
			probability[(int)p]++;
		
		for(int i =0;i<probability.length-1;i++){
			probability[i] = (probability[i]+1d)/(catCount+numberOfNeighbors);
			if(MissingValue.isMissing(confidence))
				confidence = probability[i];
			else
			{
				if(probability[i]>confidence)
					confidence = probability[i];
			}
		}
		
		probability[catCount] = confidence;
		return probability;
	}
	
	/**
	 * Squared distance from the point to the box, zero inside it; e.g. point [5,0] and box
	 * [0,3]x[1,2] give 4+1=5.
	 */
	public static double minDistance(double[] inputData , double[] minValue, double[] maxValue){
		double minDistance = 0.0;
		for(int i=0 ;i<inputData.length;i++){
			if(inputData[i] > maxValue[i])
				minDistance += Math.pow((inputData[i] - maxValue[i]), 2);
			if(inputData[i] < minValue[i])
				minDistance += Math.pow((minValue[i] - inputData[i]), 2);
		}
		return minDistance;
	}
	
	
}
