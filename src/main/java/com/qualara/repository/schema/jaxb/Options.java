package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Options complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Options")
public class Options {
  /**
   * Both options default to true when absent. The fields stay null so the attributes are omitted
   * again on output.
   */
  @XmlAttribute(name = "cascadedelta")
  protected Boolean cascadedelta;

  @XmlAttribute(name = "setparent")
  protected Boolean setparent;

  /**
   * Gets the value of the cascadedelta property
   */
  public boolean isCascadedelta() {
    // Missing cascadedelta means true. Only an explicit false turns it off.
    if (cascadedelta == null) {
      return true;
    } else {
      return cascadedelta;
    }
  }

  /**
   * Sets the value of the cascadedelta property
   */
  public void setCascadedelta(Boolean value) {
    cascadedelta = value;
  }

  /**
   * Gets the value of the setparent property
   */
  public boolean isSetparent() {
    // Missing setparent means true, the same default as cascadedelta.
    if (setparent == null) {
      return true;
    } else {
      return setparent;
    }
  }

  /**
   * Sets the value of the setparent property
   */
  public void setSetparent(Boolean value) {
    setparent = value;
  }
}
