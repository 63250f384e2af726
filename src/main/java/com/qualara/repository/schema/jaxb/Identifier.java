package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Identifier complex type: the value that names a resource, with an optional version and label
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Identifier")
@XmlSeeAlso({ AssociatedTopic.class, ResourceID.class, ResourcePath.class, ResourceURI.class })
public class Identifier extends ImmutableMetadata {
  // The @XmlSeeAlso subclasses share these three attributes. A context built for Identifier also
  // binds them, so an element may carry any of them through xsi:type.
  @XmlAttribute(name = "value")
  protected String value;

  // Optional, like label below. Null leaves the attribute out, and only value is written.
  @XmlAttribute(name = "version")
  protected String version;

  @XmlAttribute(name = "label")
  protected String label;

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
   * Gets the value of the version property
   */
  public String getVersion() {
    return version;
  }

  /**
   * Sets the value of the version property
   */
  public void setVersion(String value) {
    this.version = value;
  }

  /**
   * Gets the value of the label property
   */
  public String getLabel() {
    return label;
  }

  /**
   * Sets the value of the label property
   */
  public void setLabel(String value) {
    this.label = value;
  }
}
