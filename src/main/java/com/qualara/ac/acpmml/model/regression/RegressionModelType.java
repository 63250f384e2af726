/*
 * Names the kinds of regression model; fromString needs an exact, case-sensitive name match, and
 * any unmatched string gives unknown.
 */
package com.qualara.ac.acpmml.model.regression;

public enum RegressionModelType {
    unknown,
    linearRegression,
    stepwisePolynomialRegression,
    logisticRegression;

    public static RegressionModelType fromString (String strVal) {
        for (RegressionModelType t : RegressionModelType.values()) {
            if (0 == t.name().compareTo(strVal)) {
                return t;
            }
        }
        return RegressionModelType.unknown;
    }
}
