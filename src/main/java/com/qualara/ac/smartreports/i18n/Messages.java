/*
 * Lists smart-reports message identifiers, each carrying a code and an optional subcode, and turns
 * a code string back into its constant.
 */
package com.qualara.ac.smartreports.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {

    SR_NoTarget("AEQSR0001E"), SR_NoCatPredictors("AEQSR0002E"), SR_ConstantTargetField("AEQSR0004E"),
    SR_ContinuousPredictor("AEQSR0005W"), SR_NoSignificantEffects("AEQSR0007W");

	public static final String COPYRIGHT = "IBM Confidential " + "OCO Source Materials " + "IBM SPSS Products: Analytic Component Engine " + "(C) Copyright IBM Corp. 2012 " + "The source code for this program is not published or otherwise divested of its trade secrets, " + "irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * Held in a nested class because an enum constructor may not use the enum's own non-constant
     * static fields. This map is initialized on first use from the constructor.
     */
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
        // If two constants shared a code, the later one would overwrite the earlier one in the
        // map.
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
        return this.getClass().getName();
    }

    /**
     * Returns null for a code that no constant registered.
     */
    public static Messages fromCode(String code) {
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }

}
