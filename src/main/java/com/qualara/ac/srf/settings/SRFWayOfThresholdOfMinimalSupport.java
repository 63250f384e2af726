/*
 * Names ways to set minimal support; fromString returns the constant whose name matches exactly
 * and case-sensitively, falling back to Percentage otherwise.
 */
package com.qualara.ac.srf.settings;

public enum SRFWayOfThresholdOfMinimalSupport {
	AbsoluateValue,
	AbsoluteValue,
	Percentage;
	
	public static SRFWayOfThresholdOfMinimalSupport fromString(String t) {
		SRFWayOfThresholdOfMinimalSupport result = SRFWayOfThresholdOfMinimalSupport.Percentage;
		for(SRFWayOfThresholdOfMinimalSupport ent:values()) {
			String name = ent.name();
			// A null t throws here, since String.compareTo needs a non-null argument.
			int cmpResult = name.compareTo(t);
			if(0 == cmpResult) {
				result = ent;
				break;
			}
		}
		return result;
	}
}
