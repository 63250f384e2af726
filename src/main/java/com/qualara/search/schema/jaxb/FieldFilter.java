package com.qualara.search.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for FieldFilter complex type: the items whose field has the given value
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldFilter")
public class FieldFilter {
  /**
   * Both properties are XML attributes, so each is a single string and is null when its attribute
   * is left out.
   */
  @XmlAttribute(name = "fieldName")
  protected String fieldName;

  @XmlAttribute(name = "value")
  protected String value;

  /**
   * Gets the value of the fieldName property
   */
  public String getFieldName() {
    return fieldName;
  }

  /**
   * Sets the value of the fieldName property
   */
  public void setFieldName(String value) {
    this.fieldName = value;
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
