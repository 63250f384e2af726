package com.qualara.ac.sdc.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * The error codes and messages, including codes for the following:
 *     - Warning
 *     - Error
 *
 * Codes start with AEQDE followed by 4 digits and a letter which indicates the message type:
 *     - W indicates warning
 *     - E indicates error
 *
 */
public enum Messages implements LocMsgId {
    NULL_INPUT_FIELD("AEQDE2001E"),
    DUPLICATE_FIELD_NAME("AEQDE2002W"),
    INVALID_FLAG_FIELD("AEQDE2004E"),
    FIELD_VALUE_NOT_AVAILABLE("AEQDE2005E");

    /**
     * Each constant registers its code in CodesCache while being built, so fromCode can find it
     * once the enum class has loaded.
     */
    public static final String COPYRIGHT = "Acme Confidential OCO Source Materials " +
                  "Acme Products: Analytic Engine " +
                  "(C) Copyright Acme Corp. 2014 " +
                  "The source code for this program is not published or otherwise " +
                  "divested of its trade secrets, " +
                  "irrespective of what has been deposited with the U.S. Copyright Office.";

    private String code;
    private String subCode;
    
    /**
     * A nested holder is used because an enum constructor may not touch the enum's own static
     * fields, which are not yet set when the constants are built.
     */
    final private static class CodesCache {
    	static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }

    Messages(String code)
    {
        this(code, null);
    }

    Messages(String code, String subCode)
    {
        this.code = code;
        this.subCode = subCode;
        CodesCache.code2Enum.put(code, this);
    }

    public String getCode()
    {
        return code;
    }

    public String getSubCode()
    {
        return subCode;
    }

    public String getBundleName()
    {
        return this.getClass().getName();
    }

    /**
     * Returns null for a code that no constant defines.
     */
    public static Messages fromCode(String code)
    {
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
