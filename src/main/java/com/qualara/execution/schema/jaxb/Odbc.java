package com.qualara.execution.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the odbc element: an ODBC data source parameter
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "odbc")
public class Odbc extends BaseparameterType {
  /**
   * All five attributes are plain strings bound by field access. A null field is left out of the
   * element, and an absent attribute reads back as null.
   */
  @XmlAttribute(name = "dsn")
  protected String dsn;

  /**
   * Kept apart from dsn. Nothing in this class falls back to it when dsn is null.
   */
  @XmlAttribute(name = "dsnDefault")
  protected String dsnDefault;

  @XmlAttribute(name = "user")
  protected String user;

  @XmlAttribute(name = "password")
  protected String password;

  /**
   * Not tied to dsn here, so either may be set without the other.
   */
  @XmlAttribute(name = "table")
  protected String table;

  /**
   * Gets the value of the dsn property
   */
  public String getDsn() {
    return dsn;
  }

  /**
   * Sets the value of the dsn property
   */
  public void setDsn(String value) {
    this.dsn = value;
  }

  /**
   * Gets the value of the dsnDefault property
   */
  public String getDsnDefault() {
    return dsnDefault;
  }

  /**
   * Sets the value of the dsnDefault property
   */
  public void setDsnDefault(String value) {
    this.dsnDefault = value;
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

  /**
   * Gets the value of the table property
   */
  public String getTable() {
    return table;
  }

  /**
   * Sets the value of the table property
   */
  public void setTable(String value) {
    this.table = value;
  }
}
