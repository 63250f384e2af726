/*
 * Names the two rule-reporting modes; fromString needs an exact, case-sensitive name and otherwise
 * returns null.
 */
package com.qualara.ac.srf.settings;

public enum ReportInterestingRulesBy {
	TopN,
	Threshold;
	
	public static ReportInterestingRulesBy fromString(String t) {
		for (ReportInterestingRulesBy ent: values()) {
			String name = ent.name();
			int cmpResult = name.compareTo(t);
			if( 0 == cmpResult) {
				return ent;
			}
		}
		return null;
	}
}
