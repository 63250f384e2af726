/*
 * Enumerates the localized message identifiers used by the lifetime analysis code, each carrying a
 * code string, with the error codes first and the warnings after them. Every constant registers
 * its code in a lookup map while it is constructed, which lets fromCode turn a code back into its
 * constant.
 */
package com.qualara.ac.aclifetime.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum DPMessages implements LocMsgId
{
    NON_NUMERIC_TIME_FIELD("AEQKM1001E"),
    NON_NUMERIC_FREQ("AEQKM1002E"),
    NO_BEGINTIME("AEQKM1003E"),
    THREE_TIME_VARS("AEQKM1004E"),
    GROUP_NOT_CATEG("AEQKM1005E"),
    STRAT_NOT_CATEG("AEQKM1006E"),
    MISSING_STATUS_SPECIFICATION("AEQKM1007E"),
    INVALID_RANGE("AEQKM1008E"),
    INVALID_FIELD("AEQKM1009E"),
    INVALID_SETTING_RANGE("AEQKM1010E"),
    INVALID_SETTING_IN("AEQKM1011E"),
    EMPTY_VALUE_IN("AEQKM1012E"),
    EMPTY_VALUE("AEQKM1013E"),
    DUPLICATED_VALUE("AEQKM1014E"),
    UNSUPPORT_SETTING("AEQKM1015E"),
    MULTIPLE_DEFINITION("AEQKM1016E"),
    MISSING_DEFINITION_IN("AEQKM1017E"),
    MISSING_DEFINITION("AEQKM1018E"),
    MISSING_BOTH_SETTING("AEQKM1019E"),
    NEED_GREATER_THAN("AEQKM1020E"),
    INVALID_MEASUREMENT("AEQKM1021E"),
    EXCLUSIVE_ERROR("AEQKM1022E"),
    ERROR_SAME_PREDICTOR_OTHER_FIELD("AEQKM1023E"),
    ERROR_SAME_GROUP_STRATA("AEQKM1024E"),
    ERROR_SAME_TIME_FIELDS("AEQKM1025E"),
    ERROR_SAME_STATUS("AEQKM1026E"),
    MISSING_PREDICTOR_SPECIFICATION("AEQKM1027E"),
    MISSING_INPUT_DATA("AEQKM1028E"),
    ERROR_RECURRENT_INVALID("AEQKM1101E"),
    ERROR_FAILURE_ZERO_NPDF("AEQKM1102E"),
    ERROR_VALID_DATA_ZERO_INTERVAL("AEQKM1103E"),
    ERROR_FAILURE_ZERO_PRM("AEQKM1104E"),
    ERROR_FAILURE_ZERO_PDF("AEQKM1105E"),
    ERROR_FAILURE_ONE_PDF("AEQKM1106E"),
    ERROR_FAILURE_ZERO_COX("AEQKM1107E"),
    ERROR_RECURRENT_INVALID_STATUS("AEQKM1108E"),
    ERROR_KM_INVALID_STATUS_RECORD("AEQKM1109E"),
    ERROR_LC_INVALID_STATUS_RECORD("AEQKM1110E"),
    ERROR_TIMEPOINTS_TOO_BIG("AEQKM1111E"),
    ERROR_TIMEPOINTS_TOO_BIG_FOR_RECURRENT("AEQKM1112E"),
    ERROR_RECURRENT_INVALID_STATUS_PRM("AEQKM1113E"),
    ERROR_FAILURE_ZERO_PRM_RECURRENT("AEQKM1114E"),
    ERROR_OVER_LIMITATION_OF_GROUPSTRATA("AEQKM1115E"),

    /*-------------------------- WARNING MESSAGES ------------------------------------------*/
    WARNING_BINS_NUM("AEQKM1001W"),
    WARNING_CONFLICT_STATUS("AEQKM1002W"),
    WARNING_FAILURE_ZERO_ALGO("AEQKM1003W"),
    WARNING_FAILURE_ZERO_PDF("AEQKM1004W"),
    WARNING_FAILURE_ZERO_COX("AEQKM1005W"),
    WARNING_VALID_DATA_ZERO_INTERVAL("AEQKM1006W"),
    WARNING_DROP_SUBJECT_RECORD("AEQKM1007W"),
    WARNING_FAILURE_ONE_PDF("AEQKM1008W"),
    WARNING_FAILURE_ZERO_PRM("AEQKM1009W"),
    WARNING_RIGHT_TIMEPOINTS_TOO_BIG("AEQKM1010W");

    private String code;

    private String subCode;

    /**
     * The map sits in a nested holder class because an enum constructor may not touch the enum's
     * own non-constant static fields; the holder is initialized on first use inside the first
     * constructor call, so the map exists before any constant registers.
     */
    private static final class CodesCache
    {
        static HashMap<String, DPMessages> code2Enum = new HashMap<String, DPMessages>();
    }

    private DPMessages(String code)
    {
        this(code, null);
    }

    private DPMessages(String code, String subCode)
    {
        this.code = code;
        this.subCode = subCode;
        // A repeated code would replace the earlier entry, making fromCode return the later
        // constant; all codes listed here differ.
        CodesCache.code2Enum.put(code, this);
    }

    @Override
    public String getCode()
    {
        return code;
    }

    /**
     * All constants use the one-argument constructor, so this is null for each of them.
     */
    public String getSubCode()
    {
        return subCode;
    }

    /**
     * The bundle name is the enum's fully qualified class name, so any lookup by bundle name uses
     * com.qualara.ac.aclifetime.i18n.DPMessages.
     */
    public String getBundleName()
    {
        return getClass().getName();
    }

    /**
     * Returns DPMessages corresponding to code passed.
     * @param code
     * @return DPMessages corresponding to passed code, or null if code not found.
     */
    public static DPMessages fromCode(String code)
    {
        DPMessages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
