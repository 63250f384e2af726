package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Filter complex type: the criteria that select the items of a page
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Filter")
public class Filter {
  /**
   * Filter extends no metadata class. Its criteria travel as one string in the value attribute,
   * which null leaves out.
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
