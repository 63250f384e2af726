/*
 * Base for numeric functions of exactly two arguments. apply checks the argument count and nulls,
 * calls the subclass's compute with both values, and wraps the double as an IntVal or a RealVal
 * depending on wantInteger. The nested subclasses cover arithmetic, power, remainder and
 * threshold, plus three imputation functions that read lookup tables. Those tables must be set
 * through their setters before apply is called.
 */
package com.qualara.ac.acpmml.common.function;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

/**
 * Binary function for two DataVal.
 * 
 */
public abstract class BinaryNumericFunction implements Function, Serializable {
    /**
     * Starts with a null of the result type, and returns it unchanged when there are not exactly
     * two parameters or when compute gives a missing value. If either parameter is null, the
     * method returns a RealVal null, including for integer-result subclasses.
     */
    @Override
    public DataVal apply(DataVal[] parms) {
        DataVal result = wantInteger() ? IntVal.makeNull() : RealVal.makeNull();
        int size = parms.length;
        if (size == 2) {
            if (parms[0].isNull() || parms[1].isNull()) {
                return RealVal.makeNull();
            }

            double value = compute(parms[0], parms[1]);
            if (!MissingValue.isMissing(value)) {
                // For integer results, the cast to long truncates toward zero; for example, 2.9
                // becomes 2 and -2.9 becomes -2.
                result = wantInteger() ? new IntVal((long) value) : new RealVal((double) value);
            }
        }

        return result;
    }
    
    /**
     * Subclasses receive both parameters only after apply has checked that neither is null.
     */
    protected abstract double compute(DataVal parm1, DataVal parm2);

    // Indicate if the function result is an integer type.
    protected boolean wantInteger() {
        return false;
    }

    /**
     * Every subclass inherits Real as its parameter type, because none of them overrides this
     * method.
     */
    @Override
    public VariableStorage parameterType() {
        return VariableStorage.Real;
    }
    
    /**
     * Binary function: Add two variables
     */
    public static class Add extends BinaryNumericFunction implements Function {
        @Override
        protected double compute(DataVal parm1, DataVal parm2) {
            return ACUtils.doubleValue(parm1)
                    + ACUtils.doubleValue(parm2);
        }

        @Override
        public String name() {
            return "+";
        }
    }
    
    /**
     * Binary function: Substract two variables
     */
    public static class Substract extends BinaryNumericFunction implements
            Function {
        @Override
        protected double compute(DataVal parm1, DataVal parm2) {
            return ACUtils.doubleValue(parm1)
                    - ACUtils.doubleValue(parm2);
        }

        @Override
        public String name() {
            return "-";
        }
    }
    
    /**
     * Binary function: Multiply two variables
     */
    public static class Multiply extends BinaryNumericFunction implements
            Function {
        @Override
        protected double compute(DataVal parm1, DataVal parm2) {
            return ACUtils.doubleValue(parm1)
                    * ACUtils.doubleValue(parm2);
        }

        @Override
        public String name() {
            return "*";
        }
    }
    
    /**
     * Binary function: Divide one variable by another
     */
    public static class Divide extends BinaryNumericFunction implements
            Function {
        @Override
        protected double compute(DataVal parm1, DataVal parm2) {
            return ACUtils.doubleValue(parm1)
                    / ACUtils.doubleValue(parm2);
        }

        @Override
        public String name() {
            return "/";
        }
    }
    
    /**
     * Binary function: returns arg1 raised to the arg2 power.
     */
    public static class Pow extends BinaryNumericFunction implements Function {
        @Override
        protected double compute(DataVal parm1, DataVal parm2) {
            // Uses the rules of Math.pow; for example, (2, 10) gives 1024.0 and (4, 0.5) gives
            // 2.0.
            return Math.pow(ACUtils.doubleValue(parm1), ACUtils.doubleValue(parm2));
        }

        @Override
        public String name() {
            return "pow";
        }
    }

    /**
     * Binary function: Threshold
     */
    public static class Threshold extends BinaryNumericFunction implements
            Function {
        @Override
        protected double compute(DataVal parm1, DataVal parm2) {
            // The comparison is strict, so (5, 3) gives 1 and (3, 3) gives 0. apply then wraps the
            // result as an IntVal.
            return ACUtils.doubleValue(parm1) > ACUtils.doubleValue(parm2) ? 1 : 0;
        }

        @Override
        public String name() {
            return "threshold";
        }

        @Override
        protected boolean wantInteger() {
            return true;
        }
    }

