package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for ResourceMaintenanceProvider complex type: the provider that maintains a resource
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceMaintenanceProvider")
public class ResourceMaintenanceProvider {
  /**
   * This class extends no metadata class. identifier and name are independent attributes; either
   * may be null and is then left out of the XML.
   */
  @XmlAttribute(name = "identifier")
  protected String identifier;

  @XmlAttribute(name = "name")
  protected String name;

  /**
   * Gets the value of the identifier property
   */
  public String getIdentifier() {
    return identifier;
  }

  /**
   * Sets the value of the identifier property
   */
  public void setIdentifier(String value) {
    this.identifier = value;
  }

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
