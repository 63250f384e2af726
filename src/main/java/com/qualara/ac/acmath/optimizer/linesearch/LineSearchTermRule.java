package com.qualara.ac.acmath.optimizer.linesearch;

/**
 *Line Search Algorithms use some termination rules for determining when to stop. 
 *Two common termination rules are the Goldstein conditions and the Armijo condition, 
 * also Wolfe condition are used. 
 *
 */
public enum LineSearchTermRule {
	ARMIJO,
	ARMIJO_GOLDSTEIN,
	WOLFE;
	
	/**
	 * Exact, case-sensitive name match; returns null when nothing matches, including null input.
	 */
	public static LineSearchTermRule fromString(String value){
		
		for (LineSearchTermRule termRule : LineSearchTermRule.values()){
			if(termRule.name().equals(value)){
				return termRule;
			}
		}
		return null;
		
	}

}
