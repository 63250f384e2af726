/*
 * Lists parse failure messages, each pairing a message code with a sub code; getBundleName returns
 * the enum's fully qualified class name as the bundle name for their texts.
 */
package com.qualara.ae.combparser;

import com.qualara.utilities.i18n.LocMsgId;

/**
 * Messages of parse failures.
 */
public enum CombParserMessages implements LocMsgId {

    EXPECTED("AEQAE2100E", "400"),
    UNEXPECTED_INPUT("AEQAE2101E", "400");

    private final String code;
    private final String subCode;

    private CombParserMessages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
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
}
