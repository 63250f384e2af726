package com.qualara.ae.asl.util;

import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;

/**
 * Helpers to ease access to boolean system parameters.
 * A parameter that is absent counts as false; any value other than
 * 'false' (case-insensitive) counts as true.
 */
public class ParamUtils{

    /**
     * True only when "null.as.false" is set to something other than "false", ignoring case; an
     * absent parameter or absent params gives false.
     */
    public static boolean treatNullAsFalse() {
        AslParams params = (AslParams) AslParamsScope.get().getValue();
        if (params != null) {
            String f = params.get("null.as.false");
            if (f != null) {
                return !f.equalsIgnoreCase("false");
            }
        }
        return false;
    }
}
