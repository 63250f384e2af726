package com.qualara.cftool.data;

import java.io.UnsupportedEncodingException;
import java.util.Set;

/**
 * Checks proposed names against the naming rules and builds unique names that do not clash,
 * ignoring case.
 */
public class FieldNameValidator
{
	public static enum ValidNameCode
	{
		SPSSNAME_STANDARD(0),
		SPSSNAME_SCRATCH(1),
		SPSSNAME_SYSTEM(2),
		SPSSNAME_BADLTH(3),
		SPSSNAME_BADCHAR(4),
		SPSSNAME_RESERVED(5),
		SPSSNAME_BADFIRST(6),
		SPSSNAME_BADLAST(7),
		SPSSNAME_WARN_UNDERSCORE(100);
		
	    private int mValue;

	    ValidNameCode(int value)
	     {mValue = value;}

	    public int asInt()
		{ return mValue; }
	}
	
	public static final int	SPSSNAME_MAXBYTES = 64;
	
	/**
	 * Checks run in order and the first failure wins, so only one code is returned.
	 */
	public static ValidNameCode validateSPSSName(String fName, boolean previewMode, String usrCharSet)
	{
		final String unicodeCharSetName = "UTF-8"; 
		ValidNameCode ret = ValidNameCode.SPSSNAME_STANDARD;
		final String reservedWords[] = {"ALL", "AND", "BY", "EQ", "GE", "GT", "LE", "LT", "NE", "NOT", "OR", "TO", "WITH"};
		// Count of UTF-16 chars, used for the reserved-word check and the per-character scan.
		int stringLen = fName.length();
		
		// the length limit applies to the encoded bytes of the name
        int byteLen = 0;
        try {
        	String charSetName = (usrCharSet != null) ? usrCharSet : unicodeCharSetName;
			byteLen = fName.getBytes(charSetName).length;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// With an unknown charset the limit falls back to counting chars.
			byteLen = fName.length();
		}

        // The limit counts bytes, e.g. 40 Chinese characters are 120 UTF-8 bytes and fail the
        // 64-byte limit.
        if (byteLen < 1 || byteLen > SPSSNAME_MAXBYTES)
			ret = ValidNameCode.SPSSNAME_BADLTH;
		
		if (ret == ValidNameCode.SPSSNAME_STANDARD)	// one or more characters in a valid length.
		{
			// Examine the first character
			char attrChar = fName.charAt(0);
			switch (attrChar) 
			{
	        case '#':
	            ret = ValidNameCode.SPSSNAME_SCRATCH; 
	            break;
	        case '$':
	            ret = ValidNameCode.SPSSNAME_SYSTEM; 
	            break;
			}
	        
        	if (ret == ValidNameCode.SPSSNAME_STANDARD)	// no error so far?
        	{
        		if (Character.isDigit(attrChar) || attrChar == '_' || attrChar == '.')	// illegal first character
        			ret = ValidNameCode.SPSSNAME_BADFIRST;
        		
        		// Every reserved word is at most four chars long, so longer names skip the lookup.
        		if (ret == ValidNameCode.SPSSNAME_STANDARD && stringLen <= 4)
        		{
        			if (findInArray(fName, reservedWords))
        				ret = ValidNameCode.SPSSNAME_RESERVED;
        		}
        		
    			// step through the string, one character at a time
	            int currI = 0;
	            
        		while (currI < fName.length() && ret == ValidNameCode.SPSSNAME_STANDARD)	// examine each character
        		{
        			char currC = fName.charAt(currI);
        			int generalType = Character.getType(currC);
        			// anything not matched below, surrogates included, is not allowed
        			CharType cType = CharType.CHAROTHER;
        			
        			// Any letter, digit or non-spacing mark passes, in any script, together with
        			// the symbols listed below.
        			if (Character.isLowerCase(currC))
        			{
        				cType = CharType.CHARLOWER;
        			}
        			else if (Character.isLetter(currC))
        			{
        				cType = CharType.CHARALF;
        			}
    				else if (Character.isDigit(currC))
        			{
        				cType = CharType.CHARDIG;
        			}
        			else if (currC == '@')
        			{
        				cType = CharType.CHARAT;
        			}
        			else if (currC == '#')
        			{
        				cType = CharType.CHARHASH;
        			}
        			else if (currC == '$')
        			{
        				cType = CharType.CHARDOL;
        			}
        			else if (currC == '_')
        			{
        				cType = CharType.CHARUNDR;
        			}
        			else if (currC == '.')
        			{
        				cType = CharType.CHARDOT;
        			}
        			else if (generalType == Character.NON_SPACING_MARK)
        			{
        				cType = CharType.NON_SPACING_MARK;
        			}
			
                    if (cType == CharType.CHAROTHER)
           			{
           				ret = ValidNameCode.SPSSNAME_BADCHAR;
           			}
                    
                    currI++;
        		}

        		// Only in preview mode is the last character checked; a trailing underscore gives
        		// a warning code rather than an error.
        		if (previewMode && ret == ValidNameCode.SPSSNAME_STANDARD)
        		{
        			// Inspect the last character in the string
					char prevC = fName.charAt(fName.length() - 1);
					
    				if (prevC == '_')  
            		{
	            		ret = ValidNameCode.SPSSNAME_WARN_UNDERSCORE;
    				}
    				else if (prevC == '.')
            		{
	            		ret = ValidNameCode.SPSSNAME_BADLAST;
    				}
            	}
        	}
		}

		return ret;
	}

