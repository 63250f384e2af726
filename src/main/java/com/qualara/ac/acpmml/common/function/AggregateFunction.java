/*
 * Defines streaming aggregates that take values one at a time through update and report the
 * running result through getValue. Each subclass starts its state at NaN and skips inputs that
 * MissingValue flags as missing. The branch for a missing state takes the first real value, so
 * getValue stays NaN until some input is accepted. Instances carry state, so each aggregation
 * needs its own instance.
 */
package com.qualara.ac.acpmml.common.function;

import com.qualara.math.MissingValue;

/**
 * aggregate function
 * 
 */
public abstract class AggregateFunction {
    public abstract void update(double data);

    public abstract String name();
    
    public abstract double getValue();

    public static class count extends AggregateFunction {
        /**
         * The count is kept as a double, so NaN can stand for "no values yet".
         */
        double count = Double.NaN;
        
        @Override
        public void update(double data) {
            // FIXME: should count statistic real and missing value as well?
            if (!MissingValue
                    .isMissing(data)) {
                // For example, the inputs 3, missing and 7 leave a count of 2.
                if (!MissingValue.isMissing(count)) {
                    count += 1;
                } else {
                    count = 1;
                }
            }
        }

        @Override
        public String name() {
            return "count";
        }

        @Override
        public double getValue() {
            return count;
        }

    }

    public static class sum extends AggregateFunction {
        private double sumValue = Double.NaN;

        @Override
        public void update(double data) {
            if (!MissingValue
                    .isMissing(data)) {
                if (MissingValue.isMissing(sumValue)) {
                    sumValue = data;
                } else {
                    sumValue += data;
                }
            }
        }

        @Override
        public String name() {
            return "sum";
        }
        
        @Override
        public double getValue() {
            return sumValue;
        }

    }

    public static class average extends AggregateFunction {
        double mean = Double.NaN;
        /**
         * Holds the number of values averaged so far; it is reset to 1 when the first value
         * arrives.
         */
        double frqWgt = Double.NaN;

        @Override
        public void update(double data) {
            if (!MissingValue
                    .isMissing(data)) {
                if (MissingValue
                        .isMissing(mean)) {
                    mean = data;
                    frqWgt = 1.0;
                } else {
                    frqWgt += 1;
                    // This updates the mean in place without keeping a sum. For example, the
                    // inputs 2, 4 and 9 give a mean of 2, then 2 + 2/2 = 3, then 3 + 6/3 = 5.
                    mean += (data - mean) / frqWgt;
                }
            }
        }

        @Override
        public String name() {
            return "average";
        }

        @Override
        public double getValue() {
            return mean;
        }
    }

    public static class min extends AggregateFunction {
        double min = Double.NaN;

        @Override
        public void update(double data) {
            if (!MissingValue
                    .isMissing(data)) {
                if (MissingValue.isMissing(min)) {
                    min = data;
                } else {
                    // Because the comparison is strict, an equal value leaves the stored minimum
                    // as it is; the max class below works the same way with the opposite
                    // comparison.
                    if (min > data) {
                        min = data;
                    }
                }
            }
        }

        @Override
        public String name() {
            return "min";
        }

        @Override
        public double getValue() {
            return min;
        }
    }

    public static class max extends AggregateFunction {
        double max = Double.NaN;

        @Override
        public void update(double data) {
            if (!MissingValue
                    .isMissing(data)) {
                if (MissingValue.isMissing(max)) {
                    max = data;
                } else {
                    if (max < data) {
                        max = data;
                    }
                }
            }
        }

        @Override
        public String name() {
            return "max";
        }

        @Override
        public double getValue() {
            return max;
        }

    }
}
