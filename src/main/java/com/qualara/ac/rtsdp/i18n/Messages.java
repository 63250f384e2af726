package com.qualara.ac.rtsdp.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * This enum Messages can be used to obtain translated messages from the
 * product resource bundle, or simply to obtain the invariant message text or
 * invariant explanation text.
 */
public enum Messages implements LocMsgId {

    /* *** Messages *********************************************** */

    /**
     * Invalid Input Container
     */
    INVALID_INPUT_CONTAINER("AEQTD9001E"),

    ;

    /* end of Messages */

    public static final String COPYRIGHT =
        "Confidential Source Materials. Analytic Engine (C) Copyright Example Corp. 2013 The source code for this program is not published or otherwise divested of its trade secrets."; //$NON-NLS-1$

    // cache of all codes to enum values
    private static final class CodesCache {
        /**
         * Filled from each constant's constructor as the enum is loaded; the holder class exists
         * because an enum constructor cannot touch the enum's own static fields, which are not yet
         * initialized while the constants are being built.
         */
        static HashMap<String,Messages> code2Enum = new HashMap<String,Messages>();
    } // end of CodesCache

    private String code;

    private String subCode;

    Messages(String code) {
        this(code, null);
    } // end of Messages(String)

    Messages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        // A later constant with the same code replaces the earlier one here, so codes must stay
        // unique for fromCode to find each constant.
        CodesCache.code2Enum.put(code, this);
    } // end of Messages(String, String)

    /* (non-Javadoc)
     * @see com.qualara.utilities.i18n.LocMsgId#getCode()
     */
    public String getCode() {
        return code;
    } // end of getCode()

    /**
     * @return the sub code if specified
     */
    public String getSubCode() {
        return subCode;
    } // end of getSubCode()

    /* (non-Javadoc)
     * @see com.qualara.utilities.i18n.LocMsgId#getBundleName()
     */
    public String getBundleName() {
    	// The bundle name is the enum's fully qualified class name, so the resource bundle must
    	// live under that same name.
    	return this.getClass().getName();
    } // end of getBundleName()

    /**
     * @param messageCode
     * @return the Messages enum object with Code=messageCode
     */
    public static Messages fromCode(String messageCode) {
        // Returns null for an unknown or null code rather than throwing.
        Messages msgId = CodesCache.code2Enum.get(messageCode);
        return msgId;
    } // end of fromCode(String)


} // end of enum Messages
