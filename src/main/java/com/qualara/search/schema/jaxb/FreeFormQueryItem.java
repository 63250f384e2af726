package com.qualara.search.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for FreeFormQueryItem complex type: a query in the search engine's own syntax
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreeFormQueryItem")
public class FreeFormQueryItem {
  /**
   * Value is a child element, while matchBy is an attribute of the same FreeFormQueryItem.
   */
  @XmlElement(name = "Value")
  protected String value;

  /**
   * Null when the matchBy attribute is absent. No default is applied here, so readers must handle
   * null.
   */
  @XmlAttribute(name = "matchBy")
  protected MatchByType matchBy;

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
   * Gets the value of the matchBy property
   */
  public MatchByType getMatchBy() {
    return matchBy;
  }

  /**
   * Sets the value of the matchBy property
   */
  public void setMatchBy(MatchByType value) {
    this.matchBy = value;
  }
}
