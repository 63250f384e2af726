package com.qualara.ac.accode.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * This class is used to describe the resource bundles for component messages and to define symbolic names for them;
 * the enum constant names become resource keys used to obtain messages from resource bundles and the 'code' parameter of the enum
 * is the common message identifier. <br>
 *
 *
 *
 * It is recommended that enum constants of the class has an ascending order; you need enter values manually for each enum element.
 * <br>
 *
 *
 */
public enum ACMessages implements LocMsgId
{

	// common message definition
	UNKNOWN_ERROR                                  ("AEQAC0000E"),
	CANCEL                                         ("AEQAC0001E"),
	INTERNAL_ERROR                                 ("AEQAC0002E"),
	SERIALIZATION_ERROR                            ("AEQAC0003E"),
	OUT_OF_MEMORY                                  ("AEQAC0004E"),
	ALG_REACH_PARAMETERS_THRESHOLD ("AEQAC0005W"),
		
	// Record Services
	RECORD_CHANNEL_ERROR							("AEQAC0011E"),
	RECORD_MULTIPLE_CHANNELS_ERROR					("AEQAC0012E"),
	RECORD_ITERATOR_ERROR							("AEQAC0013E"),
	RECORD_NO_RECORD								("AEQAC0014E"),
	RECORD_UNSUPPORTED_CTRL_CHARS					("AEQAC0015E"),

	XML_PARSE_ERROR                                 ("AEQAC0022E"),
	XML_EXPORT_ERROR                                ("AEQAC0023E"),
	
	PMML_NOT_EXISTING 								("AEQAC0031E"), 
	PMML_PARSE_ERROR								("AEQAC0032E"), 
	PMML_EXPORT_ERROR								("AEQAC0033E"),
	PMML_DATAFIELD_MISSED_NAME						("AEQAC0034E"),
	PMML_DATAFIELD_MISSED_DATATYPE					("AEQAC0035E"),
	PMML_DATAFIELD_MISSED_OPTYPE					("AEQAC0036E"),
	PMML_DATAFIELD_INVALID_OPTYPE					("AEQAC0037E"),
	PMML_VALUE_MISSED_VALUE							("AEQAC0038E"),
	PMML_INTERVAL_MISSED_CLOSURE					("AEQAC0039E"),
	
	STATXML_PARSE_ERROR                             ("AEQAC0061E"),
	STATXML_EXPORT_ERROR                            ("AEQAC0062E"),
	STATXML_NOT_EXISTING                            ("AEQAC0063E"),
	
	// Settings validation 
	SETTINGS_ERROR									("AEQAC0071E"),
	SETTINGS_INVALID_DIM_METRIC_FIELD				("AEQAC0072E"),
	SETTINGS_INVALID_VALUES_FIELD					("AEQAC0073E"),
	SETTINGS_INVALID_VALUES_FORMAT					("AEQAC0074E"),
	SETTINGS_INVALID_TIME_POINT_RANGE				("AEQAC0075E"),
	SETTINGS_NO_ENOUGH_TIME_POINTS					("AEQAC0076E"),
	SETTINGS_DUPLICATE_SERIES_ID					("AEQAC0077E"), 

	// metadata parsing related errors
	METADATA_ERROR                                  ("AEQAC0081E"),
	METADATA_NO_TARGET                              ("AEQAC0082E"),
	METADATA_NO_PREDICTOR                           ("AEQAC0083E"),
	METADATA_VAR_WRONG_STORAGE                      ("AEQAC0084E"),
	METADATA_FREQUENCY_WEIGHT_NOT_NUMERIC           ("AEQAC0085E"),
	METADATA_ANALYSIS_WEIGHT_NOT_NUMERIC            ("AEQAC0086E"),
	METADATA_REGRESSION_WEIGHT_NOT_NUMERIC          ("AEQAC0087E"),
	METADATA_VAR_WRONG_MEASURE                      ("AEQAC0088E"),
	METADATA_TARGET_CONSTANT                        ("AEQAC0093E"),
	METADATA_PREDICTOR_CONSTANT                     ("AEQAC0094E"),
	METADATA_VAR_WRONG_STATISTICS                   ("AEQAC0096E"),
	METADATA_VAR_WRONG_ROLE							("AEQAC0097E"), 
	METADATA_VAR_IS_MISSING							("AEQAC0100E"),		
	METADATA_VAR_NOT_SUPPORT_LIST_FIELD				("AEQAC0101E"), 
	METADATA_NOT_CASE_SENSITIVE						("AEQAC0102E"), 
	METADATA_VAR_IN_PARAM_NOT_SUPPORT_LIST_FIELD	("AEQAC0103E"), 
	
