/*
 * Defines localized message ids, each with a code built from a fixed prefix, a number and a
 * severity letter (E or W). Each constant registers itself in a static code-to-constant map while
 * it is constructed, and fromCode reads that map. getBundleName ties every constant to a bundle
 * named after the enum class.
 */
package com.qualara.ac.km.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId{
    /**
     * This and the next constant share 0001, so only the severity letter keeps their codes apart.
     * A repeated full code would make the later constant overwrite the earlier one in the map.
     */
    ERROR_ALL_NOT_CONVERGE("AEQKM" + "0001" + "E"),
    WARNING_NO_GROUP_FIELD("AEQKM" + "0001" + "W"),
    WARNING_NO_GEHAN_TEST_FOR_TRUNCATION("AEQKM" + "0002" + "W"),
    WARNING_NO_GEHAN_TEST("AEQKM" + "0003" + "W"),
    WARNING_NO_GEHAN_TEST_FOR_STRATUM("AEQKM" + "0004" + "W"),
    WARNING_NO_GEHAN_TEST_IN_PAIRWISE("AEQKM" + "0005" + "W"),
    WARNING_NO_GEHAN_PAIRWISE_TEST_FOR_STRATUM("AEQKM" + "0006" + "W"),
    WARNING_WITHOUT_CONVERGENCE_P("AEQKM" + "0007" + "W"),
    WARNING_MISSING_VALUE_Z("AEQKM" + "0008" + "W"),
    WARNING_WITHOUT_CONVERGENCE_ICM("AEQKM" + "0009" + "W"),
    WARNING_WITHOUT_CONVERGENCE_P_IN_SLICE("AEQKM" + "00010" + "W"),
    WARNING_MISSING_VALUE_Z_IN_SLICE("AEQKM" + "00011" + "W"),
    WARNING_WITHOUT_CONVERGENCE_ICM_IN_SLICE("AEQKM" + "00012" + "W"),
    WARNING_WITHOUT_MITEST("AEQKM" + "00013" + "W"),
    WARNING_DISABLE_GEHAN_TEST("AEQKM" + "00014" + "W"),
    WARNING_WITHOUT_TEST_AND_PAIRWISE("AEQKM" + "00015" + "W"),
    WARNING_WITHOUT_TEST_AND_PAIRWISE_OVER_STRATUM("AEQKM" + "00016" + "W"),
    WARNING_WITHOUT_TEST_IN_STRATUM("AEQKM" + "00017" + "W"),
    WARNING_WITHOUT_PAIRWISE_IN_STRATUM("AEQKM" + "00018" + "W");

    
    /**
     * Enum constants are built before the enum's own static fields are set, so a map declared in
     * Messages would still be null in the constructor. This nested holder is initialized on first
     * use instead.
     */
    private static final class CodesCache{
    	static HashMap<String,Messages> code2Enum=new HashMap<String,Messages>();;
    }
    
    public static final String   COPYRIGHT =
            "Acme Confidential " +
            "OCO Source Materials " +
            "Acme SPSS Products: Analytic Engine " +
            "(C) Copyright Acme Corp. 2012 " +
            "The source code for this program is not published or " +
            "otherwise divested of its trade secrets, irrespective of what " +
            "has been deposited with the U.S. Copyright Office.";
    
    
    
    

    private String code;
    private String subCode;

    /**
     * The one-argument form leaves subCode null.
     */
    Messages(String code) {
        this(code, null);
    }

    Messages(String code, String subCode) {
    	this.code = code;
        this.subCode = subCode;
        CodesCache.code2Enum.put(code, this);
    }

    @Override
    public String getCode() {
        return code;
    }

    public String getSubCode() {
        return this.subCode;
    }
    
	public String getBundleName() {
		return this.getClass().getName();
	}
    
    
	/**
	 * Returns null for a null or unregistered code, because HashMap.get does.
	 */
	public static Messages fromCode(String code) {
		Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}
}
