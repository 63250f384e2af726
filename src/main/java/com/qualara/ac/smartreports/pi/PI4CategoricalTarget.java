/*
 * Estimates the share of a categorical target's variation owed to each of two factors, using
 * per-cell target probabilities from a two-factor table. A sample is spread over the cells in
 * proportion to their case counts, random pairs of cases are drawn without replacement, and
 * running averages are kept of products of the pair's probabilities and of probabilities from
 * cells that swap one factor between the two cases. Per target category these give a factor term
 * minus a squared mean, over a variance. The clipped terms are summed over categories and
 * normalized so the two shares add to 1, or (0, 0) is returned.
 */
package com.qualara.ac.smartreports.pi;

import com.qualara.ac.acbase.tuple.Tuple2;

import java.util.Arrays;
import java.util.Random;

public class  PI4CategoricalTarget {
	public static Tuple2<Double, Double> compute(double[] counts, double[] probs, int nFact1Cats, int nFact2Cats, 
			int nTargCats, int sampleSize, int randomSeed){
		Tuple2<Double, Double> result = new Tuple2<Double, Double>(0.0, 0.0);
		
		// counts and probs are laid out cell by cell: entry j + i*nTargCats is target category j
		// in cell i, and a cell index is the factor-1 level times nFact2Cats plus the factor-2
		// level. Wrong lengths return (0, 0).
		int nCells = nFact1Cats * nFact2Cats;
		int nTotalCats = nCells * nTargCats;
		if(counts.length != nTotalCats || probs.length != nTotalCats)
			return result;
		
		double totalCaseCount = 0;
		double[] cellCounts = new double[nCells];
		double[] totalProb = new double[nTargCats];
		int sampleCaseCount = 0;
		
		for(int i=0;i<nCells;i++)
		{
			cellCounts[i] = 0;
			for(int j=0;j<nTargCats;j++)
			{
				int index = j+i*nTargCats;
				totalCaseCount += counts[index];
				cellCounts[i] += counts[index];
				totalProb[j] += counts[index]; 
			}
		}
		// totalProb becomes each category's overall share, used in place of a cell's probability
		// when that cell is empty.
		for(int j=0;j<nTargCats;j++)
			totalProb[j] /= totalCaseCount;
		
		// Cumulative sampled counts: positions from accumSampleCounts[i] to
		// accumSampleCounts[i+1]-1 belong to cell i.
		double[] accumSampleCounts = new double[nCells+1];
		accumSampleCounts[0] = 0;
		
		// Asking for more cases than exist takes every case. Otherwise each cell gets the floor of
		// its proportional share, so the sample can fall short: sampleSize 10 over three cells of
		// 5 gives 3 each, 9 in all.
		if(sampleSize > totalCaseCount) {
			for(int i=0; i<nCells; i++) {
				accumSampleCounts[i + 1] = accumSampleCounts[i] + cellCounts[i];
				sampleCaseCount += (int)cellCounts[i];
			}
		} else {
			for(int i=0;i<nCells;i++) {
				int num = (int) ((double) sampleSize*cellCounts[i]/totalCaseCount);
				accumSampleCounts[i + 1] = accumSampleCounts[i] + num;
				sampleCaseCount += num;
			}
		}
		 
		// running averages over random pairs of sampled cases
		int lVal = 1; // runs from 1 to M = sampleCaseCount/2
		double[] aveY1Y1 = new double[nTargCats];
		double[] aveY1Y2 = new double[nTargCats];
		double[] aveY1Y3 = new double[nTargCats];
		double[] aveY1Y4 = new double[nTargCats];
		
		int mode = sampleCaseCount;
		int M = sampleCaseCount/2;
		
		int position1, position2;
		int index1, index2;
		Random rng = new Random(randomSeed);
		if(M > 1) {
			for(;lVal<=M; lVal++)
			{
				position1 = rng.nextInt(mode);
				// Maps the drawn position to its cell: with sums [0, 3, 5], positions 0-2 give
				// cell 0 and 3-4 give cell 1. A miss takes the slot before the insertion point. A
				// hit steps back over equal sums left by empty cells, then back one more.
				index1 = Arrays.binarySearch(accumSampleCounts, position1 + 1);
				
				if(index1 < 0)
					index1 = -(index1+1) - 1;
				else if(index1 > 0){
					while(accumSampleCounts[index1] == accumSampleCounts[index1-1])
						index1--;
					
					index1--;
				}
				// Removing the drawn case from its cell and from the pool makes the second draw a
				// different case.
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
				
				// Incremental mean: after l pairs, each average equals the plain mean of its l
				// products.
				double temp = (double)(lVal-1)/lVal;
				// index3 keeps case 1's factor-1 level with case 2's factor-2 level, and index4
				// the reverse; with nFact2Cats 3, cells 4 and 2 give 5 and 1.
				int index3 = index1 - index1%nFact2Cats + index2%nFact2Cats;
				int index4 = index2 - index2%nFact2Cats + index1%nFact2Cats;
				for(int k=0;k<nTargCats;k++)
				{
					int index1k = k + index1*nTargCats;
					int index2k = k + index2*nTargCats;
					int index3k = k + index3*nTargCats;
					int index4k = k + index4*nTargCats;
					
					aveY1Y1[k] = aveY1Y1[k]*temp + probs[index1k]*probs[index1k]/lVal;
					aveY1Y2[k] = aveY1Y2[k]*temp + probs[index1k]*probs[index2k]/lVal;
					if((int)cellCounts[index3] == 0)
						aveY1Y3[k] = aveY1Y3[k]*temp + probs[index1k]*totalProb[k]/lVal; // empty cell: use the overall probability
					else
						aveY1Y3[k] = aveY1Y3[k]*temp + probs[index1k]*probs[index3k]/lVal;
					if((int)cellCounts[index4] == 0)
						aveY1Y4[k] = aveY1Y4[k]*temp + probs[index1k]*totalProb[k]/lVal; // empty cell: use the overall probability
					else
						aveY1Y4[k] = aveY1Y4[k]*temp + probs[index1k]*probs[index4k]/lVal;						
				}
			}
			
			//compute the importance
			double[] ESquare = new double[nTargCats];
			double[] UX1 = new double[nTargCats];
			double[] UX2 = new double[nTargCats];
			double[] VY = new double[nTargCats];
			double[] SX1 = new double[nTargCats];
			double[] SX2 = new double[nTargCats];
			
			// M/(M-1) rescales the averages. The M > 1 guard keeps it finite, so fewer than four
			// sampled cases return (0, 0).
			double temp1 = (double)M/(M-1);
			
			double sX1Sum = 0;
			double sX2Sum = 0;
			
			for(int k=0;k<nTargCats;k++)
			{
				ESquare[k] = aveY1Y2[k];
				UX1[k] = temp1*aveY1Y3[k];
				UX2[k] = temp1*aveY1Y4[k];
				VY[k] = temp1*aveY1Y1[k]-ESquare[k];
				
				SX1[k] = 0;
				SX2[k] = 0;
				// A category with no positive variance, or with a factor term below its squared
				// mean, adds nothing.
				if(VY[k] > 0)
				{
					if(UX1[k]-ESquare[k] >= 0)
					{
						SX1[k] = (UX1[k]-ESquare[k])/VY[k];
						sX1Sum += SX1[k];
					}
					
					if(UX2[k]-ESquare[k] >= 0)
					{
						SX2[k] = (UX2[k]-ESquare[k])/VY[k];
						sX2Sum += SX2[k];
					}
				}
			}
			double sumOfSS = sX1Sum + sX2Sum;
			if(sumOfSS > 0) {
				result.first = sX1Sum/sumOfSS;
				result.second = sX2Sum/sumOfSS;
			}
		}
		
		return result;
	}
}
