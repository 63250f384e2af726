/*
 * Defines a serializable contract for named scoring functions. Each takes a positional array of
 * DataVal arguments and returns one DataVal. Nested implementations impute a missing input from a
 * target value, pass a value through, choose between values, treat outliers, and measure string
 * length. Each implementation reads its arguments by position and casts them to the expected value
 * classes, so callers must supply the expected order and types. The imputation classes share
 * DeExtensionFunction's helpers for finding a target level and building a typed null. No state is
 * kept between calls, and random draws use a fresh generator seeded from the arguments, so
 * identical inputs give identical outputs.
 */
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

import java.io.Serializable;
import java.util.List;
import java.util.Random;

public interface Function extends Serializable {

    /**
     * Receives arguments by position; each implementation decides how many it needs and what it
     * returns when they don't match.
     */
    public DataVal apply(DataVal[] parms);

    public String name();

    public VariableStorage parameterType();

    /**
     * Base for the imputation functions: it supplies level lookup and typed nulls, and reports an
     * Unknown parameter type.
     */
    public static abstract class DeExtensionFunction implements Function {

        /**
         * Scans the list in order and returns the first position whose numeric value equals y
         * exactly, or -1 when none does. Because the comparison is exact double equality, y 2.0
         * matches a level stored as 2 but not 2.0000001.
         */
        protected int getIndex(double y, ListVal yValueList) {
            for
                    (int index = 0; index < yValueList.size(); index++) {
                if (y == ScoreUtils.doubleValue(yValueList.getElement(index)))
                    return index;
            }
            return -1;
        }

        /**
         * Returns the null value of the matching type for INT, REAL and STRING; any other type
         * yields a Java null.
         */
        protected DataVal getEmptyValue(DataType dataType) {
            DataVal emptyValue = null;
            if (dataType == DataType.INT)
                emptyValue = IntVal.makeNull();
            else if (dataType == DataType.REAL)
                emptyValue = RealVal.makeNull();
            else if (dataType == DataType.STRING)
                emptyValue = StringVal.makeNull();
            return emptyValue;
        }

        @Override
        public VariableStorage parameterType() {
            return VariableStorage.Unknown;
        }
    }


    /**
     * Fills a missing continuous input by drawing from a normal distribution fitted for the
     * observed target level. Arguments are value, target, seed list, per-level means, per-level
     * standard deviations and target level list.
     */
    public static class ImputeConInputMissXCatTargetY extends DeExtensionFunction {

        @Override
        public DataVal apply(DataVal[] parms) {
            // A present value is returned as is. When the target is also missing there is nothing
            // to condition on, so the missing input is returned unchanged.
            if (!parms[0].isNull())
                return parms[0];
            else if (parms[0].isNull() && parms[1].isNull())
                return parms[0];
            double y = ScoreUtils.doubleValue(parms[1]);
            // The seed is the first element of the list rounded to a long, so 41.6 seeds the
            // generator with 42.
            long randomSeed = Math.round(ScoreUtils.doubleValue(((ListVal) parms[2]).getElement(0)));
            ListVal meanArray = (ListVal) parms[3];
            ListVal standardDeviationArray = (ListVal) parms[4];
            ListVal yValueList = (ListVal) parms[5];
            int yIndex = getIndex(y, yValueList);
            // A target value not among the known levels gives a typed null matching the input's
            // type rather than an imputed value.
            if (yIndex == -1)
                return getEmptyValue(parms[0].getDataType());
            double mean = ScoreUtils.doubleValue(meanArray.getElement(yIndex));
            double vanc = ScoreUtils.doubleValue(standardDeviationArray.getElement(yIndex));
            // draw a normally distributed value from the target category's mean and standard deviation
            double randomNumber = new Random(randomSeed).nextGaussian();
            // Scales the standard normal draw: mean 5, deviation 2 and a draw of 0.5 give 6.0. The
            // result is always REAL, whatever the input's type.
            double result = mean + randomNumber * vanc;
            return new RealVal(result);
        }

        @Override
        public String name() {
            return "imputeConInputMiss_X_CatTarget_Y";
        }
    }


    /**
     * Fills a missing categorical input by sampling a category from the frequencies of each
     * category within the observed target level. Arguments are value, target, seed list, per-level
     * target counts, joint counts, category list and target level list.
     */
    public static class ImputeCatInputMissXCatTargetY extends DeExtensionFunction {
        @Override
        public DataVal apply(DataVal[] parms) {
            if (!parms[0].isNull())
                return parms[0];
            else if (parms[0].isNull() && parms[1].isNull())
                return parms[0];
            double y = ScoreUtils.doubleValue(parms[1]);
            long randomSeed = Math.round(ScoreUtils.doubleValue(((ListVal) parms[2]).getElement(0)));
            ListVal frequencyYArray = (ListVal) parms[3];
            ListVal frequencyXYArray = (ListVal) parms[4];
            ListVal xValueList = (ListVal) parms[5];
            ListVal yValueList = (ListVal) parms[6];
            // Reshapes the flat joint counts, passing the category count to the library helper;
            // the loop below reads the result as [category row][target level].
            double[][] frequencyXYArrayArray = toArrayArray(frequencyXYArray, xValueList.size());
            // Stays 0 when no cumulative ratio reaches the draw, so the first category is the
            // fallback.
            int xIndex = 0;
            int yIndex = getIndex(y, yValueList);
            if (yIndex == -1)
                return getEmptyValue(parms[0].getDataType());
            // nextDouble lies in [0, 1). It is compared against cumulative ratios that reach 1.0
            // when the joint counts in the level's column sum to its target count.
            double randomNum = new Random(randomSeed).nextDouble();
            double frequencyY = ScoreUtils.doubleValue(frequencyYArray.getElement(yIndex));
            // pick the first category whose cumulative conditional frequency reaches the seeded random draw
            double cumulativeXY = 0.0;
            for (int i = 0; i < frequencyXYArrayArray.length; i++) {
                double frequencyXY = frequencyXYArrayArray[i][yIndex];
                cumulativeXY += frequencyXY;
                // Each row is compared on the running cumulative ratio; with frequencyY 10, row
                // counts 3 and 7 and a draw of 0.5, row 0 fails (0.3) and row 1 wins (1.0).
                if (randomNum <= (cumulativeXY / frequencyY)) {
                    xIndex = i;
                    break;
                }
            }
            return xValueList.getElement(xIndex);
        }

