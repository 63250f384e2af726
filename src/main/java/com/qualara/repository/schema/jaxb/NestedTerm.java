package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for NestedTerm complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NestedTerm", propOrder = {
  "term"
})
public class NestedTerm extends Term {
  // Required, but nothing here checks it: an empty list marshals with no term children. Items may
  // themselves be NestedTerm, so terms can nest to any depth.
  @XmlElement(required = true)
  protected List<Term> term;

  /**
   * Gets the value of the term property
   * 
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a set method for the term
   * property
   */
  public List<Term> getTerm() {
    // Lazily created so the getter never returns null.
    if (term == null) {
      term = new ArrayList<Term>();
    }
    return term;
  }
}
