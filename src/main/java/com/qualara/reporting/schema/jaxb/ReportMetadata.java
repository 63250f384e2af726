package com.qualara.reporting.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for ReportMetadata complex type: the data sets and variable groups of a report
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReportMetadata")
public class ReportMetadata {
  /**
   * Each list entry is one repeated DataSets or VariableGroups element, with no wrapper element
   * around either list.
   */
  @XmlElement(name = "DataSets")
  protected List<DataSet> dataSets;

  @XmlElement(name = "VariableGroups")
  protected List<VariableGroupType> variableGroups;

  /**
   * Gets the live list of the dataSets property
   */
  public List<DataSet> getDataSets() {
    // Created lazily and returned live so callers fill it in place. An empty list and a null field
    // both marshal as no elements.
    if (dataSets == null) {
      dataSets = new ArrayList<DataSet>();
    }
    return dataSets;
  }

  /**
   * Gets the live list of the variableGroups property
   */
  public List<VariableGroupType> getVariableGroups() {
    if (variableGroups == null) {
      variableGroups = new ArrayList<VariableGroupType>();
    }
    return variableGroups;
  }
}
