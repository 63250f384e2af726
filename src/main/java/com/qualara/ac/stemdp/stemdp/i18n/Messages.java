/*
 * Maps each message constant to a code string and keeps a reverse index so that fromCode can turn
 * a code back into its constant. Each constructor call registers its constant in a map held by a
 * nested holder class, so the index is complete once the enum class has been initialized.
 * getBundleName reports the enum's own class name.
 */
package com.qualara.ac.stemdp.stemdp.i18n;

public enum Messages implements com.qualara.utilities.i18n.LocMsgId
{

    /**
     * Every constant below passes only a code, so each one's subCode is null. Codes must stay
     * distinct, because a repeated code would replace the earlier constant in the reverse index
     * and fromCode would return the later one.
     */
    SETTING_NO_REGULAR_DATA							("AEQSD0003E"),
    SETTING_NO_POINT_OCC_DATA						("AEQSD0004E"),
    SETTING_NO_SPATIAL_DATA							("AEQSD0005E"),
    SETTING_WRONG_STORAGE_TYPE_TIME_FIELD			("AEQSD0006E"),
    SETTING_NO_GEO_KEY_IN_REGULAR_DATA				("AEQSD0007E"),
    SETTING_NO_GEO_KEY_IN_LAYOUT_DATA				("AEQSD0008E"),
    SETTING_GEOKEY_NUM_NOT_MATCH					("AEQSD0009E"),
    SETTING_NO_BANDWIDTH_UNIT						("AEQSD0010E"),
    INVALID_POLYGON_FIELD							("AEQSD0011E"),
    SETTING_DUPLICATED_FIELD_NAME_IN_NEW_TARGET		("AEQSD0012E"),
    SETTING_DUPLICATED_FIELD_NAME_IN_NEW_TIME_INDEX	("AEQSD0013E"),
    SETTING_DUPLICATED_FIELD_NAME_IN_NEW_AREA_SIZE	("AEQSD0014E"),
    SETTING_DUPLICATED_FIELD_NAME_IN_NEW_COORDINATE_FIELD("AEQSD0015E"),
    SETTING_NO_TIME_UNIT							("AEQSD0020E"),
    SETTING_ERR_INVALID_NUM_OF_VALID_POINTS_PER_DAY			("AEQSD0021E"),
    SETTING_NO_TIME_FIELD_IN_REGULAR_DATA			("AEQSD0026E"),
    SETTING_NO_TIME_FIELD_IN_POINT_OCC_DATA			("AEQSD0027E"),
    SETTING_COORDINATE_TYPE_MISMATCH				("AEQSD0028E"),
    INCORRECT_START_END_TIMES						("AEQSD0029E"),
    SETTING_POINT_OCC_BUNDLE_NOT_IN_PROJECTION		("AEQSD0031E"),
    MULTI_RECORD_IN_LOCATION_TIME					("AEQSD0032E"),
    NO_QUALIFIED_OUTPUT_RECORD						("AEQSD0033E"),
    JSON_EXPORT_ERROR								("AEQSD0034E"),
    JSON_NOT_EXISTING								("AEQSD0035E"),
    JSON_PARSE_ERROR								("AEQSD0036E"),
    GEO_INFO_NOT_EXISTING							("AEQSD0038E"),
    INVALID_UNIT_FOR_GCS							("AEQSD0044E"),
    INVALID_UNIT_FOR_PCS							("AEQSD0045E"),
    ONLY_ONE_CENTROID								("AEQSD0046E"),
    INVALID_CENTROID_FIELD                  ("AEQSD0047E"),
    INVALID_COORDINATE_FIELD                ("AEQSD0048E"),
    NO_VALID_POINT_OCCR_RECORD              ("AEQSD0049E"),
    USER_START_TIME_GREATER_THAN_ACTUAL_END_TIME ("AEQSD0050E"),
    USER_END_TIME_LESS_THAN_ACTUAL_START_TIME    ("AEQSD0051E"),
    INVALID_TIME_IN_DATA                         ("AEQSD0052E"),
    NOT_EQUAL_PARAMETER_SIZE                     ("AEQSD0054E"),
    PARAMETER_SIZE_EQUALS_NUM ("AEQSD0055E"),
    INVALID_CYCLIC_TIME ("AEQSD0056E"),
    NULL_CYCLIC_FIELD("AEQSD0057E"),
    INVALID_CYCLIC_FIELD_STORAGE("AEQSD0058E"),
    TIME_INDEX_NAME_NOT_DEFINED("AEQSD0059E"),
    DUPLICATED_GEO_KEY_IN_LAYOUT_DATA("AEQSD0060E"),
    WARNING_REACH_DATA_SIZE_THRESHOLD_N("AEQSD0061W"),
    INVALID_INTERVALS_FOR_TIME_FIELD("AEQSD0062E"),
    INVALID_ID_FIELD("AEQSD0063E"),
    INVALID_GEO_TYPE("AEQSD0064E"),
    INVALID_COORDINATES_FIELD_LIST("AEQSD0065E");


    public static final String COPYRIGHT				= "Example Corp Confidential OCO Source Materials " +
																"Example Products: Analytic Engine " +
																"(C) Copyright Example Corp. 2013 " +
																"The source code for this program is not published or otherwise " +
																"divested of its trade secrets, irrespective of what has been " +
																"deposited with the U.S. Copyright Office.";

	/**
	 * Enum constants are built before the enum's own static initializers run, so a map declared on
	 * the enum itself would still be null inside the constructor; this nested class is initialized
	 * on its first use from the first constructor call, so the map is ready by then.
	 */
	private static final class CodesCache
	{// Enum constructors cannot refer to the enum's own static fields
		static java.util.HashMap<String, Messages> code2Enum = new java.util.HashMap<String, Messages>();
	}

    private String code;
	private String subCode;

	Messages(String code) 
	{
	    this(code, null);
	}

	Messages(String code, String subCode)
	{
		this.code		= code;
		this.subCode	= subCode;
		
		// Registering here fills the index as a side effect of creating the constants, in
		// declaration order.
		CodesCache.code2Enum.put(code, this);
	}

	
	@Override
	public String getCode()
	{
		return code;
	}

	public String getSubCode()
	{
		return subCode;
	}

	public String getBundleName()
	{
		// The constants have no bodies, so getClass() is the enum class and every constant reports
		// the same fully qualified name.
		return this.getClass().getName();
	}

	public static Messages fromCode(String code)
	{
		// Returns null for a code that no constant uses, including a null code, since no null key
		// is ever stored.
		Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}

}
