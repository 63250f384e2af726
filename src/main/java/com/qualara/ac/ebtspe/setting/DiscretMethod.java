package com.qualara.ac.ebtspe.setting;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 *
 * a kind of discretization method.
 *
 * persist - discretization method will automatically discretize data
 *           number of states will be chosen from a range: min state to max state
 *
 */
public enum DiscretMethod {
    PERSIST,
    EXPERT;

    public static String[] allStringValues() {
        DiscretMethod[] values = DiscretMethod.values();
        String[] result = new String[values.length];
        int i = 0;

        for (DiscretMethod v : values) {
            result[i] = v.toString();
            i++;
        }
        return result;
    }

    /**
     * Matching is exact and case-sensitive against the constant names. Unknown text throws
     * SETTINGS_ERROR, and null input throws NullPointerException.
     */
    public static DiscretMethod fromString(String value) {
        if (value.equals(DiscretMethod.PERSIST.toString())) {
            return DiscretMethod.PERSIST;
        } else if (value.equals(DiscretMethod.EXPERT.toString())) {
            return DiscretMethod.EXPERT;
        } else {
            throw new ACException(ACMessages.SETTINGS_ERROR);
        }
    }
}
