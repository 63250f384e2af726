/*
 * Turns a unit-root test statistic into an approximate p-value, and a part length with beta and
 * alpha into a critical value, both by interpolating in fixed static tables. computePValue takes
 * one row of testValues through getArray, or blends two rows linearly by sample size, then places
 * the statistic among that row's nine quantiles and interpolates between the matching p_values.
 * computeCriticalVal finds each input's grid position with getPos and getNearestPos, and
 * getCriticalVal interpolates over beta and alpha at one or two size rows. Those results are then
 * blended linearly by size, with inputs outside a grid clamped to its ends.
 */
package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.tse.settings.URTModelType;
import com.qualara.ac.tse.settings.URTTestStatistic;
import com.qualara.math.MissingValue;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * @description
 * class to compute P-value and Critical value
 * 
 */

public class StatisticHelper {	
	private static final Logger  log = LogManager.getLogger(StatisticHelper.class);	

	/**
	 * Thirty-six rows of nine quantiles, one column per p_values entry, ordered by statistic type,
	 * then model, then sample size; getArray computes the row as statTypeID * 18 + modelTypeID * 6
	 * + size index.
	 */
	private static final double[][] testValues = {
		{-11.8,-9.3,-7.3,-5.3,-0.82,1.01,1.41,1.78,2.28},
		{-12.8,-9.9,-7.7,-5.5,-0.84,0.97,1.34,1.69,2.16},
		{-13.3,-10.2,-7.9,-5.6,-0.85,0.95,1.31,1.65,2.09},
		{-13.6,-10.4,-8.0,-5.7,-0.86,0.94,1.29,1.62,2.05},
		{-13.7,-10.4,-8.0,-5.7,-0.86,0.93,1.29,1.61,2.04},
		{-13.7,-10.5,-8.0,-5.7,-0.86,0.93,1.28,1.60,2.03},
		{-17.2,-14.6,-12.5,-10.2,-4.22,-0.76,0.00,0.64,1.39},
		{-18.9,-15.7,-13.3,-10.7,-4.29,-0.81,-0.07,0.53,1.22},
		{-19.8,-16.3,-13.7,-11.0,-4.32,-0.83,-0.11,0.47,1.13},
		{-20.3,-16.7,-13.9,-11.1,-4.34,-0.84,-0.13,0.44,1.08},
		{-20.5,-16.8,-14.0,-11.2,-4.35,-0.85,-0.14,0.42,1.07},
		{-20.6,-16.9,-14.1,-11.3,-4.36,-0.85,-0.14,0.41,1.05},
		{-22.5,-20.0,-17.9,-15.6,-8.49,-3.65,-2.51,-1.53,-0.46},
		{-25.8,-22.4,-19.7,-16.8,-8.80,-3.71,-2.60,-1.67,-0.67},
		{-27.4,-23.7,-20.6,-17.5,-8.96,-3.74,-2.63,-1.74,-0.76},
		{-28.5,-24.4,-21.3,-17.9,-9.05,-3.76,-2.65,-1.79,-0.83},
		{-28.9,-24.7,-21.5,-18.1,-9.08,-3.76,-2.66,-1.80,-0.86},
		{-29.4,-25.0,-21.7,-18.3,-9.11,-3.77,-2.67,-1.81,-0.88},
		{-2.65,-2.26,-1.95,-1.60,-0.47,0.92,1.33,1.70,2.15},
		{-2.62,-2.25,-1.95,-1.61,-0.49,0.91,1.31,1.66,2.08},
		{-2.60,-2.24,-1.95,-1.61,-0.50,0.90,1.29,1.64,2.04},
		{-2.58,-2.24,-1.95,-1.62,-0.50,0.89,1.28,1.63,2.02},
		{-2.58,-2.23,-1.95,-1.62,-0.50,0.89,1.28,1.62,2.01},
		{-2.58,-2.23,-1.95,-1.62,-0.51,0.89,1.28,1.62,2.01},
		{-3.75,-3.33,-2.99,-2.64,-1.53,-0.37,0.00,0.34,0.71},
		{-3.59,-3.23,-2.93,-2.60,-1.55,-0.41,-0.04,0.28,0.66},
		{-3.50,-3.17,-2.90,-2.59,-1.56,-0.42,-0.06,0.26,0.63},
		{-3.45,-3.14,-2.88,-2.58,-1.56,-0.42,-0.07,0.24,0.62},
		{-3.44,-3.13,-2.87,-2.57,-1.57,-0.44,-0.07,0.24,0.61},
		{-3.42,-3.12,-2.86,-2.57,-1.57,-0.44,-0.08,0.23,0.60},
		{-4.38,-3.95,-3.60,-3.24,-2.14,-1.14,-0.81,-0.50,-0.15},
		{-4.16,-3.80,-3.50,-3.18,-2.16,-1.19,-0.87,-0.58,-0.24},
		{-4.05,-3.73,-3.45,-3.15,-2.17,-1.22,-0.90,-0.62,-0.28},
		{-3.98,-3.69,-3.42,-3.13,-2.18,-1.23,-0.92,-0.64,-0.31},
		{-3.97,-3.67,-3.42,-3.13,-2.18,-1.24,-0.93,-0.65,-0.32},
		{-3.96,-3.67,-3.41,-3.13,-2.18,-1.25,-0.94,-0.66,-0.32}
	};	
	
