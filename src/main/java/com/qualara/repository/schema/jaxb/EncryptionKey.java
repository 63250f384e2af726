package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/** Java class for EncryptionKey complex type */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EncryptionKey")
public class EncryptionKey {
  /**
   * Marked required in the schema, so the binding treats an absent key attribute as invalid. The
   * setter itself accepts null.
   */
  @XmlAttribute(name = "key", required = true)
  protected String key;

  @XmlAttribute(name = "algorithm")
  protected String algorithm;

  /** Gets the value of the key property */
  public String getKey() {
    return key;
  }

  /** Sets the value of the key property */
  public void setKey(String value) {
    key = value;
  }

  /** Gets the value of the algorithm property */
  public String getAlgorithm() {
    // An absent algorithm attribute reads as "RSA". The field stays null, so marshalling omits the
    // attribute rather than writing the default.
    if (algorithm == null) {
      return "RSA";
    } else {
      return algorithm;
    }
  }

  /** Sets the value of the algorithm property */
  public void setAlgorithm(String value) {
    algorithm = value;
  }
}
