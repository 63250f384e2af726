package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Description complex type: a text value with an optional language
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Description")
public class Description extends MutableMetadata {
  /**
   * The text travels as an attribute, not as element content. Null leaves the attribute out.
   */
  @XmlAttribute(name = "value")
  protected String value;

  /**
   * Independent of value. When null, only the text is written, so a description without a language
   * is valid.
   */
  @XmlAttribute(name = "language")
  protected String language;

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
   * Gets the value of the language property
   */
  public String getLanguage() {
    return language;
  }

  /**
   * Sets the value of the language property
   */
  public void setLanguage(String value) {
    this.language = value;
  }
}
