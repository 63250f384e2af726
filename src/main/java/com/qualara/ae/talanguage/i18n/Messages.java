/*
 * Message ids for this module, each with a code and a sub code; fromCode maps a code back to its
 * constant.
 */
package com.qualara.ae.talanguage.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Localized messages of the TextAnalytics Language Detector Module.
 * Code prefix : AEQAE
 */
public enum Messages implements LocMsgId {
    CANNOT_CREATE_TEXT_ANALYSIS_ENGINE("AEQAE2831E", "400"),
    CANNOT_FIND_ENGINE_CONFIGURATION("AEQAE2832E", "400");

    public static final String COPYRIGHT = "Acme Confidential OCO Source Materials Acme SPSS Products: Analytic Server (C) Copyright Acme Corp. 2013 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    public String getCode() {
        return code;
    }

    public String getSubCode() {
        return subCode;
    }

    private String code;
    private String subCode;

    private Messages(String code) {
        this(code, null);
    }

    private Messages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        // Registers each constant by code as it is built; the map lives in a nested holder class
        // because an enum constructor may not touch the enum's own static fields.
        CodesCache.code2Enum.put(code, this);
    }

    private static final class CodesCache {
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }


    /**
     * The bundle name is the enum's fully qualified class name, so localized texts are looked up
     * under that name.
     */
    public String getBundleName() {
        return this.getClass().getName();
    }

    public static Messages fromCode(String code)
    {
        // Returns null for a code no constant registered.
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }

}
