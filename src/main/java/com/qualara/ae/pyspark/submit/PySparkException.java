/*
 * Localized exception for PySpark runs, built from a message id with an optional cause and trace.
 */
package com.qualara.ae.pyspark.submit;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsgId;

public class PySparkException extends LocException {
	private static final long serialVersionUID = 5082500366476384715L;
	/**
	 * No constructor here assigns this field, so getExitValue returns 0, the int default.
	 */
	private int exitValue;
	
	public PySparkException(LocMsgId locMsgId, Throwable cause, String trace) {
		super(locMsgId, cause, trace);
	}

	public PySparkException(LocMsgId locMsgId, String trace) {
		super(locMsgId, trace);
	}

	public PySparkException(LocMsgId locMsgId) {
		super(locMsgId);
	}

	public int getExitValue() {
		return exitValue;
	}
}
