/*
 * Two-argument arithmetic functions over DataVal values, plus imputation functions that fill a
 * missing input from target-dependent statistics supplied beforehand through their setters. apply
 * requires exactly two arguments and returns a null real when either one is null. Otherwise it
 * converts the subclass compute result into an IntVal or a RealVal, depending on wantInteger. A
 * value that MissingValue reports as missing leaves the typed null result in place. The imputers
 * return NaN when the target value is not listed.
 */
package com.qualara.ac.acpmml.common.function;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Random;

/**
 * Base class for binary numeric functions
 */
public abstract class BinaryNumericFunction implements Function {

	/**
	 * +
	 */
	public static class Add extends BinaryNumericFunction implements Function {
		@Override
		protected double compute(DataVal parm1, DataVal parm2) {
			return ACUtils.doubleValue(parm1) + ACUtils.doubleValue(parm2);
		}

		@Override
		public String name() {
			return "+";
		}
	}

	/**
	 * Binary Subtraction
	 */
	public static class Substract extends BinaryNumericFunction implements
			Function {
		@Override
		protected double compute(DataVal parm1, DataVal parm2) {
			return ACUtils.doubleValue(parm1) - ACUtils.doubleValue(parm2);
		}

		@Override
		public String name() {
			return "-";
		}
	}

	/**
	 * *
	 */
	public static class Multiply extends BinaryNumericFunction implements
			Function {
		@Override
		protected double compute(DataVal parm1, DataVal parm2) {
			return ACUtils.doubleValue(parm1) * ACUtils.doubleValue(parm2);
		}

		@Override
		public String name() {
			return "*";
		}
	}

	/**
	 * / Divide
	 */
	public static class Divide extends BinaryNumericFunction implements
			Function {
		@Override
		protected double compute(DataVal parm1, DataVal parm2) {
			// This is plain double division, so a zero divisor yields an infinity or NaN rather
			// than an exception.
			return ACUtils.doubleValue(parm1) / ACUtils.doubleValue(parm2);
		}

		@Override
		public String name() {
			return "/";
		}
	}

	/**
	 * pow
	 */
	public static class Pow extends BinaryNumericFunction implements Function {
		@Override
		protected double compute(DataVal parm1, DataVal parm2) {
			return Math.pow(ACUtils.doubleValue(parm1),
					ACUtils.doubleValue(parm2));
		}

		@Override
		public String name() {
			return "pow";
		}
	}

	/**
	 * Threshold: 1 if the first value exceeds the second, otherwise 0
	 */
	public static class Threshold extends BinaryNumericFunction implements
			Function {

		@Override
		protected double compute(DataVal parm1, DataVal parm2) {
			// The comparison is strictly greater, so equal values give 0; with wantInteger true,
			// apply returns 5 against 3 as IntVal 1.
			return ACUtils.doubleValue(parm1) > ACUtils.doubleValue(parm2) ? 1.0
					: 0.0;
		}

		@Override
		public String name() {
			return "threshold";
		}

		@Override
		protected boolean wantInteger() {
			// overrides default behavior of storing result as real
			return true;
		}
	}

