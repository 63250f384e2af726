/*
 * Maps each regression model kind to a camel-case text name and back; toString and fromString
 * share the same six strings, so a name written by one reads back to the same constant.
 */
package com.qualara.ac.acregres;

public enum RegModelType {
	GENERAL_LINEAR,
	MULTINOMIAL_LOGISTIC,
	ORDINAL_MULTINOMIAL,
	REGRESSION,
	GENERALIZED_LINEAR,
	COX_REGRESSION;
	
	@Override
	public String toString(){
		switch(this){
		case GENERAL_LINEAR:
			return "generalLinear";
		case MULTINOMIAL_LOGISTIC:
			return "multinomialLogistic";
		case ORDINAL_MULTINOMIAL:
			return "ordinalMultinomial";
		case REGRESSION:
			return "regression";
		case GENERALIZED_LINEAR:
			return "generalizedLinear";
		case COX_REGRESSION:
			return "CoxRegression";		
		}
		// Reached only by a constant without a case above; all six current constants return
		// earlier.
		return "Unknown";
	}
	
	/**
	 * Matching is case-sensitive and unmatched text gives null, so "Regression" yields null; a
	 * null value throws NullPointerException.
	 */
	public static RegModelType fromString(String value) {
		RegModelType type = null;
		if(value.equals("multinomialLogistic")){
			type = MULTINOMIAL_LOGISTIC;
		}else if(value.equals("ordinalMultinomial")){
			type = ORDINAL_MULTINOMIAL;
		}else if(value.equals("regression")){
			type = REGRESSION;
		}else if(value.equals("generalizedLinear")){
			type = GENERALIZED_LINEAR;
		}else if(value.equals("CoxRegression")){
			type = COX_REGRESSION;
		}else if(value.equals("generalLinear")){
			type = GENERAL_LINEAR;
		}		
		return type;
    }
}
