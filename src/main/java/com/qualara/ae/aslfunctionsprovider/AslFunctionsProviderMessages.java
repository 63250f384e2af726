package com.qualara.ae.aslfunctionsprovider;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Localizable messages used by this package.
 */
public enum AslFunctionsProviderMessages implements LocMsgId
{
	// codes start from 2080
	AGGREGATE_REQUIRES_TABLE("AEQAE2080E", "400"),
	/**
	 * Module {0} expects a file location as input
	 */
	NO_PUSHBACK("AEQAE2081E", "403"), INCOMPATIBLE_PUSHBACKS("AEQAE2082E", "400"), MISSING_PARAMETER("AEQAE2083E", "400"),
	/**
	 * location does not indicate a filen with its extension.
	 */
	LOCATION_ELEMENT("AEQAE2084E", "400"),
	/**
	 * The format {0} is not valid
	 */
	UNKNONWN_FORMAT("AEQAE2085E", "400"), INVALID_PARAMETER("AEQAE2086E", "400"), NO_INPUT_DATA("AEQAE2087E", "400"),
	/**
	 * Field "{0}" was not found in the input data
	 */
	INVALID_FIELD_NAME("AEQAE2088E", "400"),
	/**
	 * Invalid storage type for field "{0}": expected {1}
	 */
	INVALID_FIELD_STORAGE_TYPE("AEQAE2089E", "400"),
	/**
	 * Invalid function name "{0}"
	 */
	INVALID_FUNCTION_NAME("AEQAE2090E", "400"),
	/**
	 * All stream input data models must have the same shape
	 */
	INVALID_UNION_DATAMODELS("AEQAE2091E", "400"),
	/**
	 * Duplicate aggregate key name: {0}
	 */
	DUPLICATE_AGGREGATE_KEY_NAME("AEQAE2092E", "400"),
	/**
	 * Join output temporal handling attribute names {0}, {1} cannot be the same name as any other output field
	 */
	INVALID_JOIN_OUTPUT_FIELDS("AEQAE2093E", "400"),
	/**
	 * Duplicate join output field name: {0}
	 */
	DUPLICATE_JOIN_OUTPUT_FIELDS("AEQAE2094E", "400"),
	/**
	 * Field {0} for stream {1} cannot be used to join the data
	 */
	INVALID_JOIN_MATCH_FIELDS("AEQAE2095E", "400"),
	/**
	 * Field name of the stream {0} does not exist
	 */
	INVALID_JOIN_MATCH_FIELDS_STREAM_NAME("AEQAE2096E", "400"),
	/**
	 * Output fields refers to a non existing stream ({0})
	 */
	INVALID_JOIN_OUTPUT_FIELDS_STREAM_NAME("AEQAE2097E", "400"),
	/**
	 * {0} is an invalid stream name
	 */
	INVALID_STREAM_NAME("AEQAE2098E", "400"),
	/**
	 * Duplicate "derive" output field name: {0}
	 */
	DUPLICATE_DERIVE_OUTPUT_FIELDS("AEQAE2099E", "400"),
	/**
	 * No project associated with '{0}.{1}'. Process cannot continue. Make sure the file is part of a project
	 */
	PROJECT_NOT_ASSOCIATED("AEQAE2541E", "400"),

	/**
	 * The union match fields expression must compile to an empty set
	 */
	EMPTY_JOIN_MATCH_FIELDS("AEQAE2542E", "400"),
	/**
	 * a join operation must have much at least two input streams
	 */
	INVALID_JOIN_NUMBER_OF_STREAMS("AEQAE2543E", "400"),
	/**
	 * All stream input data models must have the same shape: Field types do not match at position {0}
	 */
	NON_MATCHING_UNION_DATAMODELS_FIELD_TYPES("AEQAE2544E", "400"),
	/**
	 * Duplicate union stream output field name: {0}
	 */
	DUPLICATE_UNION_STREAM_FIELD_NAME("AEQAE2545E", "409"),
	/**
	 * Field {0} for stream {1} cannot be used to union the data
	 */
	INVALID_UNION_STREAM_FIELD_NAME("AEQAE2546E", "400"),
	/**
	 * Duplicate aggregate output field name: {0}
	 */
	DUPLICATE_AGGREGATE_OUTPUT_FIELDS("AEQAE2547E", "400"),
	/**
	 * Invalid sorting direction "{0}"
	 */
	INVALID_SORTING_DIRECTION("AEQAE2548E", "400"),
	/**
	 * No parser can be found for data set {0}
	 */
	PARSER_NOT_DEFINED("AEQAE2549E", "400"),
	/**
	 * Field {1}: measure type must be interval
	 */
	INVALID_INPUT_AGGREGATE_FIELD_NAME("AEQAE2550E", "400"),
	/**
	 * Input field name is missing for one or more aggregate fields
	 */
	MISSING_INPUT_FIELD_NAME("AEQAE2551E", "400"),
	/**
	 * Aggregate function name is missing for one or more aggregate fields
	 */
	MISSING_AGGREGATE_FUNCTION("AEQAE2552E", "400"),
	/**
	 * Duplicate match fields are not supported in a horizontal union
	 */
	INVALID_UNION_MATCH_BY_POSITION("AEQAE2553E", "400"),
	/**
	 * Invalid union match fields number of case must be the same for all streams
	 */
	INVALID_UNION_MATCH_CASE("AEQAE2554E", "400"),
	/**
	 * Invalid union match fields expression. Each stream must contain a record {0} type.
	 */

