package com.qualara.ae.componentframework;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Message IDs for component framework.
 * 
 */
public enum CFMessages implements LocMsgId
{
  
  UNKNOWN_ERROR("AEQAE2321E", "500"),
  
  FAIL_SERIALIZING_COL("AEQAE2322E", "500"),
  
  OUTPUT_ITERATOR("AEQAE2323E", "500"),
  
  MESSAGE_EXCEPTION("AEQAE2324E", "500"),
  
  REMOVE_UNSUPPORTED("AEQAE2325E", "403"),
  
  FAIL_TO_LOAD_WRAPPER("AEQAE2326E", "500"),
  
  FAIL_CREATING_TEMP("AEQAE2327E", "500"),
  
  INVALID_FIELDS_MAPPING("AEQAE2328E", "400"),
  
  INVALID_INPUT("AEQAE2329E", "400"),
  
  FAIL_TO_GET("AEQAE2330E", "400"),
  
  INVALID_SESSION("AEQAE2331E", "400"),
  
  INVALID_MODEL_CAPABILITIES("AEQAE2332E", "400"),
  
  FAIL_ON_INPUT_DATA("AEQAE2333E", "400");
  
  /**
   * Symbols "OCO Confidential".
   */
  public static final String COPYRIGHT = "IBM Confidential OCO Source Materials IBM SPSS Products: Analytic Server (C) Copyright IBM Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
  
  // Dynamic initializer for this enumeration map for fast code to message lookup.
  private static final class CodesCache
  {
    /**
     * Each enum constant's constructor fills this map. That works only because the holder class is
     * initialized on first access, which is already during construction of the first constant. A
     * plain static field on the enum would still be null when the constructors run.
     */
    static HashMap<String, CFMessages> code2Enum = new HashMap<String, CFMessages>();
  }
  
  // Message code for this message.
  private String __code;
  
  // Message subcode for this message.
  private String __subCode; 
  
  /**
   * Constructor of the enumeration takes the message number which will be used
   * to build the message ID.
   * 
   * @param msgId The message number for this message.
   */
  private CFMessages(final String msgId)
  {
    // A message defined with only a code gets a null sub code.
    this(msgId, null);
  } 
  
  /**
   * Constructor of the enumeration takes the message number and sub code which will be used
   * to build the message ID.
   * 
   * @param msgId The message number for this message.
   * @param subCode the sub code for this message.
   */
  private CFMessages(final String msgId, final String subCode)
  {
    // The sub code, for example "500" or "400", is stored as a string, not parsed as a number.
    __code = msgId;
    __subCode = subCode;
    
    // Insert into the map for mapping code to enumeration.
    CodesCache.code2Enum.put(msgId, this);
  }
  
  /**
   * @see com.qualara.utilities.i18n.LocMsgId#getCode()
   */
  public String getCode()
  {
    return __code;
  }
  
  /**
   * @see com.qualara.utilities.i18n.LocMsgId#getSubCode()
   */
  public String getSubCode()
  {
    return __subCode;
  }

	/**
	 * The bundle name is the fully qualified enum class name, so the resource bundle must live
	 * under that name.
	 */
	public String getBundleName() {
		return this.getClass().getName();
	}
  
	/**
	 * Get the enumeration from a message code.
	 * 
	 * @param code The code to look up.
	 * @return The corresponding <code>CFMessages</code>. 
	 */
	public static CFMessages fromCode(String code)
	{
	  // Returns null for an unknown or null code; HashMap accepts a null key. Codes are expected
	  // to be unique, because a duplicate would make the later constant replace the earlier one in
	  // the map.
	  CFMessages msgId = CodesCache.code2Enum.get(code);
	  return msgId;
	}
	
}
