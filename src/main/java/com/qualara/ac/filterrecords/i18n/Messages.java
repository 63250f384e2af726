package com.qualara.ac.filterrecords.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Messages of the filter records component.
 */
public enum Messages implements LocMsgId {
    
    INVALID_INPUT_DATA("AEQFC3940E", "400");
    
    private String code;
    private String subCode;
    
    Messages(String code) {
        this(code, null);
    }
    
    Messages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        CodesCache.code2Enum.put(code, this);
    }
    
    /** Holder of the code map, filled as the constants are built. */
    private static final class CodesCache {
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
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
        return getClass().getName();
    }

    /** Returns the message of the code, or null for a code no constant has. */
    public static Messages fromCode(String code) {
        return CodesCache.code2Enum.get(code);
    }
}
