package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for IdentifierList complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentifierList", propOrder = {
  "identifier",
  "reserved"
})
public class IdentifierList {
  // Repeated identifier elements in document order, followed by at most one reserved element, as
  // propOrder requires.
  protected List<Identifier> identifier;
  protected String reserved;

  /**
   * Gets the value of the identifier property
   * 
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a set method for the
   * identifier property
   */
  public List<Identifier> getIdentifier() {
    // Created on first access, so callers get an empty, modifiable list even when the document had
    // no identifier elements.
    if (identifier == null) {
      identifier = new ArrayList<Identifier>();
    }
    return identifier;
  }

  /**
   * Gets the value of the reserved property
   */
  public String getReserved() {
    return reserved;
  }

  /**
   * Sets the value of the reserved property
   */
  public void setReserved(String value) {
    reserved = value;
  }
}
