package com.qualara.ac.cluster.twostep.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Message ids of the two-step cluster engine: errors (E) stop the run, warnings (W) go to the message service.
 * Each constant registers its code in CodesCache while being built, so fromCode finds every constant once the
 * enum is loaded.
 */
public enum Messages implements LocMsgId {

	CE_NO_INPUT("AEQCE0001E"),
	CE_MIN_SUBCLUSTERS_ERROR("AEQCE0002E"),
	CE_CLUSTER_RANGE_ERROR("AEQCE0003E"),
	CE_COULD_NOT_CREATE_TEMP_FILE("AEQCE0004E"),

	CE_VAR_WRONG_MEASURE("AEQCE0010W"),
	CE_RECORDS_EXCLUDED("AEQCE0011W"),
	CE_TOO_FEW_CASES("AEQCE0012W"),
	CE_TOO_FEW_CLUSTERS("AEQCE0013W"),
	CE_EUCLIDEAN_DISTANCE_AND_CATVAR("AEQCE0014W"),
	CE_NO_FEATURE_LEFT_AFTER_AFS("AEQCE0015W"),
	CE_STATXML_IS_MISSING("AEQCE0016W");

	private String code;

	Messages(String code) {
		this.code = code;

		CodesCache.code2Enum.put(code, this);
	}

	@Override
	public String getCode() {
		return code;
	}

	public String getSubCode() {
		return null;
	}

	/**
	 * The resource bundle is named after this class's fully qualified name.
	 */
	public String getBundleName() {
		return this.getClass().getName();
	}

	/**
	 * Returns null for a code that no constant declares.
	 */
	public static Messages fromCode(String code) {
		return CodesCache.code2Enum.get(code);
	}

	// Holder so the map exists before the enum constants register themselves
	private final static class CodesCache {
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}
}
