package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for CreatedBy complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreatedBy")
public class CreatedBy extends ImmutableMetadata {
  /**
   * Written as the value attribute of the element. A null value leaves the attribute out of the
   * XML entirely.
   */
  @XmlAttribute(name = "value")
  protected String value;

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
