package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Freeform complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Freeform")
public class Freeform {
  /**
   * Required by the schema. Only values defined by CustomPropertyValueType can bind. The setter
   * does not check for null.
   */
  @XmlAttribute(name = "type", required = true)
  protected CustomPropertyValueType type;

  /**
   * Gets the value of the type property
   */
  public CustomPropertyValueType getType() {
    return type;
  }

  /**
   * Sets the value of the type property
   */
  public void setType(CustomPropertyValueType value) {
    type = value;
  }
}