	EMPTY_UNION_STREAM("AEQAE2555E", "400"),

	/**
	 * Empty field name in formula.
	 */
	EMPTY_FIELD_NAME_LAMBDA("AEQAE2556E", "400"),

	/**
	 * Different number of fields (AppendDataModel).
	 */
	APPEND_DATA_MODEL_MISMATCH_NR_FIELDS("AEQAE2557E", "400"),

	/**
	 * Field types do not match (AppendDataModel).
	 */
	APPEND_DATA_MODEL_MISMATCH_FIELD_TYPE("AEQAE2558E", "400"),

	/**
	 * Custom Text Data Source, cannot write to dataset {0} - internal error
	 */

	WRITE_DATA_SOURCE_INTERNAL("AEQAE2559E", "400"),

	/**
	 * Custom Text Data Source, cannot write to dataset {0} - Data source type: {1}
	 */

	WRITE_DATA_SOURCE_CANNOT_WRITE("AEQAE2560E", "400"),

	/**
	 * Custom Text Data Source, cannot write to dataset {0} - Dataset from different Data Source.
	 */

	WRITE_DATA_SOURCE_CANNOT_WRITE_DIFFERENT_DS("AEQAE2561E", "400"),
	/**
	 * Custom Text Data Source, cannot write to dataset {0} - Locating format is not compatible with Data Source
	 * format.
	 */

	WRITE_DATA_SOURCE_CANNOT_WRITE_INCOMPATIBLE_FORMAT("AEQAE2562E", "400"),
	/**
	 * Custom Text Data Source, invalid mode {0}
	 */

	WRITE_DATA_SOURCE_INVALID_MODE("AEQAE2563E", "400"),

	/**
	 * Custom Text Data Source, output folder not configured.
	 */

	WRITE_DATA_SOURCE_INVALID_OUTPUTFOLDER("AEQAE2564E", "400"),

	/**
	 * Data Source not configured for write.
	 */

	WRITE_DATA_SOURCE_NOT_CONFIGURED_FOR_WRITE("AEQAE2565E", "400"),

	/**
	 * Output Dataset is missing metadata.
	 */

	WRITE_DATA_SOURCE_INVALID_METADATA("AEQAE2566E", "400"),

	/**
	 * Data Model not found during validation.
	 */

	DATA_SOURCE_DATA_MODEL_NOT_FOUND("AEQAE2567W", "400"),

	/**
	 * Cannot read data source type {0}
	 */

	UNABLE_TO_READ_DATA_SOURCE_TYPE("AEQAE2568E", "400"),

	/**
	 * Error writing to data source type {0}
	 */

	WRITE_DATA_SOURCE_INVALID_DATASOURCE("AEQAE2569F", "400"),

	/**
	 * Incompatible field type
	 */

	INCOMPATIBLE_FIELD_TYPE("AEQAE2570F", "400"),

	/**
	 * Invalid role type used for a field current role is {0}. Please convert the role to continue.
	 */

	INVALID_FIELD_ROLE_TYPE("AEQAE2571F", "400"),

	/**
	 * Invalid measure type used for a field current role is {0}. Please convert the measure to continue.
	 */

	INVALID_FIELD_MEASURE_TYPE("AEQAE2572F", "400"),

	/**
	 * Cartesian join requires no match fields
	 */

	INVALID_MATCH_FIELDS_FOR_CARTESIAN("AEQAE2573E", "400"),

	/**
	 * Cross join is limited to two streams only
	 */

	CARTESIAN_JOIN_LIMITED_TO_TWO_STREAMS("AEQAE2574E", "400"),

