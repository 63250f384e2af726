package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for ExportPolicy complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExportPolicy", propOrder = {
  "version",
  "querySpecification"
})
@XmlSeeAlso({ ResourcePromotionExportPolicy.class })
public class ExportPolicy extends TransferPolicy {
  @XmlElement(name = "Version")
  protected Version version;

  // Element order on output follows propOrder: Version first, then QuerySpecification, whatever
  // order the setters are called in.
  @XmlElement(name = "QuerySpecification")
  protected QuerySpecification querySpecification;

  // Nullable so an unset attribute is omitted on output. Readers see the default through
  // isExternalReferences.
  @XmlAttribute(name = "externalReferences")
  protected Boolean externalReferences;

  /**
   * Gets the value of the version property
   */
  public Version getVersion() {
    return version;
  }

  /**
   * Sets the value of the version property
   */
  public void setVersion(Version value) {
    version = value;
  }

  /**
   * Gets the value of the querySpecification property
   */
  public QuerySpecification getQuerySpecification() {
    return querySpecification;
  }

  /**
   * Sets the value of the querySpecification property
   */
  public void setQuerySpecification(QuerySpecification value) {
    querySpecification = value;
  }

  /**
   * Gets the value of the externalReferences property
   */
  public boolean isExternalReferences() {
    // Unlike most flags here, an absent externalReferences attribute defaults to true, so external
    // references are included unless a document sets false explicitly.
    if (externalReferences == null) {
      return true;
    } else {
      return externalReferences;
    }
  }

  // Setting null restores the default of true rather than turning the flag off.
  public void setExternalReferences(Boolean value) {
    externalReferences = value;
  }
}
