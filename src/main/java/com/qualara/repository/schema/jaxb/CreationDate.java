package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Java class for CreationDate complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreationDate")
public class CreationDate extends ImmutableMetadata {
  /**
   * XMLGregorianCalendar keeps the lexical xs:dateTime. A timestamp sent without a timezone stays
   * without one instead of taking the local zone. Null omits the attribute.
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
