package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the job element: a job by its name and repository location
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "job")
public class Job {
  /**
   * Bound by field access, so JAXB reads and writes these fields directly. A null name is left out
   * of the marshalled element.
   */
  @XmlAttribute(name = "name")
  protected String name;

  /**
   * A null location omits the attribute.
   */
  @XmlAttribute(name = "location")
  protected String location;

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

  /**
   * Gets the value of the location property
   */
  public String getLocation() {
    return location;
  }

  /**
   * Sets the value of the location property
   */
  public void setLocation(String value) {
    this.location = value;
  }
}
