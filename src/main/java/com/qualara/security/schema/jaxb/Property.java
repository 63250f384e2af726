package com.qualara.security.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Property complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Property")
public class Property {
  /**
   * With FIELD access these fields bind directly; an absent attribute leaves its field null.
   */
  @XmlAttribute(name = "name")
  protected String name;

  @XmlAttribute(name = "value")
  protected String value;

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
   * Gets the value of the value property
   */
  public String getValue() {
    return value;
  }

  /**
   * Sets the value of the value property
   */
  public void setValue(String value) {
    this.value = value;
  }
}
