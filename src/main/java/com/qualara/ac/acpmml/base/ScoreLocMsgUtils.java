package com.qualara.ac.acpmml.base;

import java.text.DecimalFormat;

/**
 * DecimalFormat is not thread-safe, and this shared static formatter is used by every call.
 */
public class ScoreLocMsgUtils {
	/** The scoring resource bundle */
	public static final String SCORING_RESOURCE_BUNDLE = "com.qualara.ac.acpmml.i18n.Messages";
	
	/** Number formatter */
	private static final DecimalFormat formatter = new DecimalFormat("0000");

	/** Prefix */
	private static final String SC_MESSAGE_PREFIX = "AEQSC";

	/** Error suffix */
	private static final String ERROR_SUFFIX = "E";

    /** Warning suffix */
    private static final String WARNING_SUFFIX = "W";

	/** Info suffix */
	private static final String INFO_SUFFIX = "I";
	
	/** Map code to an error key */
	public static String mapCode2ErrorKey(int code) {
		// The code is zero-padded to at least four digits, so 5 becomes "AEQSC0005E".
		return SC_MESSAGE_PREFIX + formatter.format(code) + ERROR_SUFFIX;
	}

	/** Map code to a warning key */
	public static String mapCode2WarningKey(int code) {
		return SC_MESSAGE_PREFIX + formatter.format(code) + WARNING_SUFFIX;
	}

	/** Map code to an info key */
	public static String mapCode2InfoKey(int code) {
		return SC_MESSAGE_PREFIX + formatter.format(code) + INFO_SUFFIX;
	}

}
