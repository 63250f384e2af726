/*
 * Converts a test statistic into an approximate p-value, and produces a critical value for a given
 * sample size, beta and alpha, both by linear interpolation in fixed lookup tables. computePValue
 * uses getArray to pick a six-row block of testValues by statistic and model type. It interpolates
 * between sample-size rows, then interpolates the statistic between the quantile levels in
 * p_values. computeCriticalVal places size, beta and alpha in their grids with getPos and
 * getNearestPos, interpolates over beta and alpha in getCriticalVal, then interpolates over size.
 * Inputs outside a grid are clamped to its end entry rather than extrapolated.
 */
package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.tse.settings.URTModelType;
import com.qualara.ac.tse.settings.URTTestStatistic;
import com.qualara.math.MissingValue;

import org.apache.log4j.Logger;

public class StatisticHelper {
	
	private static final Logger log = Logger.getLogger(StatisticHelper.class) ;
	
	/**
	 * 36 rows of 9 entries, where column j belongs to p_values[j]. Rows come in blocks of six, one
	 * per sSize entry, grouped by statistic type and then by model type (see getArray). Each row
	 * rises from left to right, which the search in computePValue relies on.
	 */
	private static final double testValues[][] = new double[][]{
		  	//	0.01,   0.025,   0.05,   0.10,    0.50,    0.90,    0.95,    0.975,   0.99
		new double[]{-11.80,  -9.30,  -7.30,  -5.30,  -0.82,   1.01,   1.41,   1.78,   2.28},	
		new double[]{-12.80,  -9.90,  -7.70,  -5.50,  -0.84,   0.97,   1.34,   1.69,   2.16},	
		new double[]{-13.30, -10.20,  -7.90,  -5.60,  -0.85,   0.95,   1.31,   1.65,   2.09},	  
		new double[]{-13.60, -10.40,  -8.00,  -5.70,  -0.86,   0.94,   1.29,   1.62,   2.05},	  
		new double[]{-13.70, -10.40,  -8.00,  -5.70,  -0.86,   0.93,   1.29,   1.61,   2.04},	  
		new double[]{-13.70, -10.50,  -8.00,  -5.70,  -0.86,   0.93,   1.28,   1.60,   2.03},	  
		new double[]{-17.20, -14.60, -12.50, -10.20,  -4.22,  -0.76,   0.00,   0.64,   1.39},	  
		new double[]{-18.90, -15.70, -13.30, -10.70,  -4.29,  -0.81,  -0.07,   0.53,   1.22},	  
		new double[]{-19.80, -16.30, -13.70, -11.00,  -4.32,  -0.83,  -0.11,   0.47,   1.13},	  
		new double[]{-20.30, -16.70, -13.90, -11.10,  -4.34,  -0.84,  -0.13,   0.44,   1.08},	  
		new double[]{-20.50, -16.80, -14.00, -11.20,  -4.35,  -0.85,  -0.14,   0.42,   1.07},	  
		new double[]{-20.60, -16.90, -14.10, -11.30,  -4.36,  -0.85,  -0.14,   0.41,   1.05},	  
		new double[]{-22.50, -20.00, -17.90, -15.60,  -8.49,  -3.65,  -2.51,  -1.53,  -0.46},	  
		new double[]{-25.80, -22.40, -19.70, -16.80,  -8.80,  -3.71,  -2.60,  -1.67,  -0.67},
		new double[]{-27.40, -23.70, -20.60, -17.50,  -8.96,  -3.74,  -2.63,  -1.74,  -0.76},
		new double[]{-28.50, -24.40, -21.30, -17.90,  -9.05,  -3.76,  -2.65,  -1.79,  -0.83},   
		new double[]{-28.90, -24.70, -21.50, -18.10,  -9.08,  -3.76,  -2.66,  -1.80,  -0.86},
		new double[]{-29.40, -25.00, -21.70, -18.30,  -9.11,  -3.77,  -2.67,  -1.81,  -0.88},
	  //	   0.01,    0.025,     0.05,    0.10,    0.50,    0.90,    0.95,    0.975,    0.99
		new double[]{-2.65,  -2.26,  -1.95,  -1.60,  -0.47,   0.92,   1.33,   1.70,   2.15},
		new double[]{-2.62,  -2.25,  -1.95,  -1.61,  -0.49,   0.91,   1.31,   1.66,   2.08},
		new double[]{-2.60,  -2.24,  -1.95,  -1.61,  -0.50,   0.90,   1.29,   1.64,   2.04},
		new double[]{-2.58,  -2.24,  -1.95,  -1.62,  -0.50,   0.89,   1.28,   1.63,   2.02},
		new double[]{-2.58,  -2.23,  -1.95,  -1.62,  -0.50,   0.89,   1.28,   1.62,   2.01},
		new double[]{-2.58,  -2.23,  -1.95,  -1.62,  -0.51,   0.89,   1.28,   1.62,   2.01},
		new double[]{-3.75,  -3.33,  -2.99,  -2.64,  -1.53,  -0.37,   0.00,   0.34,   0.71},
		new double[]{-3.59,  -3.23,  -2.93,  -2.60,  -1.55,  -0.41,  -0.04,   0.28,   0.66},
		new double[]{-3.50,  -3.17,  -2.90,  -2.59,  -1.56,  -0.42,  -0.06,   0.26,   0.63},
		new double[]{-3.45,  -3.14,  -2.88,  -2.58,  -1.56,  -0.42,  -0.07,   0.24,   0.62},
		new double[]{-3.44,  -3.13,  -2.87,  -2.57,  -1.57,  -0.44,  -0.07,   0.24,   0.61},
		new double[]{-3.42,  -3.12,  -2.86,  -2.57,  -1.57,  -0.44,  -0.08,   0.23,   0.60},	
		new double[]{-4.38,  -3.95,  -3.60,  -3.24,  -2.14,  -1.14,  -0.81,  -0.50,  -0.15},
		new double[]{-4.16,  -3.80,  -3.50,  -3.18,  -2.16,  -1.19,  -0.87,  -0.58,  -0.24},
		new double[]{-4.05,  -3.73,  -3.45,  -3.15,  -2.17,  -1.22,  -0.90,  -0.62,  -0.28},
		new double[]{-3.98,  -3.69,  -3.42,  -3.13,  -2.18,  -1.23,  -0.92,  -0.64,  -0.31},
		new double[]{-3.97,  -3.67,  -3.42,  -3.13,  -2.18,  -1.24,  -0.93,  -0.65,  -0.32},
		new double[]{-3.96,  -3.67,  -3.41,  -3.13,  -2.18,  -1.25,  -0.94,  -0.66,  -0.32}
	};
	
