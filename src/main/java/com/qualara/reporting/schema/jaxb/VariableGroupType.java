package com.qualara.reporting.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for VariableGroupType complex type: a group of report variables prompted for together
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariableGroupType")
@XmlSeeAlso({ CascadingVariableGroup.class })
public class VariableGroupType {
  // XmlSeeAlso on this class registers CascadingVariableGroup, so a context built from this type
  // binds that subtype as well.
  @XmlAttribute(name = "name")
  protected String name;

  @XmlElement(name = "ReportVariables")
  protected List<ReportVariable> reportVariables;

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
   * Gets the live list of the reportVariables property
   */
  public List<ReportVariable> getReportVariables() {
    // Created lazily and returned live. Callers add variables to it, and an empty list writes no
    // ReportVariables elements.
    if (reportVariables == null) {
      reportVariables = new ArrayList<ReportVariable>();
    }
    return reportVariables;
  }
}
