package com.qualara.ac.stc.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * The Enum of message ids.
 *
 */
public enum Messages implements LocMsgId {
    reserved("AEQSC0001E"), //
    ;

    public static final String COPYRIGHT = "Example Confidential OCO Source Materials Example Analytics Products: Analytic Engine (C) Copyright Example Corp. 2014 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /** The message code e.g. AEQCA1000E */
    private String code;

    /** The message sub code */
    private String subCode;

    /** The hash table to hold the code-Enum mapping */
    private static final class CodesCache {

        /**
         * Nested holder so the map exists before the enum constructors put their codes into it.
         */
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }

    /**
     * Constructs the enum item of Messages with message code
     *
     * @param code
     */
    private Messages(String code) {
        this(code, null);
    }

    /**
     * Constructs the enum item of Messages with message code and message sub code
     *
     * @param code
     * @param subCode
     */
    private Messages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        // Each constant registers itself by code; a second constant with the same code would
        // replace the first in the lookup.
        CodesCache.code2Enum.put(code, this);
    }

    /* (non-Javadoc)
     * @see com.qualara.utilities.i18n.LocMsgId#getCode()
     */
    @Override
    public String getCode() {
        return this.code;
    }

    public String getSubCode() {
        return this.subCode;
    }

    /**
     * getBundleName.
     *
     * @return String
     */
    public String getBundleName() {
        // Since the bundle name is this enum's full class name, the resource bundle must sit under
        // that name.
        return getClass().getName();
    }

    /**
     * Returns the message enum item corresponding to the specified message code
     *
     * @param code the generic AEQZXXXXXT code
     *
     * @return a messages enum or null
     */
    public static Messages fromCode(String code) {
        // Returns null for an unknown code.
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
