/*
 * Localized message ids for this writer. Each constant stores its code and sub-code and registers
 * itself in a static code-to-constant map, so `fromCode` can find it. The bundle name is the
 * enum's own class name.
 */
package com.qualara.ae.csvwriter.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {

    // @formatter:off

	INVALID_CSV_RECORD ("AEQAE3068E", "400");
	
	// @formatter:on

    public static final String COPYRIGHT = "Confidential Source Materials Example Vendor Products: Analytic Server (C) Copyright Example Vendor 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private String code;
    private String subCode;

    /**
     * Lookup of messages by their code.
     */
    private static final class CodesCache {
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }

    /**
     * Used for messages with no sub-code; the sub-code stays null.
     */
    Messages(String code) {
        this(code, (String) null);
    }

    Messages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;

        // If two constants share a code, the later one replaces the earlier one in the map.
        CodesCache.code2Enum.put(code, this);
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getSubCode() {
        return this.subCode;
    }

    @Override
    public String getBundleName() {
        return this.getClass().getName();
    }

    /**
     * Returns null for a code no constant registered.
     */
    public static Messages fromCode(final String code) {
        final Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