	/**
	 * Quantile levels that computePValue returns or interpolates between; their count also sets
	 * how many entries getArray copies from each row.
	 */
	private static final double[] p_values = new double[]{
		0.01, 0.025, 0.05, 0.10, 0.50, 0.90, 0.95, 0.975, 0.99
	};
	
	// sample size:25, 50, 100, 250, 500, inf
	private static final int[] sSize = new int[]{25, 50, 100, 250, 500, 501};
	/**
	 * Sample-size grid for criticalVals; 7 sizes times the 4 betaArray entries give its 28 rows,
	 * indexed as sizeIndex * 4 + betaIndex.
	 */
	private static final int[] sizeArray = new int[]{25, 50, 100, 200, 500, 800, 1000};
	private static final double[] betaArray = new double[]{0.51, 0.55, 0.6, 0.65};
	/**
	 * Alpha grid; column j of criticalVals belongs to alphaArray[j].
	 */
	private static final double[] alphaArray = new double[]{0.01, 0.05, 0.1, 0.15, 0.20};
	private static final double[][] criticalVals = new double[][]{
			new double[]{2.111908,   1.825098,   1.652012,   1.547192,   1.467716},
			new double[]{2.111908,   1.825098,   1.652012,   1.547192,   1.467716},
			new double[]{1.923981,   1.609772,   1.463382,   1.369974,   1.289380},
			new double[]{1.616662,   1.336207,   1.200989,   1.108521,   1.031672},
			new double[]{1.921510,   1.659275,   1.524871,   1.442003,   1.378751},
			new double[]{1.791876,   1.532308,   1.406511,   1.325491,   1.264827},
			new double[]{1.560609,   1.338888,   1.218019,   1.147478,   1.090072},
			new double[]{1.3913854,  1.1829723,  1.0718485,  1.0068276,  0.9579061},
			new double[]{1.684082,   1.477699,   1.366897,   1.295852,   1.245407},
			new double[]{1.509202,   1.324807,   1.229741,   1.165368,   1.111888},
			new double[]{1.3346686,  1.1555529,  1.0667997,  1.0081001,  0.9641409},
			new double[]{1.1720852,  1.0051697,  0.9244046,  0.8688067,  0.8280437},
			new double[]{1.481072,   1.306297,   1.223217,   1.170709,   1.128259},
			new double[]{1.2755698,  1.1311511,  1.0538132,  1.0084677,  0.9731745},
			new double[]{1.0993568,  0.9617303,  0.8947728,  0.8491564,  0.81432},
			new double[]{0.949911,   0.8219213,  0.7622305,  0.724062,   0.6944582},
			new double[]{1.2167102,  1.0815669,  1.0184736,  0.9796155,  0.9475319},
			new double[]{1.0466233,  0.9284247,  0.8728316,  0.8387653,  0.8113095},
			new double[]{0.8750853,  0.7722792,  0.7254584,  0.6922452,  0.6700570},
			new double[]{0.7343422,  0.6441372,  0.6010322,  0.5733473,  0.5522019},
			new double[]{1.0829335,  0.9662677,  0.9105808,  0.8764429,  0.8515080},
			new double[]{0.9333923,  0.8330489,  0.7835910,  0.7542349,  0.7316113},
			new double[]{0.7643285,  0.6848777,  0.6436685,  0.6190547,  0.5984646},
			new double[]{0.6400125,  0.5690287,  0.5300264,  0.5051760,  0.4882529},
			new double[]{1.0397621,  0.9345533,  0.8821682,  0.8470753,  0.8234546},
			new double[]{0.8901318,  0.7922419,  0.7494670,  0.7189731,  0.6967268},
			new double[]{0.7249129,  0.6476401,  0.6113041,  0.5846932,  0.5652682},
			new double[]{0.5992768,  0.5334231,  0.4998698,  0.4772784,  0.4600428}
	};
	
