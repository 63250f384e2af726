package com.qualara.ac.binning.i18n;

import com.qualara.utilities.i18n.LocMsgId;

/**
 * Message IDs of the binning settings and of the binning execution shell's containers.
 */
public enum Messages implements LocMsgId
{
  /** A field's summary statistics lack what its binning method needs ({0}: the field). */
  SUMMARY_STAT_MISSING_FIELD("AEQBN0001E", "400"),
  /** A bin request has neither bin definitions nor bin settings. */
  MISSING_BIN_DEF_OR_BIN_METHOD("AEQBN0002E", "400"),
  /** The bin configuration container could not be written. */
  OUTPUT_CONTAINER_FAILURE("AEQBN0003E", "500"),
  /** A binning method is not known. */
  UNKNOWN_BINNING_METHOD("AEQBN0004E", "400"),
  /** The summary statistics could not be had. */
  SUMMARY_STATS_ERROR("AEQBN0005E", "500"),
  /** The StatXML could not be read. */
  STAT_XML_READ_ERROR("AEQBN0006E", "500"),
  /** A bin request's input field is not in the data ({0}: the field). */
  INPUT_FIELD_NOT_FOUND("AEQBN0007E", "400"),
  /** A bin setting has no valid value ({0}: the setting). */
  INVALID_BIN_SETTING("AEQBN0008E", "400"),
  /** The bin assignment could not read the bin requests of its container. */
  BIN_CONFIG_READ_ERROR("AEQBN0009E", "500");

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
