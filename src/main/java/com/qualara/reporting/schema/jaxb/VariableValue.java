package com.qualara.reporting.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for VariableValue complex type: the values the server offers for a report variable
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariableValue")
public class VariableValue {
  @XmlElement(name = "VariableName")
  protected VariableName variableName;

  /**
   * One Values element per entry. The entries carry no link to their variable beyond the
   * VariableName element beside them.
   */
  @XmlElement(name = "Values")
  protected List<ValueDescription> values;

  /**
   * Gets the value of the variableName property
   */
  public VariableName getVariableName() {
    return variableName;
  }

  /**
   * Sets the value of the variableName property
   */
  public void setVariableName(VariableName value) {
    this.variableName = value;
  }

  /**
   * Gets the live list of the values property
   */
  public List<ValueDescription> getValues() {
    // Created lazily, so this is never null. It is empty when no Values elements were read.
    if (values == null) {
      values = new ArrayList<ValueDescription>();
    }
    return values;
  }
}
