package com.qualara.ac.acpmml.common.function;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.OutlierTreatmentMethod;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DataVal.DataType;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.List;
import java.util.Random;

/**
 * 
 * {@link Function} is for built in functions
 * 
 */
@SuppressWarnings("hiding")
public interface Function {

	/**
	 * method to apply a function with specify parameters value
	 * 
	 * @param parms
	 *            parameters of the function
	 * 
	 * @return {@link DataVal} result
	 */
	public DataVal apply(DataVal[] parms);

	/**
	 * Gets the function name.
	 * 
	 * @return string function name
	 */
	public String name();

	/**
	 * Gets the parameter's data type
	 * 
	 * @return {@link VariableStorage} parameter's data type.
	 */
	public VariableStorage parameterType();

	/**
	 * If
	 * <p>
	 * If function.
	 */
	static class If implements Function {

		@Override
		public DataVal apply(DataVal[] parms) {
			// If & Then ,
			DataVal result = RealVal.makeNull();
			// With two arguments a false condition gives a null real; any other argument count
			// also gives a null real.
			if (parms.length == 2) {
				result = ScoreUtils.isTrue(parms[0]) ? parms[1] : RealVal.makeNull();
			} else if (parms.length == 3) {
				// If & Then & Else
				result = ScoreUtils.isTrue(parms[0]) ? parms[1] : parms[2];
			}
			return result;
		}

		@Override
		public String name() {
			return "if";
		}

		@Override
		public VariableStorage parameterType() {
			return VariableStorage.Unknown;
		}
	}

	abstract static class DeExtensionFunction implements Function {

		/**
		 * Compares as exact doubles and returns the first match, or -1 when y is not in the list.
		 */
		protected int getIndex(double y, ListVal yValueList) {
			for (int i = 0; i < yValueList.size(); i++) {
				if (y == ScoreUtils.doubleValue(yValueList.getElement(i))) {
					return i;
				}
			}

			return -1;
		}

		/**
		 * Returns null for any type other than INT, REAL or STRING, so callers may pass a null
		 * result on.
		 */
		protected DataVal getEmptyValue(DataType dataType) {
			DataVal emptyValue = null;
			if (dataType == DataType.INT) {
				emptyValue = IntVal.makeNull();
			} else if (dataType == DataType.REAL) {
				emptyValue = RealVal.makeNull();
			} else if (dataType == DataType.STRING) {
				emptyValue = StringVal.makeNull();
			}
			return emptyValue;
		}

		@Override
		public VariableStorage parameterType() {
			return VariableStorage.Unknown;
		}
	}

