package com.qualara.ae.mapreduce.join;

import com.qualara.utilities.i18n.LocMsgId;

/**
 * Messages of the join shells: JOIN_TYPE tells the execution's tracker how the join runs (map
 * side, reduce side, or the name of the map-reduce system that joins by itself).
 */
public enum JoinMessages implements LocMsgId {

	/**
	 * The code and the subcode select the message text in this enum's bundle.
	 */
	JOIN_TYPE("AEQFC3131I", "200");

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
	 * The bundle is named after the class, so moving or renaming the enum changes which bundle is
	 * looked up.
	 */
	public String getBundleName() {
		return getClass().getName();
	}
}