	/**
	 * Sizes of 25 or less use the first row of the block, and sizes of 501 or more use the last.
	 * Sizes between grid points get a row interpolated from their two neighbours. The result is
	 * 0.009 below the row's first entry, 0.991 above its last, and otherwise interpolated between
	 * quantile levels. A NaN value passes none of the comparisons, so the result stays the
	 * MissingValue.getMissing() value.
	 */
	public static double computePValue(URTTestStatistic statType, URTModelType modelType, double value, int size) {
		int len = p_values.length;
		double[] stValues = new double[len];
		double pValue = MissingValue.getMissing();
		int index = getPos(size, sSize);
		// -1 means size lies strictly between two grid sizes without matching one, for example 75.
		if (index == -1) {	// between 25 - 501
			int i, j, n1 = 0, n2 = 0;
			double[] S1, S2;
			// The last entry is never reached, because a size in this branch is always below 500,
			// so a bracketing pair is always found.
			for (i = 1; i < sSize.length -1; i++) {
				if (size < sSize[i]) {
					n1 = sSize[i - 1];
					n2 = sSize[i];
					S1 = getArray(statType, modelType, len, i - 1);	// n1
					S2 = getArray(statType, modelType, len, i); // n2
					// value(n) = s(n1) + (n-n1)(s(n2)-s(n1))/(n2-n1)
					for (j = 0; j < stValues.length; j++) {
						// Example: size 75 with n1 = 50 and n2 = 100 gives S1 + 25 * (S2 - S1) /
						// 50, the midpoint of the two rows. The double difference makes the
						// product floating point, so nothing is truncated.
						stValues[j] = S1[j] + (size - n1) * (S2[j] - S1[j]) / (n2 - n1);
					}
					break;
				}
			}
		} else { 
			// >= 501 or <= 25
			stValues = getArray(statType, modelType, len, index);
		}
		if (value < stValues[0]) {
			log.debug("p_value < 0.01");
			log.debug("The series is stationary!");
			pValue = 0.009;
		} else if (value > stValues[stValues.length - 1]) {
			log.debug("p_value > 0.99 ");
			log.debug("The series is not stationary!");
			pValue = 0.991;
		} else {
			// between 0.01 - 0.99
			for(int i = 0; i < stValues.length; i++) {
				if (stValues[i] == value) {
					pValue = p_values[i];
					break;
				} else if (value < stValues[i]) {
					// range: (i-1, i)
					double p1 = p_values[i-1]; 
					double p2 = p_values[i];
					// newValue = p1 + (p2 - p1)(value - stValues[i-1])/(stValues[i] - stValues[i-1])
					pValue = p1 + (p2 - p1) * (value - stValues[i-1]) / (stValues[i] - stValues[i-1]);
					break;
				}
			}
		}
		
		return pValue;
	}
	
