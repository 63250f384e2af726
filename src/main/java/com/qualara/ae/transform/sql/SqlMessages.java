/*
 * Lists SQL message identifiers, each with a message code and a sub-code, and lets callers look a
 * constant up by its code. Each constructor records its constant in a shared code map as the
 * constants are built.
 */
package com.qualara.ae.transform.sql;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum SqlMessages implements LocMsgId {

    NO_TABLE_NAME("AEQAE2100E", "400"), 
    CANNOT_CONVVERT("AEQAE2101E", "400"), 
    CONVVERT_FAILURE("AEQAE2102E", "400"), 
    ANALYTIC_EXECUTION_SQL_FAILED("AEQAE2103E", "500"),
    ANALYTIC_EXECUTION_SQL_OUTPUT_DATA_FAILED("AEQAE2104E", "500"),
    ANALYTIC_EXECUTION_SQL_OUTPUT_DATAMODEL_FAILED("AEQAE2105E", "500"),
    ANALYTIC_VALIDATION_SQL_FAILED("AEQAE2106E", "400"),
    INVALID_SAMPLING_RATIO("AEQAE2107E", "400"),
    INVALID_SAMPLING_STEP("AEQAE2108E", "400")
    ;
    
    
    
    public static final String COPYRIGHT="Examplesoft Confidential OCO Source Materials Examplesoft Products: Analytic Server (C) Copyright Examplesoft 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    // -----------------------------
    // CodesCache - private class
    // -----------------------------

    private static final class CodesCache {
        /**
         * Kept in a nested class because an enum constructor may not read the enum's own
         * non-constant static fields; this map is ready when the first constant is built.
         */
        static HashMap<String, SqlMessages> code2Enum = new HashMap<String, SqlMessages>();
    }

    // -----------------------------------------------------
    // Instance methods and data members
    // -----------------------------------------------------

    private String code;
    private String subCode;

    SqlMessages(String code) {
        this(code, null);
    }

    SqlMessages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        // A repeated code would replace the earlier constant in the map.
        CodesCache.code2Enum.put(code, this);
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getSubCode() {
        return subCode;
    }

    @Override
    public String getBundleName() {
        return this.getClass().getName();
    }

    
    /**
     * Returns null for a code no constant uses; for example AEQAE2107E gives
     * INVALID_SAMPLING_RATIO.
     */
    public static SqlMessages fromCode(String code) {
        SqlMessages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