	/**
	 * ImputeCatFieldMissingAgainstConTarget
	 * <p>
	 * x_imputed=f_cat(x_original;y_new;Mean;Variance) x_imputed is
	 * categorical field,y_new is a numeric variable,Mean is the mean used to be
	 * imputed,Variance=standardDeviation*standardDeviation;and here we use the
	 * Variance in denominator ,not use standardDeviation directly.
	 * <p>
	 * 1)if x_original has already been with valid value, x_imputed=x_original;
	 * <p>
	 * 2)if x_original if missing, we impute it directly in this function, we
	 * use formula sort{((y-mean)/standardDeviation) ^2 } to calculate the
	 * minIndex;the minIndex stand for the category value which we should imput
	 * as the minimal square value by sort the square values;
	 * <p>
	 * For example, in the DE node, the xValueList=a,b,c. xValueList with matrix
	 * meanListArray=12,23,34.a(12) with squareList11=3 b(23)with squareList12=4
	 * ,c(34)with squareList3=9. So the minIndex is 1,if the continuous target y
	 * with value y1=10,then x_imput=xValueList(minIndex)=xValueList(1)=a.
	 * <p>
	 */
	static class ImputeCatFieldMissingAgainstConTarget extends DeExtensionFunction {
		@Override
		public DataVal apply(DataVal[] parms) {
			// 0 x_original
			if (!parms[0].isNull()) {
				return parms[0];
			}
			// 1 y_new
			if (parms[0].isNull() && parms[1].isNull()) {
				// A missing target leaves nothing to impute against, so the missing original is
				// returned as is.
				return parms[0];
			}

			DataVal result = RealVal.makeNull();
			double y = ScoreUtils.doubleValue(parms[1]);
			ListVal meanArray = (ListVal) parms[2];
			ListVal varianceArray = (ListVal) parms[3];
			ListVal xValueList = (ListVal) parms[4];
			int minValueIndex = 0;
			double minValueTemp = 0d;
			// Picks the category whose mean is nearest y in standard units,
			// |y-mean|/sqrt(variance); on ties the earlier index wins. For example, y=10 against
			// means 12, 23, 34 with unit variance gives 2, 13, 24, so index 0.
			for (int i = 0; i < meanArray.size(); i++) {
				// compute the square result
				double vanc = ScoreUtils.doubleValue(varianceArray.getElement(i));
				// A zero or missing variance is replaced by a tiny one to avoid dividing by zero;
				// that category then wins only when y equals its mean.
				if (vanc == 0 || MissingValue.isMissing(vanc)) {
					vanc = 1.0e-11;
				}
				double mean = ScoreUtils.doubleValue(meanArray.getElement(i));
				double t = Math.abs((y - mean) / Math.sqrt(vanc));

				// find the min square result
				if (i == 0) {
					minValueTemp = t;
					minValueIndex = i;
				} else if (t < minValueTemp) {
					minValueIndex = i;
					minValueTemp = t;
				}
			}
			result = xValueList.getElement(minValueIndex);

			return result;
		}

		@Override
		public String name() {
			return "imputeCatFieldMissingAgainstConTarget";
		}

		@Override
		public VariableStorage parameterType() {
			return VariableStorage.Unknown;
		}
	}

	/**
	 * ImputeConInputMissXCatTargetY
	 * <p>
	 * f(x;y_new;jasonColumn1,Mean,standardDeviation)-xImputed,y_new is a
	 * categorical variable or can be converted to a categorical
	 * variable,jasonColumn1 is a field
	 * record,Mean=meanArrayMatrix(1,yIndex),standardDeviation=
	 * standardDeviationArrayMatrix(1,yIndex)
	 * <p>
	 * yIndex is the value's categorical number in yValueList array for y_new
	 * above
	 * 
	 * <b> For Example:</b>
	 * 
	 * <pre>
	 * Residential=y_new,it has value 0, 5 or 10.
	 * Its xValueList=[0;5;10],yIndex=1,
	 * meanArrayMatrix=[10.5,109.5,41.5,...];
	 * standardDeviationArrayMatrix=[3.97624,12.02082,7.58288,...];
	 * </pre>
	 */
	static class ImputeConInputMissXCatTargetY extends DeExtensionFunction {

		@Override
		public DataVal apply(DataVal[] parms) {
			// 0 x_original
			if (!parms[0].isNull()) {
				return parms[0];
			}

			// 1 y_new
			if (parms[0].isNull() && parms[1].isNull()) {
				return parms[0];
			}
			double y = ScoreUtils.doubleValue(parms[1]);
			// The seed is rounded from the first element of the list, so the same seed always
			// draws the same value.
			long randomSeed = Math.round(ScoreUtils.doubleValue(((ListVal) parms[2]).getElement(0)));
			ListVal meanArray = (ListVal) parms[3];
			ListVal standardDeviationArray = (ListVal) parms[4];
			ListVal yValueList = (ListVal) parms[5];

			// get the y's category index in yValueList to the meanArray's
			// index,the yIndex is begin the value of 0.
			int yIndex = getIndex(y, yValueList);
			// A target value not in the known category list gives a typed null instead of an index
			// of -1.
			if (yIndex == -1) {
				return getEmptyValue(parms[0].getDataType());
			}

			// get the mean and variance from this index.
			double mean = ScoreUtils.doubleValue(meanArray.getElement(yIndex));
			double vanc = ScoreUtils.doubleValue(standardDeviationArray.getElement(yIndex));

			// get the random number by the random seed
			double randomNumber = new Random(randomSeed).nextGaussian();

			// get the input imputed result
			double result = mean + randomNumber * vanc;

			return new RealVal(result);
		}

