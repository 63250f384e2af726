/*
 * Enumerates this module's message identifiers, each tied to a fixed string code, and lets callers
 * turn a code back into its constant. Each constant's constructor registers itself in a map held
 * by a nested holder class, so once the enum finishes initializing, fromCode can resolve every
 * declared code. The holder is needed because an enum's own static fields are initialized after
 * its constants, whereas touching the nested class from a constructor forces that class, and its
 * map, to be initialized first.
 */
package com.qualara.ac.acstem.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Each constant below uses the one-argument constructor, so every shown constant has a null
 * subCode. Codes need to stay unique, since a repeated code would replace the earlier constant in
 * the lookup map.
 */
public enum ACStemMessages implements LocMsgId {
    SETTING_IS_REQUIRED("AEQSP0001E"),
    SETTING_FIELD_NAME_NOT_EXISTED_IN_DATAMODEL("AEQSP0002E"),
    SETTING_INVALID_LOCATION_FIELDS_NUM("AEQSP0003E"),
    SETTING_CAT_TARGET("AEQSP0004E"),
    SETTING_CONST_TARGET("AEQSP0005E"),
    SETTING_NO_PREDICTOR("AEQSP0006E"),
    SETTING_ALL_CONST_PREDICTORS("AEQSP0007E"),
    SETTING_CONT_LOCATION_FIELD("AEQSP0008E"),
    SETTING_CONT_TIME_FIELD("AEQSP0009E"),
    SETTING_STORAGE_LOCATION_FIELD("AEQSP0010E"),
    SETTING_INTEGER_TIME_FIELD("AEQSP0011E"),
    SETTING_DUPLICATED_FIELD("AEQSP0012E"),
    SETTING_USED_FIELD("AEQSP0013E"),
    SETTING_INVALID_LOCATION_FIELDS_NUM_2("AEQSP0014E"),
    SETTING_CONT_AREASIZE_FIELD("AEQSP0015E"),
    SETTING_STORAGE_AREASIZE_FIELD("AEQSP0016E"),
    SETTING_MEASURE_CONSTANT("AEQSP0017E"),
    SETTING_FIELD_STRUCTRE_ERROR_LIST("AEQSP0018E"),
    SETTING_FIELD_STRUCTRE_ERROR_REGULAR("AEQSP0019E"),
    SETTING_PARAM_START_END_TIME_SIZE("AEQSP0020E"),
    SETTING_SAME_START_END("AEQSP0021E"),
    SETTING_REQUIRED_CYCLIC_TIME("AEQSP0022E"),
    SETTING_CYCLIC_SIZE("AEQSP0023E"),
    SETTING_CYCLIC_VALUE_ERROR("AEQSP0024E"),
    ALG_DUPLICATED_LOCATIONTIME("AEQSP0100E"),
    ALG_MISSING_LOCATIONTIME("AEQSP0101E"),
    ALG_NOT_ENOUGH_LOCATIONS("AEQSP0102E"),
    ALG_COND_L_L2("AEQSP0103E"),
    ALG_COND_VALID_COUNT_DL2("AEQSP0104E"),
    ALG_COND_TOO_MANY_MISSING("AEQSP0105E"),
    ALG_COMPUTATIONAL_PROBLEM("AEQSP0110E"),
    ALG_PERFECT_FIT_REG("AEQSP0111E"),
    ALG_PERFECT_FIT_AR("AEQSP0112E"),
    ALG_CONST_PREDICTOR("AEQSP0001W"),
    ALG_EXCLUDE_CATEGORICAL_PREDICTOR("AEQSP0002W"),
    ALG_CONVERT_NUM_CAT_PREDICTOR_TO_CONTINUOUES("AEQSP0003W"),
    ALG_REMOVE_LOCATIONS_COND_1_L2_LOCATION("AEQSP0004W"),
    ALG_REMOVE_LOCATIONS_COND_2_L2_LOCATION_PAIR("AEQSP0005W"),
    ALG_SKIP_MISSING_LOCATION_TIME("AEQSP0006W"),
    ALG_PARAMETRIC_MODEL_CHANGED_TO_EOF("AEQSP0007W"),
    ALG_NO_LOCATION_CLUSTER("AEQSP0008W"),
    ALG_INTERCEPT_ONLY_MODEL("AEQSP0009W"),
    ALG_REACH_DATA_SIZE_THRESHOLD_N("AEQSP0010W"),
    ALG_REACH_DATA_SIZE_THRESHOLD_P("AEQSP0011W"),
    ALG_REACH_DATA_SIZE_THRESHOLD_AR_P("AEQSP0012W"),
    ALG_REACH_DATA_SIZE_THRESHOLD_L_N_P("AEQSP0013W"),
    INPUT_DATA_CONFLICT_VALUES("AEQSP0014W"),
    ACTUAL_N_CLUSTERS_SMALL("AEQSP0015W"),
    INPUT_RECORD_EXCLUDE_MISSING("AEQSP0016W"),
    ALG_NOT_ENOUGH_LOCATIONS_NCLUST("AEQSP0017W"),
    ALG_NOT_ENOUGH_LOCATIONS_NEIGHBORS("AEQSP0018W"),
    INPUT_AREASIZE_DIFFREENT_OR_NOT_POSITAVE("AEQSP0019W"),
    SETTING_ADJUST_AUTO("AEQSP0020W"),
    NO_ENOUGH_TIME_FOR_ALL_LOCATIONS("AEQSP0021W"),
    ALG_EXCLUDE_CONSTANT_TARGET_LOCATIONS("AEQSP0022W"),
    INVALID_STP_OR_PPM_MODEL("AEQSP1001E"),
    INPUT_DATA_NOT_FIT_STP_OR_PPM_MODEL("AEQSP1002E");

    /**
     * Returned by getCode and used as the key in the lookup map.
     */
    private String code;
    private String subCode;

    public static final String COPYRIGHT = "Example Confidential OCO Source Materials " +
            "Example Products: Analytic Engine " +
            "(C) Copyright Example Corp. 2013 " +
            "The source code for this program is not published or otherwise divested of its trade secrets, " +
            "irrespective of what has been deposited with the U.S. Copyright Office.";

    private ACStemMessages(String code) {
        this(code, null);
    }

    private ACStemMessages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        // Registration runs in the constructor, so the map is filled once, during enum class
        // initialization, in declaration order.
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
     * Returns the enum's fully qualified class name as the bundle name, so moving or renaming the
     * enum changes what this returns.
     */
    public String getBundleName() {
        return this.getClass().getName();
    }

    /**
     * Get the {@code LocMsgId} instance from code;
     *
     * @param code The unique code.
     * @return The {@code LocMsgId} instance or null if not found.
     */
    public static ACStemMessages fromCode(String code) {
        // Returns null for a code that no constant declares, and also for a null code, since
        // HashMap accepts null keys; an unknown code yields null rather than an exception.
        ACStemMessages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }

    /**
     * A cache for the relations between the code and the enum instance.
     */
    private static final class CodesCache {
        /** A cache between the code and the enum instance. */
        static HashMap<String, ACStemMessages> code2Enum = new HashMap<String, ACStemMessages>();
    }
}
