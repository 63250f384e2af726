package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for FileApplicable complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileApplicable", propOrder = {
  "mimeType"
})
public class FileApplicable {
  // The XML element is MIMEType, while the field is mimeType. Each repeated element becomes one
  // string, in document order, duplicates kept.
  @XmlElement(name = "MIMEType")
  protected List<String> mimeType;

  /**
   * Gets the value of the mimeType property
   * 
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a set method for the
   * mimeType property
   */
  public List<String> getMIMEType() {
    // Created on first access, so the getter never returns null. An empty list produces no
    // MIMEType elements on output.
    if (mimeType == null) {
      mimeType = new ArrayList<String>();
    }
    return mimeType;
  }
}