	/**
	 * Returns a fresh copy of one row, so callers can't change the shared static table. Enum
	 * constants other than those listed keep ID 0, and a null type makes the switch throw a
	 * NullPointerException.
	 */
	private static double[] getArray(URTTestStatistic statType, URTModelType modelType, int len, int index){
		double[] values = new double[len];
		int statTypeID = 0, modelTypeID = 0, arrayIndex = 0;
		switch (statType) {
		case NORMALIZED:
			statTypeID = 0;
			break;
		case DFT:
			statTypeID = 1;
			break;
		}
		switch (modelType) {
		case NINT:
			modelTypeID = 0;
			break;
		case WINT:
			modelTypeID = 1;
			break;
		case WIWT:
			modelTypeID = 2;
			break;
		}
		
		// Each statistic type spans 3 models of 6 sizes. For example, DFT with WIWT at index 5
		// gives 18 + 12 + 5 = 35, the final row.
		arrayIndex = statTypeID * 6 * 3 + modelTypeID * 6 + index;
		
		for (int i = 0; i < len; i++) {
			values[i] = testValues[arrayIndex][i];
		}
		return values;
	}
	
	/**
	 * Size, beta and alpha each get a pair of bracketing grid indexes; the pair is equal when the
	 * input matches a grid point or lies beyond an end. getCriticalVal interpolates over beta and
	 * alpha at each size row, and the two row results are then blended linearly in size.
	 */
	public static double computeCriticalVal(int size, double beta, double alpha){
		int szIndex1 = 0, szIndex2 = 0, btIndex1 = 0, btIndex2 = 0, apIndex1 = 0, apIndex2 = 0;
		double Cnba = 0;
		// locate sample size position
		int index = getPos(size, sizeArray);
		if (index != -1) {
			szIndex1 = index;
			szIndex2 = index;
		} else {
			// Example: size 150 makes getPos return -1 and getNearestPos return 3 (200), so
			// szIndex1 is 2 (100).
			szIndex2 = getNearestPos(size, sizeArray);
			szIndex1 = szIndex2 - 1;
		}
		// locate beta position
		index = getPos(beta, betaArray);
		if (index != -1) {
			btIndex1 = index;
			btIndex2 = index;
		} else {
			btIndex2 = getNearestPos(beta, betaArray);
			btIndex1 = btIndex2 - 1;
		}
		// locate alpha position
		index = getPos(alpha, alphaArray);
		if (index != -1) {
			apIndex1 = index;
			apIndex2 = index;
		} else {
			apIndex2 = getNearestPos(alpha, alphaArray);
			apIndex1 = apIndex2 - 1;
		}
		
		double Cn1ba = getCriticalVal(beta, alpha, szIndex1, btIndex1, btIndex2, apIndex1, apIndex2);
		// With equal size indexes, including any size under 25 or over 1000, the single row result
		// is used as is.
		if (szIndex1 == szIndex2) {
			Cnba = Cn1ba;
		} else {
			// compute Cn2ba
			double Cn2ba = getCriticalVal(beta, alpha, szIndex2, btIndex1, btIndex2, apIndex1, apIndex2);
			// compute Cnba = Cn1ba + (Cn2ba - Cn1ba)*(n-n1)/(n2-n1)
			Cnba = Cn1ba + (Cn2ba - Cn1ba) * (size - sizeArray[szIndex1])/(sizeArray[szIndex2] - sizeArray[szIndex1]);
		}
		
		return Cnba;
	}
	
