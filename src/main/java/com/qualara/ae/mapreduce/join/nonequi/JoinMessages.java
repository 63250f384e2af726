package com.qualara.ae.mapreduce.join.nonequi;

import com.qualara.utilities.i18n.LocMsgId;

/**
 * Messages of the non-equi join shell: JOIN_TYPE tells the execution's tracker that the join runs
 * as a non-equi join.
 */
public enum JoinMessages implements LocMsgId {

	/**
	 * The code differs from the equi join's AEQFC3131I. Both enums are named JoinMessages, so
	 * check which package is imported.
	 */
	JOIN_TYPE("AEQFC3132I", "200");

	private String code;
	private String subCode;

	JoinMessages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
	}

	public String getCode() {
		return code;
	}

	public String getSubCode() {
		return subCode;
	}

	/**
	 * The class name includes the package, so the two JoinMessages enums use separate bundles.
	 */
	public String getBundleName() {
		return getClass().getName();
	}
}
