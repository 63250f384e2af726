package com.qualara.search.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Java class for DateRangeFilter complex type: the items whose date field lies between two dates
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DateRangeFilter")
public class DateRangeFilter {
  /**
   * With field access, JAXB reads and writes these fields directly, so the getters and setters are
   * not called while marshalling or unmarshalling.
   */
  @XmlAttribute(name = "field")
  protected String field;

  /**
   * Null when the Starting element is absent. It is written as an xsd:dateTime element, not as an
   * attribute like field.
   */
  @XmlElement(name = "Starting")
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar starting;

  /**
   * Null when the Ending element is absent, independent of Starting.
   */
  @XmlElement(name = "Ending")
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar ending;

  /**
   * Gets the value of the field property
   */
  public String getField() {
    return field;
  }

  /**
   * Sets the value of the field property
   */
  public void setField(String value) {
    this.field = value;
  }

  /**
   * Gets the value of the starting property
   */
  public XMLGregorianCalendar getStarting() {
    return starting;
  }

  /**
   * Sets the value of the starting property
   */
  public void setStarting(XMLGregorianCalendar value) {
    this.starting = value;
  }

  /**
   * Gets the value of the ending property
   */
  public XMLGregorianCalendar getEnding() {
    return ending;
  }

  /**
   * Sets the value of the ending property
   */
  public void setEnding(XMLGregorianCalendar value) {
    this.ending = value;
  }
}