        /**
         * Casts the list's underlying value to a list of Double before converting it to a flat
         * array and splitting it.
         */
        private double[][] toArrayArray(ListVal frequencyXYArray, int length) {
            double[] array =  ACUtils.toDArray((List<Double>)frequencyXYArray.getUnderlyingValue());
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
     * Fills a missing categorical input from a continuous target. Each category has a target mean
     * and variance, and the category whose mean is nearest y in standard-deviation units wins.
     * Arguments are value, target, means, variances and category list.
     */
    public static class ImputeCatFieldMissingAgainstConTarget extends Function.DeExtensionFunction {
        @Override
        public DataVal apply(DataVal[] parms) {
            if (!parms[0].isNull()) {
                return parms[0];
            } else if (parms[0].isNull() && parms[1].isNull()) {
                return parms[0];
            }

            DataVal result = RealVal.makeNull();
            double y = ScoreUtils.doubleValue(parms[1]);
            ListVal meanArray = (ListVal) parms[2];
            ListVal varianceArray = (ListVal) parms[3];
            ListVal xValueList = (ListVal) parms[4];
            int minValueIndex = 0;
            double minValueTemp = 0.0;
            // choose the category whose target mean is closest to y in standard-deviation units
            for (int i = 0; i < meanArray.size(); i++) {
                double vanc = ScoreUtils.doubleValue(varianceArray.getElement(i));
                // A zero or missing variance is replaced with a tiny positive number. This keeps
                // the division finite, so such a category wins only when y is very close to its
                // mean.
                if (vanc == 0 || MissingValue.isMissing(vanc))
                    vanc = 0.00000000001;
                double mean = ScoreUtils.doubleValue(meanArray.getElement(i));
                double t = Math.abs((y - mean) / Math.sqrt(vanc));
                if (i == 0) {
                    minValueTemp = t;
                    minValueIndex = i;
                } else {
                    // Strict less-than keeps the earlier category on ties. With y 4, means 2 and 5
                    // and variances 4 and 1, both distances are 1.0 and category 0 is chosen.
                    if (t < minValueTemp) {
                        minValueIndex = i;
                        minValueTemp = t;
                    }
                }
            }
            // With an empty mean list the index stays 0, so the first listed category is returned.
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
     * Identity function: returns its first argument unchanged.
     */
    public static class Value implements Function {
        @Override
        public DataVal apply(DataVal[] parms) {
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

    public static class If implements Function {
        @Override
        public DataVal apply(DataVal[] parms) {
            DataVal result = RealVal.makeNull();
            // With two arguments, returns the second when the condition holds and a REAL null
            // otherwise; three arguments choose between the second and third. Any other count
            // yields a REAL null.
            if (parms.length == 2) {
                result = ScoreUtils.isTrue(parms[0]) ? parms[1] : RealVal.makeNull();
            }
            else if (parms.length == 3) {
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

    /**
     * Treats an outlier given value, method name, mean, standard deviation, cutoff and weight, in
     * that order.
     */
    public static class OutlierHandle implements Function {

        // values outside mean +/- cutoff * SD / sqrt(weight) are clamped to the bound or turned into NaN
        private static double HandleOutlier(double value, OutlierTreatmentMethod method, double mean, double SD, double cutoff, double weight) {
            // The allowed half-width shrinks with the square root of the weight. Mean 10, SD 2,
            // cutoff 3 and weight 4 give a range of 3, so 14 becomes 13 for asExtremeValues and
            // NaN for any other method, while 12 is kept.
            double range = cutoff * SD / Math.sqrt(weight);

            // Missing values bypass the bounds check and are returned as they are.
            if (!MissingValue.isMissing(value)) {
                if (value < mean - range) {
                    return method == OutlierTreatmentMethod.asExtremeValues ? mean - range : Double.NaN;
                } else if (value > mean + range) {
                    return method == OutlierTreatmentMethod.asExtremeValues ? mean + range : Double.NaN;
                }
            }
            return value;
        }

        @Override
        public DataVal apply(DataVal[] parms) {
            double result = Double.NaN;
            // Any other argument count, or a method argument that is not a string, leaves the
            // result NaN, wrapped as a REAL.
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
    
    /*
	*  length function
	*  length(<string1>) return the length of string1
	*  if string1 is null, return 0
	*/
    public static class Length implements Function {
        @Override
        public DataVal apply(DataVal[] parms) {
            // A Java null argument, a wrong argument count or a non-string type all fall through
            // to the INT null below.
            if (parms.length == 1 && parms[0] != null) {
				// check if the value is of type string
                if (parms[0].getDataType() == DataType.STRING) {
					String valueString = ((StringVal) parms[0]).getVal();
					return new IntVal(valueString.length());
				} 
				// check if the value is of type null
				else if(parms[0].getDataType() == DataType.NULL_STRING){
					return new IntVal(0);
				}
            }
			// if not anything of above, return the null value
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
