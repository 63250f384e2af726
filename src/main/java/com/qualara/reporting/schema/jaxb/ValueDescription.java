package com.qualara.reporting.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for ValueDescription complex type: a prompt value and the text that describes it
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValueDescription")
public class ValueDescription {
  /**
   * Value and description are independent attributes. Either may be null when its attribute is
   * absent, and nothing here fills one from the other.
   */
  @XmlAttribute(name = "value")
  protected String value;

  @XmlAttribute(name = "description")
  protected String description;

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

  /**
   * Gets the value of the description property
   */
  public String getDescription() {
    return description;
  }

  /**
   * Sets the value of the description property
   */
  public void setDescription(String value) {
    this.description = value;
  }
}
