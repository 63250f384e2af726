package com.qualara.ae.binningexecutionshell;

import com.qualara.utilities.i18n.LocMsgId;

/**
 * Message IDs of the binning execution shell and its functions.
 */
public enum Messages implements LocMsgId
{
  /**
   * A binning function could not add its jobs to the code.
   */
  FUNCTION_ERROR("AEQAE2887E", "400");

  private final String code;

  private final String subCode;

  private Messages(final String code, final String subCode)
  {
    this.code = code;
    this.subCode = subCode;
  }

  public String getCode()
  {
    return code;
  }

  public String getSubCode()
  {
    return subCode;
  }

  /**
   * The bundle is named after this enum: Messages.properties beside it in the resources.
   */
  public String getBundleName()
  {
    return getClass().getName();
  }
}
