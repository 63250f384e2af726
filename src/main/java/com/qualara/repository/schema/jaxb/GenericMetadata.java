package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for GenericMetadata complex type: a named metadata value of a type the schema does not fix
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenericMetadata")
@XmlSeeAlso({ GenericStringMetadata.class })
public class GenericMetadata extends MetadataBase {
  // Only the name is fixed here. The value comes from subclasses such as GenericStringMetadata,
  // which @XmlSeeAlso binds into any context built for this type.
  @XmlAttribute(name = "name")
  protected String name;

  /**
   * Gets the value of the name property
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property
   */
  public void setName(String value) {
    this.name = value;
  }
}
