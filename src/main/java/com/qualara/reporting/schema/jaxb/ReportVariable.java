package com.qualara.reporting.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for ReportVariable complex type: a variable of a report
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReportVariable")
public class ReportVariable {
  /**
   * The name is a child element, while the data type is an attribute. A variable read without a
   * VariableName element has a null name.
   */
  @XmlElement(name = "VariableName")
  protected VariableName variableName;

  @XmlAttribute(name = "variableDataType")
  protected String variableDataType;

  @XmlElement(name = "PromptProperties")
  protected PromptProperties promptProperties;

  /**
   * One SelectionValues element per entry, kept separate from the DefaultValues list in
   * PromptProperties.
   */
  @XmlElement(name = "SelectionValues")
  protected List<ValueDescription> selectionValues;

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
   * Gets the value of the variableDataType property
   */
  public String getVariableDataType() {
    return variableDataType;
  }

  /**
   * Sets the value of the variableDataType property
   */
  public void setVariableDataType(String value) {
    this.variableDataType = value;
  }

  /**
   * Gets the value of the promptProperties property
   */
  public PromptProperties getPromptProperties() {
    return promptProperties;
  }

  /**
   * Sets the value of the promptProperties property
   */
  public void setPromptProperties(PromptProperties value) {
    this.promptProperties = value;
  }

  /**
   * Gets the live list of the selectionValues property
   */
  public List<ValueDescription> getSelectionValues() {
    // Created lazily and returned live, so this never returns null. There is no setter, so add to
    // this list instead of replacing it.
    if (selectionValues == null) {
      selectionValues = new ArrayList<ValueDescription>();
    }
    return selectionValues;
  }
}
