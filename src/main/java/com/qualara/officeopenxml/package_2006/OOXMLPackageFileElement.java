package com.qualara.officeopenxml.package_2006;

import java.util.zip.ZipEntry;

import org.exolab.castor.xml.Namespaces;

/**
 * <p>One entry of an office open XML package being written: its file name,
 * the zip entry it was read from (null for a new entry), the Castor class
 * its XML is bound to and, once read or built, its contents.
 * </p>
 * <p>An entry that is not modified is copied unchanged from the input
 * package; a modified one is marshalled from its contents; a new image
 * entry is copied from the image file its contents name.
 * </p>
 *
 */
public class OOXMLPackageFileElement {

  private String fElementFilename;
  /**
   * Null marks an entry that is not in the input package.
   */
  private ZipEntry fElementZipEntry;
  private Class<?> fElementCastorClass;
  /**
   * Null until read or built. For a new image it names the file the image is copied from.
   */
  private Object fElementContents = null;
  /**
   * Only a modified entry is marshalled again; all others are copied unchanged.
   */
  private boolean fElementModified = false;
  private boolean fNewImageElement = false;
  private Namespaces fElementNamespaces = null;

  /**
   * Creates a new OOXMLPackageFileElement object
   *
   * @param filename the entry name within the package
   * @param entry the zip entry of the input package, or null for a new entry
   * @param castorClass the class the entry's XML is bound to, or null
   */
  public OOXMLPackageFileElement(String filename, ZipEntry entry, Class<?> castorClass) {
    fElementFilename = filename;
    fElementZipEntry = entry;
    fElementCastorClass = castorClass;
  }

  public String getElementFilename() {
    return fElementFilename;
  }

  public ZipEntry getElementZipEntry() {
    return fElementZipEntry;
  }

  public Class<?> getElementCastorClass() {
    return fElementCastorClass;
  }

  /**
   * The package writer sets this when it reads the entry's contents.
   */
  public void setElementCastorClass(Class<?> castorClass) {
    fElementCastorClass = castorClass;
  }

  public Object getElementContents() {
    return fElementContents;
  }

  /**
   * Contents may be a wrapper rather than the bound object, as when the writer stores an
   * OOXMLRelationships for a relationships part.
   */
  public void setElementContents(Object contents) {
    fElementContents = contents;
  }

  public boolean isElementModified() {
    return fElementModified;
  }

  public void setElementModified(boolean modified) {
    fElementModified = modified;
  }

  public boolean isNewImageElement() {
    return fNewImageElement;
  }

  public void setNewImageElement(boolean newImage) {
    fNewImageElement = newImage;
  }

  /**
   * @return the namespace prefixes to declare when the entry is marshalled, or null for none
   */
  public Namespaces getElementNamespaces() {
    return fElementNamespaces;
  }

  public void setElementNamespaces(Namespaces namespaces) {
    fElementNamespaces = namespaces;
  }
}
