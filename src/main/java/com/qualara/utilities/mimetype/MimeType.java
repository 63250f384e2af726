/*
 * Names a fixed set of content types by constant, each holding its exact mime type string. A
 * linear lookup turns a string back into its constant.
 */
package com.qualara.utilities.mimetype;

/** The mime types of the contents the server reads and writes. */
public enum MimeType {
  APPLICATION_JSON("application/json"),
  TEXT_CSV("text/csv"),
  APPLICATION_VND_SPSS_PMML_XML("application/vnd.spss.pmml+xml"),
  APPLICATION_VND_SPSS_STAT_XML("application/vnd.spss.stat+xml"),
  APPLICATION_VND_SPSS_SPSSML_XML("application/vnd.spss.spssml+xml"),
  APPLICATION_VND_SPSS_DATAMODEL_XML("application/vnd.spss.datamodel+xml"),
  APPLICATION_VND_SPSS_DATA_BIN("application/vnd.spss.data+bin"),
  APPLICATION_VND_SPSS_DATASTREAM_BIN("application/vnd.spss.datastream+bin"),
  APPLICATION_VND_SPSS_VDS_BIN("application/vnd.spss.vds+bin"),
  APPLICATION_VND_SPSS_HDS_BIN("application/vnd.spss.hds+bin"),
  APPLICATION_VND_SPSS_CONTAINER("application/vnd.spss.container"),
  APPLICATION_VND_SPSS_SPARK_MODEL_CONTAINER("application/vnd.spss.spark.model+container"),
  APPLICATION_VND_HADOOP_SEQUENCE_FILE("application/vnd.hadoop.sequence+file");

  /**
   * The exact string that fromMimeType compares against, case-sensitively.
   */
  private final String mimeType;

  private MimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  public String getMimeType() {
    return mimeType;
  }

  /** The constant whose mime type string is s, null if none. */
  public static MimeType fromMimeType(String s) {
    for (final MimeType m : values()) {
      // Calling equals on the constant's string means a null s does not throw; it matches nothing,
      // so the method returns null. Matching is exact, so "Application/JSON" or a value with
      // parameters such as "; charset=utf-8" also gives null.
      if (m.mimeType.equals(s)) {
        return m;
      }
    }
    return null;
  }
}
