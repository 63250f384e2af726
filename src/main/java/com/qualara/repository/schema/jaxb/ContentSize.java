package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for ContentSize complex type: the content length in bytes
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContentSize")
public class ContentSize extends ImmutableMetadata {
  /**
   * Integer rather than int, so a missing "value" attribute stays null instead of 0. JAXB reads
   * this field directly.
   */
  @XmlAttribute(name = "value")
  protected Integer value;

  /**
   * Gets the value of the value property
   */
  public Integer getValue() {
    return value;
  }

  /**
   * Sets the value of the value property
   */
  public void setValue(Integer value) {
    this.value = value;
  }
}
