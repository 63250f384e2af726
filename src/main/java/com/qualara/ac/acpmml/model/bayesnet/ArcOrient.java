/*
 * Arc directions between two network nodes; fromString matches a name exactly and gives unknow for
 * any other string.
 */
package com.qualara.ac.acpmml.model.bayesnet;

/**
 * Bayes Network  arcorient
 * <p>
 */
public enum ArcOrient {
    unknow,
    pointto,
    pointed,
    noorient,
    notconnected,
    arcinvalid;
    
    public static ArcOrient fromString(String strVal) {
        for (ArcOrient method : values()) {
            if (0 == strVal.compareTo(method.name())) {
                return method;
            }
        }
        return ArcOrient.unknow;
    }

}
