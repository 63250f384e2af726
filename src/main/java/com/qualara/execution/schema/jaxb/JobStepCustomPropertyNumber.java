package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for a job step custom property holding a number
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "jobStepCustomPropertyNumber")
public class JobStepCustomPropertyNumber extends JobStepCustomProperty {
  /**
   * Boxed so an absent attribute reads back as null rather than 0. A null value is left out when
   * marshalled.
   */
  @XmlAttribute(name = "value")
  protected Double value;

  /**
   * Gets the value of the value property
   */
  public Double getValue() {
    return value;
  }

  /**
   * Sets the value of the value property
   */
  public void setValue(Double value) {
    this.value = value;
  }
}