	/**
	 * Reads the four corner values of the beta/alpha cell within the block for szIndex and
	 * interpolates among them. When an index pair is equal the corners coincide and the
	 * one-dimensional or exact case is taken, which also avoids dividing by a zero grid width.
	 */
	private static double getCriticalVal(double beta, double alpha, int szIndex, int btIndex1, int btIndex2, int apIndex1, int apIndex2) {
		// 1. get Cnb1a1, Cnb2a2 ... 
		double Cnb1a1 = criticalVals[szIndex * betaArray.length + btIndex1][apIndex1];
		double Cnb2a2 = criticalVals[szIndex * betaArray.length + btIndex2][apIndex2];
		double Cnb1a2 = criticalVals[szIndex * betaArray.length + btIndex1][apIndex2];
		double Cnb2a1 = criticalVals[szIndex * betaArray.length + btIndex2][apIndex1];
		double Cnba = 0;
		if (btIndex1 == btIndex2) {	// Cnba = Cnb1a1 + (Cnb1a2 - Cnb1a1)(alpha-a1)/(a2-a1)
			if (apIndex1 == apIndex2) {
				Cnba = Cnb1a1; 
			} else {
				// Example: size 25, beta 0.51 and alpha 0.03 use 2.111908 (alpha 0.01) and
				// 1.825098 (alpha 0.05), giving 2.111908 - 0.28681 * 0.5 = 1.968503.
				Cnba = Cnb1a1 + (Cnb1a2 - Cnb1a1)*(alpha - alphaArray[apIndex1])/(alphaArray[apIndex2] - alphaArray[apIndex1]);
			}
		} else {
			if (apIndex1 == apIndex2) { // Cnba = Cnb1a1 + (Cnb2a1 - Cnb1a1)(beta-b1)/(b2-b1)
				Cnba = Cnb1a1 + (Cnb2a1 - Cnb1a1)*(beta - betaArray[btIndex1])/(betaArray[btIndex2] - betaArray[btIndex1]);
			} else {	// Cnba = Cnb1a1 + (Cnb2a1 - Cnb1a1)(beta-b1)/(b2-b1)
						//		+ (Cnb1a2 - Cnb1a1)(alpha-a1)/(a2-a1) + x
						// where x = (Cnb1a1 + Cnb2a2 - Cnb1a2 - Cnb2a1)(beta-b1)(alpha-a1)/(b2-b1)/(a2-a1)
				Cnba = (Cnb1a1 + Cnb2a2 - Cnb1a2 - Cnb2a1) * (beta - betaArray[btIndex1]) * (alpha - alphaArray[apIndex1])
					/(betaArray[btIndex2] - betaArray[btIndex1])/(alphaArray[apIndex2] - alphaArray[apIndex1])
					+ (Cnb1a2 - Cnb1a1)*(alpha - alphaArray[apIndex1])/(alphaArray[apIndex2] - alphaArray[apIndex1])
					+ (Cnb2a1 - Cnb1a1)*(beta - betaArray[btIndex1])/(betaArray[btIndex2] - betaArray[btIndex1])
					+ Cnb1a1;
			}
		}
		
		return Cnba;
	}
	
	// returns the matching index, the first/last index when outside the range, or -1 when between entries
	private static int getPos(int target, int[] values) {
		// Any result other than -1 means this axis needs no interpolation. Only inner entries are
		// tested for equality, since the range checks already cover both ends.
		int index = -1;
		int i, len = values.length;
		if (target <= values[0]) {
			index = 0;
		} else if (target >= values[len - 1]) {
			index = len - 1;
		} else {
			for (i = 1; i < len - 1; i++) {
				if (target == values[i]) {
					index = i;
					break;
				}
			}
		}
		return index;
	}

	/**
	 * Equality is exact, so a computed 0.1 + 0.05 does not match 0.15 and yields -1. Callers then
	 * interpolate between 0.15 and 0.20 with a near-zero weight, which gives nearly the same
	 * result.
	 */
	private static int getPos(double target, double[] values) {
		int index = -1;
		int i, len = values.length;
		if (target <= values[0]) {
			index = 0;
		} else if (target >= values[len - 1]) {
			index = len - 1;
		} else {
			for (i = 1; i < len - 1; i++) {
				if (target == values[i]) {
					index = i;
					break;
				}
			}
		}
		return index;
	}
	
	// returns the index of the first entry above target, starting at 1
	private static int getNearestPos(int target, int[] values) {
		// Callers use this only after getPos returned -1, so target lies strictly inside the grid.
		// The loop therefore returns an index of at least 1, which keeps the lower bracket index
		// at 0 or above. The final return is reached only for targets at or past the last entry.
		int len = values.length;
		for (int i = 1; i < len; i++) {
			if (target < values[i]) {
				return i;
			}
		}
		return len - 1;
	}
	
	/**
	 * Same search as the int version, used for beta and alpha.
	 */
	private static int getNearestPos(double target, double[] values) {
		int len = values.length;
		for (int i = 1; i < len; i++) {
			if (target < values[i]) {
				return i;
			}
		}
		
		return len - 1;
	}
}
