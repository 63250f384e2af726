/*
 * Lists the kinds of SVM result class; fromInt returns the constant whose ordinal equals the given
 * value, or null when none matches.
 */
package com.qualara.ac.svm.base;

/**
 * Type of the support vector machine result class.
 */
public enum ResultClassType {
    None,

    InitSmallMediumP,
    
    InitLargePContinuous,
    
    InitMultiClass,
    
    Estimation,

	PostEstimationFirst,
	
	PostEstimationSecond;
	
	public static ResultClassType fromInt(Integer value) {
		for(ResultClassType p : ResultClassType.values()) {
			if(p.ordinal() == value) return p;
		}
		return null;
	}
}
