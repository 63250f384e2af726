/*
 * Defines the SVM message identifiers, each tied to a code string, and keeps a reverse map so that
 * fromCode can look up an identifier by its code.
 */
package com.qualara.ac.svm.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId
{
    SVM_TARGET_ALL_MISSING_VALUES("AEQSV0000E"),
    SVM_PREDICTORS_ALL_MISSING_VALUES("AEQSV0001E"),    
    SVM_NOT_ENOUGH_VALID_CASES("AEQSV0002E"),    
    SVM_HAS_EXCLUDED_RECORDS_LISTWISE("AEQSV0003W"),    
    SVM_HAS_EXCLUDED_RECORDS("AEQSV0004W"),    
    SVM_HAS_EXCLUDED_PREDICTORS("AEQSV0005W"), 
    SVM_HAS_TYPELESS_PREDICTORS("AEQSV0006W"), 
    SVM_HAS_TYPELESS_TARGET("AEQSV0007E"),
    SVM_PREDICTORS_ALL_TYPELESS("AEQSV0008E");

    public static final String COPYRIGHT =  "Acme Confidential OCO Source Materials Acme Products: Analytic Engine (C) Copyright Acme Corp. 2014 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$
    
    private String code;
    private String subCode;
    
    /**
     * The map lives in a nested holder class because an enum's constructors cannot use the enum's
     * own static fields; the holder is initialized on first use, before the first constant
     * registers itself.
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
        // A repeated code would replace the earlier constant in the map.
        CodesCache.code2Enum.put(code, this);
    }
    
    @Override
    public String getCode() {
        return code;
    }

    public String getSubCode() {
        return subCode;
    }

    /**
     * The bundle is named after this enum's fully qualified class name.
     */
    public String getBundleName() {
        return getClass().getName();
    }
    
    /**
     * Returns null for a code that no constant registered.
     */
    public static Messages fromCode(String code) {
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
