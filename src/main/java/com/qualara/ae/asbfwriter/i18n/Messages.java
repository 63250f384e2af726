/*
 * Error message ids for the writer. Each constant pairs a code with a sub-code and is indexed by
 * code, so fromCode can map a code back to its constant.
 */
package com.qualara.ae.asbfwriter.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {

    INVALID_BIN_RECORD("AEQFC3061E", "400"),
    IO_EXCEPTION("AEQFC3066E", "500"),
    ;

    public static final String COPYRIGHT = 
        "Acme Software Confidential OCO Source Materials Acme Software SPSS Products: Analytic Server " +
        "(C) Copyright Acme Software 2012 " +
        "The source code for this program is not published or otherwise divested of " +
        "its trade secrets, irrespective of what has been deposited with the U.S. " +
        "Copyright Office.";

    private String code;
    private String subCode;

    /**
     * Enum constructors cannot use the enum's own static fields, so the map is kept in a nested
     * class that is initialized when the first constant is built.
     */
    private static final class CodesCache {
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }

    Messages(String code) {
        this(code, null);
    }

    Messages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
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
     * Returns null for an unknown code, and if two constants shared a code, the one declared later
     * would win.
     */
    public static Messages fromCode(String code) {
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