    /**
     * Binary function: ImputeCatFieldMissingAgainstConTarget
     */
    public static class ImputeCatFieldMissingAgainstConTarget extends BinaryNumericFunction
            implements Function {
        /**
         * The three tables are parallel and indexed by category: meanArray and varianceArray give
         * the target statistics for each category, and xValueList gives the value that category
         * returns. The setters store the given arrays and list themselves, not copies.
         */
        private double[] meanArray = null;
        private double[] varianceArray = null;
        private ArrayList<DataVal> xValueList = null;

        /**
         * Picks the category whose mean is closest to parm2 in standard-deviation units and
         * returns that category's x value. For example, with parm2 = 10, means {8, 12} and
         * variances {4, 1}, the distances are 2/2 = 1 and 2/1 = 2, so index 0 wins.
         */
        @Override
        protected double compute(DataVal parm1, DataVal parm2) {
            double result = Double.NaN;
            int minValueIndex = 0;
            double minValueTemp = 0.0;
            for (int i = 0; i < meanArray.length; i++) {
                double vanc = varianceArray[i];
                // A zero or missing variance is replaced by 1e-11, so the division stays finite.
                // Such a category then gets a very large distance unless parm2 equals its mean
                // exactly, in which case the distance is 0.
                if (vanc == 0.0 || MissingValue.isMissing(vanc))
                    vanc = 1e-11;
                double t = Math.abs(
                        (ACUtils.doubleValue(parm2) - meanArray[i])
                                / Math.sqrt(vanc));
                // Because the comparison is strict, the earliest category wins when two distances
                // are equal.
                if (i == 0) {
                    minValueTemp = t;
                    minValueIndex = i;
                } else if (t < minValueTemp) {
                    minValueIndex = i;
                    minValueTemp = t;
                }
            }
            result = ScoreUtils.doubleValue(xValueList.get(minValueIndex));
            return result;
        }

        @Override
        public String name() {
            return "imputeCatFieldMissingAgainstConTarget";
        }

        @Override
        protected boolean wantInteger() {
            return false;
        }

        /**
         * @return the meanArray
         */
        public double[] getMeanArray() {
            return meanArray;
        }

        /**
         * @param meanArray
         *            the meanArray to set
         */
        public void setMeanArray(double[] meanArray) {
            this.meanArray = meanArray;
        }

        /**
         * @return the varianceArray
         */
        public double[] getVarianceArray() {
            return varianceArray;
        }

        /**
         * @param varianceArray
         *            the varianceArray to set
         */
        public void setVarianceArray(double[] varianceArray) {
            this.varianceArray = varianceArray;
        }

        /**
         * @return the xValueList
         */
        public ArrayList<DataVal> getXValueList() {
            return xValueList;
        }

        /**
         * @param xValueList
         *            the xValueList to set
         */
        public void setXValueList(ArrayList<DataVal> xValueList) {
            this.xValueList = xValueList;
        }
    }

    /**
     * Binary function: ImputeConInputMiss_X_CatTarget_Y
     */
    public static class ImputeConInputMissXCatTargetY extends BinaryNumericFunction implements
            Function {
        private int randomSeed = -1;
        private double[] standardDeviationArray = null;
        private double[] meanArray = null;
        private ArrayList<DataVal> yValueList = null;

        /**
         * Finds parm2's position in yValueList and returns that class's mean plus a normal draw
         * scaled by its standard deviation. For example, a mean of 50, a deviation of 10 and a
         * draw of 0.5 give 55.
         */
        @Override
        protected double compute(DataVal parm1, DataVal parm2) {

            int index = getIndex(ACUtils.doubleValue(parm2));
            double mean = meanArray[index];
            double vanc = standardDeviationArray[index];
            // A new generator seeded with randomSeed is built on every call, so with a fixed seed
            // each call gets the same draw.
            double randomNumber = new Random(randomSeed)
                    .nextGaussian();
            double result = mean + randomNumber * vanc;
            return result;
        }

        /**
         * Matches by exact double equality with each stored y value and returns the first matching
         * position.
         */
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
            return "imputeConInputMiss_X_CatTarget_Y";
        }

        @Override
        protected boolean wantInteger() {
            return false;
        }

        /**
         * @return the meanArray
         */
        public double[] getMeanArray() {
            return meanArray;
        }

        /**
         * @param meanArray
         *            the meanArray to set
         */
        public void setMeanArray(double[] meanArray) {
            this.meanArray = meanArray;
        }

        /**
         * @return the randomSeed
         */
        public int getRandomSeed() {
            return randomSeed;
        }

        /**
         * @param randomSeed
         *            the randomSeed to set
         */
        public void setRandomSeed(int randomSeed) {
            this.randomSeed = randomSeed;
        }

