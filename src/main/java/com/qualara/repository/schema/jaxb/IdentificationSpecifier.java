package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for IdentificationSpecifier complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentificationSpecifier", propOrder = {
  "identifier",
  "version",
  "encryptionKey"
})
@XmlSeeAlso({ TargetParent.class, Source.class, EncryptedIdentificationSpecifier.class })
public class IdentificationSpecifier {
  // Identifier is the only required child. It uses the default element name, identifier, while
  // Version and EncryptionKey are capitalised.
  @XmlElement(required = true)
  protected Identifier identifier;

  @XmlElement(name = "Version")
  protected Version version;

  // Optional. When present, it is written after identifier and Version, following propOrder.
  @XmlElement(name = "EncryptionKey")
  protected EncryptionKey encryptionKey;

  // Nullable so an unset attribute is omitted. Subclasses such as Source and TargetParent inherit
  // it.
  @XmlAttribute(name = "showexpired")
  protected Boolean showexpired;

  /**
   * Gets the value of the identifier property
   */
  public Identifier getIdentifier() {
    return identifier;
  }

  /**
   * Sets the value of the identifier property
   */
  public void setIdentifier(Identifier value) {
    identifier = value;
  }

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
   * Gets the value of the encryptionKey property
   */
  public EncryptionKey getEncryptionKey() {
    return encryptionKey;
  }

  /**
   * Sets the value of the encryptionKey property
   */
  public void setEncryptionKey(EncryptionKey value) {
    encryptionKey = value;
  }

  /**
   * Gets the value of the showexpired property
   */
  public boolean isShowexpired() {
    // An absent showexpired attribute reads as false. Expired items are shown only when the
    // document sets it to true explicitly.
    if (showexpired == null) {
      return false;
    } else {
      return showexpired;
    }
  }

  // Null clears the attribute, and isShowexpired then returns false.
  public void setShowexpired(Boolean value) {
    showexpired = value;
  }
}
