/*
 * Lists trend and season kinds and converts them to and from their names. fromString needs an
 * exact, case-sensitive match on the constant name and returns null for anything else.
 */
package com.qualara.ac.tsc.output;

public enum TrendSeasonType {
	
	none, additive, damped_additive, multiplicative, damped_multiplicative, polynomial_exponential;
	
	public static TrendSeasonType fromString(String value){
		for (TrendSeasonType p : TrendSeasonType.values()) {
			if (p.name().equals(value)) {
				return p;
			}
		}
		return null;
	} 
	
	public static String[] trendBounds() {
		TrendSeasonType[] values = TrendSeasonType.values();
		String[] sValue = new String[values.length];
		int i = 0;
		for (TrendSeasonType value : values) {
			sValue[i++] = value.toString();
		}
		return sValue;
	}
	
	/**
	 * Season bounds hold only none, additive and multiplicative, while trendBounds returns all six
	 * names in declaration order.
	 */
	public static String[] seasonBounds() {
		String[] sValue = new String[3];
		sValue[0] = none.toString();
		sValue[1] = additive.toString();
		sValue[2] = multiplicative.toString();
		return sValue;
	}

}
