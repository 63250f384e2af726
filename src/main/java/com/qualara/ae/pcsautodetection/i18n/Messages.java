/*
 * Defines this module's message ids, each pairing a locale-independent code with a sub-code, and
 * keeps a static map from code to constant so fromCode can find one. The enum's own class name
 * serves as the resource bundle name.
 */
package com.qualara.ae.pcsautodetection.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * The messages that are provided by this module.
 */
@SuppressWarnings("nls")
public enum Messages implements LocMsgId {


	/**
	 * Every constant here passes sub-code "400"; the one-argument constructor would leave the
	 * sub-code null.
	 */
	INVALID_ENVELOPE ("AEQAE3050E","400"),
	NOT_FIND_TRANSFORM_METHOD("AEQAE3051E","400"),
	CAN_NOT_TRANSFORM_ENVELOPE_POINT("AEQAE3052E","400"),
	CAN_NOT_GENERATE_SHAPE_BASED_ON_ENVELOPE("AEQAE3053E","400"),
	CAN_NOT_GENERATE_SHAPE_BASED_ON_HORIZON("AEQAE3054E","400"),
	CAN_NOT_FIND_COORDIANTE_SYSTEM("AEQAE3055E","400");
    /** Disable checkstyle for comment pattern */
    //CHECKSTYLE:OFF
    public static final String COPYRIGHT =
        "IBM Confidential OCO Source Materials IBM SPSS Products: Analytic Server "+
        "(C) Copyright IBM Corp. 2014 The source code for this program is not published or otherwise " +
        "divested of its trade secrets, irrespective of what has been deposited with the " +
        "U.S. Copyright Office.";


    // Locale-independent value for this message
    private String code;
    private String subCode;

    // A cache of code strings, for lookup by code
    private static final class CodesCache
    {
        /**
         * Held in a nested class so the map exists before the enum constructors put into it; a
         * static field on the enum itself would still be null while the constants are built.
         */
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }

    private Messages(String code)
    {
    	this(code, null);
    }

    private Messages(String code, String subCode)
    {
        this.code = code;
        this.subCode = subCode;
        // A duplicate code would overwrite the earlier entry, so the last constant with that code
        // wins.
        CodesCache.code2Enum.put(code, this);
    }

    @Override
    public String getCode()
    {
        return code;
    }

    @Override
    public String getSubCode()
    {
        return subCode;
    }

    @Override
    public String getBundleName()
    {
        return this.getClass().getName();
           
    }
    
    /**
     * Returns null for an unknown or null code, since HashMap.get finds no matching key.
     */
    public static Messages fromCode(String code)
    {
    	Messages msgId = CodesCache.code2Enum.get(code);
    	
    	return msgId;
   }
}
