/*
 * Defines the localized message identifiers of the distinct module, each pairing a message code
 * with a sub-code. Each constant registers itself by code in a static map while the enum
 * initializes, so fromCode can find a constant from its code string. The bundle name used for
 * lookups is the enum's own class name.
 */
package com.qualara.ac.distinct.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId
{

    SORTING_FIELDS_NOT_FOUND("AEQFC3760E", "400"),
    NOT_MULTIPLE_CHANNELS_SUPPORTED("AEQFC3761E", "400"),
    MISSING_INPUT_DATA("AEQFC3762E", "400"),
    INVALID_INPUT_FIELD_NAME("AEQFC3763E", "400"),
    INVALID_INPUT_DATA_MODEL("AEQFC3764E", "400");

    public static final String COPYRIGHT = "Example Vendor Confidential OCO Source Materials Example Vendor Products: Analytic Server (C) Copyright Example Vendor 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    private String code;
    private String subCode;

    /**
     * An enum constructor can't touch the enum's own static fields, so the map lives in this
     * holder class and is initialized on the first put.
     */
    private static final class CodesCache
    {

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

    @Override
    public String getCode()
    {
        return code;
    }

    @Override
    public String getSubCode()
    {
        return subCode;
    }

    @Override
    public String getBundleName()
    {
        return getClass().getName();
    }

    /**
     * Returns null when no constant has this code; if two constants shared a code, the one
     * declared later would win.
     */
    public static Messages fromCode(String code)
    {
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
