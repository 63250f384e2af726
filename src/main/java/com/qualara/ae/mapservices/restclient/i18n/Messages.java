/*
 * These are the localized message ids for map-service client errors. Each constant carries a code
 * and a subcode, and getBundleName points the resource lookup at this enum's class name. Each
 * constructor registers its code in a static map, so fromCode can find the matching constant.
 */
package com.qualara.ae.mapservices.restclient.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * This is a localized string immutable collection.
 */
public enum Messages implements LocMsgId {
  /*
   * = ITEMS ====================================================================
   */
  MAP_SERVICE_CANNOT_ACCESS("AEQAE3080E", "400"),
  MAP_SERVICE_QUERY_FAILED("AEQAE3081E", "400"),

  /*
   * = END OF ITEMS =============================================================
   */;
  private String code;
  private String subCode;

  /**
   * A nested holder is needed because an enum constructor cannot use the enum's own non-constant
   * static fields. The holder is initialized on first use, before the first constant is stored.
   */
  private final static class CodesCache {
    static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
  }

  /**
   * This form leaves subCode null.
   */
  Messages(String code) {
    this(code, null);
  }

  Messages(String code, String subCode) {
    this.code = code;
    this.subCode = subCode;
    // If two constants share a code, the later one replaces the earlier in the map.
    CodesCache.code2Enum.put(code, this);
  }

  public String getCode() {
    return code;
  }

  public String getSubCode() {
    return subCode;
  }

  /**
   * This returns the fully qualified name, com.qualara.ae.mapservices.restclient.i18n.Messages.
   */
  public String getBundleName() {
    return this.getClass().getName();
  }

  /**
   * This returns null for unregistered codes, while fromCode("AEQAE3081E") gives
   * MAP_SERVICE_QUERY_FAILED.
   */
  public static Messages fromCode(String code) {
    Messages msgId = CodesCache.code2Enum.get(code);
    return msgId;
  }

  /*
   * == STATIC ==================================================================
   */

  public static final String COPYRIGHT =
          "Example Corp Confidential Source Materials "
                  + "Example Products: Sample Server "
                  + "(C) Copyright Example Corp. All rights reserved.";
}
