/*
 * Maps each query kind to its schema string in both directions. value() returns the string.
 * fromValue compares case-sensitively, so "File" or null matches no constant and throws
 * IllegalArgumentException carrying the argument.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for QueryType: the kind of resource a query searches
 */
@XmlType(name = "QueryType")
@XmlEnum
public enum QueryType {
  @XmlEnumValue("file")
  FILE("file"),

  @XmlEnumValue("folder")
  FOLDER("folder"),

  @XmlEnumValue("topic")
  TOPIC("topic"),

  @XmlEnumValue("resource")
  RESOURCE("resource");
  private final String value;

  QueryType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  public static QueryType fromValue(String v) {
    for (QueryType c : QueryType.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
