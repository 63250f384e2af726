/*
 * Enum of localizable message IDs, each pairing a message code with a sub-code; every constant
 * here uses sub-code "400". Constructors register each constant in a code-keyed map held by a
 * nested class, which fromCode then reads, and getBundleName names the bundle after the enum's
 * fully qualified class name.
 */
package com.qualara.ac.gttdirector.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * This enum represents the GTT director's localizable messages. 
 * 
 */
public enum Messages implements LocMsgId {
	NO_TAXONOMY_INPUT("AEQFC3920E", "400"),
	FAILED_OUTPUT_FIELDS_HISTORY("AEQFC3921E", "400"),
	NO_GCDS_SETTING("AEQFC3922E", "400"),
	GCDS_CONTENT_EMPTY("AEQFC3923E", "400"),
	DUPLICATE_NON_SPATIAL_ATTRIBUTES("AEQFC3924E", "400"),
	NO_PREDICATES("AEQFC3925E", "400"),
	MAX_ITEMS_INVALID("AEQFC3926E", "400"),
	INVALID_NUMBER_OF_STREAMS("AEQFC3927E", "400"),
	INVALID_TAXONOMY_INPUT("AEQFC3928E", "400");
	
	public static final String COPYRIGHT = "Examplesoft Confidential OCO Source Materials " + "Examplesoft Products: Analytic Server "
			          + "(C) Copyright Examplesoft Corp. 2012 " + "The source code for this program is not published or otherwise divested of "
			          + "its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	private String code;
	private String subCode;
	
	Messages(String code) 
	{
        // Delegates to the two-argument constructor with a null sub-code, so the constant is still
        // registered for lookup.
        this(code, null);
    }

    Messages(String code, String subCode) 
    {
        this.code = code;
        this.subCode = subCode; 
        // Runs once per constant while the enum initialises; a repeated code would replace the
        // earlier entry in the map.
        CodesCache.code2Enum.put(code, this);
    }

    public String getCode() 
    {
        return code;
    }

    public String getSubCode() 
    {
        return subCode;
    }

    public String getBundleName() 
    {
        return this.getClass().getName();
    }
	
    public static Messages fromCode(String code) 
    {
        // Yields null when no constant carries the given code.
        Messages msgId = CodesCache.code2Enum.get(code);

        return msgId;
    }

    /**
    * Holds the code-to-constant lookup; as a nested class it is initialised
    * on first use, so the enum constructors can register themselves in it.
    */
   private static final class CodesCache 
   {
       static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
   }

}
