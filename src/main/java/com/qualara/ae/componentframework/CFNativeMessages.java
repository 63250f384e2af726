package com.qualara.ae.componentframework;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Message IDs for component framework native calls.
 * 
 */
public enum CFNativeMessages implements LocMsgId
{

  GET_RECORD_BYTE_BUFFER_M_FAIL("AEQAE2511E", "500"),

  FAIL_IN_APP_OUTPUT_ITER_NEXT_RECORD("AEQAE2512E", "500"),

  FAIL_IN_APP_OUTPUT_ITER_GET_DOUBLEVAL_M("AEQAE2513E", "500"),

  FAIL_IN_APP_OUTPUT_ITER_GET_LONGVAL_M("AEQAE2514E", "500"),

  FAIL_IN_APP_OUTPUT_ITER_GET_STRVAL_M("AEQAE2515E", "500"),

  SET_EXTENSION_PTR_M_NOT_FOUND("AEQAE2516E", "403"),

  FAIL_IN_INITIALIZE_M("AEQAE2517E", "500"),

  FAIL_IN_PREPARE_M("AEQAE2518E", "500"),

  FAIL_IN_ADD_INPUT_CONTAINER_M("AEQAE2519E", "500"),

  FAIL_IN_ADD_INPUT_CONTAINER_AS_STREAM_M("AEQAE2520E", "500"), 

  FAIL_IN_PREPARE_OUT_CONTAINER_M("AEQAE2521E", "500"),

  FAIL_IN_EXECUTE_M("AEQAE2522E", "500"),

  FAIL_IN_CANCEL_M("AEQAE2523E", "500"),

  FAIL_TO_GET_DATA_MODEL("AEQAE2524E", "400"),

  FAIL_TO_GET_MODEL_CAPS("AEQAE2525E", "400"),

  FAIL_TO_SET_INPUT_DATA_MODEL("AEQAE2526E", "400"), 

  FAIL_TO_SET_INPUT_RECORD_ITER("AEQAE2527E", "400"),

  FAIL_TO_GET_OUTPUT_RECORD_ITER("AEQAE2528E", "400"), 

  FAIL_TO_PROCESS_RECORD("AEQAE2529E", "400"), 

  FAIL_TO_RELEASE_OBJ("AEQAE2530E", "500");
  
  /**
   * Symbols "OCO Confidential".
   * 
   */
  public static final String COPYRIGHT = "IBM Confidential OCO Source Materials IBM SPSS Products: Analytic Server (C) Copyright IBM Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

  // Dynamic initializer for this enumeration map for fast code to message lookup.
  private static final class CodesCache {
    /**
     * Lazily initialized holder, so the map exists before the first enum constant registers itself
     * in its constructor. A static field on the enum itself would not yet be set at that point.
     */
    static HashMap<String, CFNativeMessages> code2Enum = new HashMap<String, CFNativeMessages>();
  }

  // Message code for this message.
  private String code;

  // Message subcode for this message.
  private String subCode;

  /**
   * Constructor of the enumeration takes the message number which will be used to build the message ID.
   * 
   * @param msgId
   *          The message number for this message.
   */
  private CFNativeMessages(final String msgId) {
    this(msgId, null);
  }

  /**
   * Constructor of the enumeration takes the message number and sub code which will be used to build the message ID.
   * 
   * @param msgId
   *          The message number for this message.
   * @param subCode
   *          the sub code for this message.
   */
  private CFNativeMessages(final String msgId, final String subCode) {
    // The code is kept as given, for example "AEQAE2511E", and is also the key for fromCode.
    code = msgId;
    this.subCode = subCode;

    // Insert into the map for mapping code to enumeration.
    CodesCache.code2Enum.put(msgId, this);
  }

  /**
   * @see com.qualara.utilities.i18n.LocMsgId#getCode()
   */
  @Override
  public String getCode() {
    return code;
  }

  /**
   * @see com.qualara.utilities.i18n.LocMsgId#getSubCode()
   */
  @Override
  public String getSubCode() {
    return subCode;
  }

  @Override
  public String getBundleName() {
    // Messages are resolved from a bundle named after this class, so renaming or moving the enum
    // also changes where its texts are looked up.
    return this.getClass().getName();
  }

  /**
   * Get the enumeration from a message code.
   * 
   * @param code
   *          The code to look up.
   * @return The corresponding <code>CFNativeMessages</code>.
   */
  public static CFNativeMessages fromCode(final String code) {
    // Null is returned for a code that no constant declares. Two constants sharing a code would
    // leave only the later one reachable here.
    final CFNativeMessages msgId = CodesCache.code2Enum.get(code);
    return msgId;
  }

}
