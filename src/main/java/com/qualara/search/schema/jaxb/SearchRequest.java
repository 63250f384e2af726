package com.qualara.search.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for SearchRequest complex type: what to search, the fields to return and the page size
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchRequest")
public class SearchRequest {
  /**
   * Nothing in this class makes InitialSearch and PageRequest exclusive. Either, both or neither
   * may be set, so readers must decide which one to use.
   */
  @XmlElement(name = "InitialSearch")
  protected InitialSearch initialSearch;

  @XmlElement(name = "PageRequest")
  protected PageRequest pageRequest;

  @XmlElement(name = "ReturnField")
  protected List<String> returnField;

  /**
   * An Integer attribute, so it is null when pageSize is absent. Unboxing it without a check
   * throws NullPointerException.
   */
  @XmlAttribute(name = "pageSize")
  protected Integer pageSize;

  /**
   * Gets the value of the initialSearch property
   */
  public InitialSearch getInitialSearch() {
    return initialSearch;
  }

  /**
   * Sets the value of the initialSearch property
   */
  public void setInitialSearch(InitialSearch value) {
    this.initialSearch = value;
  }

  /**
   * Gets the value of the pageRequest property
   */
  public PageRequest getPageRequest() {
    return pageRequest;
  }

  /**
   * Sets the value of the pageRequest property
   */
  public void setPageRequest(PageRequest value) {
    this.pageRequest = value;
  }

  /**
   * Gets the live list of the returnField property
   */
  public List<String> getReturnField() {
    // Never returns null. There is no setter, so return fields are added to this list in the order
    // they should be written.
    if (returnField == null) {
      returnField = new ArrayList<String>();
    }
    return returnField;
  }

  /**
   * Gets the value of the pageSize property
   */
  public Integer getPageSize() {
    return pageSize;
  }

  /**
   * Sets the value of the pageSize property
   */
  public void setPageSize(Integer value) {
    this.pageSize = value;
  }
}