	/**
	 * Imputes a missing categorical value from the category whose target mean
	 * is closest to the continuous target value
	 */
	public static class ImputeCatFieldMissingAgainstConTarget extends
			BinaryNumericFunction implements Function {
		/**
		 * meanArray, varianceArray and xValueList are parallel, with one entry per category, and
		 * all must be set before compute is called.
		 */
		private double[] meanArray = null;
		private double[] varianceArray = null;
		private ArrayList<DataVal> xValueList = null;

		/**
		 * parm1 is ignored. For each category the distance t = |target - mean| / sqrt(variance) is
		 * computed, and the category with the smallest t wins, the earliest one on ties. For
		 * target 5, means 2 and 6 and variances 1 and 4, t is 3 and 0.5, so the second category's
		 * value is returned.
		 */
		@Override
		protected double compute(DataVal parm1, DataVal parm2) {
			double result = Double.NaN;
			int minValueIndex = 0;
			double minValueTemp = 0.0;
			for (int i = 0; i < this.meanArray.length; i++) {
				double vanc = this.varianceArray[i];
				// A zero or missing variance is replaced by 1.0E-11 so the division stays finite.
				// This makes that category's distance very large unless the target equals its
				// mean.
				if ((vanc == 0) || MissingValue.isMissing(vanc)) {
					vanc = 1.0E-011;
				}

				double t = Math
						.abs((ACUtils.doubleValue(parm2) - this.meanArray[i])
								/ Math.sqrt(vanc));
				if (i == 0) {
					minValueIndex = i;
					minValueTemp = t;
				} else if (t < minValueTemp) {
					minValueIndex = i;
					minValueTemp = t;
				}
			}

			// The chosen category's value is converted to a double, which apply then wraps as a
			// real.
			result = ScoreUtils.doubleValue(xValueList.get(minValueIndex));

			return result;
		}

		@Override
		public String name() {
			return "imputeCatFieldMissingAgainstConTarget";
		}

		@Override
		protected boolean wantInteger() {
			// overrides default behavior of storing result as real
			return false;
		}

		public double[] getMeanArray() {
			return meanArray;
		}

		public void setMeanArray(double[] meanArray) {
			this.meanArray = meanArray;
		}

		public double[] getVarianceArray() {
			return varianceArray;
		}

		public void setVarianceArray(double[] varianceArray) {
			this.varianceArray = varianceArray;
		}

		public ArrayList<DataVal> getXValueList() {
			return xValueList;
		}

		public void setXValueList(ArrayList<DataVal> xValueList) {
			this.xValueList = xValueList;
		}

	}

	/**
	 * Imputes a missing continuous value from a normal draw with the mean and
	 * standard deviation of the given target category
	 */
	public static class ImputeConInputMissXCatTargetY extends
			BinaryNumericFunction implements Function {
		private int randomSeed = -1;
		private double[] standardDeviationArray = null;
		private double[] meanArray = null;
		private ArrayList<DataVal> yValueList = null;

		@Override
		protected double compute(DataVal parm1, DataVal parm2) {
			// getIndex returns -1 for a target value not in yValueList; no value is imputed then.
			int index = getIndex(ACUtils.doubleValue(parm2));
			if (index < 0) {
				return Double.NaN;
			}
			double mean = meanArray[index];
			double vanc = standardDeviationArray[index];
			// A new Random with the stored seed is built on every call, so calls with the same
			// seed draw the same normal value.
			double randomNumber = new Random(randomSeed).nextGaussian();
			// The result is the mean plus the draw times the standard deviation: mean 10,
			// deviation 2 and draw 0.5 give 11.
			double result = mean + randomNumber * vanc;
			return result;
		}

		private int getIndex(double parm2) {
			for (int i = 0; i < yValueList.size(); i++) {
				// Target values are matched in list order by exact double equality.
				if (parm2 == ScoreUtils.doubleValue(yValueList.get(i))) {
					return i;
				}
			}
			return -1;
		}

		@Override
		public String name() {
			return "imputeConInputMiss_X_CatTarget_Y";
		}

		@Override
		protected boolean wantInteger() {
			return false;
		}

		public double[] getMeanArray() {
			return meanArray;
		}

		public void setMeanArray(double[] meanArray) {
			this.meanArray = meanArray;
		}

		public int getRandomSeed() {
			return randomSeed;
		}

		public void setRandomSeed(int randomSeed) {
			this.randomSeed = randomSeed;
		}

		public double[] getStandardDeviationArray() {
			return standardDeviationArray;
		}

		public void setStandardDeviationArray(double[] standardDeviationArray) {
			this.standardDeviationArray = standardDeviationArray;
		}

		public ArrayList<DataVal> getyValueList() {
			return yValueList;
		}

		public void setyValueList(ArrayList<DataVal> yValueList) {
			this.yValueList = yValueList;
		}

	}

