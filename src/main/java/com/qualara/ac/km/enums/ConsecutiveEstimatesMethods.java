package com.qualara.ac.km.enums;

/**
 * 
 * This enum is used indicate what method to be used to get consecutive estimates in decomposition of parameter.
 * 
 *
 */

@SuppressWarnings({"PMD.UseDiamondOperator","PMD.MissingSerialVersionUID","PMD.ClassNamingConventions"})
public enum ConsecutiveEstimatesMethods {
        // Constant names are matched case-insensitively by fromString, so renaming a constant
        // changes which input strings resolve to it.
        SUMOFPARAMETERDIFF,
        MAXOFPARAMETERDIFF;
        
        /**
         * Retrieve the constant for the given string name.
         * 
         * @param value the string name of the constant - ignores case.
         * 
         * @return the constant for the given string name, or null if 
         *  no constant corresponds to the given name.
         */
        public static ConsecutiveEstimatesMethods fromString(String value) {
            for (ConsecutiveEstimatesMethods val : values()) {
                if (val.name().equalsIgnoreCase(value)) {
                    return val;
                }
            }
            // A null value never matches, because equalsIgnoreCase returns false for null, so null
            // input yields null rather than an exception.
            return null;
        }
}
