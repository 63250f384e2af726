/*
 * Estimates the relative shares of two factors in a continuous target's variation, working from
 * each cell's case count and mean. It spreads a sample over the cells in proportion to their
 * counts, draws random pairs of cases without replacement, and averages products of the pair's
 * means and of means from cells that swap one factor between the two cases. The cell index is
 * split by nRow: the remainder is one factor's level and the rest is the other's. A fixed
 * randomSeed makes repeated calls give the same result.
 */
package com.qualara.ac.smartreports.pi;

import com.qualara.ac.acbase.tuple.Tuple2;

import java.util.Arrays;
import java.util.Random;

public class PI4ContinuousTarget {
	
	public static Tuple2<Double, Double> compute(double[] counts, double[] means, double totalMean, int nRow, int sampleSize, int randomSeed){
		Tuple2<Double, Double> result = new Tuple2<Double, Double>(0.0, 0.0);
		
		if(counts.length != means.length)
			return result;
		
		int totalCaseCounts = 0;
		int sampleCaseCounts = 0;
		// Each cell's count is truncated to a whole number before summing, so fractional counts
		// are dropped.
		for(int i=0;i<counts.length;i++)
			totalCaseCounts += (int)counts[i];
		
		double[] accumSampleCounts = new double[counts.length+1];
		accumSampleCounts[0] = 0;
		
		// Asking for more cases than exist takes every case; otherwise each cell keeps the floor
		// of its proportional share.
		if(sampleSize > totalCaseCounts) {
			for(int i=0;i<counts.length;i++)
			{
				accumSampleCounts[i + 1] = accumSampleCounts[i] + counts[i];
				sampleCaseCounts += counts[i];
			}
		} else {
			for(int i=0;i<counts.length;i++)
			{
				int num = (int) (sampleSize*counts[i]/totalCaseCounts);
				accumSampleCounts[i + 1] = accumSampleCounts[i] + num;
				sampleCaseCounts += num;
			}
		}
		
		// running averages over random pairs of sampled cases
		int lVal = 1; // runs from 1 to M = sampleCaseCounts/2
		double aveY1Y1 = 0;
		double aveY1Y2 = 0;
		double aveY1Y3 = 0;
		double aveY1Y4 = 0;
		
		int mode = sampleCaseCounts;
		int M = sampleCaseCounts/2;
		
		int position1, position2;
		int index1, index2;
		
		Random rng = new Random(randomSeed);
		if(M > 1) {
			for(;lVal<=M; lVal++)
			{
				// Each draw picks a remaining case position and then removes that case, so the two
				// cases of a pair always differ.
				position1 = rng.nextInt(mode);
				index1 = Arrays.binarySearch(accumSampleCounts, position1 + 1);
				
				if(index1 < 0)
					index1 = -(index1+1) - 1;
				else if(index1 > 0){
					while(accumSampleCounts[index1] == accumSampleCounts[index1-1])
						index1--;
					
					index1--;
				}
				mode--;
				for(int i=index1+1;i<accumSampleCounts.length;i++)
					accumSampleCounts[i] --;
				
				position2 = rng.nextInt(mode);
				index2 = Arrays.binarySearch(accumSampleCounts, position2 + 1);
				
				if(index2 < 0)
					index2 = -(index2+1) - 1;
				else if(index2 > 0){
					while(accumSampleCounts[index2] == accumSampleCounts[index2-1])
						index2--;
		
					index2--;
				}
				mode--;
				for(int j=index2+1;j<accumSampleCounts.length;j++)
					accumSampleCounts[j] --;
				
				double temp = (double)(lVal-1)/lVal;
				// index3 keeps index1's block of nRow and takes index2's remainder, and index4 the
				// reverse; with nRow 3, cells 4 and 2 give 5 and 1.
				int index3 = index1 - index1%nRow + index2%nRow;
				int index4 = index2 - index2%nRow + index1%nRow;
				
				aveY1Y1 = aveY1Y1*temp + means[index1]*means[index1]/lVal;
				aveY1Y2 = aveY1Y2*temp + means[index1]*means[index2]/lVal;
				// When the swapped cell is empty, totalMean stands in for its mean.
				if((int)counts[index3] == 0)
					aveY1Y3 = aveY1Y3*temp + means[index1]*totalMean/lVal;
				else
					aveY1Y3 = aveY1Y3*temp + means[index1]*means[index3]/lVal;
				if((int)counts[index4] == 0)
					aveY1Y4 = aveY1Y4*temp + means[index1]*totalMean/lVal;
				else
					aveY1Y4 = aveY1Y4*temp + means[index1]*means[index4]/lVal;
			}
			
			//compute the importance
			double ESquare = aveY1Y2;
			// Reached only when M > 1, meaning at least four sampled cases; otherwise the result
			// stays (0, 0).
			double temp1 = (double)M/(M-1);
			double UX1 = temp1*aveY1Y3;
			double UX2 = temp1*aveY1Y4;
			double VY = temp1*aveY1Y1-ESquare;
			// Without a positive variance estimate, no shares can be formed.
			if(VY <= 0)
				return result;
			double SX1 = 0;
			double SX2 = 0;
			// Negative terms are clipped to zero. If both are zero the result stays (0, 0);
			// otherwise the two shares sum to 1.
			if(UX1-ESquare >= 0)
				SX1 = (UX1-ESquare)/VY;
			if(UX2-ESquare >= 0)
				SX2 = (UX2-ESquare)/VY;
			if(SX1 != 0 || SX2 != 0) {
				result.first = SX1/(SX1+SX2);
				result.second = SX2/(SX1+SX2);
			}
		}
		return result;
	}
}
