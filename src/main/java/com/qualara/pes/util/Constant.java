/*
 * Holds one mutable static flag, on by default.
 */
package com.qualara.pes.util;

import com.qualara.repository.Copyright;

/**
 * This is a container class for constants.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Examplesoft\r\n\r\n"
+"Examplesoft Analytics Products: Collaboration and Deployment Services\r\n\r\n"
+"© Copyright Examplesoft Inc. 2000, 2016\r\n\r\nUS Government Users Restricted "
+"Rights - Use, duplication or disclosure restricted by GSA ADP\r\n"
+"Schedule Contract with Examplesoft Inc.\r\n\r\n")
public class Constant {
  /**
   * Public, static and not final, so any class can reassign it at runtime, and every later read in
   * the same class loader sees the new value.
   */
  public static boolean enableSsoBetweenAPIs = true;
}
