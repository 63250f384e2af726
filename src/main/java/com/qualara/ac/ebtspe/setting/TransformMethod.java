/*
 * Lists the time-interval transformations and converts them to and from their constant names for
 * parameter handling.
 */
package com.qualara.ac.ebtspe.setting;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

public enum TransformMethod {
    NONE,
    LOG,
    SQUARE_ROOT,
    CUBE_ROOT,
    AUTOMATIC;

    /**
     * Returns the names in declaration order, for example NONE first. They serve as the allowed
     * values for durationTransformation.
     */
    public static String[] allStringValues() {
        TransformMethod[] values = TransformMethod.values();
        String[] result = new String[values.length];
        int i = 0;
        for (TransformMethod v : values) {
            result[i] = v.toString();
            i++;
        }
        return result;
    }

    /**
     * Matches exactly and case-sensitively against each constant's toString. Unknown text throws
     * ACException with SETTINGS_ERROR, and a null value throws NullPointerException.
     */
    public static TransformMethod fromString(String value) {

        if (value.equals(NONE.toString())) {
            return NONE;
        }
        if (value.equals(LOG.toString())) {
            return LOG;
        }
        if (value.equals(SQUARE_ROOT.toString())) {
            return SQUARE_ROOT;
        }
        if (value.equals(CUBE_ROOT.toString())) {
            return CUBE_ROOT;
        }
        if (value.equals(AUTOMATIC.toString())) {
            return AUTOMATIC;
        }
        throw new ACException(ACMessages.SETTINGS_ERROR);
    }
}
