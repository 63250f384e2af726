package com.qualara.ae.shapefileparser.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * The i18n messages for the shape file parser.
 */
public enum Messages implements LocMsgId {
	/**
	 * The second argument is the status code reported with the message, here 400.
	 */
	SHAPE_FILE_INVALID("AEQAE2880E", "400"),
	SHAPE_FILE_PARSE_ERROR("AEQAE2881E", "400"),
	DBF_FILE_PARSE_ERROR("AEQAE2882E", "400"),
    DBF_FILE_DOES_NOT_EXIST("AEQAE2883E", "404"),
    DO_NOT_IDENTIFY_COORDINATE_SYSTEM("AEQAE2884E", "400");
	

	public static final String COPYRIGHT = "Example Vendor Confidential OCO Source Materials " + ""
			+ "Example Vendor Products: Analytic Server " + ""
			+ "(C) Copyright Example Vendor 2013 "
			+ "The source code for this program is not published or otherwise "
			+ "divested of its trade secrets, " + "irrespective of what has been "
			+ "deposited with the U.S. Copyright Office.";

	private String code;
	private String subCode;
	/**
	 * The map lives in a nested holder class because enum constructors cannot touch the enum's own
	 * static fields; the holder is initialized before the first constant registers itself.
	 */
	private static final class CodesCache {
		@SuppressWarnings("synthetic-access")
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	// Enum constructor
	Messages(final String code) {
		this(code, null);
	}

	// Enum constructor
	Messages(final String code, final String subCode) {
		this.code = code;
		this.subCode = subCode;
		// Every constant registers its code here, so a duplicate code would make fromCode return
		// the later constant.
		CodesCache.code2Enum.put(code, this);
	}

	/**
	 * @return unique id of this message.
	 */
	@Override
	public String getCode() {
		return this.code;
	}

	/**
	 * @return status code of this message (e.g., "400" for a bad request).
	 */
	@Override
	public String getSubCode() {
		return this.subCode;
	}

	/**
	 * @return resource bundle name for localized message, the name of this
	 *         class.
	 */
	@Override
	public String getBundleName() {
		return getClass().getName();
	}
	
	/**
	 * Returns null for a code that no constant uses.
	 */
	public static Messages fromCode(String code) {

		Messages msgId = CodesCache.code2Enum.get(code);

		return msgId;
	}
}
