package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for MimeType complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MimeType")
public class MimeType extends MutableMetadata {
  @XmlAttribute(name = "value")
  protected String value;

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
   * Two MIME types are equal when their values are, as the schema wrapper and the server type
   * lookup compare them.
   */
  @Override
  public boolean equals(Object o) {
    // Only value counts. Inherited metadata fields are ignored, an instance of a subclass with the
    // same value is equal, and two null values are equal.
    return o instanceof MimeType && java.util.Objects.equals(value, ((MimeType) o).value);
  }

  @Override
  public int hashCode() {
    // Built from value alone to agree with equals. A null value hashes to 0.
    return java.util.Objects.hashCode(value);
  }
}
