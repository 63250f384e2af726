/*
 * Defines localized message identifiers, each pairing a message code with a subcode, and finds an
 * identifier by its code. Each constant adds itself to a shared map as it is built, and fromCode
 * reads that map.
 */
package com.qualara.ac.reclassifyfield.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {
    
    /**
     * The second argument becomes the subcode, and all four constants pass 400.
     */
    INVALID_INPUT_DATA("AEQFC3780E", "400"),
    NOT_MULTIPLE_CHANNELS_SUPPORTED("AEQFC3781E", "400"),
    UNKNOWN_FIELD_TYPE("AEQFC3782E", "400"),
    INVALID_FIELD_POSITION("AEQFC3783E", "400");
    
    public static final String COPYRIGHT = "Example Corp Confidential Source Materials Example Products: Example Server (C) Copyright Example Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    private String code;
    private String subCode;
    
    Messages(String code) {
        this(code, null);
    }
    
    Messages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        // A repeated code would replace the earlier constant in the map, so codes must stay
        // distinct for fromCode to return the right one.
        CodesCache.code2Enum.put(code, this);
    }
    
    public String getCode() {
        return code;
    }
    
    public String getSubCode() {
        return subCode;
    }
    
    public String getBundleName() {
        // The fully qualified enum class name serves as the bundle name.
        return getClass().getName();
    }
    
    public static Messages fromCode(String code) {
        // An unregistered or null code is not in the map, so the result is null.
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
    
    // Holds the lookup map so it is initialized before the enum constants register themselves
    private static final class CodesCache {
        static HashMap<String, Messages> code2Enum = new HashMap<>();
    }
    
    
}