	/**
	 * Imputes a missing categorical value by a random draw weighted by the
	 * category frequencies within the given target category
	 */
	public static class ImputeCatInputMissXCatTargetY extends
			BinaryNumericFunction implements Function {
		private int randomSeed = -1;
		protected double[] frequencyYArray = null;
		/**
		 * Rows are indexed by input category and columns by target category; frequencyYArray gives
		 * the divisor for each target column.
		 */
		protected double[][] frequencyXYArray = null;
		private ArrayList<DataVal> xValueList = null;
		private ArrayList<DataVal> yValueList = null;

		@Override
		protected double compute(DataVal parm1, DataVal parm2) {
			int xIndex = 0;
			// A yIndex below zero means the target value is not listed, so NaN is returned and no
			// category is drawn.
			int yIndex = getIndex(ACUtils.doubleValue(parm2));
			if (yIndex < 0) {
				return Double.NaN;
			}
			// A uniform draw in [0, 1) selects the first input category whose cumulative share
			// reaches it. For a target column of 2, 6 and 2 with a divisor of 10, the shares are
			// 0.2, 0.8 and 1.0, so a draw of 0.5 picks the second category.
			double randomNum = new Random(randomSeed).nextDouble();
			double frequencyY = this.frequencyYArray[yIndex];
			double cumulativeShare = 0.0;
			for (int i = 0; i < frequencyXYArray.length; i++) {
				// The running cumulative share is compared with the draw. If none passes, index 0
				// is used.
				cumulativeShare += frequencyXYArray[i][yIndex] / frequencyY;
				if (randomNum <= cumulativeShare) {
					xIndex = i;
					break;
				}
			}
			return ScoreUtils.doubleValue(xValueList.get(xIndex));
		}

		private int getIndex(double parm2) {
			for (int i = 0; i < yValueList.size(); i++) {
				if (parm2 == ScoreUtils.doubleValue(yValueList.get(i))) {
					return i;
				}
			}
			return -1;
		}

		@Override
		public String name() {
			return "imputeCatInputMiss_X_CatTarget_Y";
		}

		@Override
		protected boolean wantInteger() {
			return false;
		}

		public int getRandomSeed() {
			return randomSeed;
		}

		public void setRandomSeed(int randomSeed) {
			this.randomSeed = randomSeed;
		}

		public double[] getFrequencyYArray() {
			return frequencyYArray;
		}

		public void setFrequencyYArray(double[] frequencyYArray) {
			this.frequencyYArray = frequencyYArray;
		}

		public double[][] getFrequencyXYArray() {
			return frequencyXYArray;
		}

		public void setFrequencyXYArray(double[][] frequencyXYArray) {
			this.frequencyXYArray = frequencyXYArray;
		}

		public ArrayList<DataVal> getxValueList() {
			return xValueList;
		}

		public void setxValueList(ArrayList<DataVal> xValueList) {
			this.xValueList = xValueList;
		}

		public ArrayList<DataVal> getyValueList() {
			return yValueList;
		}

		public void setyValueList(ArrayList<DataVal> yValueList) {
			this.yValueList = yValueList;
		}

	}

	/**
	 * Remainder
	 */
	public static class Mod extends BinaryNumericFunction implements Function {
		@Override
		protected double compute(DataVal parm1, DataVal parm2) {
			// Java's floating-point remainder keeps the sign of the dividend, so -7 mod 3 gives
			// -1.0.
			return ACUtils.doubleValue(parm1) % ACUtils.doubleValue(parm2);
		}

		@Override
		public String name() {
			return "mod";
		}
	}

	@Override
	public DataVal apply(DataVal[] parms) {
		// The null default matches the output type, so a call with the wrong argument count still
		// returns the expected storage.
		DataVal result = wantInteger() ? IntVal.makeNull() : RealVal
				.makeNull();

		int size = parms.length;
		if (size == 2) {
			if (parms[0].isNull() || parms[1].isNull()) {
				// This early return is always a real null, even for functions whose wantInteger is
				// true.
				return RealVal.makeNull();
			}
			double value = compute(parms[0], parms[1]);
			// Only a non-missing value replaces the null default; for integer results the cast
			// truncates toward zero, so 2.7 is stored as 2.
			if (!MissingValue.isMissing(value))
				result = wantInteger() ? new IntVal((long) value)
						: new RealVal(value);
		}

		return result;
	}

	@Override
	public VariableStorage parameterType() {
		return VariableStorage.Real;
	}

	protected abstract double compute(DataVal parm1, DataVal parm2);

	/**
	 * Threshold overrides this with true, so apply wraps its 0 or 1 as an IntVal.
	 */
	protected boolean wantInteger() {
		// Default behavior: store result as real
		return false;
	}
}
