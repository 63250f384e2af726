/*
 * Message identifiers for Spark job start, job end and failure to access Spark, each with a code
 * and a subcode; constructors record every constant in a code-keyed map so fromCode can find a
 * constant from its code.
 */
package com.qualara.ae.spark;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum  SparkMessages implements  LocMsgId {
	 // AEQFC3100
	  SPARK_JOB_START("AEQFC3128I", "200"),
      SPARK_JOB_END("AEQFC3129I", "200"),
      CANNOT_ACCESS_SPARK("AEQFC3130E", "500");

	public static final String COPYRIGHT = "Example Confidential "
			+ "OCO Source Materials "
			+ "Example Products: Analytic Server "
			+ "(C) Copyright Example Corp. 2012 "
			+ "The source code for this program is not "
			+ "published or otherwise divested of its trade "
			+ "secrets, irrespective of what has been "
			+ "deposited with the U.S. Copyright Office.";


	private String code;
	private String subCode;


	/**
	 * Enum constructors may not touch the enum's own non-constant static fields, so the map lives
	 * in a nested holder class that is initialized on first use.
	 */
	private static final class CodesCache
    {
        static HashMap<String,SparkMessages> code2Enum = new HashMap<String,SparkMessages>();
    }
	
	SparkMessages(String code){
		this(code, null);
	}
	
	SparkMessages(String code, String subCode) {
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
	
	public String getBundleName() {
		return getClass().getName();
	}
	
	public static SparkMessages fromCode(String code)
    {
        // Returns null for any code no constant was built with.
        SparkMessages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
