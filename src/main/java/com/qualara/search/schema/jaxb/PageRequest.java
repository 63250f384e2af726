package com.qualara.search.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for PageRequest complex type: another page of an earlier search
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PageRequest")
public class PageRequest {
  /**
   * A plain string element; this class does not check its form.
   */
  @XmlElement(name = "SearchKey")
  protected String searchKey;

  /**
   * Integer rather than int, so an absent PageNumber element leaves null instead of 0. Unboxing it
   * without a check throws NullPointerException.
   */
  @XmlElement(name = "PageNumber")
  protected Integer pageNumber;

  /**
   * Gets the value of the searchKey property
   */
  public String getSearchKey() {
    return searchKey;
  }

  /**
   * Sets the value of the searchKey property
   */
  public void setSearchKey(String value) {
    this.searchKey = value;
  }

  /**
   * Gets the value of the pageNumber property
   */
  public Integer getPageNumber() {
    return pageNumber;
  }

  /**
   * Sets the value of the pageNumber property
   */
  public void setPageNumber(Integer value) {
    this.pageNumber = value;
  }
}
