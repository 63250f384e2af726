/*
 * Methods for learning table probabilities; fromString matches a name exactly, case included, and
 * gives unknow for anything else.
 */
package com.qualara.ac.acpmml.model.bayesnet;

/**
 * Bayes Network  ParamLearnMethod
 * <p>
 */
public enum ParamLearnMethod {
    unknow,
    mle,
    bayes4smallcount,
    bayeswithprior;
    
    public static ParamLearnMethod fromString(String strVal) {
        for (ParamLearnMethod method : values()) {
            if (0 == strVal.compareTo(method.name())) {
                return method;
            }
        }
        return ParamLearnMethod.unknow;
    }
}
