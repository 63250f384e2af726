package com.qualara.search.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Structured complex type: a structured query
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Structured")
public class Structured {
  /**
   * This class shares its simple name with the Castor Structured in the parent package, so code
   * using both must qualify one of them.
   */
  @XmlElement(name = "QueryItem")
  protected List<QueryItem> queryItem;

  @XmlElement(name = "FreeFormQueryItem")
  protected FreeFormQueryItem freeFormQueryItem;

  @XmlElement(name = "DateRangeFilter")
  protected DateRangeFilter dateRangeFilter;

  /**
   * Gets the live list of the queryItem property
   */
  public List<QueryItem> getQueryItem() {
    // Never returns null. Add query items to the returned list, since there is no setter.
    if (queryItem == null) {
      queryItem = new ArrayList<QueryItem>();
    }
    return queryItem;
  }

  /**
   * Gets the value of the freeFormQueryItem property
   */
  public FreeFormQueryItem getFreeFormQueryItem() {
    return freeFormQueryItem;
  }

  /**
   * Sets the value of the freeFormQueryItem property
   */
  public void setFreeFormQueryItem(FreeFormQueryItem value) {
    this.freeFormQueryItem = value;
  }

  /**
   * Gets the value of the dateRangeFilter property
   */
  public DateRangeFilter getDateRangeFilter() {
    return dateRangeFilter;
  }

  /**
   * Sets the value of the dateRangeFilter property
   */
  public void setDateRangeFilter(DateRangeFilter value) {
    this.dateRangeFilter = value;
  }
}
