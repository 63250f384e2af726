package com.qualara.ac.ebtspe.setting;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * 
 * a kind of pattern level method.
 *
 * automatic - EBTS algorithm will automatically decide the maximum level of the pattern.
 * 
 * customize - parameter max pattern level will be used.
 * 
 */
public enum PatternLevelMethod {
    
    /**
     * Parsed by fromString from the patternLevelMethod parameter. The constant names are the
     * accepted strings.
     */
    AUTOMATIC,
    CUSTOMIZE;
    
    public static String[] allStringValues() {
        PatternLevelMethod[] values = PatternLevelMethod.values();
        String[] result = new String[values.length];
        int i = 0;
        
        for (PatternLevelMethod v : values) {
            result[i] = v.toString();
            i++;
        }
        return result;
    }
    
    /**
     * Matching is exact and case-sensitive. Unknown text throws SETTINGS_ERROR, and null input
     * throws NullPointerException.
     */
    public static PatternLevelMethod fromString(String value) {
        if (value.equals(PatternLevelMethod.AUTOMATIC.toString())) {
            return PatternLevelMethod.AUTOMATIC;
        } else if (value.equals(PatternLevelMethod.CUSTOMIZE.toString())) {
            return PatternLevelMethod.CUSTOMIZE;
        } else {
            throw new ACException(ACMessages.SETTINGS_ERROR);
        }
    }
}
