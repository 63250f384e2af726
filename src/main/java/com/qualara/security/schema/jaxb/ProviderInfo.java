package com.qualara.security.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for ProviderInfo complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProviderInfo")
public class ProviderInfo {
  /**
   * With FIELD access these fields bind directly, not through the accessors; an absent attribute
   * leaves its field null.
   */
  @XmlAttribute(name = "providerID")
  protected String providerID;

  @XmlAttribute(name = "providerKey")
  protected String providerKey;

  @XmlAttribute(name = "providerName")
  protected String providerName;

  @XmlAttribute(name = "providerDomain")
  protected String providerDomain;

  /**
   * Gets the value of the providerID property
   */
  public String getProviderID() {
    return providerID;
  }

  /**
   * Sets the value of the providerID property
   */
  public void setProviderID(String value) {
    this.providerID = value;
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

  /**
   * Gets the value of the providerName property
   */
  public String getProviderName() {
    return providerName;
  }

  /**
   * Sets the value of the providerName property
   */
  public void setProviderName(String value) {
    this.providerName = value;
  }

  /**
   * Gets the value of the providerDomain property
   */
  public String getProviderDomain() {
    return providerDomain;
  }

  /**
   * Sets the value of the providerDomain property
   */
  public void setProviderDomain(String value) {
    // Null leaves the attribute out when the object is written.
    this.providerDomain = value;
  }
}
