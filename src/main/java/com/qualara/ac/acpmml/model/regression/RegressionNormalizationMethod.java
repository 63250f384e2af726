/*
 * Lists the normalization methods and maps each one to a RegressionNormalization object.
 * fromString needs an exact, case-sensitive name and falls back to unknow.
 */
package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;

public enum RegressionNormalizationMethod {
    unknow,
    none,
    simplemax,
    softmax,
    logit,
    probit,
    cloglog,
    exp,
    loglog,
    cauchit;

    public static RegressionNormalizationMethod fromString(String strVal) {
        for (RegressionNormalizationMethod method : RegressionNormalizationMethod.values()) {
            if(0 == strVal.compareTo(method.name())) {
                return method;
            }
        }
        return RegressionNormalizationMethod.unknow;
    }

    /**
     * Builds a new normalization object on each call, so each model keeps its own state between
     * getProbabilities and getCategoryWithMaxProbability. unknow gives null, which leaves a
     * classification model with no normalization to score with.
     */
    public static RegressionNormalization getNormalizationFromName(RegressionNormalizationMethod type, Variable target) {
        RegressionNormalization normalization = null;
        switch (type) {
            case none:
                normalization = new NoneNormalization();
                break;
            case simplemax:
                normalization = new SimplemaxNormalization();
                break;
            case softmax:
                normalization = new SoftMaxNormalization();
                break;
            case logit:
                normalization = new LogitNormalization();
                break;
            case probit:
                normalization = new ProbitNormalization();
                break;
            case cloglog:
                normalization = new CloglogNormalization();
                break;
            case exp:
                normalization = new ExpNormalization();
                break;
            case loglog:
                normalization = new LoglogNormalization();
                break;
            case cauchit:
                normalization = new CauchitNormalization();
                break;
            case unknow:
            default:
                break;
        }
        return normalization;
    }
}
