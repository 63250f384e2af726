/*
 * Maps the fourteen hierarchy names of the XML schema to enum constants, each holding its
 * lowercase XML string. JAXB reads and writes the @XmlEnumValue text, while value() and fromValue
 * convert between constant and string in code.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java enum for HierarchyType simple type
 */
@XmlType(name = "HierarchyType")
@XmlEnum
public enum HierarchyType {
  @XmlEnumValue("folder")
  FOLDER("folder"),

  @XmlEnumValue("topic")
  TOPIC("topic"),

  @XmlEnumValue("configuration")
  CONFIGURATION("configuration"),

  @XmlEnumValue("server")
  SERVER("server"),

  @XmlEnumValue("credential")
  CREDENTIAL("credential"),

  @XmlEnumValue("datasource")
  DATASOURCE("datasource"),

  @XmlEnumValue("enterprise")
  ENTERPRISE("enterprise"),

  @XmlEnumValue("submitted")
  SUBMITTED("submitted"),

  @XmlEnumValue("customproperty")
  CUSTOMPROPERTY("customproperty"),

  @XmlEnumValue("messagedomain")
  MESSAGEDOMAIN("messagedomain"),

  @XmlEnumValue("notification")
  NOTIFICATION("notification"),

  @XmlEnumValue("servercluster")
  SERVERCLUSTER("servercluster"),

  @XmlEnumValue("deleted")
  DELETED("deleted"),

  @XmlEnumValue("promotionpolicy")
  PROMOTIONPOLICY("promotionpolicy");
  private final String value;

  HierarchyType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Scans every constant with an exact, case-sensitive match: "topic" gives TOPIC, but "Topic"
   * throws.
   */
  public static HierarchyType fromValue(String v) {
    for (HierarchyType c : HierarchyType.values()) {
      // A null argument matches nothing here and ends in the IllegalArgumentException.
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
