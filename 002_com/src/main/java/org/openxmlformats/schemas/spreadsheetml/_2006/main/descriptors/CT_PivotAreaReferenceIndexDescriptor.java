/*
 * Maps the x element of the spreadsheetml main namespace to CT_PivotAreaReferenceIndex for Castor
 * XML. The constructor sets the element name and namespace, then registers a fresh
 * CT_IndexDescriptor as the descriptor this one extends. Fields therefore come from the index
 * type, while the getters report the element-level name, namespace and class.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_PivotAreaReferenceIndexDescriptor extends CT_IndexDescriptor
{
  private org.exolab.castor.xml.XMLFieldDescriptor _identity;
  private java.lang.String _nsPrefix;
  private java.lang.String _nsURI;
  private java.lang.String _xmlName;
  private boolean _elementDefinition;

  public CT_PivotAreaReferenceIndexDescriptor()
  {
    super();
    _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    _xmlName = "x";
    // True because this descriptor names a concrete element rather than a schema type.
    _elementDefinition = true;
    CT_IndexDescriptor temp = new CT_IndexDescriptor();
    setExtendsWithoutFlatten(temp);
  }

  public org.exolab.castor.mapping.AccessMode getAccessMode(
  ) {
    return null;
  }

  public org.exolab.castor.mapping.FieldDescriptor getIdentity(
  ) {
    return _identity == null ? super.getIdentity() : _identity;
  }

  public java.lang.Class getJavaClass(
  ) {
    return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreaReferenceIndex.class;
  }

  public java.lang.String getNameSpacePrefix(
  ) {
    return _nsPrefix;
  }

  public java.lang.String getNameSpaceURI(
  ) {
    return _nsURI;
  }

  public org.exolab.castor.xml.TypeValidator getValidator(
  ) {
    return this;
  }

  public java.lang.String getXMLName(
  ) {
    return _xmlName;
  }

  public boolean isElementDefinition(
  ) {
    return _elementDefinition;
  }

}
