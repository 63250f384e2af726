package com.qualara.reporting.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Credential complex type: a user name and password for a data source
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credential")
public class Credential {
  /**
   * Field access binds this field, not the getter, so both values travel as attributes of the
   * Credential element. A null value leaves its attribute out.
   */
  @XmlAttribute(name = "username")
  protected String username;

  @XmlAttribute(name = "password")
  protected String password;

  /**
   * Gets the value of the username property
   */
  public String getUsername() {
    return username;
  }

  /**
   * Sets the value of the username property
   */
  public void setUsername(String value) {
    this.username = value;
  }

  /**
   * Gets the value of the password property
   */
  public String getPassword() {
    return password;
  }

  /**
   * Sets the value of the password property
   */
  public void setPassword(String value) {
    this.password = value;
  }
}