	/**
	 * Invalid geo type used for a field current type is {0}. Please convert the geo type to continue.
	 */

	INVALID_FIELD_GEO_TYPE("AEQAE2575E", "400"),

	/**
	 * The property {0} of a field is invalid (null). Please update the property to continue and make sure the input
	 * dataset has valid metadata.
	 */

	FIELD_GEO_PROPERTY_IS_NULL("AEQAE2576E", "400"),

	/**
	 * The coordinates for field {0} are not properly set. Please assign geo coordinates correctly to continue and make
	 * sure the input dataset has valid metadata.
	 */

	INVALID_FIELD_GEO_COORDINATES("AEQAE2577E", "400"),

	/**
	 * Unspported nested list field. This kind of nesting is not supported.
	 */

	UNSUPPORTED_NESTED_LIST_FIELD("AEQAE2578E", "400"),

	/**
	 * The requested aggregate operation is invalid on lists.
	 */

	INVALID_AGGREGATE_OP_ON_LIST("AEQAE2579E", "400"),

	// NEW ERROR MESSAGES (code 2911 and up)

	/**
	 * Invalid structure type used for a field current is {0}. Please convert the structure to continue.
	 */

	INVALID_FIELD_STRUCTURE_TYPE("AEQAE2911E", "400"),

	/**
	 * The geospatial coordinate reference system (CRS) field properties <code>wkid</code>, <code>csName</code> and
	 * <code>isProjected</code> are invalid. Please check that input dataset has valid metadata.
	 */

	INVALID_FIELD_GEO_WKID_CSNAME_ISPROJECTED("AEQAE2912E", "400"),

	/**
	 * The geospatial coordinate reference system (CRS) field properties <code>wkt</code> were null. Please check that
	 * the input dataset has valid metadata.
	 */

	INVALID_FIELD_GEO_WKID_CSNAME_ISPROJECTED_WKT("AEQAE2913E", "400"),

	/**
	 * Invalid output field name {0}. Control characters are not supported.
	 */

	UNSUPPORTED_CTRL_CHARS_OUTNAME("AEQAE2914E", "400"),

	/**
	 * The stream {0} is not associated to a key field.
	 */

	INVALID_JOIN_STREAM_NOKEY("AEQAE2915E", "400")

	;

	/**
	 * Copyright notice.
	 */
	public static final String COPYRIGHT = "IBM Confidential OCO Source Materials IBM SPSS Products: Analytic Server (C) Copyright IBM Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Message identifier looked up by fromCode and returned by getCode; each constant's code must
	 * be unique, since a later duplicate would replace the earlier entry in the cache.
	 */
	private String code;
	/**
	 * Numeric status string paired with the code, such as "400" or "409"; it is null when the
	 * one-argument constructor is used.
	 */
	private String subCode;

	/**
	 * Leaves the sub-code null; no constant shown uses this form.
	 */
	AslFunctionsProviderMessages(String code)
	{
		this(code, null);
	}

	/**
	 * Enum constants are built during class initialisation, in declaration order, so every
	 * constant is registered before any static method can be called.
	 */
	AslFunctionsProviderMessages(String code, String subCode)
	{
		// The code doubles as the lookup key for fromCode.
		this.code = code;
		this.subCode = subCode;
		// Store the new entry in the cache
		CodesCache.code2Enum.put(code, this);
	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.utilities.i18n.LocMsgId#getCode()
	 */
	@Override
	public String getCode()
	{
		return code;
	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.utilities.i18n.LocMsgId#getSubCode()
	 */
	@Override
	public String getSubCode()
	{
		return subCode;
	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.utilities.i18n.LocMsgId#getBundleName()
	 */
	@Override
	public String getBundleName()
	{
		// The bundle is named after this enum's fully qualified class name, so renaming or moving
		// the enum also changes which resource bundle is searched.
		return this.getClass().getName();
	}

	/**
	 * Returns null for an unknown code. A null code returns the entry stored under a null key, and
	 * since no constant registers one, that result is also null.
	 */
	public static AslFunctionsProviderMessages fromCode(String code)
	{
		AslFunctionsProviderMessages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}

	/**
	 * Holder class whose static map is created before the enum constants run their constructors. A
	 * static map declared in the enum itself would still be null while the constants are built, so
	 * the put in the constructor would throw.
	 */
	private static final class CodesCache
	{
		/**
		 * Filled only from the constructors during class initialisation and read-only afterwards,
		 * so later concurrent lookups see a fixed map.
		 */
		static HashMap<String, AslFunctionsProviderMessages> code2Enum = new HashMap<>();
	}
}
