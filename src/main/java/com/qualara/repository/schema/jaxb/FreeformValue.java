package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Java class for FreeformValue complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreeformValue", propOrder = {
  "numberValue",
  "dateValue",
  "booleanValue",
  "stringValue",
  "personValue"
})
public class FreeformValue {
  // Elements named after the fields are written in propOrder. Only the elements whose fields are
  // non-null appear.
  protected Double numberValue;

  // Mapped to xs:date, so only the date part is written, without a time of day.
  @XmlSchemaType(name = "date")
  protected XMLGregorianCalendar dateValue;

  // Nullable; the getter returns the raw Boolean, so callers must handle null, unlike the
  // defaulting flag getters elsewhere.
  protected Boolean booleanValue;

  protected String stringValue;

  protected String personValue;

  // Required attribute. Nothing here ties it to whichever value field is set, so the class itself
  // does not enforce that type and value agree.
  @XmlAttribute(name = "type", required = true)
  protected CustomPropertyValueType type;

  /**
   * Gets the value of the numberValue property
   */
  public Double getNumberValue() {
    return numberValue;
  }

  /**
   * Sets the value of the numberValue property
   */
  public void setNumberValue(Double value) {
    numberValue = value;
  }

  /**
   * Gets the value of the dateValue property
   */
  public XMLGregorianCalendar getDateValue() {
    return dateValue;
  }

  /**
   * Sets the value of the dateValue property
   */
  public void setDateValue(XMLGregorianCalendar value) {
    dateValue = value;
  }

  /**
   * Gets the value of the booleanValue property
   */
  public Boolean isBooleanValue() {
    // Returns null when the element is absent, so unboxing this without a check throws
    // NullPointerException.
    return booleanValue;
  }

  /**
   * Sets the value of the booleanValue property
   */
  public void setBooleanValue(Boolean value) {
    booleanValue = value;
  }

  /**
   * Gets the value of the stringValue property
   */
  public String getStringValue() {
    return stringValue;
  }

  /**
   * Sets the value of the stringValue property
   */
  public void setStringValue(String value) {
    stringValue = value;
  }

  /**
   * Gets the value of the personValue property
   */
  public String getPersonValue() {
    return personValue;
  }

  /**
   * Sets the value of the personValue property
   */
  public void setPersonValue(String value) {
    personValue = value;
  }

  /**
   * Gets the value of the type property
   */
  public CustomPropertyValueType getType() {
    return type;
  }

  /**
   * Sets the value of the type property
   */
  public void setType(CustomPropertyValueType value) {
    type = value;
  }
}
