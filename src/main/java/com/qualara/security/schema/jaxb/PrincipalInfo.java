package com.qualara.security.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for PrincipalInfo complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrincipalInfo")
public class PrincipalInfo {
  /**
   * Attributes bind to the fields directly, since access is by FIELD, not through the accessors.
   */
  @XmlAttribute(name = "ID")
  protected String ID;

  @XmlAttribute(name = "displayName")
  protected String displayName;

  /**
   * Boxed so an absent attribute stays null; the getters read null as false, while the field keeps
   * the difference.
   */
  @XmlAttribute(name = "isUser")
  protected Boolean isUser;

  @XmlAttribute(name = "isGroup")
  protected Boolean isGroup;

  /**
   * Gets the value of the ID property
   */
  public String getID() {
    return ID;
  }

  /**
   * Sets the value of the ID property
   */
  public void setID(String value) {
    this.ID = value;
  }

  /**
   * Gets the value of the displayName property
   */
  public String getDisplayName() {
    return displayName;
  }

  /**
   * Sets the value of the displayName property
   */
  public void setDisplayName(String value) {
    this.displayName = value;
  }

  /**
   * Gets the value of the isUser property; an absent attribute reads as false
   */
  public boolean isIsUser() {
    return isUser != null && isUser;
  }

  /**
   * Sets the value of the isUser property
   */
  public void setIsUser(Boolean value) {
    // Null leaves the attribute out when the object is written.
    this.isUser = value;
  }

  /**
   * Gets the value of the isGroup property; an absent attribute reads as false
   */
  public boolean isIsGroup() {
    return isGroup != null && isGroup;
  }

  /**
   * Sets the value of the isGroup property
   */
  public void setIsGroup(Boolean value) {
    this.isGroup = value;
  }
}
