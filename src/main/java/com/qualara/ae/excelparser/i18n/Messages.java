package com.qualara.ae.excelparser.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {
    // put message entry here and do not forget to update the resource bundle accordingly
    INVALID_WORKBOOK("AEQAE0060E", "400"),
    SHEET_NOT_FOUND("AEQAE0063E", "400");

    // holder class so the enum constructors can register themselves in a static map
    private static final class CodesCache {
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }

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
        // Bundle name is this enum's fully qualified class name.
        return this.getClass().getName();
    }

    /**
     * Returns null for any code no constant registered.
     */
    public static Messages fromCode(String code) {
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
