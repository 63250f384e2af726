/*
 * Lists the data record message ids, each with a message code and a sub code, and keeps a lookup
 * from code back to constant.
 */
package com.qualara.datarecord;

import java.util.HashMap;

import com.qualara.utilities.i18n.LocMsgId;

public enum DataRecordMessages implements LocMsgId {
    UNKNOWN_TYPE("AEQAE2481E", "500"), IO_ERROR("AEQAE2482E", "500");

    private String code;
    private String subCode;

    /**
     * Holder class, since an enum constructor cannot touch the enum's own static fields.
     */
    private static final class CodesCache {
        static HashMap<String, DataRecordMessages> code2Enum = new HashMap<String, DataRecordMessages>();
    }

    private DataRecordMessages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        // Each constant registers itself while being constructed, so once the enum is initialized
        // fromCode finds both codes and returns null for any other; a repeated code would
        // overwrite the earlier entry.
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

    public static DataRecordMessages fromCode(String code) {
        return CodesCache.code2Enum.get(code);
    }
}
