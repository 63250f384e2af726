/*
 * Message identifiers for XML helper errors, each with a code and a sub-code, which fromCode maps
 * back to the constant.
 */
package com.qualara.xml;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum XMLHelpersMessages implements LocMsgId {
    CANNOT_MUTATE("AEQAE2461E", "400"), ATTR_NON_NULL("AEQAE2462E", "400");

    static final public String COPYRIGHT = "Acme Confidential OCO Source Materials Acme Products: Analytic Server (C) Copyright Acme Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    private String code;
    private String subCode;

    /**
     * Enum constructors cannot touch the enum's own static fields, so the map lives in a nested
     * class that is initialized when the first constructor uses it.
     */
    private static final class CodesCache {
        static HashMap<String, XMLHelpersMessages> code2Enum = new HashMap<String, XMLHelpersMessages>();

    }

    ;

    private XMLHelpersMessages(String code) {
        this(code, null);
    }

    private XMLHelpersMessages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        CodesCache.code2Enum.put(code, this);
    }

    public String getCode() {
        return code;
    }

    public String getSubCode()
    {
        return subCode;
    }

    public String getBundleName() {
        // The bundle name is this enum's fully qualified class name.
        return getClass().getName();
    }

    public static XMLHelpersMessages fromCode(String code)
    {
        // Returns null for an unknown code.
        XMLHelpersMessages msgId = CodesCache.code2Enum.get(code);

        return msgId;
    }
}