	private static final double[] p_values = {0.01, 0.025, 0.05, 0.1, 0.5, 0.9, 0.95, 0.975, 0.99 };
	/**
	 * Sample sizes that pick the six rows within each statistic and model block; getPos maps any
	 * size of 501 or more to the last row and any size of 25 or less to the first.
	 */
	private static final int[] sSize = { 25, 50, 100, 250, 500, 501 };
	
	/**
	 * Together these grids index criticalVals: row is size index * 4 + beta index, column is alpha
	 * index, so the table needs 7 * 4 = 28 rows of 5 values.
	 */
	private static final int[] sizeArray = {25, 50, 100, 200, 500, 800, 1000};
	private static final double[] betaArray = {0.51, 0.55, 0.60, 0.65};
	private static final double[] alphaArray = {0.01, 0.05, 0.10, 0.15, 0.20};
	
	private static final double[][] criticalVals = {
		{2.111908, 1.825098, 1.652012, 1.547192, 1.467716},
		{2.111908, 1.825098, 1.652012, 1.547192, 1.467716},

		{1.923981, 1.609772, 1.463382, 1.369974, 1.289380},
		{1.616662, 1.336207, 1.200989, 1.108521, 1.031672},

		{1.921510, 1.659275, 1.524871, 1.442003, 1.378751},
		{1.791876, 1.532308, 1.406511, 1.325491, 1.264827},

		{1.560609, 1.338888, 1.218019, 1.147478, 1.090072},
		{1.3913854, 1.1829723, 1.0718485, 1.0068276, 0.9579061},

		{1.684082, 1.477699, 1.366897, 1.295852, 1.245407},
		{1.509202, 1.324807, 1.229741, 1.165368, 1.111888},

		{1.3346686, 1.1555529, 1.0667997, 1.0081001, 0.9641409},		
		{1.1720852, 1.0051697, 0.9244046, 0.8688067, 0.8280437},

		{1.481072, 1.306297, 1.223217, 1.170709, 1.128259},
		{1.2755698, 1.1311511, 1.0538132, 1.0084677, 0.9731745},

		{1.0993568, 0.9617303, 0.8947728, 0.8491564, 0.81432},
		{0.949911, 0.8219213, 0.7622305, 0.724062, 0.6944582},

		{1.2167102, 1.0815669, 1.0184736, 0.9796155, 0.9475319},
		{1.0466233, 0.9284247, 0.8728316, 0.8387653, 0.8113095},

		{0.8750853, 0.7722792, 0.7254584, 0.6922452, 0.670057},
		{0.7343422, 0.6441372, 0.6010322, 0.5733473, 0.5522019},

		{1.0829335, 0.9662677, 0.9105808, 0.8764429, 0.851508},
		{0.9333923, 0.8330489, 0.783591, 0.7542349, 0.7316113},

		{0.7643285, 0.6848777, 0.6436685, 0.6190547, 0.5984646},
		{0.6400125, 0.5690287, 0.5300264, 0.505176, 0.4882529},

		{1.0397621, 0.9345533, 0.8821682, 0.8470753, 0.8234546},
		{0.8901318, 0.7922419, 0.7494670, 0.7189731, 0.6967268},

		{0.7249129, 0.6476401, 0.6113041, 0.5846932, 0.5652682},
		{0.5992768, 0.5334231, 0.4998698, 0.4772784, 0.4600428}
	};
	
