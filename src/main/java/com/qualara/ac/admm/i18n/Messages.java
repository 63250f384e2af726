/*
 * Gives each localized message constant a fixed code string and lets callers map a code back to
 * its constant. Every constructor call registers its constant in a shared code-to-constant map, so
 * fromCode works once the enum is initialized. subCode stays null for every constant here, since
 * each one uses the one-argument constructor.
 */
package com.qualara.ac.admm.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {

    // error messages during the parameter setting
    ERR_SETTING_MISSING_REQUIRED_PARAM ("AEQAD0000E"),

    ERR_SETTING_INITIAL_PARAM_INVALID ("AEQAD0001E"),

    ERR_SETTING_REDUN_INFO_INVALID ("AEQAD0002E"),

    ERR_SETTING_LARGE_PARAM_FOR_NR ("AEQAD0003E"),

    ERR_SETTING_LARGE_PARAM_FOR_QUADRATIC ("AEQAD0004E"),

    ERR_SETTING_INVALID_PENALTY_PARAMS_FOR_PENALTY_FUN ("AEQAD0005E"),

    // warning messages during the parameter setting
    WARNING_SETTING_IGNORE_INITIAL_VALUE_FOR_QUADRATIC ("AEQAD0200W"),

    WARNING_SETTING_IGNORE_OPTIM_METHOD_FOR_QUADRATIC ("AEQAD0201W"),

    // explaining the error description from the core algorithm
    WARNING_COMP_SEPARATION_DETECTED ("AEQAD0301W"),

    WARNING_QUASI_COMP_SEPARATION_DETECTED ("AEQAD0302W"),

    WARNING_SINGULARITY_HESSIAN ("AEQAD0303W"),

    WARNING_MAX_ITER_REACHED_LINE_SEARCH ("AEQAD0304W"),

    WARNING_MAX_ITER_REACHED_INNER_OPTIM ("AEQAD0305W"),

    WARNING_MAX_ITER_REACHED_OUTER_OPTIM ("AEQAD0306W"),

    WARNING_INVALID_STATS ("AEQAD0307W");

    public static final String COPYRIGHT =
            "Example Corp Confidential "
          + "OCO Source Materials "
          + "Example Corp Products: Analytic Engine "
          + "(C) Copyright Example Corp. 2014 "
          + "The source code for this program is not published or otherwise divested of "
          + "its trade secrets, irrespective of what has been deposited with the U.S. "
          + "Copyright Office.";

    private String code;
    private String subCode;

    private Messages(String code) {
        this(code, null);
    }

    private Messages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        // The map sits in a nested holder class because an enum constructor may not read the
        // enum's own static fields. The holder is initialized on first use, before the first put.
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
        // No constant has its own body, so getClass() is always Messages and every constant
        // reports the same fully qualified name.
        return getClass().getName();
    }

    public static Messages fromCode(String code) {
        // Returns null for a code that no constant declares. The codes here are all distinct, so
        // no entry overwrites another.
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }

    private static final class CodesCache {
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }
}