	// math computation algorithm
	MATH_COMPUTATION_ERROR							("AEQAC0131E"), 

	// Linear regression 
	REGR_INTERNAL_ERROR								("AEQAC0161E"), 
	REGR_LMATRIX_EMPTY								("AEQAC0162E"), 
	REGR_LMATRIXN_COLS_NOT_EQUAL					("AEQAC0163E"), 
	REGR_NO_VALID_RECORDS_RECS4MODEL				("AEQAC0164E"),
	
	// JSON related
	JSON_PARSE_ERROR								("AEQAC0180E"), 
	JSON_EXPORT_ERROR								("AEQAC0181E"), 
	JSON_NOT_EXISTING								("AEQAC0182E"), 

	// TS Dim Prediction
	TSDP_NOT_ACCURATE_PARAMETERS                    ("AEQAC01000W"), 
	
	// AP-TSDP related
	EXCEED_MAX_NUM_TIME_FIELDS						("AEQAC01001E"), 
	NOT_ENOUGH_DIM_FIELDS							("AEQAC01002W"), 
	CANDIDATE_DIM_FIELDS							("AEQAC01003W"), 
	NO_MATCH_TIMEINTERVALS							("AEQAC01004W"), 
	IRREGULAR_PERIOD								("AEQAC01005E"), 
	IS_DIM_ENOUGH_UNCERTAIN							("AEQAC01006W"), 
	INVALID_TIME_POINTS_NUM                         ("AEQAC01007E"),  
	SKIP_TIME_FIELD_INFO							("AEQAC01008W"),
	NO_DATATYPE_NO_SUPORT							("AEQAC01009E")
	;

	/**
	 * The list is terminated by the semicolon above. New constants must go before it, each with a
	 * code that is not already used.
	 */
	public static final String COPYRIGHT = "Acme Confidential OCO Source Materials "
	        + "Acme Analytics Products: Analytic Engine "
	        + "(C) Copyright Acme Inc. 2012 " + "The source code for this program is not published or otherwise "
	        + "divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Holds the lookup map from message code to ACMessages instance, used by
	 * {@link ACMessages#fromCode(String)}. <br>
	 */
	private static final class CodesCache {
		/**
		 * Kept in a nested holder class because enum constructors cannot touch the enum's own
		 * static fields. The holder is initialized on first use, before any constant registers.
		 */
		static HashMap<String, ACMessages> code2Enum = new HashMap<String, ACMessages>();
	}

	private String code;
	private String subCode;

	/**
	 * Every constant is declared with a code only, so subCode is always null here.
	 */
	ACMessages(final String code)
	{
		this(code, null);
	}

	ACMessages(final String code, final String subCode)
	{
		this.code = code;
		this.subCode = subCode;

		// A duplicate code silently replaces the earlier constant, and fromCode then returns the
		// later one.
		CodesCache.code2Enum.put(code, this);
	}


	/**
	 * Returns code.
	 *
	 * @return code
	 */
	public String getCode()
	{
		return code;
	}

	/**
	 * Returns {@code subCode}.
	 *
	 * @return {@code subCode}
	 */
	public String getSubCode()
	{
		return subCode;
	}

	/**
	 * Returns bundle base name.
	 *
	 * @return bundle base name
	 */
	public String getBundleName()
	{
		// The bundle name is the fully qualified enum name, so the resource bundle must live at
		// that path. Constant names act as keys within it.
		return this.getClass().getName();
	}

	/**
	 * Returns message ID instance which has specified 'code' parameter.
	 *
	 * @param code message code
	 *
	 * @return ACMessages instance. Returns null if there is no message ID with such code
	 */
	public static ACMessages fromCode(final String code)
	{
		// Returns null for an unknown code, or when the code is null.
		ACMessages msgId = CodesCache.code2Enum.get(code);

		return msgId;
	}

}