		@Override
		public String name() {
			return "imputeConInputMiss_X_CatTarget_Y";
		}
	}

	/**
	 * ImputeCatInputMissXCatTargetY
	 * <p>
	 * f(x;y;) here we make the function name with suffix of _x_any,the x and y
	 * is any variable except string type
	 * <p>
	 * x_imputed=imput catFiled data by the randomNumber and three matrix
	 * <p>
	 * p_x=frequency_x_array/total_size;here,p_x is x's Independent probability
	 * <p>
	 * p_x_y=frequency_x_y;here,p_x_y is x and y's joint probability
	 * <p>
	 * p_x_y=p_x_dependent_on_y*p_y;here,p_x_dependent_on_y is the conditional
	 * probability
	 * <p>
	 * so we have p_x_dependent_on_y=(p_x_y)/p_y;
	 * <p>
	 * Example:
	 * <p>
	 * randomNumbers=0.479843
	 * <p>
	 * frequency_x=4.0,6.0,2.0,8.0,16.0,
	 * <p>
	 * frequency_x_y=3.0,3.0,1.0,5.0,7.0,3.0,5.0,5.0,3.0,9.0,4.0,12.0,0.0,
	 * 0.0,1.0,1.0,15.0,1.0,
	 * <p>
	 * p_x = 4.0/36.0, 6.0/36.0, 2.0/36.0, 8.0/36.0, 16.0/36.0 p_y = 11.0/36.0,
	 * 15.0/36.0, 20.0/36.0 total_size=36
	 * <p>
	 * p_x_dependent_on_y = [ 3.0/11.0 3.0/15.0 5.0/20.0 3.0/11.0 5.0/15.0
	 * 7.0/20.0 5.0/11.0 5.0/15.0 3.0/20.0 12.0/11.0 4.0/15.0 9.0/20.0 0.0/11.0
	 * 0.0/15.0 1.0/20.0 1.0/11.0 15.0/15.0 1.0/20.0 ]
	 * <p>
	 * with the randomNumber=0.479843, the x value and y
	 * value=(0.4*3)/(0.1*11+0.2*15+0.333*20)=0.439,so x_imputed=3.
	 * 
	 */
	static class ImputeCatInputMissXCatTargetY extends DeExtensionFunction {

		@Override
		public DataVal apply(DataVal[] parms) {
			// 0 x_original
			if (!parms[0].isNull()) {
				return parms[0];
			}

			// 1 y_new
			if (parms[0].isNull() && parms[1].isNull()) {
				return parms[0];
			}

			double y = ScoreUtils.doubleValue(parms[1]);

			// we use randomSeed to get a around 0-1 percent number.
			long randomSeed = Math.round(ScoreUtils.doubleValue(((ListVal) parms[2]).getElement(0)));

			ListVal frequencyYArray = (ListVal) parms[3];
			ListVal frequencyXYArray = (ListVal) parms[4];
			ListVal xValueList = (ListVal) parms[5];
			ListVal yValueList = (ListVal) parms[6];

			// The flat joint-frequency list is reshaped using the number of x categories; the loop
			// below reads each row's column at yIndex.
			double[][] frequencyXYArrayArray = toArrayArray(frequencyXYArray, xValueList.size());

			int xIndex = 0;

			int yIndex = getIndex(y, yValueList);
			if (yIndex == -1) {
				return getEmptyValue(parms[0].getDataType());
			}

			// The draw is uniform in [0,1) and reproducible for a given seed.
			double randomNum = new Random(randomSeed).nextDouble();

			double frequencyY = ScoreUtils.doubleValue(frequencyYArray.getElement(yIndex));
			double cumulativeXY = 0.0;

			for (int i = 0; i < frequencyXYArrayArray.length; i++) {
				double frequencyXY = frequencyXYArrayArray[i][yIndex];
				cumulativeXY += frequencyXY;
				// The running total of the ratios frequencyXY/frequencyY is tested; the first row
				// whose running total is at least the draw wins, and if none does the first x
				// value is used.
				if (randomNum <= (cumulativeXY / frequencyY)) {
					xIndex = i;
					break;
				}
			}
			return xValueList.getElement(xIndex);
		}

