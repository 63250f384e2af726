package com.qualara.ac.stp.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Codes end in E for errors and W for warnings. The settings codes from 10 upward carry an extra
 * zero, as in AEQSP00010E, so they do not follow the four-digit pattern of the other groups.
 */
public enum Messages implements LocMsgId {
    //Setting messages
    SETTING_IS_REQUIRED("AEQSP0001E"),
    SETTING_FIELD_NAME_NOT_EXISTED_IN_DATAMODEL("AEQSP0002E"),
    SETTING_INVALID_LOCATION_FIELDS_NUM("AEQSP0003E"),
    SETTING_CAT_TARGET("AEQSP0004E"),
    SETTING_CONST_TARGET("AEQSP0005E"),
    SETTING_NO_PREDICTOR("AEQSP0006E"),
    SETTING_ALL_CONST_PREDICTORS("AEQSP0007E"),
    SETTING_CONT_LOCATION_FIELD("AEQSP0008E"),
    SETTING_CONT_TIME_FIELD("AEQSP0009E"),
    SETTING_STORAGE_LOCATION_FIELD("AEQSP00010E"),
    SETTING_INTEGER_TIME_FIELD("AEQSP00011E"),
    SETTING_DUPLICATED_FIELD("AEQSP00012E"),
    SETTING_USED_FIELD("AEQSP00013E"),
	
    //Algorithm messages
    ALG_DUPLICATED_LOCATIONTIME("AEQSP0100E"),
    ALG_MISSING_LOCATIONTIME("AEQSP0101E"),
    ALG_NO_ENOUGH_LOCATIONS("AEQSP0102E"),
    ALG_COND_L_L2("AEQSP0103E"),
    ALG_COND_VALID_COUNT_DL2("AEQSP0104E"),
    ALG_COND_TOO_MANY_MISSING("AEQSP0105E"),
    
    //Algorithm internal "E" level messages show in UI
    ALG_COMPUTATIONAL_PROBLEM("AEQSP0110E"),
    ALG_PERFECT_FIT_REG("AEQSP0111E"),
    ALG_PERFECT_FIT_AR("AEQSP0112E"),
    
    //Messages that used internally, skip in validating messages in the message bundle.
    ALG_CONST_PREDICTOR("AEQSP0001W"),
    ALG_EXCLUDE_CATEGORICAL_PREDICTOR("AEQSP0002W"),
    ALG_CONVERT_NUM_CAT_PREDICTOR_TO_CONTINUOUES("AEQSP0003W"),
    ALG_REMOVE_LOCATIONS_COND_1_L2_LOCATION("AEQSP0004W"),
    ALG_REMOVE_LOCATIONS_COND_2_L2_LOCATION_PAIR("AEQSP0005W"),
    ALG_SKIP_MISSING_LOCATION_TIME("AEQSP0006W"),
    ALG_PARAMETRIC_MODEL_CHANGED_TO_EOF("AEQSP0007W"),
    ALG_NO_LOCATION_CLUSTER("AEQSP0008W"),
    ALG_INTERCEPT_ONLY_MODEL("AEQSP0009W"), //Model has no prediction due to all FX predictors are removed forward/backward model
    ALG_REACH_DATA_SIZE_THRESHOLD_N("AEQSP0010W"),//Total cases in master dataset less than g_intNTotalMin
    ALG_REACH_DATA_SIZE_THRESHOLD_P("AEQSP0011W"),//Predictor number in master dataset less than g_intPTotalMin
    ALG_REACH_DATA_SIZE_THRESHOLD_AR_P("AEQSP0012W"),//Predictor number for an AR model less than g_intPTotalMin
    ALG_REACH_DATA_SIZE_THRESHOLD_L_N_P("AEQSP0013W"),//Dense effective data size less than g_intNEffectiveMin and p_max faling below floor lower bound
    
    // *******************************************************************************
    // * Scoring messages.
    INVALID_STP_MODEL("AEQSP1001E"),
    INPUT_DATA_NOFIT_STP_MODEL("AEQSP1002E");

	//NumberedMessagesTest|1|AEQSP

    private static final class CodesCache {
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }

    public static final String COPYRIGHT = "Acme Confidential " + //$NON-NLS-1$
            "OCO Source Materials " + //$NON-NLS-1$
            "Acme Products: Analytic Engine " + //$NON-NLS-1$
            "(C) Copyright Acme Corp. 2013 " + //$NON-NLS-1$
            "The source code for this program is not published " + //$NON-NLS-1$
            "or otherwise divested of its trade secrets, " + //$NON-NLS-1$
            "irrespective of what has been deposited with the " + //$NON-NLS-1$
            "U.S. Copyright Office."; //$NON-NLS-1$
    

    private String code;
    private String subCode; /* The each MessagesFoo of ACFoo sets its key as subCode, set NULL if not often used */

    Messages(String code) {
        // Every constant uses this form, so getSubCode returns null for all of them.
        this(code, null);
    }

    Messages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        // Each constant registers itself here while the enum initializes, so fromCode finds every
        // code once class loading is done. A second constant with the same code would replace the
        // first in the map.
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
     * The bundle name is the fully qualified enum class name, so moving or renaming the class
     * changes where message text is looked up.
     */
    public String getBundleName() {
        return this.getClass().getName();
    }

    /**
     * Returns null for a code that no constant declares, and for a null code.
     */
    public static Messages fromCode(String code){
        Messages msgId;
        msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
    
}
