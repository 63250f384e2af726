/*
 * Enumerates the tree component's localized error identifiers, each tied to a message code. Each
 * constructor call also registers its constant in a code-to-constant map, so fromCode can turn a
 * code back into its constant.
 */
package com.qualara.ac.tree.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {

    ALL_PREDICTOR_CONSTANT("AEQTE0001E"),
    CONTINUOUS_PREDICTOR("AEQTE0002E"),

    INVALID_COSTS("AEQTE0010E"),
    INVALID_SCORES("AEQTE0011E"),
    INVALID_MIN_RECORDS("AEQTE0012E"),
    
    NO_FIELD_SUMMARY_TARGET("AEQTE0020E"),

    NO_ENOUGH_VALID_RECORD("AEQTE0022E"),

    STOPING_RULES_PREVENT_TREE_GROWTH("AEQTE0040E"),
    
    FIRST_SPLIT_TOO_MANY_NODES("AEQTE0041E");
    

    /**
     * The map sits in a nested holder because an enum constructor may not touch the enum's own
     * non-constant static fields; the holder is initialized on the first constructor call.
     */
    private static final class CodesCache {
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }

    private String code;
    private String subCode;

    Messages(String code) {
        this(code, null);
    }

    Messages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        // A repeated code would overwrite the earlier constant's entry.
        CodesCache.code2Enum.put(code, this);
    }

    public String getCode() {
        return code;
    }

    public String getSubCode() {
        return subCode;
    }

    /**
     * The bundle name is this enum's fully qualified class name.
     */
    public String getBundleName() {
        return this.getClass().getName();
    }

    /**
     * Returns null for a code that no constant registered.
     */
    public static Messages fromCode(String code) {
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }

    public static final String COPYRIGHT = 
          "IBM Confidential " 
        + "OCO Source Materials "
        + "IBM SPSS Products: Analytic Engine "
        + "(C) Copyright IBM Corp. 2012 "
        + "The source code for this program is not published or otherwise divested of its trade secrets, "
        + "irrespective of what has been deposited with the U.S. Copyright Office.";
}
