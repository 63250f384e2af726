/*
 * Names the three layouts a MapInstruction can carry, entry names only, a target map only, or
 * both, and converts them to and from their constant names for serialization.
 */
package com.qualara.ac.tcm.score.mr;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * Kinds of content carried by a map instruction.
 * 
 */
public enum InstructionType {

	ENTRY_NAME_LIST, // Entry name list will be provided to single
						// mapper/reducer
	TARGET_LIST, BOTH_ENTRY_TARGET_LIST;

	public static String[] allStringValues() {
		InstructionType[] values = InstructionType.values();
		String[] result = new String[values.length];
		int i = 0;
		for (InstructionType v : values) {
			result[i] = v.toString();
			i++;
		}
		return result;
	}

	/**
	 * Matching is exact and case-sensitive; unknown text throws ACException with SETTINGS_ERROR,
	 * and null throws NullPointerException from value.equals.
	 */
	public static InstructionType fromString(String value) {

		if (value.equals(ENTRY_NAME_LIST.toString())) {
			return ENTRY_NAME_LIST;
		} else if(value.equals(TARGET_LIST.toString())) {
			return TARGET_LIST;
		}else if(value.equals(BOTH_ENTRY_TARGET_LIST.toString())) {
			return BOTH_ENTRY_TARGET_LIST;
		} else {
			throw new ACException(ACMessages.SETTINGS_ERROR);
		}
	}
}
