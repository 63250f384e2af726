package com.qualara.search.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Filter complex type: the field filters of a search
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Filter")
public class Filter {
  @XmlElement(name = "FieldFilter")
  protected List<FieldFilter> fieldFilter;

  /**
   * Gets the live list of the fieldFilter property
   */
  public List<FieldFilter> getFieldFilter() {
    // Never returns null. There is no setter, so callers add to or clear the returned list itself.
    if (fieldFilter == null) {
      fieldFilter = new ArrayList<FieldFilter>();
    }
    return fieldFilter;
  }
}