	/**
	 * Every method is static, so an instance holds no state.
	 */
	public StatisticHelper() {
		
	}
	
	/**
	 * Function to compute a P-value based on a test statistic
	 * @param statType : test statistic like DFT or Normalized
	 * @param modelType : model like NINT, WINT, WIWT
	 * @param value : test value like z(g*) or z*
	 * @param size : sample size
	 * 
	 */
	public static double computePValue(URTTestStatistic statType, URTModelType modelType, double value, int size) {
		int len = StatisticHelper.p_values.length;
		
		double[] stValues = new double[len];
		
		// Gives -1 only for a size strictly between 25 and 500 that is not itself a table size;
		// every other size maps straight to a row.
		int index = getPos(size, StatisticHelper.sSize);
		
		if (index == -1) {
			// must be interpolated
			int n1 = 0, n2 = 0;
			// Finds the first table size above the given size and blends that row with the one
			// below. For size 75, n1 = 50 and n2 = 100, so each quantile is S1 + 25 * (S2 - S1) /
			// 50, halfway between the two rows.
			for (int i=1; i<StatisticHelper.sSize.length-1; i++) {
				if (size < StatisticHelper.sSize[i]) {
					n1 = StatisticHelper.sSize[i-1];
					n2 = StatisticHelper.sSize[i];
					
					double[] S1 = getArray(statType, modelType, len, i-1);
					double[] S2 = getArray(statType, modelType, len, i);
					
					for (int j=0; j<stValues.length; j++) {
						stValues[j] = S1[j] + (size-n1)*(S2[j] - S1[j])/(n2-n1);
					}
					break;
				}
			}
		} else {
			stValues = getArray(statType, modelType, len, index);
		}
		
		// Stays at the missing value only if no branch below assigns it, as when value is NaN and
		// every comparison is false.
		double pValue =  MissingValue.getMissing();
		
		// Statistics beyond the outermost quantiles get 0.009 or 0.991 just outside the tabulated
		// 0.01 to 0.99, not an extrapolated value.
		if (value < stValues[0]) {
			log.debug("p_value < 0.01");
			log.debug("The series is stationary!");
			pValue = 0.009;
		} else if (value > stValues[stValues.length-1]) {
			log.debug("p_value > 0.99 ");
			log.debug("The series is not stationary!");
			pValue = 0.991;
		} else {
			// The quantiles ascend, so the first entry above value brackets it; i is at least 1
			// whenever the interpolation branch runs, because value is not below stValues[0]. For
			// NORMALIZED, NINT, size 100 and value -9.0, the bracket is -10.2 to -7.9, giving
			// 0.025 + 0.025 * 1.2 / 2.3, about 0.038.
			for (int i=0; i < stValues.length; i++) {
				if (stValues[i] == value) {
					pValue = p_values[i];
					break;
				} else if (value < stValues[i]) {
					// compute p-value through linear interpolation
					double p1 = p_values[i-1];
					double p2 = p_values[i];
					
					pValue = p1 + (p2-p1) * (value - stValues[i-1])/(stValues[i]-stValues[i-1]);
					
					break;
				}
			}
		}
		
		return pValue;
	}
	
