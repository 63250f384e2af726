package com.qualara.ac.tcm.score.translator;

/**
 * Distributed TCM Score RuntimeException.
 */
public class TCMScoreException extends RuntimeException {
	
	/**
	 * Codes seen here: 2 for a missing attribute or malformed model, 3 for an XML stream failure.
	 */
	protected int code;
	
	/**
	 * Constructor.
	 * @param code error code
	 */
	public TCMScoreException(int code) {
		setCode(code);
	}

	/**
	 * Get error code.
	 * @return code
	 */
	public int getErrCode() {
		return code;
	}

	/**
	 * Set error Code
	 * @param code
	 */
	private void setCode(int code) {
		this.code = code;
	}
}
