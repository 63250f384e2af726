package com.qualara.ae.geo.datareadprovider.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * The i18n messages of the geospatial data read provider.
 */
public enum Messages implements LocMsgId {
	/**
	 * The second argument is the status code reported with the message.
	 */
	PREPARE_LOCAL_FILE_ERROR("AEQAE2885E", "500"),
	INVALID_SHAPE_FILE("AEQAE2886E", "400");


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
