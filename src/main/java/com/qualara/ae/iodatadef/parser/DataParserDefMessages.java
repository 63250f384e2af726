/*
 * Message ids for parser errors, each with a code and a sub-code. Every constant registers its
 * code in a static map while it is being built, so fromCode can turn a code back into its
 * constant.
 */
package com.qualara.ae.iodatadef.parser;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum DataParserDefMessages implements LocMsgId {
    // put message entry here and do not forget to update the resour bundle accordingly
    PARSER_EXCEPTION("AEQAE0061E", "500");
    
    // holder class so the enum constructors can register themselves in a static map
    private static final class CodesCache {
        /**
         * Filled as each constant is constructed; two constants with the same code would leave the
         * later one in the map.
         */
        static HashMap<String, DataParserDefMessages> code2Enum = new HashMap<String, DataParserDefMessages>();
    }

    private String code;
    private String subCode;

    /**
     * Leaves the sub-code null.
     */
    DataParserDefMessages(String code) {
        this(code, null);
    }

    DataParserDefMessages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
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
        // The bundle is named by the enum's fully qualified class name.
        return this.getClass().getName();
    }

    public static DataParserDefMessages fromCode(String code) {
        // An unknown code gives null.
        DataParserDefMessages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }

    public static final String COPYRIGHT = "Acme Confidential OCO Source Materials Acme Products: Analytic Server "
            + "(C) Copyright Acme Corp. 2012 The source code for this program is not published or "
            + "otherwise divested of its trade secrets, irrespective of what has been deposited with "
            + "the U.S. Copyright Office.";
}
