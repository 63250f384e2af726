package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the jdbc element: a JDBC connection parameter
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "jdbc")
public class Jdbc extends BaseparameterType {
  /**
   * With field access, JAXB binds these fields directly, not through the setters.
   */
  @XmlAttribute(name = "url")
  protected String url;

  @XmlAttribute(name = "user")
  protected String user;

  /**
   * Holds the attribute text unchanged, or null when the attribute is absent.
   */
  @XmlAttribute(name = "password")
  protected String password;

  /**
   * Gets the value of the url property
   */
  public String getUrl() {
    return url;
  }

  /**
   * Sets the value of the url property
   */
  public void setUrl(String value) {
    this.url = value;
  }

  /**
   * Gets the value of the user property
   */
  public String getUser() {
    return user;
  }

  /**
   * Sets the value of the user property
   */
  public void setUser(String value) {
    this.user = value;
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
