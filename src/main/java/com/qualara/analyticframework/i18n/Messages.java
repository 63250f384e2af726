/*
 * Declares the analytic framework's message ids. Every constant uses the one-argument constructor,
 * so subCode stays null for each one. Most constants are named after their own code. The last
 * three carry descriptive names, and their codes fill gaps in the numbered series. No
 * code-to-constant map is kept, and getBundleName yields this enum's fully qualified class name.
 */
package com.qualara.analyticframework.i18n;

import com.qualara.utilities.i18n.LocMsgId;

/**
 * The message ids of the analytic framework.
 */
public enum Messages implements LocMsgId
{
	AEQAF0000E("AEQAF0000E"),

	AEQAF0001E("AEQAF0001E"),

	AEQAF0002E("AEQAF0002E"),

	AEQAF0003E("AEQAF0003E"),

	AEQAF0004E("AEQAF0004E"),

	AEQAF0005E("AEQAF0005E"),

	AEQAF0006E("AEQAF0006E"),

	AEQAF0008E("AEQAF0008E"),

	AEQAF0009E("AEQAF0009E"),

	AEQAF0010E("AEQAF0010E"),

	AEQAF0011E("AEQAF0011E"),

	AEQAF0012E("AEQAF0012E"),

	AEQAF0013E("AEQAF0013E"),

	AEQAF0014E("AEQAF0014E"),

	AEQAF0016E("AEQAF0016E"),

	AEQAF0020E("AEQAF0020E"),

	AEQAF0100E("AEQAF0100E"),

	AEQAF0102E("AEQAF0102E"),

	AEQAF0103E("AEQAF0103E"),

	AEQAF0104E("AEQAF0104E"),

	AEQAF0105E("AEQAF0105E"),

	AEQAF0106E("AEQAF0106E"),

	AEQAF0107E("AEQAF0107E"),

	AEQAF0108E("AEQAF0108E"),

	AEQAF0150E("AEQAF0150E"),

	AEQAF0151E("AEQAF0151E"),

	/**
	 * From here on, name() and getCode() differ, unlike the constants above.
	 */
	PARAMETER_NON_NULL("AEQAF0007E"),

	TEMPFILE_CREATE_ERROR("AEQAF0017E"),

	TEMPFILE_NOTFOUND("AEQAF0018E");

	private String code;
	private String subCode;

	Messages(String code)
	{
		this(code, null);
	}

	/**
	 * No constant passes a subCode, so this constructor only serves the one-argument one.
	 */
	Messages(String code, String subCode)
	{
		this.code = code;
		this.subCode = subCode;
	}

	@Override
	public String getCode()
	{
		return code;
	}

	@Override
	public String getSubCode()
	{
		return subCode;
	}

	@Override
	public String getBundleName()
	{
		return this.getClass().getName();
	}

}
