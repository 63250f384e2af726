package com.qualara.ac.paramregresmodel.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Messages used in parametric regression model builder.
 */
public enum Messages implements LocMsgId{
	NO_PRED_SELECTED("AEQWE5001E"),  // Neither predictor list nor life table is received.
	ONE_RECORD_CANNOT_BUILD("AEQWE5002E"), // there is only one record, can not build model
	NO_VALID_SUBJECT("AEQWE5003E"), // All subject is invalid
	INITVAL_STDERR_ISZERO("AEQWE5004E"), // STDERR equal 0
	INVALID_STATUS_FOUND("AEQWE5009E"), // invalid status is found.
	NO_VALID_RECORD("AEQWE5010E"),
	AICC_INVALID_IN_MODEL_SELECT("AEQWE5011E"), //Fail to compute AICC scores for some models.
	INVALID_INIT_PARAMS("AEQWE5012E"),//In order to get initial values, records with time value less than zero can not be included.
	INVALID_LOGLIKEHOOD("AEQWE5014E"),
	INVALID_INITVALUE_LENGTH("AEQWE5015E"),
	RECORDS_OUT_OF_NUMBER("AEQWE5021E"),
	SIGMA_SMALL("AEQWE5022E"),
	INVALID_LL("AEQWE5023E"),
	INVALID_GRADIENT("AEQWE5024E"),
	INVALID_HESSIAN("AEQWE5025E"),
	GAMMA_FUNC_OUT_RANGE("AEQWE5026E"),
	NO_VALID_MODEL("AEQWE5030E"),  // All models' computation occurs errors. There is no valid model.
	COMPUTE_ERROR("AEQWE5031E"),  // A severe error(internal error) occurs in computation.
	NO_PRED_SELECT_ALL("AEQWE5032E"), // The Select All button is pressed, but no model is available for forecasting.
	PRM_PMML_TIME_NAME("AEQWE5006E"),
	PRM_PMML_SURVIVAL_NAME("AEQWE5007E"),
	PRM_PMML_HAZARD_NAME("AEQWE5008E"),
	ALL_CRIT_FALSE("AEQWE5013E"), 
	SEP_LINE_NOT_PRED("AEQWE5016E"), //Please specify a predictor for separate line field.
	SEP_REP_FIELD_NOT_PRED("AEQWE5017E"),
	INTERCEPT_IS_ZERO("AEQWE5018E"), //Fail to get the MLE of sigma when Intercept is equal to zero
	SIGMA_SMALLER_ZERO("AEQWE5019E"),
	THETA_SMALLER_ZERO("AEQWE5020E"),
	SEP_REP_FIELD_NOT_VALID_LEVEL_VALUE("AEQWE5027E"),
	SEP_REP_FIELD_SAME_AS_SEPLINE_FEILD("AEQWE5028E"),
	SEP_LINE_MEASUREMENT_INVALID("AEQWE5029E"),

    // begin with warnings!
	AFT_RECOMMENDED("AEQWE5001W"), // AFT is recommended.
	LBFGS_USED("AEQWE5002W"), // lbfgs algorithm is used instead newton-raphson.
	MAX_ITER_REACHED_PARAM_EST("AEQWE5003W"), // when parameters estimation, maximum iteration is reached.
	AICC_INVALID("AEQWE5004W"), // Fail to calculate the AIC and AICC scores of some models
	/**
	 * This code is the same as NO_PRED_SELECT_SPEC's, and that constant is created later, so
	 * fromCode returns NO_PRED_SELECT_SPEC for it.
	 */
	COMPUTE_ERROR_AUTO("AEQWE5011W"), // A severe error(internal error) occurs in computation.
	STRATA_NOT_FOR_REC("AEQWE5005W"),	//specify strata for review and analysis cases  .
	SEP_REP_NOT_SELECT("AEQWE5006W"),
	SEP_LINE_NOT_SELECT("AEQWE5007W"),
	MODEL_NOT_CONVERGENT("AEQWE5008W"), //Parameters estimation is not convergent
	COMPUTATION_MAYBE_ERROR("AEQWE5009W"), //result may not be right
	INVALID_MODEL("AEQWE5010W"),
	NO_PRED_SELECT_SPEC("AEQWE5011W"); //(advice) Neither predictor list nor life table is received.

	public static final String COPYRIGHT =
	  "IBM Confidential OCO Source Materials " +
	  "IBM SPSS Products: Analytic Engine " +
	  "(C) Copyright IBM Corp. 2012 " +
	  "The source code for this program is not published " +
	  "or otherwise divested of its trade secrets, " +
	  "irrespective of what has been deposited with the U.S. Copyright Office.";
	
	/********************************************************************************************************************
	 * properties for enum entries.                                                                                     *
	 * All enum entries use this set of properties, thus no need to define constructor in enum entries.                 *
	 ********************************************************************************************************************/
	private String code;
	private String subCode;
	
	/**
	 * since all enum entries may use this single constructor, there is no need to define constructor in each enum entry.
	 * 
	 * once enum entry get created, it put itself into HashMap<String code, Messages enum> to facilitate enum search
	 * 
	 * @param code ACMessage ID
	 */
	private Messages(String code){
		this(code, null);
	}
	
	private Messages(String code, String subCode)
	{
		this.code = code;
		this.subCode = subCode;
		// Each constant registers itself during construction, so a code listed twice keeps only
		// the last constant that used it.
		CodesCache.code2Enum.put(code, this);
	}
	
	
	@Override
	public String getCode() { return code;	}
    public String getSubCode() { return subCode; }

    /**
     * Get resource bundle name, just use enum class name
     */
    public String getBundleName()
    {
        return this.getClass().getName();
    }

    /**
     * Get enum instance by code
     */
    public static Messages fromCode(String code)
    {
        // Returns null for a code no constant uses.
        Messages msgId = CodesCache.code2Enum.get(code);
        return (msgId);
    }


    /**
     * this Cache should be placed below above enum entries
     */
    private static final class CodesCache
    {
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }
}
