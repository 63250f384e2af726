/*
 * Defines localized message identifiers, each pairing a message code with a subcode string. Each
 * constructor registers its constant in a map keyed by code, which fromCode reads back.
 */
package com.qualara.ac.datawrite.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {

    INVALID_INPUT_DATA_MODEL("AEQFC3060E", "400"),
    UNSUPPORTED_FIELD_STORAGE_IN_DN("AEQFC3062E", "403"),
    FILE_NOT_FOUND("AEQFC3063E", "400"),
    OPERATION_NOT_SUPPORTED("AEQFC3064E", "400"),
    PARAMETER_NOT_FOUND("AEQFC3065E", "400"),
    IO_EXCEPTION("AEQFC3066E", "500"),
    UNSUPPORTED_NESTED_LIST_FIELD("AEQFC3067E", "403");

    public static final String COPYRIGHT = "Confidential OCO Source Materials Example Products: Analytic Server (C) Copyright Example Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * The map sits in a nested holder class because enum constructors cannot use the enum's own
     * static fields; the holder is initialized on first use, before the first constant registers.
     */
    private static final class CodesCache
    {
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }

    private String code;
    private String subCode;
    
    private Messages(String code)
    {
        this(code, null);
    }

    private Messages(String code, String subCode)
    {
        this.code = code;
        this.subCode = subCode;

        // If two constants shared a code, the later one would replace the earlier entry.
        CodesCache.code2Enum.put(code, this);
    }
    
    public String getCode() {
        return code;
    }
    
    public String getSubCode() {
        return subCode;
    }
    
    public String getBundleName() {
        return getClass().getName();
    }

    /**
     * Returns null for any unregistered code, including a null argument.
     */
    public static Messages fromCode(String code) {
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
