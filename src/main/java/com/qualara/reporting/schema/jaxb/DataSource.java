package com.qualara.reporting.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for DataSource complex type: a data source of a report
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSource")
public class DataSource {
  @XmlAttribute(name = "name")
  protected String name;

  /**
   * Kept as a Boolean so that an absent attribute stays null and is left out again on marshal.
   * Setting null removes the attribute.
   */
  @XmlAttribute(name = "isCredentialRequired")
  protected Boolean isCredentialRequired;

  /**
   * Gets the value of the name property
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Gets the value of the isCredentialRequired property; an absent attribute reads as false
   */
  public boolean isIsCredentialRequired() {
    // Unboxing without the null check would throw NullPointerException for documents that omit the
    // attribute.
    return isCredentialRequired != null && isCredentialRequired;
  }

  /**
   * Sets the value of the isCredentialRequired property
   */
  public void setIsCredentialRequired(Boolean value) {
    this.isCredentialRequired = value;
  }
}
