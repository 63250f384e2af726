/*
 * Defines the localized message identifiers, each constant carrying a code string and an optional
 * sub-code. Every constructor call registers its constant in a lazily created static map keyed by
 * code, so fromCode can turn a code string back into its constant. getBundleName reports the
 * enum's own class name as the resource bundle name.
 */
package com.qualara.ac.star.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {
	
	NO_ANT_FIELDS("AEQAR0001E"),
	NO_CONS_FIELDS("AEQAR0002E"),
	
	// fields not valid
	WEIGHT_FIELD_NOT_NUMERIC("AEQAR0003E"),
	NOT_ENOUGH_FIELDS("AEQAR0004E"),
	ALL_ANT_FIELDS_EXCLUDED("AEQAR0005E"),
	ALL_CONS_FIELDS_EXCLUDED("AEQAR0006E"),
	TOOLESS_INVALD_FIELDS("AEQAR0007E"),
	
	FIELD_NAME_NOT_EXIST_IN_DATAMODEL("AEQAR0011E"),
	
	// Insufficient metadata
	INSUFFICIENT_METADATA_CAT("AEQAR0012E"),
	INSUFFICIENT_METADATA_CONT("AEQAR0013E"),
	
	SAME_ENC_DIFF_ML("AEQAR0014E"),
	SAME_ENC_DIFF_ROLE("AEQAR0015E"),
	
	// Custom binning, too many user defined cutpoints
	CUSTOM_BINNING_TOOMANY_CUTPOINTS("AEQAR0016E"),
	ALL_PAIRS_EXCLUDED("AEQAR0017E"),
	
	//Stuff for frequent pattern growth algorithms
	NO_FREQ_ITEMS("AEQAR0031E"),
	NO_FREQ_ITEMSETS("AEQAR0032E"),
	NO_RULES_FOR_CONFIDENCE("AEQAR0033E"),
	
	// warnings
	TYPELESS_VAR("AEQAR0041W"),
	MAXSET_GT_ANT_PLUS_CONS("AEQAR0042W"),
	ORDINAL_TO_CONT("AEQAR0043W"),
	MAXSET_NOT_REACHED("AEQAR0051W"),
	NO_VALID_RECORDS("AEQAR0052E"),

	// Data access warnings
	EXCLUDEDINPUT_CONSTANTVAR("AEQAR0053I"),
	EXCLUDEDINPUT_STRINGVAR_TOOMANYCATS("AEQAR0054I"),
	EXCLUDEDINPUT_NOVALIDVALUE("AEQAR0055I"),
	EXCLUDEDINPUT_TYPELESS("AEQAR0056I"),
	
	EXCLUDE_HIGHSUPPORT_ITEMS("AEQAR0057W"),
	ID_FIELD_ISNOT_NUMERIC("AEQAR0058W"),
	
	// Mining for Sequence rules
	MININGTERMINAGE_TOOMANYCANDIDATES("AEQAR0059E"),
	MININGTERMINAGE_INVALID_SHAPE_DEPENDENCES("AEQAR0060E"),
	MININGTERMINAGE_NO_SHAPE_DEPENDENCES("AEQAR0061E"),
	MININGTERMINAGE_TOOMANYCANDIDATES_STOP("AEQAR0062W"),
	
	INVALID_ALGORITHM("AEQAR0063E"),
	
	MINING_REACH_MAX_ITEMSETS("AEQAR0064EW"),
	;

	/**
	 * The lookup key in the code map; each constant here has a distinct code, so no entry
	 * overwrites another.
	 */
	private String code;
	/**
	 * Every constant above uses the one-argument constructor, so subCode is null for all of them.
	 */
	private String subCode;
	
	/**
	 * Java runs enum constant constructors before the enum's own static initializers, so a map
	 * declared directly in Messages would still be null when a constructor calls put; this nested
	 * holder is initialized on first access, inside the first constructor.
	 */
	private static final class CodesCache {
		static HashMap<String,Messages> code2Enum = new HashMap<String,Messages>() ;
	}
	
	// it's important to be able to reference the enums through a String (code)
	// which forces us to initialize code2Enum on demand with an inner class
	Messages(String code) {
		this(code, null);
	}
	
	Messages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
		// A later constant with the same code would replace the earlier entry, and fromCode would
		// then return only the later one.
		CodesCache.code2Enum.put(code,this);
	}
	
	@Override
	public String getCode() {
		return code;
	}

	public String getSubCode() {
		return subCode;
	}

	public String getBundleName() {
		// The fully qualified name of this enum, so the bundle name always matches the class name.
		return getClass().getName();
	}
	
	public static Messages fromCode(String code) {
		// HashMap.get returns null for an unknown code, so callers get null instead of an
		// exception.
		Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}
	
	public static final String COPYRIGHT =
		"Northwind Confidential OCO Source Materials Northwind Contoso Products: Analytic Engine (C) Copyright Northwind Corp. 2014 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

}