	/**
	 * Returns a fresh copy of the chosen row, so callers that change it leave testValues
	 * unchanged. An enum constant not named in a switch keeps ID 0. For DFT, WIWT and index 2, the
	 * row is 18 + 12 + 2 = 32.
	 */
	private static double[] getArray(URTTestStatistic statType, URTModelType modelType, int len, int index) {
		double[] values = new double[len];
		
		int statTypeID = 0;
		int modelTypeID = 0;		
		
		switch (statType) {
			case NORMALIZED:
				statTypeID = 0;
				break;
			case DFT:
				statTypeID = 1;
				break;			
		}
		
		switch(modelType) {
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
		
		int arrayIndex = statTypeID * 18 + modelTypeID * 6 + index;
		
		for (int i = 0; i < len; i++) {
			values[i] = StatisticHelper.testValues[arrayIndex][i];
		}
		
		return values;
	}	
	
	
	/**
	  * function to calculate critical values
	  * 
	  * @param size : part length
	  * @param beta
	  * @param alpha
	  */
	public static double computeCriticalVal(int size, double beta, double alpha) {
		int szIndex1 = 0, szIndex2 = 0, btIndex1 = 0, btIndex2 = 0, apIndex1 = 0, apIndex2 = 0;
		
		double Cn1ba, Cn2ba, Cnba = 0;
		
		// Each of the three inputs gets a pair of grid indices that are equal on an exact or
		// clamped match and adjacent otherwise. For size 300, getNearestPos returns 4 (500), so
		// the pair is 3 and 4 (200 and 500).
		int index = getPos(size, sizeArray);
		if (index != -1) {
			szIndex1 = index;
			szIndex2 = index;
		} else {
			szIndex2 = getNearestPos(size, sizeArray);
			szIndex1 = szIndex2 -1;
		}
		
		index = getPos(beta, betaArray);
		if (index != -1) {
			btIndex1 = index;
			btIndex2 = index;		
		} else {
			btIndex2 = getNearestPos(beta, betaArray);
			btIndex1 = btIndex2 - 1;
		}
						
		index = getPos(alpha, alphaArray);
		if (index != -1) {
			apIndex1 = index;
			apIndex2 = index;
		} else {
			apIndex2 = getNearestPos(alpha, alphaArray);
			apIndex1 = apIndex2 - 1;
		}
		
		// Interpolates over beta and alpha at the lower size row first; the upper row is only read
		// when the size pair differs.
		Cn1ba = getCriticalVal(beta, alpha, szIndex1, btIndex1, btIndex2, apIndex1, apIndex2);		 
		
		if (szIndex1 == szIndex2) {
			Cnba = Cn1ba;
		} else {
			Cn2ba = getCriticalVal(beta, alpha, szIndex2, btIndex1, btIndex2, apIndex1, apIndex2);
			
			// Linear blend by size. For size 300 the weight on the upper result is (300 - 200) /
			// (500 - 200) = 1/3.
			Cnba = Cn1ba + (Cn2ba - Cn1ba) * (size-sizeArray[szIndex1])/(sizeArray[szIndex2]-sizeArray[szIndex1]);
		}		

		return Cnba;
	}
	
	
	/**
	 * Reads the four corner values for one size row and blends them according to which index pairs
	 * differ. For size 50 (rows 4 to 7), beta 0.53 and alpha 0.05, it averages 1.659275 and
	 * 1.532308 to about 1.5958.
	 */
	private static double getCriticalVal(double beta, double alpha, int szIndex,
			int btIndex1, int btIndex2, int apIndex1, int apIndex2) {
		double Cnb1a1, Cnb2a2, Cnb1a2, Cnb2a1, Cnba = 0;
		
		Cnb1a1 = criticalVals[szIndex*4 + btIndex1][apIndex1];
		Cnb2a2 = criticalVals[szIndex*4 + btIndex2][apIndex2];
		Cnb1a2 = criticalVals[szIndex*4 + btIndex1][apIndex2];
		Cnb2a1 = criticalVals[szIndex*4 + btIndex2][apIndex1];			
		
		if (btIndex1 == btIndex2) { // linear interpolation based on alpha model	
			if (apIndex1 == apIndex2) {
				Cnba = Cnb1a1;
			} else {	
				Cnba = Cnb1a1 + (Cnb1a2 - Cnb1a1)*(alpha-alphaArray[apIndex1])/(alphaArray[apIndex2]-alphaArray[apIndex1]);
			}
		} else { // linear interpolation based on beta model
			// When both pairs differ it uses bilinear interpolation, C11 + (C12 - C11) * ta + (C21
			// - C11) * tb + (C11 + C22 - C12 - C21) * ta * tb, with ta and tb the fractional
			// positions in alpha and beta.
			if (apIndex1 == apIndex2) { // linear interpolation for one-dimensional
				Cnba = Cnb1a1 + (Cnb2a1 - Cnb1a1)*(beta-betaArray[btIndex1])/(betaArray[btIndex2]-betaArray[btIndex1]);
			} else {
				// bilinear interpolation over beta and alpha
				Cnba = (Cnb1a1+Cnb2a2-Cnb1a2-Cnb2a1)*(beta-betaArray[btIndex1])*(alpha-alphaArray[apIndex1])/(betaArray[btIndex2]-betaArray[btIndex1])/(alphaArray[apIndex2]-alphaArray[apIndex1]) +
					   (Cnb1a2-Cnb1a1)*(alpha-alphaArray[apIndex1])/(alphaArray[apIndex2]-alphaArray[apIndex1]) +
					   (Cnb2a1-Cnb1a1)*(beta-betaArray[btIndex1])/(betaArray[btIndex2]-betaArray[btIndex1]) + Cnb1a1;
			}
		}
		return Cnba;
	}
	
	/**
	 * Expects a non-empty ascending array. It clamps values at or beyond either end to that end's
	 * index and returns -1 for a value inside the range that matches no interior entry.
	 */
	private static int getPos(int value, int[] values) {
		int index = -1;
		
		int len = values.length;
		
		if (value <= values[0]) {
			index = 0;
		} else if (value >= values[len-1]) {
			index = len-1;
		} else {
			for (int i=1; i<len-1; i++) {
				if (value == values[i]) {
					index = i;
					break;
				}
			}
		}
		
		return index;
	}	
	
	/**
	 * Same as the int version but with exact double equality. A computed beta or alpha that misses
	 * a grid value by rounding instead takes the interpolation path, whose weight is then close to
	 * 0 or 1.
	 */
	private static int getPos(double value, double[] values) {
		int index = -1;
		
		int len = values.length;
		
		if (value <= values[0]) {
			index = 0;
		} else if (value >= values[len-1]) {
			index = len-1;
		} else {
			for (int i=1; i<len-1; i++) {
				if (value == values[i]) {
					index = i;
					break;
				}
			}
		}
		
		return index;
	}	
	
	
	/**
	 * Returns the first index from 1 upward whose entry exceeds value. It is called only after
	 * getPos returns -1, so the result lies in 1 to len - 1 and index - 1 stays valid.
	 */
	private static int getNearestPos(int value, int[] values) {
		
		int len = values.length;
		
		for (int i=1; i<len; i++) {
			if (value < values[i]) {
				return i;
			}
		}
		
		return len-1;
	}
	
	/**
	 * Double counterpart of the int search, used for beta and alpha with the same bracketing rule.
	 */
	private static int getNearestPos(double value, double[] values) {
		
		int len = values.length;
		
		for (int i=1; i<len; i++) {
			if (value < values[i]) {
				return i;
			}
		}
		
		return len-1;
	}
	
}
