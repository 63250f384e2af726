package com.qualara.execution.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for a job step custom property holding several selected values
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "jobStepCustomPropertyMultipleSelect")
public class JobStepCustomPropertyMultipleSelect extends JobStepCustomProperty {
  /**
   * Each entry becomes its own value child element, in list order.
   */
  @XmlElement(name = "value")
  protected List<String> value;

  /**
   * Gets the live list of the value property
   */
  public List<String> getValue() {
    // There is no setter, so callers add to the list returned here. It is created on first call
    // and then kept.
    if (value == null) {
      value = new ArrayList<String>();
    }
    return value;
  }
}