		private double[][] toArrayArray(ListVal frequencyXYArray, int length) {
			@SuppressWarnings("unchecked")
			List<Double> list = (List<Double>) frequencyXYArray.getUnderlyingValue();
			double[] array = ACUtils.toDArray(list);
			double[][] arrayArray = ArrayUtils.toArrayArray(array, length);
			return arrayArray;
		}

		@Override
		public String name() {
			return "imputeCatInputMiss_X_CatTarget_Y";
		}

		@Override
		public VariableStorage parameterType() {
			return VariableStorage.Unknown;
		}
	}

	/**
	 * value
	 * <p>
	 * built-in function named "value" return the the first parameter's value.
	 * this will be used when doing expression string to handle "literal" tag.
	 * 
	 */
	static class Value implements Function {

		@Override
		public DataVal apply(DataVal[] parms) {
			// Returns the first argument unchanged; an empty array throws.
			return parms[0];
		}

		@Override
		public String name() {
			return "value";
		}

		@Override
		public VariableStorage parameterType() {
			return VariableStorage.Unknown;
		}
	}

	/**
	 * OutlierHandle built-in function
	 *
	 */
	public static class OutlierHandle implements Function {

		private static double HandleOutlier(double value, OutlierTreatmentMethod method, double mean, double SD, double cutoff, double weight) {
			// The allowed band is mean ± cutoff·SD/sqrt(weight). For example, mean 10, SD 2,
			// cutoff 3, weight 1 gives 4 to 16.
			double range = cutoff * SD / Math.sqrt(weight);
			if (!MissingValue.isMissing(value) && value < (mean - range)) {
				// Values outside the band are clamped to its edge for asExtremeValues; any other
				// method turns them into NaN.
				if (method == OutlierTreatmentMethod.asExtremeValues) {
					return (mean - range);
				} else
					return Double.NaN;
			} else if (!MissingValue.isMissing(value) && value > (mean + range)) {
				if (method == OutlierTreatmentMethod.asExtremeValues) {
					return (mean + range);
				} else
					return Double.NaN;
			} else {
				// Missing values and values inside the band pass through unchanged.
				return value;
			}
		}

		@Override
		public DataVal apply(DataVal[] parms) {
			double result = Double.NaN;
			// Exactly six arguments with a string method name are needed; any other call gives a
			// NaN result.
			if (parms.length == 6) {
				double value = ScoreUtils.doubleValue(parms[0]);
				if (parms[1].getDataType() == DataType.STRING) {
					OutlierTreatmentMethod method = OutlierTreatmentMethod.fromString(((StringVal) parms[1]).getVal());
					double mean = ScoreUtils.doubleValue(parms[2]);
					double SD = ScoreUtils.doubleValue(parms[3]);
					double cutoff = ScoreUtils.doubleValue(parms[4]);
					double weight = ScoreUtils.doubleValue(parms[5]);
					result = HandleOutlier(value, method, mean, SD, cutoff, weight);
				}
			}
			return new RealVal(result);
		}

		@Override
		public String name() {
			return "outlierHandle";
		}

		@Override
		public VariableStorage parameterType() {
			return VariableStorage.Unknown;
		}
	}

	/**
	 * Length function
	 *
	 */
	public static class Length implements Function {

		@Override
		public DataVal apply(DataVal[] parms) {
			if (parms.length == 1 && parms[0] != null) {
				if (parms[0].getDataType() == DataType.STRING) {
					return new IntVal(((StringVal) parms[0]).getVal().length());
				} else if (parms[0].getDataType() == DataType.NULL_STRING) {
					return new IntVal(0);
				}
			}
			return IntVal.makeNull();
		}

		@Override
		public String name() {
			return "length";
		}

		@Override
		public VariableStorage parameterType() {
			return VariableStorage.Unknown;
		}

	}
}
