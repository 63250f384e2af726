package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for File complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "File", propOrder = {
  "author",
  "mimeType",
  "contentSize",
  "contentLanguage",
  "expirationDate",
  "binaryContent",
  "associatedTopicList",
  "associatedKeywordList",
  "genericMetadata"
})
public class File extends ControlledResource {
  // Child elements are written in the propOrder sequence declared on the class. Reordering the
  // fields has no effect on that order.
  @XmlElement(name = "Author")
  protected Author author;

  @XmlElement(name = "MimeType")
  protected MimeType mimeType;

  @XmlElement(name = "ContentSize")
  protected ContentSize contentSize;

  @XmlElement(name = "ContentLanguage")
  protected ContentLanguage contentLanguage;

  @XmlElement(name = "ExpirationDate")
  protected ExpirationDate expirationDate;

  @XmlElement(name = "BinaryContent")
  protected BinaryContent binaryContent;

  // With no @XmlElement, the element name is derived from the field name (associatedTopicList),
  // not the capitalised form the other elements use.
  protected AssociatedTopicList associatedTopicList;
  // Same as above: the element name comes from the field name, associatedKeywordList.
  protected AssociatedKeywordList associatedKeywordList;

  // Repeated GenericMetadata elements bind to this list. It stays null until first read through
  // the getter or filled by unmarshalling.
  @XmlElement(name = "GenericMetadata")
  protected List<GenericMetadata> genericMetadata;

  /**
   * Gets the value of the author property
   */
  public Author getAuthor() {
    return author;
  }

  /**
   * Sets the value of the author property
   */
  public void setAuthor(Author value) {
    author = value;
  }

  /**
   * Gets the value of the mimeType property
   */
  public MimeType getMimeType() {
    return mimeType;
  }

  /**
   * Sets the value of the mimeType property
   */
  public void setMimeType(MimeType value) {
    mimeType = value;
  }

  /**
   * Gets the value of the contentSize property
   */
  public ContentSize getContentSize() {
    return contentSize;
  }

  /**
   * Sets the value of the contentSize property
   */
  public void setContentSize(ContentSize value) {
    contentSize = value;
  }

  /**
   * Gets the value of the contentLanguage property
   */
  public ContentLanguage getContentLanguage() {
    return contentLanguage;
  }

  /**
   * Sets the value of the contentLanguage property
   */
  public void setContentLanguage(ContentLanguage value) {
    contentLanguage = value;
  }

  /**
   * Gets the value of the expirationDate property
   */
  public ExpirationDate getExpirationDate() {
    return expirationDate;
  }

  /**
   * Sets the value of the expirationDate property
   */
  public void setExpirationDate(ExpirationDate value) {
    expirationDate = value;
  }

  /**
   * Gets the value of the binaryContent property
   */
  public BinaryContent getBinaryContent() {
    return binaryContent;
  }

  /**
   * Sets the value of the binaryContent property
   */
  public void setBinaryContent(BinaryContent value) {
    binaryContent = value;
  }

  /**
   * Gets the value of the associatedTopicList property
   */
  public AssociatedTopicList getAssociatedTopicList() {
    return associatedTopicList;
  }

  /**
   * Sets the value of the associatedTopicList property
   */
  public void setAssociatedTopicList(AssociatedTopicList value) {
    associatedTopicList = value;
  }

  /**
   * Gets the value of the associatedKeywordList property
   */
  public AssociatedKeywordList getAssociatedKeywordList() {
    return associatedKeywordList;
  }

  /**
   * Sets the value of the associatedKeywordList property
   */
  public void setAssociatedKeywordList(AssociatedKeywordList value) {
    associatedKeywordList = value;
  }

  /**
   * Gets the value of the genericMetadata property
   * 
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a set method for the
   * genericMetadata property
   */
  public List<GenericMetadata> getGenericMetadata() {
    // Lazily created so callers can always add to the returned list. An empty list marshals as no
    // GenericMetadata elements at all.
    if (genericMetadata == null) {
      genericMetadata = new ArrayList<GenericMetadata>();
    }
    return genericMetadata;
  }
}
