package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Java class for ExpirationDate complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExpirationDate")
public class ExpirationDate extends MutableMetadata {
  @XmlAttribute(name = "value")
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar value;

  /**
   * Kept as a nullable Boolean so that "not present" stays distinct from an explicit false when
   * the document is written back.
   */
  @XmlAttribute(name = "isExpired")
  protected Boolean isExpired;

  /**
   * Gets the value of the value property
   */
  public XMLGregorianCalendar getValue() {
    return value;
  }

  /**
   * Sets the value of the value property
   */
  public void setValue(XMLGregorianCalendar value) {
    this.value = value;
  }

  /**
   * Gets the value of the isExpired property
   */
  public boolean isIsExpired() {
    // A missing isExpired attribute reads as false, so callers cannot tell absence from an
    // explicit false through this getter.
    if (isExpired == null) {
      return false;
    } else {
      return isExpired;
    }
  }

  /**
   * Passing null removes the attribute on marshal and makes isIsExpired report false again.
   */
  public void setIsExpired(Boolean value) {
    isExpired = value;
  }
}
