/*
 * Enumerates the compiler's localized message ids, each carrying a code and a sub-code string, and
 * keeps a code-to-constant index so fromCode can map a code back to its constant. Each constant
 * adds itself to that index as it is constructed.
 */
package com.qualara.ae.asl;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum AslCompilerMessages implements LocMsgId {

	UNKNONW_ERROR("AEQAE2000E", "500"),
    TERM_ALREADY_DECLARED("AEQAE2001E", "409"),
    EXPECTED_CODE_TO_CODE("AEQAE2002E", "400"),
    RECURSIVE_TYPE("AEQAE2003E", "400"),
    EXPECT_TYPE("AEQAE2004E", "400"),
    NOT_A_MEMBER("AEQAE2005E", "400"),
    EXPECT_FUNCTION("AEQAE2006E", "400"),     
    RESERVED_WORD("AEQAE2007E", "400"),
    UNKNOWN_VALUE("AEQAE2008E", "400"),

    NO_VALID_CASE("AEQAE2009E", "400"),    
    EXPECTED_FUNCTION("AEQAE2010E", "400"),  
    FUNCTION_NOT_FOUND("AEQAE2011E", "400"),  
    UNEXPECTED_TERM("AEQAE2012E", "400"),
    CANNOT_DIV("AEQAE2013E", "400"),
    EXPECT_CODE("AEQAE2014E", "400"),
    CANNOT_SUBSTRACT("AEQAE2015E", "400"),
    CANNOT_MOD("AEQAE2016E", "400"),
    CANNOT_MULT("AEQAE2017E", "400"),
    CANNOT_ADD("AEQAE2018E", "400"),
    CANNOT_POW("AEQAE2019E", "400"),
    UNEXPECTED_TYPE("AEQAE2020E", "400"),
    FIELD_NOT_FOUND("AEQAE2021E", "400"),
    MEMBER_NOT_FOUND("AEQAE2022E", "400"),
    EVALUATION_ERROR("AEQAE2023E", "400"),
    TYPE__ARITHMETIC_ERROR("AEQAE2024E", "400")

    
	;

    public static final String COPYRIGHT = "Acme Confidential OCO Source Materials Acme Products: Analytic Server (C) Copyright Acme Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * A holder class lets the constructor reach a static map. An enum constructor may not touch
     * the enum's own static fields, but this nested class is initialized on first use, before the
     * constants are finished.
     */
    private static final class CodesCache {
        static HashMap<String, AslCompilerMessages> code2Enum = new HashMap<String, AslCompilerMessages>();
    }

    /**
     * Leaves subCode null; every constant listed here uses the two-argument form.
     */
    private AslCompilerMessages(String code) {
        this(code, null);
    }

    /**
     * Registers the constant under its code; if two constants shared a code, the later one would
     * be the one left in the index.
     */
    private AslCompilerMessages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        CodesCache.code2Enum.put(code, this);
    }

    public String getCode() {
        return code;
    }

    public String getSubCode() {
        return subCode;
    }

    /**
     * Returns the enum's fully qualified class name, com.qualara.ae.asl.AslCompilerMessages.
     */
    public String getBundleName() {
        return getClass().getName();
    }
    
    /**
     * Returns null for a code that no constant declares; for example, fromCode("AEQAE2001E")
     * yields TERM_ALREADY_DECLARED.
     */
    public static AslCompilerMessages fromCode(String code) {
        AslCompilerMessages msgId = (AslCompilerMessages) CodesCache.code2Enum.get(code);
        return msgId;
    }
    
    private String code;
    private String subCode;

}
