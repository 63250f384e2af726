/*
 * Lists the data model message ids, each with a message code and a sub code, and keeps a lookup
 * from code back to constant.
 */
package com.qualara.datamodel.exceptions;

import java.util.HashMap;

import com.qualara.utilities.i18n.LocMsgId;

public enum DataModelMessages implements LocMsgId {
    XML_ERROR("AEQAE2491E", "400"), INVALID_DATA_MODEL("AEQAE2492E", "400");

    private String code;
    private String subCode;

    /**
     * Holder class, since an enum constructor cannot touch the enum's own static fields.
     */
    private static final class CodesCache {
        static HashMap<String, DataModelMessages> code2Enum = new HashMap<String, DataModelMessages>();
    }

    private DataModelMessages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        // Each constant adds itself to the lookup as it is built, so once the enum is initialized
        // fromCode finds both codes and gives null for any other; a repeated code would replace
        // the earlier entry.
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

    public static DataModelMessages fromCode(String code) {
        return CodesCache.code2Enum.get(code);
    }
}
