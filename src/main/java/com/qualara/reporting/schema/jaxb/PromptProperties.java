package com.qualara.reporting.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for PromptProperties complex type: how a report variable is prompted for
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PromptProperties")
public class PromptProperties {
  /**
   * Every scalar here is an XML attribute. Only the default values are child elements, one
   * DefaultValues element per entry.
   */
  @XmlAttribute(name = "text")
  protected String text;

  @XmlAttribute(name = "helpText")
  protected String helpText;

  @XmlAttribute(name = "promptType")
  protected String promptType;

  @XmlAttribute(name = "valueType")
  protected String valueType;

  @XmlAttribute(name = "formatPattern")
  protected String formatPattern;

  /**
   * These flags are Boolean, not boolean, so an absent attribute reads as null. DataSource instead
   * folds its flag to false. Callers must handle null before unboxing.
   */
  @XmlAttribute(name = "acceptAnswersOnlyFromList")
  protected Boolean acceptAnswersOnlyFromList;

  @XmlAttribute(name = "hasSelectionValues")
  protected Boolean hasSelectionValues;

  @XmlAttribute(name = "nullCapable")
  protected Boolean nullCapable;

  /**
   * This is null until first read. getDefaultValues creates it, so callers never see null.
   */
  @XmlElement(name = "DefaultValues")
  protected List<ValueDescription> defaultValues;

  /**
   * Gets the value of the text property
   */
  public String getText() {
    return text;
  }

  /**
   * Sets the value of the text property
   */
  public void setText(String value) {
    this.text = value;
  }

  /**
   * Gets the value of the helpText property
   */
  public String getHelpText() {
    return helpText;
  }

  /**
   * Sets the value of the helpText property
   */
  public void setHelpText(String value) {
    this.helpText = value;
  }

  /**
   * Gets the value of the promptType property
   */
  public String getPromptType() {
    return promptType;
  }

  /**
   * Sets the value of the promptType property
   */
  public void setPromptType(String value) {
    this.promptType = value;
  }

  /**
   * Gets the value of the valueType property
   */
  public String getValueType() {
    return valueType;
  }

  /**
   * Sets the value of the valueType property
   */
  public void setValueType(String value) {
    this.valueType = value;
  }

  /**
   * Gets the value of the formatPattern property
   */
  public String getFormatPattern() {
    return formatPattern;
  }

  /**
   * Sets the value of the formatPattern property
   */
  public void setFormatPattern(String value) {
    this.formatPattern = value;
  }

  /**
   * Gets the value of the acceptAnswersOnlyFromList property; null when absent
   */
  public Boolean isAcceptAnswersOnlyFromList() {
    return acceptAnswersOnlyFromList;
  }

  /**
   * Sets the value of the acceptAnswersOnlyFromList property
   */
  public void setAcceptAnswersOnlyFromList(Boolean value) {
    this.acceptAnswersOnlyFromList = value;
  }

  /**
   * Gets the value of the hasSelectionValues property; null when absent
   */
  public Boolean isHasSelectionValues() {
    return hasSelectionValues;
  }

  /**
   * Sets the value of the hasSelectionValues property
   */
  public void setHasSelectionValues(Boolean value) {
    this.hasSelectionValues = value;
  }

  /**
   * Gets the value of the nullCapable property; null when absent
   */
  public Boolean isNullCapable() {
    return nullCapable;
  }

  /**
   * Sets the value of the nullCapable property
   */
  public void setNullCapable(Boolean value) {
    this.nullCapable = value;
  }

  /**
   * Gets the live list of the defaultValues property
   */
  public List<ValueDescription> getDefaultValues() {
    // There is no setter, so callers add to the returned list, and those changes are what gets
    // marshalled. An empty list writes no DefaultValues elements.
    if (defaultValues == null) {
      defaultValues = new ArrayList<ValueDescription>();
    }
    return defaultValues;
  }
}
