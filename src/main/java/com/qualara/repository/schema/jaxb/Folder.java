package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Folder complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Folder")
@XmlSeeAlso({ Domain.class })
public class Folder extends ControlledResource {
  // Both flags are nullable so that an attribute the document does not carry is omitted again on
  // output.
  @XmlAttribute(name = "hasChildren")
  protected Boolean hasChildren;

  @XmlAttribute(name = "hasFolder")
  protected Boolean hasFolder;

  /**
   * Gets the value of the hasChildren property
   */
  public boolean isHasChildren() {
    // An absent hasChildren attribute reads as false.
    if (hasChildren == null) {
      return false;
    } else {
      return hasChildren;
    }
  }

  /**
   * Sets the value of the hasChildren property
   */
  public void setHasChildren(Boolean value) {
    hasChildren = value;
  }

  /**
   * Gets the value of the hasFolder property
   */
  public boolean isHasFolder() {
    // An absent hasFolder attribute reads as false, independently of hasChildren. The two are
    // separate attributes with no link enforced here.
    if (hasFolder == null) {
      return false;
    } else {
      return hasFolder;
    }
  }

  /**
   * Sets the value of the hasFolder property
   */
  public void setHasFolder(Boolean value) {
    hasFolder = value;
  }
}
