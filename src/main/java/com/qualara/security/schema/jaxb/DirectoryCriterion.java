package com.qualara.security.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for DirectoryCriterion complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectoryCriterion")
public class DirectoryCriterion {
  /**
   * With FIELD access the binding reads these annotated fields and ignores the accessors; an
   * absent attribute leaves its field null.
   */
  @XmlAttribute(name = "partialName")
  protected String partialName;

  @XmlAttribute(name = "providerKey")
  protected String providerKey;

  /**
   * Gets the value of the partialName property
   */
  public String getPartialName() {
    return partialName;
  }

  /**
   * Sets the value of the partialName property
   */
  public void setPartialName(String value) {
    this.partialName = value;
  }

  /**
   * Gets the value of the providerKey property
   */
  public String getProviderKey() {
    return providerKey;
  }

  /**
   * Sets the value of the providerKey property
   */
  public void setProviderKey(String value) {
    this.providerKey = value;
  }
}