	private static boolean findInArray(String value, String words[])
	{
		boolean ret = false;
		
		for (String word : words)
		{
			if (word.equalsIgnoreCase(value))
			{
				ret = true;
				break;
			}
		}
		
		return ret;
	}
	
	/**
	 * Returns baseName or baseName_N for the lowest free N up to 100000, or null when all are
	 * taken; names are compared in lower case.
	 */
	public static String generateUniqueSpssName(String baseName, Set<String> alreadyUsedNames, boolean registerMatch) 
	{
		final int MAXCHARS = SPSSNAME_MAXBYTES;
		final int ITRY_MAX = 100000;
		int itry;

		// Not set?
		if (baseName == null || baseName.length() < 1) {
			baseName = "Variable";
		}

		String name = null;
		// The set must hold lower-case names, since lookups lower-case the candidate first.
		boolean match = alreadyUsedNames.contains(baseName.toLowerCase());
		if (match) {
			name = baseName;
			for (itry = 1; itry < ITRY_MAX + 1; itry++) {
				String suffix = "_" + itry;
				// The length limit counts chars here, not bytes as validateSPSSName does.
				if ((name.length() + suffix.length()) > MAXCHARS) {
					// Cuts one char more than needed, e.g. 70 chars with "_1" becomes 61 chars
					// plus "_1" = 63, and the shortened stem is kept for later tries.
					name = name.substring(0, MAXCHARS - suffix.length() - 1); // do automatic crop if name is too long
				}
				String tempName = name + "_" + itry;
				match = alreadyUsedNames.contains(tempName.toLowerCase());
				if (!match) {
					name = tempName;
					break;
				}
				if (itry == ITRY_MAX) {
					return null;
				}
			}
		}

		// Store accepted results for later so the caller can always keep the results in scope for duplicates.
		if (registerMatch) {
			String toGlobal = (name != null) ? (name) : (baseName);
			alreadyUsedNames.add(toGlobal.toLowerCase());
		}

		return (name != null) ? (name) : (baseName);
	}
	
	// enums
	enum CharType{
		CHARALF,	 /* allowed alphabetic character - excluding special char set*/
		CHARLOWER,	 /* alphabetic which is lower case                */
		CHARDIG,	 /* allowed digit */
		CHARAT,		 /* '@' character */
		CHARHASH,	 /* '#' character */
		CHARDOL,	 /* '$' character */
		CHARUNDR,	 /* '_' character */
		CHARDOT,	 /* '.' character */
		CHARLEAD,	 /* lead byte of multibyte character      */
		CHARASC8,	 /* Any 8 bit character  */
		NON_SPACING_MARK,
		CHAROTHER	 /* others: all characters not covered by the above definitions, including currency characters   */
	};
}
