package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Java class for the log element: a state a job step reported, with its message
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "log")
public class Log {
  /**
   * A null state leaves the attribute out of the log element.
   */
  @XmlAttribute(name = "state")
  protected LogStateType state;

  /**
   * The message is the element's text content rather than an attribute, so this class cannot also
   * carry child elements.
   */
  @XmlValue
  protected String message;

  /**
   * Gets the value of the state property
   */
  public LogStateType getState() {
    return state;
  }

  /**
   * Sets the value of the state property
   */
  public void setState(LogStateType value) {
    this.state = value;
  }

  /**
   * Gets the value of the message property
   */
  public String getMessage() {
    return message;
  }

  /**
   * Sets the value of the message property
   */
  public void setMessage(String value) {
    this.message = value;
  }
}
