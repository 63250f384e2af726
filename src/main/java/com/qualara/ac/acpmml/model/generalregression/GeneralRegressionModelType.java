package com.qualara.ac.acpmml.model.generalregression;

/**
 * Support Generalized Regression Model Type by far Enum that represents PMML
 * GeneralRegressionModel modelType attribute.
 */
public enum GeneralRegressionModelType
{
    regression, generalLinear, multinomialLogistic, ordinalMultinomial, generalizedLinear, CoxRegression;

    /**
     * Parses GeneralRegressionModel modelType string and returns
     * GeneralRegressionModelType instance.
     *
     * @param value
     *            GeneralRegressionModel modelType.
     * @return GeneralRegressionModelType instance or null if value was not
     *         recognized.
     */
    public static GeneralRegressionModelType fromString(String value)
    {
        // The match is exact and case sensitive against the constant names, so it must use PMML
        // spelling. For example, "CoxRegression" matches, while null or any other text returns
        // null.
        for (GeneralRegressionModelType type : GeneralRegressionModelType.values())
        {
            if (type.name().equals(value))
                return type;
        }
        return null;
    }
}
