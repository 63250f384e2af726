/*
 * Message identifiers for scoring errors and informational messages, each enum constant bound to
 * one code string such as AEQSC0001E. Each constant's constructor registers its code in a static
 * map held by a nested holder class, so once the enum is loaded fromCode can turn a code back into
 * its constant. getCode, getSubCode and getBundleName supply the code, an optional sub-code and
 * the bundle name, which is this enum's class name.
 */
package com.qualara.ac.acpmml.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId
{
    /**
     * Codes are distinct across all constants, and fromCode depends on that: a repeated code would
     * make the later constant replace the earlier one in the map.
     */
    MODEL_NOT_RECOGNIZED("AEQSC0001E"),
        
        MODEL_NOT_SUPPORTED("AEQSC0002E"),
        
        MODEL_SETUP_ERROR("AEQSC0003E"),
        
        NO_TARGET("AEQSC0004E"),
        
        NODE_NOT_FOUND_ERROR("AEQSC0005E"),
        
        ATTRIBUTE_NOT_FOUND_ERROR("AEQSC0006E"),
        
        VAR_NOT_FOUND_ERROR("AEQSC0007E"),
        
        INVALID_NUMERIC_VALUE("AEQSC0008E"),
        
        VALUE_OUT_OF_DOMAIN("AEQSC0009E"),
        
        SEMANTIC_ERROR("AEQSC0010E"),
        
        VAR_HAS_MISSING_VALUE("AEQSC0011E"),
        
        EMPTY_PARAM_LIST_FOR_NONE_COXREG("AEQSC0012E"),
        
        MISSING_TARGET_CATEGORY_NOT_THE_LAST_ONE("AEQSC0013E"),
        
        NO_VALUE_LIST_FOR_TARGET("AEQSC0014E"),
        
        CATEGORY_COUNT_DOSE_NOT_MATH_NBROW("AEQSC0015E"),
        
        NO_CATEGORY_FOR_FACTOR("AEQSC0016E"),
        
        NOT_SCORABLE("AEQSC0017E"),
        
        ARRAY_TYPE_NOT_REAL_NOR_INT_FOR_FACTOR("AEQSC0018E"),
        
        NO_TARGET_CATEGORY_FOR_BINOMIAL("AEQSC0019E"),
        
        INVALID_TARGET_CATEGORY_FOR_BINOMIAL("AEQSC0020E"),
        
        INVALID_P_COV_CELL("AEQSC0021E"),
        
        INVALID_TARGET_VARIABLE_NAME("AEQSC0022E"),
        
        TARGET_VARIABLE_NAME_NOT_PRESENTED("AEQSC0023E"),
        
        PROW_NOT_INTERCEPT_FOR_ORDINAL_MULTINOMIAL_MODEL("AEQSC0024E"),
        
        NOT_SUPPORTED_MODEL_TYPE("AEQSC0025E"),
        
        NOT_SUPPORTED_CUMULATIVE_FUNC("AEQSC0026E"),
        
        NOT_SUPPORTED_LINK_FUNC("AEQSC0027E"),
        
        MISSING_LINK_PARAMETER("AEQSC0028E"),
        
        INVALID_TRIALS_VARIABLE("AEQSC0029E"),
        
        INVALID_DISTRIBUTION_FOR_GENERALIZED_LINEAR_MODEL("AEQSC0030E"),
        
        INVALID_OFFSET_VARIABLE("AEQSC0031E"),
        
        INVALID_COVARIATE_PREDICTOR_NAME("AEQSC0032E"),
        
        MISSING_CUMULATIVE_FUNC_FOR_ORDINAL_MULTINOMIAL("AEQSC0033E"),
        
        MISSING_DISTRIBUTION_FOR_GENERALIZED_LINEAR("AEQSC0034E"),
        
        MISSING_LINK_FUNC_FOR_GENERALIZED_LINEAR("AEQSC0035E"),
        
        INVALID_STP_MODEL("AEQSC0036E"),
        
        INPUT_DATA_NOFIT_STP_MODEL("AEQSC0037E"),
        
        FAILURE_SCORE_STP_MODEL("AEQSC0038E"),
        
        ALG_COMPUTATIONAL_PROBLEM("AEQSC0039E"),
        
        NO_VALID_CLUSTER("AEQSC0040E"),
        
        No_VALID_CLUSTERINGFIELD("AEQSC0041E"),
        
        INVALID_NUMBEROFCLUSTER("AEQSC0042E"),
        
        INVALID_ITEM_ID_IN_ITEMSET("AEQSC0043E"),
        
        INVALID_ANTECEDENT_IN_RULE("AEQSC0044E"),
        
        INVALID_CONSEQUENT_IN_RULE("AEQSC0045E"),
        
        INVALID_ITEM_VALUE("AEQSC0046E"),
        
        NUM_OF_ITEM_REF_DOSE_NOT_MATCH_ATT_NUMBEROFITEMS("AEQSC0047E"),
        
        INVALID_VALUE_FOR_ATT_MULTIPLEMODELMETHOD("AEQSC0048E"),
        
        INVALID_ENDTIME_VARIABLE("AEQSC0052E"),
        
        INVALID_SUBJECTID_VARIABLE("AEQSC0054E"),
        
        INVALID_STATUS_VARIABLE("AEQSC0055E"),
        
        INVALID_BASE_LINE_STRATA_VARIABLE("AEQSC0056E"),
        
        INVALID_COLUMN_NAME("AEQSC0057E"),
        
        INVALID_NORMALIZATION_METHD("AEQSC0058E"),
        
        INVALID_TARGET_CATEGORY("AEQSC0059E"),
        
        NOT_A_CONTINUOUS_FIELD_IN_ELEMENT("AEQSC0060E"),
        
        REGRESSION_WITH_NON_CONTINUOUS_TARGET("AEQSC0061E"),
        
        CLASSIFICATION_WITH_NON_CATEGORICAL_TARGET("AEQSC0062E"),
        
        ONE_REGRESSTION_TABLE_FOR_REGRESSION("AEQSC0064E"),
        
        FIELD_IN_FIELDCOLUMNPAIR_NO_CATEGORICAL("AEQSC0065E"),
        
        INVALID_PREDICTOR_NAME("AEQSC0066E"),
        
        ONLY_ON_OFFSETVAR_OFFSETVAL("AEQSC0067E"),
        
        NUMBER_NOT_MATCHED("AEQSC0068E"),
        
        REQUIRED_NOT_MATCHED("AEQSC0069E"),
        
        INVALID_NODE("AEQSC0070E"),
        
        MISSING_ENCODER("AEQSC0071E"),
        
        SOURCE_EQUAL_DEST("AEQSC0072E"),
        
        INVALID_CONTENT("AEQSC0073E"),
        
        MISSING_VALUE_IN_VARLIST("AEQSC0074E"),
        
        INVALID_PMML("AEQSC0075E"),
        
        INVALID_VALUE("AEQSC0076E"),
        
        NOT_MATCHED("AEQSC0077E"),
        
        NOT_SUPPORTED("AEQSC0078E"),
        
        NOT_A_CATEGORICAL_FIELD_IN_ELEMENT("AEQSC0079E"),
        
        NO_VALID_RECORDS("AEQSC0080E"),
        
        JUST_ONE_RECORD("AEQSC0081E"),
        
        FEATURE_IS_CONSTANT("AEQSC0082E"),
        
        INVALID_STARTTIME_VARIABLE("AEQSC0083E"),
        
        TOO_OLD_PMML("AEQSC0084E"),
        
        INVALID_ATTRIBITE_VALUE("AEQSC0085E"),
        
        CLUSTERING_MODEL_WITH_CENTERFIELDS("AEQSC0086E"),
        
        AEQSC0001I("AEQSC0001I"),
        
        AEQSC0002I("AEQSC0002I"),
        
        AEQSC0003I("AEQSC0003I"),
        
        AEQSC0004I("AEQSC0004I"),
        
        AEQSC0005I("AEQSC0005I"),
        
        AEQSC0006I("AEQSC0006I"),
        
        AEQSC0007I("AEQSC0007I"),
        
        AEQSC0008I("AEQSC0008I"),

        INVALID_DATETIME("AEQSC0009I");
    
    public static final String COPYRIGHT = "Example Corp Confidential OCO Source Materials "
            + "Example Corp Products: Analytic Engine (C) Copyright Example Corp. 2012 The"
            + " source code for this program is not published or otherwise divested"
            + " of its trade secrets, irrespective of what has been deposited with "
            + "the U.S. Copyright Office.";
    
    /**
     * Enum constants are created before the enum's own static fields are initialized, so a map
     * declared directly in Messages would still be null when the constructors run; referring to
     * this holder from the constructor initializes it first, so the map exists for the first put.
     */
    private static final class CodesCache
    {
        /**
         * Filled only by the constructor, once per constant during class initialization; no other
         * code here writes to it.
         */
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }
    
    /**
     * Delegates with a null sub-code, and every constant above uses this form.
     */
    Messages(String code)
    {
        this(code, null);
    }
    
    Messages(String code, String subCode) 
    {
        this.code = code;
        this.subCode = subCode;
        // Registering here ties lookup to construction: after Messages is loaded,
        // fromCode("AEQSC0004E") yields NO_TARGET.
        CodesCache.code2Enum.put(code, this);
    }

    private String code; 
    private String subCode; 

    
    @Override
    public String getCode()
    {
        return code;
    }
    
    /**
     * Callers must handle null here, since no constant declares a sub-code.
     */
    public String getSubCode()
    { 
        return subCode; 
    }
    
    
    /**
     * The constants have no bodies, so getClass() is Messages itself and every constant returns
     * the same name, com.qualara.ac.acpmml.i18n.Messages.
     */
    public String getBundleName()
    {
        return this.getClass().getName();
    }
    
    /**
     * Returns null for a null code or for any code no constant declares; the match is exact and
     * case-sensitive, so "aeqsc0001e" gives null.
     */
    public static Messages fromCode(String code) 
    { 
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId; 
    }
}
