package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for FileVersionApplicable complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileVersionApplicable", propOrder = {
  "mimeType"
})
public class FileVersionApplicable extends VersionApplicable {
  // Adds a repeatable MIMEType element after whatever VersionApplicable declares. Each occurrence
  // becomes one string in document order.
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
    // Lazily created, so a document with no MIMEType elements still yields an empty, modifiable
    // list here.
    if (mimeType == null) {
      mimeType = new ArrayList<String>();
    }
    return mimeType;
  }
}
