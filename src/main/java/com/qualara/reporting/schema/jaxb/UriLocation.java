package com.qualara.reporting.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for UriLocation complex type: a report located by its repository URI
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UriLocation")
public class UriLocation extends LocationType {
  /**
   * LocationType lists this class in XmlSeeAlso, so a context built from the base type can also
   * bind this subtype and its uri attribute.
   */
  @XmlAttribute(name = "uri")
  protected String uri;

  /**
   * Gets the value of the uri property
   */
  public String getUri() {
    return uri;
  }

  /**
   * Sets the value of the uri property
   */
  public void setUri(String value) {
    this.uri = value;
  }
}
