package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Java class for a job step custom property holding a date
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "jobStepCustomPropertyDate")
public class JobStepCustomPropertyDate extends JobStepCustomProperty {
  /**
   * Written as xs:dateTime. A null value omits the attribute, and a calendar with no timezone set
   * is written with no offset.
   */
  @XmlAttribute(name = "value")
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar value;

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
}
