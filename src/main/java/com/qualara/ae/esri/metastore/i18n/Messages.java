/*
 * Lists localized message ids, each with a code and a sub-code, and maps codes back to their
 * constants. Each constant registers itself in a static map while it is constructed. fromCode
 * reads that map and returns null for an unknown code. The bundle name is the enum's class name.
 */
package com.qualara.ae.esri.metastore.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {
	ACCESS_MAP_SERVICE_FAILED("AEQAE2931E", "400"),
	OCCUR_HTTP_EXCEPTION("AEQAE2932E", "400"),
	OCCUR_IO_EXCEPTION("AEQAE2933E", "400"),
	CONVERT_SHAPE_FORM_ARRAY_FAILED("AEQAE2934E", "400"),
	COULD_NOT_QUERY_VALID_LAYER("AEQAE2935E", "400");
	
	/**
	 * The map sits in a nested holder because an enum constructor cannot touch the enum's own
	 * non-constant static fields; the holder is initialized when the first constant registers.
	 */
	private static final class CodesCache {
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	};
	
	private Messages(String code) {
		this(code, null);
	}

	private Messages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
		// A repeated code would replace the earlier constant in the lookup.
		CodesCache.code2Enum.put(code, this);
	}
	
	/**
	 * @see LocMsgId#getCode()
	 */
	@Override
	public String getCode() {
		return code;
	}
	
	/**
	 * @see LocMsgId#getSubCode()
	 */
	@Override
	public String getSubCode() {
		return subCode;
	}
	
	@Override
	public String getBundleName() {
		return getClass().getName();
	}
	
	public static Messages fromCode(String code) {
		Messages msgId = CodesCache.code2Enum.get(code);
			
		return msgId;
	}

	private String code;
	private String subCode;
	public static final String COPYRIGHT =
			"Contoso Confidential OCO Source Materials Contoso Products: Analytic Server " +
			"(C) Copyright Contoso Corp. 2014 " +
			"The source code for this program is not published or otherwise divested " +
			"of its trade secrets, irrespective of what has been " +
			"deposited with the U.S. Copyright Office.";
}
