package com.qualara.ae.mapreduce.psm;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Message ids for this shell; each constant has a message code and a subcode.
 */
public enum PsmMessages implements LocMsgId {

    INCOMPATIBLE_CODE("AEQAE2200E", "400"), 
    
    MODEL_BUILDING_PHASE("AEQAE2201I", "200"), 
    
    ENSEMBLING("AEQAE2203I", "200");

    /**
     * Static fields of an enum are initialised after its constants, so the constructor cannot use
     * them; that is why the code map lives in a nested holder class.
     */
    public static final String COPYRIGHT = "Example Vendor Confidential OCO Source Materials Example Vendor Products: Analytic Server (C) Copyright Example Vendor 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    
    private String code;
    private String subCode;

    /**
     * CodesCache class holds the hash map with codes and enumeration instances.
     */
    private final static class CodesCache {
    
        /**
         * A nested class is loaded when it is first used, so this map already exists when the enum
         * constructors run and add to it.
         */
        static HashMap<String, PsmMessages> code2Enum = new HashMap<String, PsmMessages>();

    }

    /**
     * Constructor without subcode.
     * 
     * @param code
     */
    private PsmMessages(String code) {
        this(code, null);
    }

    /**
     * Constructor which inserts this enum instance into code to enum map.
     * 
     * @param code
     * @param subCode
     */
    private PsmMessages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        // Two constants with the same code would leave only the later one in the map.
        CodesCache.code2Enum.put(code, this);
    }

    /**
     * Returns message code. Code has the following structure: {shell id}{4 digits}{letter}
     * e.g. AEQVZ0002E
     * 
     * @return message code
     */
    public String getCode() {
        return this.code;
    }

    /**
     * Returns message subcode. Subcode is optional and specifies three digits number.
     * 
     * @return message subcode or null if not provided.
     */
    public String getSubCode() {
        return this.subCode;
    }

    /**
     * Returns bundle name for this message. By default returns class name of this enum
     * instance.
     * 
     * @return bundle to search for this message
     */
    public String getBundleName() {
        // Uses the runtime class name, so the message bundle has to be named after this enum.
        return getClass().getName();
    }

    /**
     * Returns instance of this enum associated with the given code.
     * 
     * @param code
     * @return instance of enum
     */
    public static PsmMessages fromCode(String code) {
        // Returns null for a code that no constant registered.
        PsmMessages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