        /**
         * @return the standardDeviationArray
         */
        public double[] getStandardDeviationArray() {
            return standardDeviationArray;
        }

        /**
         * @param standardDeviationArray
         *            the standardDeviationArray to set
         */
        public void setStandardDeviationArray(
                double[] standardDeviationArray) {
            this.standardDeviationArray = standardDeviationArray;
        }

        /**
         * @return the yValueList
         */
        public ArrayList<DataVal> getyValueList() {
            return yValueList;
        }

        /**
         * @param yValueList
         *            the yValueList to set
         */
        public void setyValueList(ArrayList<DataVal> yValueList) {
            this.yValueList = yValueList;
        }
    }

    /**
     * Binary function: ImputeCatInputMiss_X_CatTarget_Y
     */
    public static class ImputeCatInputMissXCatTargetY extends BinaryNumericFunction implements
            Function {
        private int randomSeed = -1;
        /**
         * frequencyXYArray has one row for each x category and one column for each y category.
         * frequencyYArray holds the total for each y category, and xValueList lines up with the
         * rows.
         */
        protected double[] frequencyYArray = null;
        protected double[][] frequencyXYArray = null;
        private ArrayList<DataVal> xValueList = null;
        private ArrayList<DataVal> yValueList = null;

        /**
         * Draws an x category for the y class in parm2, with chances in proportion to that class's
         * column of joint frequencies.
         */
        @Override
        protected double compute(DataVal parm1, DataVal parm2) {

            int xIndex = 0;
            int yIndex = getIndex(ACUtils.doubleValue(parm2));
            // The draw lies in [0, 1) and, because the seed is reset on each call, it repeats from
            // call to call.
            double randomNum = new Random(randomSeed).nextDouble();

            double frequencyY = frequencyYArray[yIndex];
            double cumulativeShare = 0.0;
            for (int i = 0; i < frequencyXYArray.length; i++) {
                // The draw is compared with the running total of the conditional shares, and the
                // first category whose running total reaches it wins. If none does, index 0
                // is kept.
                cumulativeShare += frequencyXYArray[i][yIndex] / frequencyY;
                // For example, with frequencyY = 10, a column of {2, 5, 3} and a draw of 0.6, the
                // running totals are 0.2 and then 0.7, so index 1 is chosen.
                if (randomNum <= cumulativeShare) {
                    xIndex = i;
                    break;
                }
            }
            return ScoreUtils.doubleValue(xValueList.get(xIndex));
        }

        private int getIndex(double parm2) {
            for (int i = 0; i < yValueList.size(); i++) {
                if (parm2 == (ScoreUtils.doubleValue(yValueList
                        .get(i)))) {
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

        /**
         * @return the randomSeed
         */
        public int getRandomSeed() {
            return randomSeed;
        }

        /**
         * @param randomSeed
         *            the randomSeed to set
         */
        public void setRandomSeed(int randomSeed) {
            this.randomSeed = randomSeed;
        }

        /**
         * @return the frequencyYArray
         */
        public double[] getFrequencyYArray() {
            return frequencyYArray;
        }

        /**
         * @param frequencyYArray
         *            the frequencyYArray to set
         */
        public void setFrequencyYArray(double[] frequencyYArray) {
            this.frequencyYArray = frequencyYArray;
        }

        /**
         * @return the frequencyXYArray
         */
        public double[][] getFrequencyXYArray() {
            return frequencyXYArray;
        }

        /**
         * @param frequencyXYArray
         *            the frequencyXYArray to set
         */
        public void setFrequencyXYArray(double[][] frequencyXYArray) {
            this.frequencyXYArray = frequencyXYArray;
        }

        /**
         * @return the xValueList
         */
        public ArrayList<DataVal> getxValueList() {
            return xValueList;
        }

        /**
         * @param xValueList
         *            the xValueList to set
         */
        public void setxValueList(ArrayList<DataVal> xValueList) {
            this.xValueList = xValueList;
        }

        /**
         * @return the yValueList
         */
        public ArrayList<DataVal> getyValueList() {
            return yValueList;
        }

        /**
         * @param yValueList
         *            the yValueList to set
         */
        public void setyValueList(ArrayList<DataVal> yValueList) {
            this.yValueList = yValueList;
        }
    }

    public static class Mod extends BinaryNumericFunction implements
        Function {
        @Override
        protected double compute(DataVal parm1, DataVal parm2) {
            // Java's double remainder takes the sign of the dividend; for example, (-7, 3) gives
            // -1.0 and (7.5, 2) gives 1.5.
            return ACUtils.doubleValue(parm1) % ACUtils.doubleValue(parm2);
        }

        @Override
        public String name() {
            return "mod";
        }
    }

 }
