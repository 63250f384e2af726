package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for ImportPolicy complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportPolicy")
@XmlSeeAlso({ OverwriteImportPolicy.class, NoChangeImportPolicy.class, SoftImportPolicy.class, ConflictResolutionImportPolicy.class, AppendImportPolicy.class })
public class ImportPolicy extends TransferPolicy {
  // Nullable so an absent attribute stays absent on output. Every subclass listed in @XmlSeeAlso
  // inherits it.
  @XmlAttribute(name = "invalidVersions")
  protected Boolean invalidVersions;

  /**
   * Gets the value of the invalidVersions property
   */
  public boolean isInvalidVersions() {
    // An absent invalidVersions attribute reads as false.
    if (invalidVersions == null) {
      return false;
    } else {
      return invalidVersions;
    }
  }

  /**
   * Sets the value of the invalidVersions property
   */
  public void setInvalidVersions(Boolean value) {
    invalidVersions = value;
  }
}
