package com.qualara.search.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for InitialSearch complex type: a first search
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InitialSearch")
public class InitialSearch {
  /**
   * This is the JAXB Structured of this package, not the Castor class of the same name in the
   * parent package.
   */
  @XmlElement(name = "Structured")
  protected Structured structured;

  /**
   * A repeated element: each MimetypeFilter element adds one string, in document order.
   */
  @XmlElement(name = "MimetypeFilter")
  protected List<String> mimetypeFilter;

  @XmlElement(name = "Filter")
  protected Filter filter;

  /**
   * Gets the value of the structured property
   */
  public Structured getStructured() {
    return structured;
  }

  /**
   * Sets the value of the structured property
   */
  public void setStructured(Structured value) {
    this.structured = value;
  }

  /**
   * Gets the live list of the mimetypeFilter property
   */
  public List<String> getMimetypeFilter() {
    // Never returns null. With no setter, callers change the filters through this list.
    if (mimetypeFilter == null) {
      mimetypeFilter = new ArrayList<String>();
    }
    return mimetypeFilter;
  }

  /**
   * Gets the value of the filter property
   */
  public Filter getFilter() {
    return filter;
  }

  /**
   * Sets the value of the filter property
   */
  public void setFilter(Filter value) {
    this.filter = value;
  }
}
