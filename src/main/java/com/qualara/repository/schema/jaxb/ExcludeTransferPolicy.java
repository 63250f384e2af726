package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for ExcludeTransferPolicy complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExcludeTransferPolicy", propOrder = {
  "excludeTransferSpecification"
})
@XmlSeeAlso({ ExcludeDependentTransferPolicy.class })
public class ExcludeTransferPolicy extends TransferPolicy {
  // Optional element; null means no ExcludeTransferSpecification is written. Subclasses such as
  // ExcludeDependentTransferPolicy inherit this single slot.
  @XmlElement(name = "ExcludeTransferSpecification")
  protected ExcludeTransferSpecification excludeTransferSpecification;

  /**
   * Gets the value of the excludeTransferSpecification property
   */
  public ExcludeTransferSpecification getExcludeTransferSpecification() {
    return excludeTransferSpecification;
  }

  /**
   * Sets the value of the excludeTransferSpecification property
   */
  public void setExcludeTransferSpecification(ExcludeTransferSpecification value) {
    // Null clears the specification, and the element is then dropped on marshal.
    excludeTransferSpecification = value;
  }
}
