package com.qualara.ac.tsdp.settings;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * The constant names are the string form used by the extend record type setting; fromString maps
 * them back.
 */
public enum ExtendRecordType {
	BLANK, 			// future values are blank 
	RECENT_POINTS_MEAN, // the mean value of the closest N points
	MOST_RECENT_VALUE, // the most recent value
	USER_SPECIFY; 	// Specify a set of values directly.
	
	public static String[] allStringValues()
	{
		String[] vals = new String[ExtendRecordType.values().length];
		int index = 0;
		for(ExtendRecordType val : ExtendRecordType.values())
		{
			vals[index] = val.toString();
			index++;
		}
		return vals;
	}
	
	/**
	 * Matching is exact and case sensitive; any other string, including an empty one, throws
	 * ACException with SETTINGS_ERROR, and a null argument throws NullPointerException.
	 */
	public static ExtendRecordType fromString(String strValue)
	{
		if(strValue.equals(BLANK.toString()))
			return BLANK;
		
		if(strValue.equals(RECENT_POINTS_MEAN.toString()))
			return RECENT_POINTS_MEAN;
		
		if(strValue.equals(MOST_RECENT_VALUE.toString()))
			return MOST_RECENT_VALUE;
		
		if(strValue.equals(USER_SPECIFY.toString()))
			return USER_SPECIFY;
		
		throw new ACException(ACMessages.SETTINGS_ERROR); 
	}
}
