/*
 * Message ids of predictor importance. Each constant carries a code and an optional subcode, and
 * registers itself in a shared map when it is built, so that fromCode can turn a stored code back
 * into its constant.
 */
package com.qualara.ac.pi.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId
{
    NoAvailablePMML("AEQPI0000E"),
    NoEnoughValidRecords("AEQPI0001E"),
    FailToExportPMML("AEQPI0002E"),
    FailToParseSettings("AEQPI0003E"),
    IgnoreMissingValueRecord("AEQPI0004W"),
    NoAvailableMapperSharedData("AEQPI0005W"),
    NoAvailableSampleDataSet("AEQPI0006W");

    
    private String code;
    private String subCode;
    
    /**
     * The map sits in a nested holder class because an enum's constructors cannot use the enum's
     * own static fields, which are set only after all constants exist.
     */
    private static final class CodesCache {
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }
    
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

    public String getSubCode() {
        return subCode;
    }

    public String getBundleName() {
        return getClass().getName();
    }
    
    /**
     * Returns null for a code that no constant has; if two constants shared a code, the one built
     * last would win.
     */
    public static Messages fromCode(String code) {
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
