package com.qualara.reporting.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for VariableName complex type: the name of a report variable
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariableName")
public class VariableName {
  /**
   * The name is an attribute of a VariableName element, which appears as a child of both
   * ReportVariable and VariableValue.
   */
  @XmlAttribute(name = "name")
  protected String name;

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
}
