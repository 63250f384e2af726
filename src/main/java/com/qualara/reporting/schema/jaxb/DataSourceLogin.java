package com.qualara.reporting.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for DataSourceLogin complex type: the credentials to log in to one data source
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSourceLogin")
public class DataSourceLogin {
  /**
   * Both parts are child elements, and either is null when its element is absent. Callers check
   * before reading the credential.
   */
  @XmlElement(name = "DataSource")
  protected DataSource dataSource;

  @XmlElement(name = "Credential")
  protected Credential credential;

  /**
   * Gets the value of the dataSource property
   */
  public DataSource getDataSource() {
    return dataSource;
  }

  /**
   * Sets the value of the dataSource property
   */
  public void setDataSource(DataSource value) {
    this.dataSource = value;
  }

  /**
   * Gets the value of the credential property
   */
  public Credential getCredential() {
    return credential;
  }

  /**
   * Sets the value of the credential property
   */
  public void setCredential(Credential value) {
    this.credential = value;
  }
}
