package com.qualara.reporting.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for DataSet complex type: a data set of a report and its data source
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSet")
public class DataSet {
  /**
   * With field access, JAXB reads and writes these fields directly, so the setters below are not
   * used during unmarshalling.
   */
  @XmlAttribute(name = "name")
  protected String name;

  /**
   * This is a child DataSource element, while the name is an attribute. It is null when the
   * element is absent.
   */
  @XmlElement(name = "DataSource")
  protected DataSource dataSource;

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
}
