/*
 * Enumerates the dbhelpers message identifiers, each pairing a message code with a sub-code
 * string. A reverse map from code to constant is filled as each constant is built during enum
 * initialization, so fromCode can find a constant by its code.
 */
package com.qualara.ae.dbhelpers.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Messages for dbhelpers
 */
public enum Messages implements LocMsgId {
    
    DATABASE_PROPERTY_FILE_NOT_FOUND("AEQAE0030E", "400"),
    DATABASE_PROPERTLY_LOAD_ERROR("AEQAE0031E", "506"),
    JDBC_DRIVER_LOAD_ERROR("AEQAE0032E", "510"),
    JDBC_CONNECTION_ERROR("AEQAE0033E", "599"),
    EXECUTE_INSERT_BATCH_ERROR("AEQAE0034E", "500"),
    DROP_TABLE_ERROR("AEQAE0035E", "500"),
    CREATE_TABLE_ERROR("AEQAE0036E", "500"),
    EXECUTE_QUERY_ERROR("AEQAE0037E", "500"),
    CREATE_STATEMENT_ERROR("AEQAE0038E", "500");

    
    
    /** Copyright */
    public static final String COPYRIGHT = "Example Confidential OCO Source Materials Example Products: Analytic Server (C) Copyright Example Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    
    /**
     * Holder class: an enum constructor may not read the enum's own non-constant static fields, so
     * the map lives here and is created on first use from the first constructor.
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
        // Each constant registers itself; a repeated code would replace the earlier entry.
        CodesCache.code2Enum.put(code, this);
    }

    public String getCode() {
        return code;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getBundleName() {
        return this.getClass().getName();
    }
    
    /**
     * Returns null for any code no constant was built with; "AEQAE0033E" yields
     * JDBC_CONNECTION_ERROR.
     */
    public static Messages fromCode(String code) {
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
