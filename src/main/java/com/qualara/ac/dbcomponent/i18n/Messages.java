/*
 * Defines the message ids this component reports, each pairing a message code with a sub code and
 * resolving its text from a bundle named after this enum. Each constant registers itself in a
 * code-to-constant map while it is built, so fromCode can map a code back to its constant.
 */
package com.qualara.ac.dbcomponent.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId
{
    DRIVER_CLASS_NOT_FOUND("AEQFC3140E", "500"), //$NON-NLS-1$
    DRIVER_INSTANCE_NOT_OBTAINED("AEQFC3141E", "400"), //$NON-NLS-1$
    SQL_EXCEPTION("AEQFC3142E", "500"), //$NON-NLS-1$
    UNKNOWN_SQL_STORAGE_TYPE("AEQFC3143E", "400"), //$NON-NLS-1$
    UNSUPPORTED_STORAGE_TYE("AEQFC3144E", "403"), //$NON-NLS-1$
    UNSUPPORTED_COMPLEX_DATA_TYPE("AEQFC3145E", "500"), //$NON-NLS-1$
    ;

    public final static String COPYRIGHT = "Acme Confidential OCO Source Materials Acme Products: Analytic Server (C) Copyright Acme Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    // Lookup of message ids by their code, filled as the constants are created
    private static final class CodesCache {
        /**
         * Kept in a nested holder because an enum constructor may not touch the enum's own static
         * fields; the holder is initialized on first use, before the first put.
         */
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }

    private String code;
    private String subCode;

    /**
     * The sub code is left null.
     */
    Messages(String code) {
        this(code, null);
    }

    Messages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        // A repeated code would replace the earlier constant in the map.
        CodesCache.code2Enum.put(code, this);
    }

    @Override
    public String getCode()
    {
        return code;
    }

    @Override
    public String getSubCode() {
        return subCode;
    }

    @Override
    public String getBundleName()
    {
        // The bundle's name is this enum's fully qualified class name.
        return getClass().getName();
    }

    static public Messages fromCode(String code)
    {
        // Returns null for a code with no constant.
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
