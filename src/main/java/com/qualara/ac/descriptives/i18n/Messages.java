/*
 * Enumerates the package's localized message identifiers, each bound to a code string. A
 * code-to-constant map, filled as the constants are built, lets fromCode turn a code back into its
 * constant.
 */
package com.qualara.ac.descriptives.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {
	
	FIELD_NAME_NOT_EXISTED_IN_DATAMODEL("AEQDE0001E"),
	CLONE_NOT_SUPPORTED("AEQDE0002E"),
	
	INVALID_PARAMETER("AEQDE0003E"),
	PARAMA_SETTO_EXPECT_BECAUSE_PARAMB("AEQDE0004W"),
	
	WRONG_NUM_OF_SCALE_FIELDS("AEQDE0011E"),
	WRONG_NUM_OF_CATEGORICAL_FIELDS("AEQDE0012E"),
	
	BINLIST_PARTLY_COMPRESSED("AEQDE0013E"),
	
	QUARTILES_NOT_INCLUDED("AEQDE0014E"),
	EXPECT_PERCENTILES_NOT_INCLUDED("AEQDE0015E"),
	
	TEMPFILE_READ_WRITE_FAILED("AEQDE0021E"),
	
	INVALID_INTEREST_PARAMETERS("AEQDE0031E"),
	
	METADATA_VAR_NOT_SUPPORT_COMPLEX_LIST_FIELD("AEQDE0041E"),
	SIMPLE_LIST_FIELD_ONLY_IN_SIMPLE_FIELD_LIST("AEQDE0042E"),
	NO_VALID_VALUE_FIELD("AEQDE0043W"),
	;
	public static final String COPYRIGHT = "Confidential Source Materials: Analytic Engine (C) Copyright Example Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets.";
	
	//Codes Map Cache
	private static final class CodesCache{
		static HashMap<String,Messages> code2Enum = new HashMap<String,Messages>( );
	}
	
	private String code;
	private String subCode;
	
	Messages(String code) {
		// Every constant uses this form, so getSubCode returns null for all of them.
		this(code, null);
	}
	
	Messages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
		// Registers each constant by its code; a repeated code would leave the map pointing at the
		// later constant.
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
		// Yields the enum's fully qualified name, com.qualara.ac.descriptives.i18n.Messages, as
		// the bundle name.
		return getClass().getName();
	}

	public static Messages fromCode(String code){
		// Returns null for any code that no constant declares.
		Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}
}
