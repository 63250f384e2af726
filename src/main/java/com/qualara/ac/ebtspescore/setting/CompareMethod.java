/*
 * Lists the two ways patterns can be compared, parsed from their exact enum names.
 */
package com.qualara.ac.ebtspescore.setting;

public enum CompareMethod {
    CONFIDENCE, VERTICALSUPPORT;

    public static CompareMethod fromString(String v) {
        for (CompareMethod m : CompareMethod.values()) {
            // The match is case-sensitive; unknown names and null return null.
            if (m.name().equals(v)) {
                return m;
            }
        }
        return null;
    }
}
