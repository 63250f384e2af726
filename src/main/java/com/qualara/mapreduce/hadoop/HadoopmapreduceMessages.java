package com.qualara.mapreduce.hadoop;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Each constant pairs a message catalog code with a sub-code that matches an HTTP-style status,
 * for example "503" for cluster access failures.
 */
public enum HadoopmapreduceMessages implements LocMsgId {
	
	ERROR_MONITORING_JOB_PROGRESS("AEQAE0150E","503"),
	WARN_MONITORING_JOB_PROGRESS("AEQAE0151W","200"),
	ERROR_MONITORING_JOB("AEQAE0152W","503"),
	ERROR_STOPPING_JOB("AEQAE0153E","503"),
	
	
	INVALID_RECORD_THRESHOLD("AEQFC3122E","400"),
	CANNOT_ACCESS_HADOOP_CLUSTER("AEQFC3123E","503"), 
	MAPREDUCE_JOB_START("AEQFC3124I", "200"),
	MAPREDUCE_JOB_END("AEQFC3125I", "200");
	
	private String code = null;
	private String subCode = null;
	
	HadoopmapreduceMessages(String code) {
		this(code, null);
	}
	
	HadoopmapreduceMessages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
		// Constructors run before static fields of the enum are initialised, so the lookup map
		// lives in a nested holder class that is loaded on first use. If two constants share a
		// code, the later one overwrites the earlier.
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

    public static final String COPYRIGHT = "Example Confidential OCO Source Materials Example SPSS Products: Analytic Server (C) Copyright Example Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	/**
	 * Static utility to help in mapping between a code from library catalog to an enum
	 * Usage: HadoopmapreduceMessages.fromCode("ABCDE12345") or 
	 * CodesCache.code2Enum.get(key)
	 * @param code the message code
	 * @return the matching enum constant, or null if none matches
	 */
	public static HadoopmapreduceMessages fromCode(String code){
		// Returns null for unknown codes and for a null code, since HashMap accepts null keys.
		final HadoopmapreduceMessages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}
	
	/**
	 * Codes Cache class is used to prevent problems with creation sequence
	 */
	private static final class CodesCache{
		static HashMap<String, HadoopmapreduceMessages> code2Enum = new HashMap<String, HadoopmapreduceMessages>();
	}
}
