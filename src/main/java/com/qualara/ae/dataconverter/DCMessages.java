/*
 * Enumerates the message identifiers used by the converter's localized exceptions, each pairing a
 * code with a sub-code and reporting the enum's own class name as its bundle name. As each
 * constant is constructed it registers itself under its code in a lookup map, so fromCode can turn
 * a code back into its constant.
 */
package com.qualara.ae.dataconverter;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Message IDs and corresponding access to all of the properties files
 *
 */
public enum DCMessages implements LocMsgId
{
  FAIL_TRANSFORM_TO("AEQAE2341E", "400"),
  FAIL_TRANSFORM_TOLIST("AEQAE2342E", "400"),
  FAIL_TRANSFORM_TOPRIMITIVE("AEQAE2343E", "400");
  public static final String COPYRIGHT = "Acme Confidential OCO Source Materials " + //$NON-NLS-1$
      "Acme Products: Data Service (C) Copyright Acme Corp. 2012 " + //$NON-NLS-1$
      "The source code for this program is not published or otherwise divested of its " + //$NON-NLS-1$
      "trade secrets, irrespective of what has been deposited with the U.S. " + //$NON-NLS-1$
      "Copyright Office."; //$NON-NLS-1$
  private String code, subCode;

  /**
   * The map lives in a nested holder class because enum constructors run before the enum's own
   * static fields are initialized and may not reference them; touching CodesCache from the
   * constructor initializes the holder first, so the map already exists when the first constant
   * registers.
   */
  private static final class CodesCache
  {
    static HashMap<String, DCMessages> code2Enum = new HashMap<String, DCMessages>();
  }

  private DCMessages(String code)
  {
    this(code, null);
  }

  private DCMessages(String code, String subCode)
  {
    this.code = code;
    this.subCode = subCode;
    // Keyed by code alone, so two constants sharing a code would leave only the later one
    // findable.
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

  public static DCMessages fromCode(String code)
  {
    DCMessages msgId = CodesCache.code2Enum.get(code);
    // Null for any code no constant registered.
    return msgId;
  }
}
